package ir.welratix.widgets;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int btnFont = 2130968757;
        public static int etFont = 2130969179;
        public static int myButtonStyle = 2130969754;
        public static int myEditTextStyle = 2130969755;
        public static int myRadioButtonStyle = 2130969756;
        public static int myTextViewStyle = 2130969757;
        public static int rbFont = 2130969877;
        public static int tvFont = 2130970361;

        private attr() {
        }
    }


    public static final class dimen {
        public static int font_size_large = 2131165449;
        public static int font_size_medium = 2131165450;
        public static int font_size_small = 2131165451;
        public static int font_size_xlarge = 2131165452;
        public static int font_size_xmedium = 2131165453;
        public static int font_size_xsmall = 2131165454;
        public static int font_size_xxlarge = 2131165455;
        public static int font_size_xxmedium = 2131165456;

        private dimen() {
        }
    }


    public static final class id {
        public static int content = 2131362083;
        public static int contentBold = 2131362084;
        public static int main = 2131362572;
        public static int mainBold = 2131362573;

        private id() {
        }
    }


    public static final class string {
        public static int app_name = 2131951670;

        private string() {
        }
    }


    public static final class style {
        public static int MyWidget = 2132017562;
        public static int MyWidget_Button = 2132017563;
        public static int MyWidget_EditText = 2132017564;
        public static int MyWidget_RadioButton = 2132017565;
        public static int MyWidget_TextView = 2132017566;

        private style() {
        }
    }


    public static final class styleable {
        public static int[] Button = new int[]{
                2130968757
        };
        public static int Button_btnFont = 0;
        public static int[] EditText = new int[]{
                2130969179
        };
        public static int EditText_etFont = 0;
        public static int[] MyButtonTheme = new int[]{
                2130969754
        };
        public static int MyButtonTheme_myButtonStyle = 0;
        public static int[] MyEditTextTheme = new int[]{
                2130969755
        };
        public static int MyEditTextTheme_myEditTextStyle = 0;
        public static int[] MyRadioButtonTheme = new int[]{
                2130969756
        };
        public static int MyRadioButtonTheme_myRadioButtonStyle = 0;
        public static int[] MyTextViewTheme = new int[]{
                2130969757
        };
        public static int MyTextViewTheme_myTextViewStyle = 0;
        public static int[] RadioButton = new int[]{
                2130969877
        };
        public static int RadioButton_rbFont = 0;
        public static int[] TextView = new int[]{
                2130970361
        };
        public static int TextView_tvFont = 0;

        private styleable() {
        }
    }
}
