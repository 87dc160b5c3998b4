package com.ogaclejapan.smarttablayout.utils;

public final class R {

  private R() {}

  public static final class attr {

    private attr() {}

    public static int alpha = 2130968640;
    public static int coordinatorLayoutStyle = 2130968996;
    public static int font = 2130969302;
    public static int fontProviderAuthority = 2130969304;
    public static int fontProviderCerts = 2130969305;
    public static int fontProviderFetchStrategy = 2130969307;
    public static int fontProviderFetchTimeout = 2130969308;
    public static int fontProviderPackage = 2130969309;
    public static int fontProviderQuery = 2130969310;
    public static int fontStyle = 2130969312;
    public static int fontVariationSettings = 2130969313;
    public static int fontWeight = 2130969314;
    public static int keylines = 2130969454;
    public static int layout_anchor = 2130969480;
    public static int layout_anchorGravity = 2130969481;
    public static int layout_behavior = 2130969482;
    public static int layout_dodgeInsetEdges = 2130969531;
    public static int layout_insetEdge = 2130969541;
    public static int layout_keyline = 2130969542;
    public static int statusBarBackground = 2130970063;
    public static int ttcIndex = 2130970359;
  }

  public static final class color {

    private color() {}

    public static int notification_action_color_filter = 2131100996;
    public static int notification_icon_bg_color = 2131100997;
    public static int ripple_material_light = 2131101021;
    public static int secondary_text_default_material_light = 2131101025;
  }

  public static final class dimen {

    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165306;
    public static int compat_button_inset_vertical_material = 2131165307;
    public static int compat_button_padding_horizontal_material = 2131165308;
    public static int compat_button_padding_vertical_material = 2131165309;
    public static int compat_control_corner_material = 2131165310;
    public static int compat_notification_large_icon_max_height = 2131165311;
    public static int compat_notification_large_icon_max_width = 2131165312;
    public static int notification_action_icon_size = 2131166457;
    public static int notification_action_text_size = 2131166458;
    public static int notification_big_circle_margin = 2131166459;
    public static int notification_content_margin_start = 2131166460;
    public static int notification_large_icon_height = 2131166461;
    public static int notification_large_icon_width = 2131166462;
    public static int notification_main_column_padding_top = 2131166463;
    public static int notification_media_narrow_margin = 2131166464;
    public static int notification_right_icon_size = 2131166465;
    public static int notification_right_side_padding_top = 2131166466;
    public static int notification_small_icon_background_padding = 2131166467;
    public static int notification_small_icon_size_as_large = 2131166468;
    public static int notification_subtext_size = 2131166469;
    public static int notification_top_pad = 2131166470;
    public static int notification_top_pad_large_text = 2131166471;
  }

  public static final class drawable {

    private drawable() {}

    public static int notification_action_background = 2131233584;
    public static int notification_bg = 2131233585;
    public static int notification_bg_low = 2131233586;
    public static int notification_bg_low_normal = 2131233587;
    public static int notification_bg_low_pressed = 2131233588;
    public static int notification_bg_normal = 2131233589;
    public static int notification_bg_normal_pressed = 2131233590;
    public static int notification_icon_background = 2131233591;
    public static int notification_template_icon_bg = 2131233593;
    public static int notification_template_icon_low_bg = 2131233594;
    public static int notification_tile_bg = 2131233595;
    public static int notify_panel_notification_icon_bg = 2131233596;
  }

  public static final class id {

    private id() {}

    public static int action_container = 2131361883;
    public static int action_divider = 2131361887;
    public static int action_image = 2131361889;
    public static int action_text = 2131361901;
    public static int actions = 2131361902;
    public static int async = 2131361955;
    public static int blocking = 2131361981;
    public static int bottom = 2131361982;
    public static int chronometer = 2131362069;
    public static int end = 2131362179;
    public static int forever = 2131362279;
    public static int icon = 2131362321;
    public static int icon_group = 2131362323;
    public static int info = 2131362335;
    public static int italic = 2131362339;
    public static int left = 2131362496;
    public static int line1 = 2131362500;
    public static int line3 = 2131362501;
    public static int none = 2131362681;
    public static int normal = 2131362682;
    public static int notification_background = 2131362689;
    public static int notification_main_column = 2131362690;
    public static int notification_main_column_container = 2131362691;
    public static int right = 2131362806;
    public static int right_icon = 2131362808;
    public static int right_side = 2131362809;
    public static int start = 2131363087;
    public static int tag_transition_group = 2131363152;
    public static int tag_unhandled_key_event_manager = 2131363153;
    public static int tag_unhandled_key_listeners = 2131363154;
    public static int text = 2131363174;
    public static int text2 = 2131363175;
    public static int time = 2131363197;
    public static int title = 2131363199;
    public static int top = 2131363208;
  }

  public static final class integer {

    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131427407;
  }

  public static final class layout {

    private layout() {}

    public static int notification_action = 2131558655;
    public static int notification_action_tombstone = 2131558656;
    public static int notification_template_custom_big = 2131558663;
    public static int notification_template_icon_group = 2131558664;
    public static int notification_template_part_chronometer = 2131558668;
    public static int notification_template_part_time = 2131558669;
  }

  public static final class string {

    private string() {}

    public static int status_bar_notification_info_overflow = 2131952636;
  }

  public static final class style {

    private style() {}

    public static int TextAppearance_Compat_Notification = 2132017821;
    public static int TextAppearance_Compat_Notification_Info = 2132017822;
    public static int TextAppearance_Compat_Notification_Line2 = 2132017824;
    public static int TextAppearance_Compat_Notification_Time = 2132017827;
    public static int TextAppearance_Compat_Notification_Title = 2132017829;
    public static int Widget_Compat_NotificationActionContainer = 2132018362;
    public static int Widget_Compat_NotificationActionText = 2132018363;
    public static int Widget_Support_CoordinatorLayout = 2132018797;
  }

  public static final class styleable {

    private styleable() {}

    public static int[] ColorStateListItem = new int[] {16843173, 16843551, 16844359, 2130968640, 2130969466};
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int[] CoordinatorLayout = new int[] {2130969454, 2130970063};
    public static int[] CoordinatorLayout_Layout = new int[] {16842931, 2130969480, 2130969481, 2130969482, 2130969531, 2130969541, 2130969542};
    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static int CoordinatorLayout_Layout_layout_anchor = 1;
    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static int CoordinatorLayout_Layout_layout_behavior = 3;
    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static int CoordinatorLayout_Layout_layout_keyline = 6;
    public static int CoordinatorLayout_keylines = 0;
    public static int CoordinatorLayout_statusBarBackground = 1;
    public static int[] FontFamily = new int[] {2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311};
    public static int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969302, 2130969312, 2130969313, 2130969314, 2130970359};
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int[] GradientColor = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = new int[] {16843173, 16844052};
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
  }
}
