/*
 * Shows a themed FAQ screen. onCreate inflates the layout, wires the toolbar and its back button,
 * and colours the toolbar, title, back icon and status bar from ThemeManager's current theme. It
 * then attaches a right-swipe gesture and fills one TextView with HTML built from fixed Persian
 * question and answer strings, with each question tinted in the theme's accent colour. initToolbar
 * must run before setTheme, because setToolbarColor reads the Toolbar, TV_T_Title and IV_T_Back
 * fields that initToolbar assigns. Leaving through the toolbar button or the back key plays the
 * same slide animation pair.
 */
package ir.welratix.hodhod.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.swipe.back.options.SwipeDirection;
import com.swipe.back.options.SwipeBackOptions.SwipeBackBuilder;
import com.swipe.back.SwipeBack;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;

public class Act_Settings_FAQ extends AppCompatActivity {
    /**
     * The view fields stay null until initToolbar or onCreate assigns them. The field named
     * Toolbar hides the imported Toolbar class inside this class, so its type and the cast in
     * initToolbar spell out the full package.
     */
    android.support.v7.widget.Toolbar Toolbar;
    RelativeLayout RL_T_Back;
    android.widget.ImageView IV_T_Back;
    android.widget.TextView TV_T_Title;
    /**
     * Unqualified TextView here is the fontify class from the imports, whereas TV_T_Title is
     * declared as the plain android.widget.TextView.
     */
    TextView TV_Faq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings_faq);
        // TV_Faq has to be found before setFaqText runs, since setFaqText writes straight into it.
        TV_Faq = (TextView) findViewById(R.id.tv_faq);
        // initToolbar comes before setTheme because setToolbarColor dereferences the toolbar views
        // that initToolbar looks up.
        initToolbar();
        setTheme();
        SetupSwipeBack();
        setFaqText();
    }

    /**
     * setTitle("") clears the action bar's own title, so only the custom tv_toolbar_title view
     * shows text. The lookup goes through the Toolbar field, so it needs setSupportActionBar's
     * toolbar to be assigned already.
     */
    private void setToolbarTitle(String Title) {
        setTitle("");
        TextView tv = (TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv.setText(Title);
    }

    public void setTheme() {
        setToolbarColor();
    }

    private void initToolbar() {

        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);


        setToolbarTitle("سوالات متداول");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition right after finish() makes the closing use the slide
                // animations instead of the default transition.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    /**
     * Set Toolbar Color according to Theme Options
     */
    private void setToolbarColor() {
        // A primary colour of -1 is taken to mean no custom colour, so the toolbar falls back to
        // the primaryColor resource.
        ThemeConfig themeConfig = ThemeManager.getCurrentTheme();
        if (themeConfig.getPrimaryColor() == -1) {
            this.Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            this.Toolbar.setBackgroundColor(themeConfig.getPrimaryColor());
        }

		/*
         * Theme option 2 uses a black title and back icon, 1 uses white ones
		 */
        if (themeConfig.getThemeOption() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getThemeOption() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // From API 21, setStatusBarColor only shows when the window draws system bar backgrounds
        // and the translucent status flag is off, which is why the two flags are set first. The
        // colour comes from ThemeManager using the primary colour and colour variant.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getPrimaryColor(), themeConfig.getColorVariant(), this));
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. Passing 0 in the else branch clears
        // every system UI visibility flag, not only the light status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // With the black toolbar content option the status bar icons are dark too
            if (ThemeManager.getCurrentTheme().getThemeOption() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }


    /**
     * On API 14 and up, attaches a swipe-to-close gesture from the right, starting within 20% of
     * the screen edge. It shows a black scrim that fades from 0.8 alpha to 0, and closes on a
     * fling of 2400 or a drag past 25%. It passes the stored primary colour as is, without the -1
     * fallback that setToolbarColor applies.
     */
    private void SetupSwipeBack() {
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            SwipeBack.attach(this, new SwipeBackBuilder().primaryColor(ThemeManager.getCurrentTheme().getPrimaryColor()).statusBarColor(
                    ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(),
                            ThemeManager.getCurrentTheme().getColorVariant(), this))
                    .direction(SwipeDirection.RIGHT).edgeSize(0.20f)
                    .scrimColor(0xFF000000).scrimStartAlpha(0.80f).scrimEndAlpha(0.0f).velocityThreshold(2400.0f).distanceThreshold(0.25f)
                    .build());
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and the transition override after it matches
        // the toolbar back button.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    private void setFaqText() {
        String color;
        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads to six hex digits. For
        // example, accent 0xFF3F51B5 becomes 0x3F51B5 and then "#3F51B5", and 0xFF00000F gives
        // "#00000F".
        color = String.format("#%06X", 0xFFFFFF & ThemeManager.getCurrentTheme().getAccentColor());

        // Html.fromHtml treats the "\n" inside the strings as ordinary whitespace, so only the
        // <br/> tags break lines: two after each question and three after each answer. The
        // unquoted color attribute reads as, for example, color=#3F51B5. The trailing empty font
        // element adds no visible text.
        TV_Faq.setText(Html.fromHtml(
                "<br/>" +
                        "<font color=" + color + ">" + "ازینکه هدهد کامل رایگان شد خوشحالم، ولی تکلیف اونایی که هدهد خریدن چی میشه؟" + "</font>" + "<br/><br/>" +
                        "باعث افتخار ماست، پاسخ خیلی ساده هست، کافیه که رسید خریدشون از بازار رو که توی ایمیلشون هست رو برای ما ایمیل کنن و ما هم مبلغ پرداختی رو باز می گردونیم، به همین راحتی" + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "چرا برا من وقتی پیام جدید میاد چنتا نوتیفیکیشن میاد؟ چیکار کنم فقط هدهد باشه؟" + "</font>" + "<br/><br/>" +
                        "اگر شما چندین برنامه مدیریت پیامک داشته باشید، چنین اتفاقی خواهد افتاد، برای اینکار کافیه که به قسمت تنظیمات برنامه های دیگه رفته و اعلان (notification) را برای آن ها غیر فعال نمایید. " + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "هدهد من گاهی وقتا اومدن پیام جدید رو اعلام نمی کنه، چرا؟" + "</font>" + "<br/><br/>" +
                        "به احتمال خیلی زیاد شما صاحب گوشی ای با برند هواوی هستین، کافیه که به قسمت برنامه های محافظت شده یا protectedApps رفته و تیک اجرا بودن هدهد را فعال نمایید." + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "من تلگرام دارم چرا باید هدهد نصب کنم؟ اصن فرقشون چیه؟" + "</font>" + "<br/><br/>" +
                        "حقیقت اینه که خود ما هم تلگرام داریم و استفاده می کنیم، بزرگترین فرق هدهد با تلگرام در نحوه ارتباط کاربران با همدیگس، با هدهد شما می تونین پیامتون رو با پیامک بفرستین و پیامک های تبلیغاتی رو به راحتی و بدون هیچ تنظیمی بلاک و فیلتر کنین و به استیکر های جذابی دسترسی داشته باشین. همچنین محیط برنامه رو به سلیقه خودتون تغییر بدین.\n" +
                        "هدهد رقیب تلگرام و حتی از لحاظ کارکرد مشابه تلگرام نیست.\n" + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "من از پیامک استفاده نمی کنم، چرا هدهد نصب کنم؟" + "</font>" + "<br/><br/>" +
                        "حتی اگر از پیامک هیچ استفاده ای نکنین، بزرگترین حسن این برنامه اینه که شمارو از پیامک دورتر نگه می داره، چون وقتی نصبش کنین دیگه پیام تبلیغاتی دریافت نمی کنین.\n" +
                        "دیده شده بعضی اپراتورها با اینکه کد غیر فعال سازی براشون ارسال شده، همچنان بعد از مدتی اقدام به ارسال پیام های مزاحم می کنند.\n" +
                        "." + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "آیا هدهد ساخت ایرانیه؟ از طرف دولت حمایت می شه؟" + "</font>" + "<br/><br/>" +
                        "بله که خودمون ساختیمش! این برنامه 100% ایرانی هست و محیط اون تنها برای ما ایرانیا طراحی شده.\n" +
                        "لازمه بدونین که هدهد از هیچ نهاد دولتی یا خصوصی حمایت نمی شه و بزرگترین پشتیبان تیم هدهد کاربران آن هستند. ;)\n" + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "آیا هدهد پیامای مارو می خونه؟" + "</font>" + "<br/><br/>" +
                        "تیم هدهد به هیچ وجه به پیام های کاربران دسترسی نداره و دسترسی های موجود برای برنامه تنها برای استفاده خود برنامه استفاده میشه.\n" +
                        "با خیال راحت از هدهد استفاده کنین.\n" + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "گوشی من دوسیم کارته چرا برنامه شما پشتیبانی نمی کنه؟" + "</font>" + "<br/><br/>" +
                        "واقعیتش اینه که هیچ راه مستقیم و واحدی برای تشخیص دوسیم کارت بودن برای همه مدل های گوشی وجود ندارد. اما شما می تونین به قسمت تنظیمات هدهد برید و خودتون به صورت دستی تعداد سیم کارت هاتون رو تعیین کنین. اگر همچنان کار نکرد، در قسمت تنظیمات سیم کارت می تونین اطلاعات فنی دستگاهتون رو برای ما با یک دکمه ارسال کنین، ما با بررسی اطلاعات ارسالی شما، در آپدیت بعدی هدهد دستگاه شمارو هم پشتیبانی می کنیم." + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "آیا هدهد پیامای مهمی مثل بانک کد فعال سازی و یا استعلام ها رو هم بلاک می کنه؟ اگه اشتباه بلاک کرد چی؟" + "</font>" + "<br/><br/>" +
                        "خبر خوب اینه که هدهد پیام هایی که برای کاربران اهمیت دارن رو بلاک نمی کنه و فقط پیام هایی که ماهیت تبلیغاتی دارند بلاک می شن. البته این وسط هستن بعضی پیاما که ممکنه کاربر بخواد اونارو دریافت کنه، خیلی راحت می تونه اونارو وارد لیست سفید کنه." + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "هدهد من درست کار نمی کنه چیکار کنم که درست بشه؟" + "</font>" + "<br/><br/>" +
                        "به دلیل تنوع زیاد گوشی های آندرویدی ممکنه هدهد رو بعضی گوشی ها به درستی کار نکنه، کافیه که به قسمت گزارش خرابی برید و مشکلتون رو توضیح بدین، حتما تو نسخه بعد مشکلتون رو برطرف می کنیم." + "<br/><br/><br/>" +
                        "<font color=" + color + ">" + "آیا هدهد فقط تو ایران قراره کار کنه؟ یا قراره جهانی هم بشه؟" + "</font>" + "<br/><br/>" +
                        " فعلا هدهد توی ایران منتشر شده، اما به زودی نسخه بین المللی و همچنین نسخه آسیایی (چینی) اون هم منتشر خواهد شد. (همش که نباید اونا به ما جنس صادر کنن ;) )" + "<br/><br/><br/>" +
                        "<font color=" + color + "></font>"
        ));
    }
}
