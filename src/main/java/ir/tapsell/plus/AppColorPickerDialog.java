package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import ir.welratix.hodhod.databinding.DlgAppColorPickerBinding;
import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.hodhod.ui.adapters.theme.ColorPickerAdapter;

import java.util.ArrayList;

/**
 * Picks the app colour from the theme colour pairs (ThemeRegistry.a), listed in d; a is the customise
 * screen. A tap saves the colour and closes the dialog (ColorClickListener).
 */
public final class AppColorPickerDialog extends Dialog {
    public CustomizeActivity a;
    public ArrayList d;

    public AppColorPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgAppColorPickerBinding binding = DlgAppColorPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        d.clear();
        d.addAll(ThemeRegistry.a);
        binding.rvColors.setLayoutManager(new GridLayoutManager(a, 5));
        binding.rvColors.setAdapter(new ColorPickerAdapter(a, d, this));
    }
}
