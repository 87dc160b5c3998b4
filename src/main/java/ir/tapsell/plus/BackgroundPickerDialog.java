package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import ir.welratix.hodhod.databinding.DlgSelectBcgsBinding;
import ir.welratix.hodhod.ui.activities.CustomizeActivity;
import ir.welratix.hodhod.ui.adapters.theme.BackgroundPickerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Picks the background of one screen, e (1 conversation, 2 threads, 3 popup); a is the customise
 * screen. d lists the "new wallpaper" tile (null), the saved images of ThemeBackground.c, newest first, and the
 * plain colours (ThemeRegistry.c). A chosen row (BackgroundChosenEvent) is saved for that screen; a confirmed delete (DeleteBackgroundEvent)
 * removes the image file and its row.
 */
public final class BackgroundPickerDialog extends Dialog {
    public CustomizeActivity a;
    public ArrayList d;
    public int e;
    public BackgroundPickerAdapter adapter;

    public BackgroundPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgSelectBcgsBinding binding = DlgSelectBcgsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        d.clear();
        d.add(null);
        File[] images = ThemeBackground.c == null ? null : new File(ThemeBackground.c).listFiles(File::isFile);
        if (images != null) {
            Arrays.sort(images, Comparator.comparingLong(File::lastModified).reversed());
            for (File image : images) {
                d.add(new ThemeBackground(image.getAbsolutePath()));
            }
        }
        d.addAll(ThemeRegistry.c);
        adapter = new BackgroundPickerAdapter(a, d, this, e);
        binding.rvImages.setLayoutManager(new GridLayoutManager(a, 3));
        binding.rvImages.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onBackgroundChosen(BackgroundChosenEvent event) {
        if (event.a < 0 || event.a >= d.size()) {
            return;
        }
        ThemeBackground background = (ThemeBackground) d.get(event.a);
        if (background != null) {
            ThemeRegistry.saveBackground(e, background.b, background.a);
        }
    }

    @Subscribe
    public void onBackgroundDeleted(DeleteBackgroundEvent event) {
        if (event.a < 0 || event.a >= d.size()) {
            return;
        }
        ThemeBackground background = (ThemeBackground) d.remove(event.a);
        new File(background.a).delete();
        adapter.notifyItemRemoved(event.a);
    }
}
