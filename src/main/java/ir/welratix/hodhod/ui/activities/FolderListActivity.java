/*
 * Shows the saved folders in a vertical RecyclerView and colors the screen from ThemeRegistry.
 * onCreate builds the toolbar first and then loads the list into the static FoldersList, which is
 * handed to the adapter and searched by findFolderName. Only after that does it apply the
 * background, theme colors and swipe-back, because those steps use views found earlier. The
 * floating button opens a MaterialDialogWrapper through AddFolderClickListener. Toolbar back and
 * system back both leave with the same slide animation.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.folders.FoldersAdapater;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.MaterialDialogWrapper;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.AddFolderClickListener;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.Folder;

import java.util.ArrayList;

public class FolderListActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance; each onCreate replaces it when loading
     * succeeds.
     */
    public static ArrayList<Folder> FoldersList;
    ImageView IV_T_Back;
    RelativeLayout RL_Background;
    RelativeLayout RL_T_Back;
    RecyclerView RV_Folder;
    TextView TV_T_Title;
    Toolbar Toolbar;
    FloatingActionButton fab_T_NewFolder;
    FoldersAdapater foldersAdapater;
    SharedPreferences preferences;

    /**
     * Later builder calls override earlier ones, so the attached config uses the right edge,
     * sensitivity 0.2, velocity threshold 2400 and the colors taken from ThemeRegistry.
     */
    private void SetupSwipeBack() {
        SlidrConfig.Builder swipe = new SlidrConfig.Builder();
        swipe.primaryColor(-1);
        swipe.secondaryColor(-1);
        swipe.sensitivity(1.0F);
        swipe.velocityThreshold(5.0F);
        swipe.position(SlidrPosition.LEFT);
        swipe.primaryColor(ThemeRegistry.g().a);
        swipe.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        swipe.position(SlidrPosition.RIGHT);
        swipe.sensitivity(0.2F);
        swipe.velocityThreshold(2400.0F);
        com.r0adkll.slidr.Slidr.attach(this, swipe.build());
    }

    private void initToolbar() {
        RL_T_Back = findViewById(R.id.rl_t_back);
        IV_T_Back = findViewById(R.id.iv_t_back);
        fab_T_NewFolder = findViewById(R.id.fab_new_folder);
        IV_T_Back = findViewById(R.id.iv_t_back);
        TV_T_Title = findViewById(R.id.tv_toolbar_title);
        Toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle(getString(R.string.folders_folders));
        // The toolbar back button mirrors onBackPressed: it finishes with the
        // slide_out_left/slide_in_right pair.
        RL_T_Back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        });
        MaterialDialogWrapper newFolder = new MaterialDialogWrapper(this);
        fab_T_NewFolder.setOnClickListener(new AddFolderClickListener(this, newFolder));
    }

    private void setBackground() {
        // When ThemeRegistry.k() is true the background is md_blue_grey_900. Otherwise only a
        // ui_mode2 value of 0 sets md_grey_50; that is also the result when gd6.j is null or holds
        // no entry. Any other value keeps the layout's own background.
        if (ThemeRegistry.k()) {
            RL_Background.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_900));
        } else {
            SharedPreferences prefs = gd6.j;
            int backColor = prefs != null ? prefs.getInt("ui_mode2", 0) : 0;
            if (backColor == 0) {
                RL_Background.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_50));
            }
        }

    }

    private void setToolbarColor() {
        ThemePalette themeColors = ThemeRegistry.g();
        int primaryColor = themeColors.a;
        // An a of -1 falls back to R.color.primaryColor; setTheme applies the same rule to the
        // floating button.
        if (primaryColor == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(primaryColor);
        }
        // Title and back-icon tint follow the palette's d: 2 gives black, 1 gives white, and any
        // other value leaves the layout's colors.
        if (themeColors.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeColors.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }

        Window window = getWindow();
        // Drawing system bar backgrounds must be on and the translucent status flag off for
        // setStatusBarColor below to take effect.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);


        ef2.c(this);
        window.setStatusBarColor(ThemeRegistry.e(this, primaryColor, themeColors.b, false));


        View decorView = getWindow().getDecorView();
        // A d of 2 sets the light-status-bar flag (8192) so status icons draw dark over a light
        // bar; any other value clears all flags.
        if (ThemeRegistry.g().d == 2) {
            decorView.setSystemUiVisibility(8192);
        } else {
            decorView.setSystemUiVisibility(0);
        }

    }

    /**
     * Linear search that returns the first index whose folder b equals the name ignoring case, or
     * -1 if none does. For example, "Work" matches a stored "work". FoldersList must be non-null,
     * as onCreate leaves it.
     */
    public int findFolderName(String FName) {
        for (int i = 0; i < FoldersList.size(); ++i) {
            if (FoldersList.get(i).b.equalsIgnoreCase(FName)) {
                return i;
            }
        }
        return -1;
    }

    private void setToolbarTitle(String title) {
        setTitle("");
        com.danh32.fontify.TextView tv = Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_folders);
        initToolbar();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        this.RL_Background = findViewById(R.id.root_view);
        this.RV_Folder = findViewById(R.id.folder_list);
        this.RV_Folder.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        this.RV_Folder.setLayoutManager(mLayoutManager);
        this.RV_Folder.setItemAnimator(new DefaultItemAnimator());

        // A load failure is only logged. FoldersList then keeps whatever an earlier instance left,
        // or becomes empty below if it was null.
        try {
            FoldersList = SmsDatabaseHelper.W(this.getApplicationContext()).V();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (FoldersList == null) {
            FoldersList = new ArrayList<>();
        }

        this.foldersAdapater = new FoldersAdapater(this.getApplicationContext(), R.layout.item_folder_table, FoldersList, this);
        this.RV_Folder.setAdapter(this.foldersAdapater);

        // These run after initToolbar and the findViewById calls above, since they color
        // RL_Background, the toolbar views and the floating button.
        setBackground();
        this.setTheme();
        this.SetupSwipeBack();
    }

    public void setTheme() {
        ThemePalette themeColors = ThemeRegistry.g();
        int primaryColor = themeColors.a;
        if (primaryColor == -1) {
            this.fab_T_NewFolder.setColorNormal(ContextCompat.getColor(this.getApplicationContext(), R.color.primaryColor));
        } else {
            this.fab_T_NewFolder.setColorNormal(primaryColor);
        }

        // The pressed color comes from the palette's c and the ripple is a fixed translucent grey;
        // the icon tint follows d as in setToolbarColor.
        this.fab_T_NewFolder.setColorPressed(themeColors.c);
        this.fab_T_NewFolder.setColorRipple(ContextCompat.getColor(this, R.color.md_grey_400_trans_a44));
        if (themeColors.d == 2) {
            this.fab_T_NewFolder.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.md_black), PorterDuff.Mode.SRC_IN);
        } else if (themeColors.d == 1) {
            this.fab_T_NewFolder.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.md_white), PorterDuff.Mode.SRC_IN);
        }

        this.setToolbarColor();
    }
}
