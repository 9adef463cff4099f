package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968642;

    public static int font = 2130969228;

    public static int fontProviderAuthority = 2130969230;

    public static int fontProviderCerts = 2130969231;

    public static int fontProviderFetchStrategy = 2130969233;

    public static int fontProviderFetchTimeout = 2130969234;

    public static int fontProviderPackage = 2130969235;

    public static int fontProviderQuery = 2130969236;

    public static int fontStyle = 2130969239;

    public static int fontVariationSettings = 2130969240;

    public static int fontWeight = 2130969241;

    public static int ttcIndex = 2130970125;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100623;

    public static int notification_icon_bg_color = 2131100624;

    public static int ripple_material_light = 2131100641;

    public static int secondary_text_default_material_light = 2131100645;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131166072;

    public static int compat_button_inset_vertical_material = 2131166073;

    public static int compat_button_padding_horizontal_material = 2131166074;

    public static int compat_button_padding_vertical_material = 2131166075;

    public static int compat_control_corner_material = 2131166076;

    public static int compat_notification_large_icon_max_height = 2131166077;

    public static int compat_notification_large_icon_max_width = 2131166078;

    public static int notification_action_icon_size = 2131166817;

    public static int notification_action_text_size = 2131166818;

    public static int notification_big_circle_margin = 2131166819;

    public static int notification_content_margin_start = 2131166820;

    public static int notification_large_icon_height = 2131166821;

    public static int notification_large_icon_width = 2131166822;

    public static int notification_main_column_padding_top = 2131166823;

    public static int notification_media_narrow_margin = 2131166824;

    public static int notification_right_icon_size = 2131166825;

    public static int notification_right_side_padding_top = 2131166826;

    public static int notification_small_icon_background_padding = 2131166827;

    public static int notification_small_icon_size_as_large = 2131166828;

    public static int notification_subtext_size = 2131166829;

    public static int notification_top_pad = 2131166830;

    public static int notification_top_pad_large_text = 2131166831;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231433;

    public static int notification_bg = 2131231434;

    public static int notification_bg_low = 2131231435;

    public static int notification_bg_low_normal = 2131231436;

    public static int notification_bg_low_pressed = 2131231437;

    public static int notification_bg_normal = 2131231438;

    public static int notification_bg_normal_pressed = 2131231439;

    public static int notification_icon_background = 2131231440;

    public static int notification_template_icon_bg = 2131231442;

    public static int notification_template_icon_low_bg = 2131231443;

    public static int notification_tile_bg = 2131231444;

    public static int notify_panel_notification_icon_bg = 2131231445;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131361888;

    public static int action_divider = 2131361890;

    public static int action_image = 2131361893;

    public static int action_text = 2131361962;

    public static int actions = 2131361965;

    public static int async = 2131362015;

    public static int blocking = 2131362048;

    public static int chronometer = 2131362220;

    public static int forever = 2131362557;

    public static int icon = 2131362638;

    public static int icon_group = 2131362640;

    public static int info = 2131362667;

    public static int italic = 2131362676;

    public static int line1 = 2131362767;

    public static int line3 = 2131362768;

    public static int normal = 2131363031;

    public static int notification_background = 2131363052;

    public static int notification_main_column = 2131363053;

    public static int notification_main_column_container = 2131363054;

    public static int right_icon = 2131363410;

    public static int right_side = 2131363411;

    public static int tag_transition_group = 2131363649;

    public static int tag_unhandled_key_event_manager = 2131363650;

    public static int tag_unhandled_key_listeners = 2131363651;

    public static int text = 2131363719;

    public static int text2 = 2131363720;

    public static int time = 2131363779;

    public static int title = 2131363819;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427403;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131558761;

    public static int notification_action_tombstone = 2131558762;

    public static int notification_template_custom_big = 2131558771;

    public static int notification_template_icon_group = 2131558772;

    public static int notification_template_part_chronometer = 2131558776;

    public static int notification_template_part_time = 2131558777;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2132018064;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132083230;

    public static int TextAppearance_Compat_Notification_Info = 2132083231;

    public static int TextAppearance_Compat_Notification_Line2 = 2132083233;

    public static int TextAppearance_Compat_Notification_Time = 2132083236;

    public static int TextAppearance_Compat_Notification_Title = 2132083238;

    public static int Widget_Compat_NotificationActionContainer = 2132083618;

    public static int Widget_Compat_NotificationActionText = 2132083619;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_android_color = 0x00000000;
    public static int ColorStateListItem_android_alpha = 0x00000001;
    public static int ColorStateListItem_android_lStar = 0x00000002;
    public static int ColorStateListItem_alpha = 0x00000003;
    public static int ColorStateListItem_lStar = 0x00000004;
    public static int FontFamilyFont_android_font = 0x00000000;
    public static int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static int FontFamilyFont_android_fontStyle = 0x00000002;
    public static int FontFamilyFont_android_fontWeight = 0x00000001;
    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static int FontFamilyFont_font = 0x00000005;
    public static int FontFamilyFont_fontStyle = 0x00000006;
    public static int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static int FontFamilyFont_fontWeight = 0x00000008;
    public static int FontFamilyFont_ttcIndex = 0x00000009;
    public static int FontFamily_fontProviderAuthority = 0x00000000;
    public static int FontFamily_fontProviderCerts = 0x00000001;
    public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
    public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
    public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
    public static int FontFamily_fontProviderPackage = 0x00000005;
    public static int FontFamily_fontProviderQuery = 0x00000006;
    public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_type = 2;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;

    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968642, 2130969362};

    public static int[] FontFamily = {2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
        2130969236, 2130969237};

    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969228, 2130969239,
        2130969240, 2130969241, 2130970125};

    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051};

    public static int[] GradientColorItem = {16843173, 16844052};

    private styleable() {}
  }
}
