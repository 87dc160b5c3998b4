/*
 * Shows a fixed FAQ screen styled by the app theme. onCreate inflates the layout, finds the FAQ
 * text view, wires the toolbar and its back button, colors the toolbar, title, back icon and
 * status bar from the palette returned by ThemeRegistry.g(), adds a swipe-to-dismiss gesture
 * through Slidr, and fills the text view with HTML question-and-answer text. Fields set during
 * view lookup are read by the later steps, so the lookups must run first. The toolbar back button
 * and the system back key both close the screen with the same pair of slide animations.
 */
package ir.welratix.hodhod.ui.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import ir.tapsell.plus.ThemePalette;

public class FAQActivity extends AppCompatActivity {
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    android.widget.TextView TV_T_Title;
    Toolbar Toolbar;
    TextView TV_Faq;

    /**
     * Each builder setting keeps only its last value, so the final config is the primary color
     * from palette field a, the secondary color from ThemeRegistry.e applied to fields a and b,
     * swipe from the RIGHT edge, sensitivity 0.2 and velocity threshold 2400. The earlier -1, 1.0,
     * 5.0 and LEFT values are overwritten.
     */
    private void SetupSwipeBack() {
        // swipe-back config: start from the defaults, then apply theme colors, edge and thresholds
        SlidrConfig.Builder mConfig = new SlidrConfig.Builder();
        mConfig.primaryColor(-1);
        mConfig.secondaryColor(-1);
        mConfig.sensitivity(1.0F);
        mConfig.velocityThreshold(5.0F);
        mConfig.position(SlidrPosition.LEFT);
        mConfig.primaryColor(ThemeRegistry.g().a);
        mConfig.secondaryColor(ThemeRegistry.e(this, ThemeRegistry.g().a, ThemeRegistry.g().b, false));
        mConfig.position(SlidrPosition.RIGHT);
        mConfig.sensitivity(0.2F);
        mConfig.velocityThreshold(2400.0F);
        com.r0adkll.slidr.Slidr.attach(FAQActivity.this, mConfig.build());
    }

    /**
     * Must run before setTheme, because setToolbarColor reads Toolbar, TV_T_Title and IV_T_Back,
     * which are assigned here.
     */
    private void initToolbar() {

        RL_T_Back = (findViewById(R.id.rl_t_back));
        IV_T_Back = (findViewById(R.id.iv_t_back));
        TV_T_Title = ((TextView) findViewById(R.id.tv_toolbar_title));

        Toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);

        // The title goes into the custom tv_toolbar_title view inside the toolbar, not the action
        // bar's own title.
        setToolbarTitle(getString(R.string.faq_faq));
        // Uses the same transition as onBackPressed, so both exits look the same.
        RL_T_Back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
        });
    }

    private void setFaqText() {
        // The mask drops the alpha byte because an HTML font color takes only RGB. For example, c
        // = 0xFF2196F3 becomes 0x2196F3 and formats as "#2196F3". A negative int is handled too,
        // because only the low 24 bits survive.
        String colorHex = String.format("#%06X", (0xFFFFFF & ThemeRegistry.g().c));
        // Each question is wrapped in a font tag with the theme color, and each answer follows two
        // <br/> tags. A "\n" inside this HTML is read as plain whitespace, so only <br/> actually
        // breaks a line. The final empty font tag adds trailing spacing.
        TV_Faq.setText(Html.fromHtml("<br/><font color=" + colorHex + ">چرا برا من وقتی پیام جدید میاد چنتا نوتیفیکیشن میاد؟ چیکار کنم فقط هدهد باشه؟</font>" + "<br/><br/>" +
                "اگر شما چندین برنامه مدیریت پیامک داشته باشید، چنین اتفاقی خواهد افتاد، برای اینکار کافیه که به قسمت تنظیمات برنامه های دیگه رفته و اعلان (notification) را برای آن ها غیر فعال نمایید. "
                + "<br/><br/><br/><font color=" + colorHex + ">هدهد من گاهی وقتا اومدن پیام جدید رو اعلام نمی کنه، چرا؟</font>" + "<br/><br/>" +
                "به احتمال خیلی زیاد شما صاحب گوشی ای با برند هواوی هستین، کافیه که به قسمت برنامه های محافظت شده یا protectedApps رفته و تیک اجرا بودن هدهد را فعال نمایید.<br/><br/><br/><font color=" + colorHex + ">من تلگرام دارم چرا باید هدهد نصب کنم؟ اصن فرقشون چیه؟</font>" + "<br/><br/>" +
                "حقیقت اینه که خود ما هم تلگرام داریم و استفاده می کنیم، بزرگترین فرق هدهد با تلگرام در نحوه ارتباط کاربران با همدیگس، با هدهد شما می تونین پیامتون رو با پیامک بفرستین و پیامک های تبلیغاتی رو به راحتی و بدون هیچ تنظیمی بلاک و فیلتر کنین و به استیکر های جذابی دسترسی داشته باشین. همچنین محیط برنامه رو به سلیقه خودتون تغییر بدین.\n" +
                "هدهد رقیب تلگرام و حتی از لحاظ کارکرد مشابه تلگرام نیست.\n" + "<br/><br/><br/><font color=" + colorHex + ">من از پیامک استفاده نمی کنم، چرا هدهد نصب کنم؟</font>" + "<br/><br/>" +
                "حتی اگر از پیامک هیچ استفاده ای نکنین، بزرگترین حسن این برنامه اینه که شمارو از پیامک دورتر نگه می داره، چون وقتی نصبش کنین دیگه پیام تبلیغاتی دریافت نمی کنین.\n" +
                "دیده شده بعضی اپراتورها با اینکه کد غیر فعال سازی براشون ارسال شده، همچنان بعد از مدتی اقدام به ارسال پیام های مزاحم می کنند.\n" + "." +

                "<br/><br/><br/><font color=" + colorHex + ">آیا هدهد ساخت ایرانیه؟ از طرف دولت حمایت می شه؟</font>" + "<br/><br/>" +
                "بله که خودمون ساختیمش! این برنامه 100% ایرانی هست و محیط اون تنها برای ما ایرانیا طراحی شده.\n" +
                "لازمه بدونین که هدهد از هیچ نهاد دولتی یا خصوصی حمایت نمی شه و بزرگترین پشتیبان تیم هدهد کاربران آن هستند. ;)" + "\n" +
                "<br/><br/><br/><font color=" + colorHex + ">آیا هدهد پیامای مارو می خونه؟</font>" + "<br/><br/>" +
                "تیم هدهد به هیچ وجه به پیام های کاربران دسترسی نداره و دسترسی های موجود برای برنامه تنها برای استفاده خود برنامه استفاده میشه.\n" +
                "با خیال راحت از هدهد استفاده کنین.\n" + "<br/><br/><br/><font color=" + colorHex + ">گوشی من دوسیم کارته چرا برنامه شما پشتیبانی نمی کنه؟</font>" + "<br/><br/>" +
                "واقعیتش اینه که هیچ راه مستقیم و واحدی برای تشخیص دوسیم کارت بودن برای همه مدل های گوشی وجود ندارد. اما شما می تونین به قسمت تنظیمات هدهد برید و خودتون به صورت دستی تعداد سیم کارت هاتون رو تعیین کنین. اگر همچنان کار نکرد، در قسمت تنظیمات سیم کارت می تونین اطلاعات فنی دستگاهتون رو برای ما با یک دکمه ارسال کنین، ما با بررسی اطلاعات ارسالی شما، در آپدیت بعدی هدهد دستگاه شمارو هم پشتیبانی می کنیم." + "" +
                "<br/><br/><br/><font color=" + colorHex + ">آیا هدهد پیامای مهمی مثل بانک کد فعال سازی و یا استعلام ها رو هم بلاک می کنه؟ اگه اشتباه بلاک کرد چی؟</font>" + "<br/><br/>" +
                "خبر خوب اینه که هدهد پیام هایی که برای کاربران اهمیت دارن رو بلاک نمی کنه و فقط پیام هایی که ماهیت تبلیغاتی دارند بلاک می شن. البته این وسط هستن بعضی پیاما که ممکنه کاربر بخواد اونارو دریافت کنه، خیلی راحت می تونه اونارو وارد لیست سفید کنه." +
                "<br/><br/><br/><font color=" + colorHex + ">هدهد من درست کار نمی کنه چیکار کنم که درست بشه؟</font>" + "<br/><br/>" +
                "به دلیل تنوع زیاد گوشی های اندرویدی ممکنه هدهد رو بعضی گوشی ها به درستی کار نکنه، کافیه که به قسمت گزارش خرابی برید و مشکلتون رو توضیح بدین، حتما تو نسخه بعد مشکلتون رو برطرف می کنیم." +
                "<br/><br/><br/><font color=" + colorHex + ">آیا هدهد فقط تو ایران قراره کار کنه؟ یا قراره جهانی هم بشه؟</font>" + "<br/><br/>" +
                " فعلا هدهد توی ایران منتشر شده، اما به زودی نسخه بین المللی و همچنین نسخه آسیایی (چینی) اون هم منتشر خواهد شد. (همش که نباید اونا به ما جنس صادر کنن ;) )" +
                "<br/><br/><br/><font color=" + colorHex + "></font>"));


    }

    private void setToolbarColor() {
        ThemePalette themeColors = ThemeRegistry.g();
        int toolbarColor = themeColors.a;

        // A value of -1 is treated as meaning no theme color, and the toolbar then uses
        // R.color.primaryColor instead.
        if (toolbarColor == - 1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(toolbarColor);
        }

        // Mode 2 gives a black title and black back icon, and mode 1 gives white ones. Any other
        // value keeps the colors from the layout.
        int mode = themeColors.d;
        if (mode == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this,R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this,R.color.md_black));
        }else if (mode == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this,R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this,R.color.md_white));
        }

        // apply the color to the status bar
        Window window = getWindow();
        // Window.setStatusBarColor takes effect only when the window draws system bar backgrounds
        // and the status bar is not translucent, so these flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ef2.c(this);
        // The status bar color is computed from the raw toolbar value and palette field b, even
        // when that value is the -1 fallback case above.
        window.setStatusBarColor(ThemeRegistry.e(this, toolbarColor, themeColors.b, false));
        View decor = getWindow().getDecorView();

        // In mode 2 the light-status-bar flag switches the status bar icons to dark for contrast.
        // Otherwise 0 clears every flag set through setSystemUiVisibility.
        if (ThemeRegistry.g().d == 2) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(0);
        }

    }

    private void setToolbarTitle(String text) {
        // Blanks the action bar's default title so only the custom title view shows text.
        setTitle("");
        TextView title = this.Toolbar.findViewById(R.id.tv_toolbar_title);
        title.setText(text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call here or in initToolbar.
        // Otherwise the lookups return null.
        setContentView(R.layout.act_settings_faq);
        TV_Faq = findViewById(R.id.tv_faq);
        initToolbar();
        // Must come after initToolbar; see the note on initToolbar.
        setTheme();
        SetupSwipeBack();
        setFaqText();
    }

    /**
     * This takes no arguments, so it overloads Activity.setTheme(int) rather than overriding it.
     * It only recolors the toolbar and status bar.
     */
    public void setTheme() {
        setToolbarColor();
    }
}
