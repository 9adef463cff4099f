package smk.smartkeeda.ui;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f060028;

    public static int black_overlay = 0x7f060029;

    public static int blueLight = 0x7f06002a;

    public static int blueLightD = 0x7f06002b;

    public static int bluePrimary = 0x7f06002c;

    public static int blueSecondray = 0x7f06002d;

    public static int colorAccent = 0x7f060049;

    public static int colorArrowCardBackground = 0x7f06004a;

    public static int colorArrowCardBackgroundNEW = 0x7f06004b;

    public static int colorBackground = 0x7f06004c;

    public static int colorBackgroundReview = 0x7f06004d;

    public static int colorBackgroundSecondary = 0x7f06004e;

    public static int colorBackgroundShapes = 0x7f06004f;

    public static int colorBackgroundShapesSecondary = 0x7f060050;

    public static int colorBlack = 0x7f060051;

    public static int colorBottomLayoutButtonDisabled = 0x7f060052;

    public static int colorBottomLayoutButtonEnabled = 0x7f060053;

    public static int colorBottomSheetTopBar = 0x7f060054;

    public static int colorButtonBuyNowBg = 0x7f060055;

    public static int colorButtonBuyNowText = 0x7f060056;

    public static int colorButtonContinueBg = 0x7f060057;

    public static int colorButtonContinueText = 0x7f060058;

    public static int colorButtonSolutionBg = 0x7f060059;

    public static int colorButtonSolutionText = 0x7f06005a;

    public static int colorButtonStartBg = 0x7f06005b;

    public static int colorButtonStartText = 0x7f06005c;

    public static int colorChatBackground = 0x7f06005d;

    public static int colorCropFab = 0x7f06005e;

    public static int colorCropStroke = 0x7f06005f;

    public static int colorDarkBackground = 0x7f060060;

    public static int colorEdgeEffect = 0x7f060061;

    public static int colorEditTextInputText = 0x7f060062;

    public static int colorElevationCenter = 0x7f060063;

    public static int colorElevationEnd = 0x7f060064;

    public static int colorElevationStart = 0x7f060065;

    public static int colorFacebookButton = 0x7f060066;

    public static int colorGoToQuizzesText = 0x7f060067;

    public static int colorGraphAxis = 0x7f060068;

    public static int colorGraphVerticalText = 0x7f060069;

    public static int colorHeaderText = 0x7f06006a;

    public static int colorLanguageGray = 0x7f06006b;

    public static int colorLatestQuizText = 0x7f06006c;

    public static int colorLeaderboardGrayBg = 0x7f06006d;

    public static int colorLeaderboardRedBg = 0x7f06006e;

    public static int colorLeaderboardYouCenter = 0x7f06006f;

    public static int colorLeaderboardYouEnd = 0x7f060070;

    public static int colorLeaderboardYouStart = 0x7f060071;

    public static int colorLineChartBottomGradient = 0x7f060072;

    public static int colorLineChartCircleColor = 0x7f060073;

    public static int colorLineChartTopGradient = 0x7f060074;

    public static int colorMainButtonBlue = 0x7f060075;

    public static int colorMainButtonGreen = 0x7f060076;

    public static int colorNavBackground = 0x7f060077;

    public static int colorNavViewIconsActive = 0x7f060078;

    public static int colorNavViewIconsInactive = 0x7f060079;

    public static int colorOtpBox = 0x7f06007a;

    public static int colorOverviewBarCutoff = 0x7f06007b;

    public static int colorOverviewBarTopper = 0x7f06007c;

    public static int colorOverviewBarYou = 0x7f06007d;

    public static int colorPageIndicatorReviewUnselected = 0x7f06007e;

    public static int colorPageIndicatorSelected = 0x7f06007f;

    public static int colorPageIndicatorUnselected = 0x7f060080;

    public static int colorPaytmBlue = 0x7f060081;

    public static int colorPaytmCashback = 0x7f060082;

    public static int colorPaytmCashbackBg = 0x7f060083;

    public static int colorPdfProgressTrack = 0x7f060084;

    public static int colorPlanItemBackground = 0x7f060085;

    public static int colorPrimary = 0x7f060086;

    public static int colorPrimaryDark = 0x7f060087;

    public static int colorPrimaryDarkSecondary = 0x7f060088;

    public static int colorPrimaryPayUMoney = 0x7f060089;

    public static int colorPrimaryText = 0x7f06008a;

    public static int colorProgressIndicator = 0x7f06008b;

    public static int colorProgressTrack = 0x7f06008c;

    public static int colorQuesAttempted = 0x7f06008d;

    public static int colorQuesLevelDifficult = 0x7f06008e;

    public static int colorQuesLevelEasy = 0x7f06008f;

    public static int colorQuesLevelModerate = 0x7f060090;

    public static int colorQuesMarkedAndAttempted = 0x7f060091;

    public static int colorQuesMarkedForReview = 0x7f060092;

    public static int colorQuesSeen = 0x7f060093;

    public static int colorQuesStroke = 0x7f060094;

    public static int colorQuesUnAttempted = 0x7f060095;

    public static int colorQuesUnSeen = 0x7f060096;

    public static int colorQuizCardBackground = 0x7f060097;

    public static int colorQuizCompareResult = 0x7f060098;

    public static int colorQuizDateText = 0x7f060099;

    public static int colorQuizExplanationBackground = 0x7f06009a;

    public static int colorQuizResult = 0x7f06009b;

    public static int colorQuizResultBottomText = 0x7f06009c;

    public static int colorQuizSheetHighlight = 0x7f06009d;

    public static int colorQuizText = 0x7f06009e;

    public static int colorQuizzesChipBgChecked = 0x7f06009f;

    public static int colorQuizzesChipBgUnchecked = 0x7f0600a0;

    public static int colorQuizzesChipTextChecked = 0x7f0600a1;

    public static int colorQuizzesChipTextUnchecked = 0x7f0600a2;

    public static int colorRaiseDoubtBackground = 0x7f0600a3;

    public static int colorReattemp = 0x7f0600a4;

    public static int colorResultButton = 0x7f0600a5;

    public static int colorResumeButton = 0x7f0600a6;

    public static int colorReviewCardText = 0x7f0600a7;

    public static int colorReviewCommas = 0x7f0600a8;

    public static int colorReviewIconColor = 0x7f0600a9;

    public static int colorReviewProfileImage = 0x7f0600aa;

    public static int colorReviewRipple = 0x7f0600ab;

    public static int colorRightSolution = 0x7f0600ac;

    public static int colorRipple = 0x7f0600ad;

    public static int colorSearchBarBackground = 0x7f0600ae;

    public static int colorSearchBarItems = 0x7f0600af;

    public static int colorSearchBarStroke = 0x7f0600b0;

    public static int colorSearchTextHint = 0x7f0600b1;

    public static int colorSecondaryText = 0x7f0600b2;

    public static int colorShareBottomBg = 0x7f0600b3;

    public static int colorShareIconBgSelected = 0x7f0600b4;

    public static int colorShareIconBgUnselected = 0x7f0600b5;

    public static int colorSharePrimary = 0x7f0600b6;

    public static int colorShareSecondary = 0x7f0600b7;

    public static int colorSheetBackground = 0x7f0600b8;

    public static int colorSheetBackgroundSecondary = 0x7f0600b9;

    public static int colorSheetHeaderText = 0x7f0600ba;

    public static int colorSheetNormalText = 0x7f0600bb;

    public static int colorShimmerBackground = 0x7f0600bc;

    public static int colorShimmerBackgroundReview = 0x7f0600bd;

    public static int colorStartButton = 0x7f0600be;

    public static int colorStroke = 0x7f0600bf;

    public static int colorStrokeDark = 0x7f0600c0;

    public static int colorSwitchPlanTrackUnchecked = 0x7f0600c1;

    public static int colorSwitchThumb = 0x7f0600c2;

    public static int colorSwitchTrackChecked = 0x7f0600c3;

    public static int colorSwitchTrackUnchecked = 0x7f0600c4;

    public static int colorTabIndicator = 0x7f0600c5;

    public static int colorTabPrimaryBackground = 0x7f0600c6;

    public static int colorTabsTextSelected = 0x7f0600c7;

    public static int colorTabsTextUnselected = 0x7f0600c8;

    public static int colorTestResult = 0x7f0600c9;

    public static int colorTestTypeBackground = 0x7f0600ca;

    public static int colorTextGray = 0x7f0600cb;

    public static int colorThemeBlueGrey = 0x7f0600cc;

    public static int colorThemeBlueWhite = 0x7f0600cd;

    public static int colorThemeRed = 0x7f0600ce;

    public static int colorThemeRedGray = 0x7f0600cf;

    public static int colorToolbarBackground = 0x7f0600d0;

    public static int colorToolbarHeaderText = 0x7f0600d1;

    public static int colorToolbarIconPrimary = 0x7f0600d2;

    public static int colorToolbarIcons = 0x7f0600d3;

    public static int colorWhite = 0x7f0600d4;

    public static int colorWrongSolution = 0x7f0600d5;

    public static int gray = 0x7f060137;

    public static int light_blue_600 = 0x7f06013d;

    public static int light_blue_900 = 0x7f06013e;

    public static int light_blue_A200 = 0x7f06013f;

    public static int light_blue_A400 = 0x7f060140;

    public static int purple_200 = 0x7f0603db;

    public static int purple_500 = 0x7f0603dc;

    public static int purple_700 = 0x7f0603dd;

    public static int reaatempModeHelp = 0x7f0603de;

    public static int sad = 0x7f0603e2;

    public static int teal_200 = 0x7f0603ef;

    public static int teal_700 = 0x7f0603f0;

    public static int transparent = 0x7f0603f3;

    public static int white = 0x7f060403;
  }

  public static final class drawable {
    private drawable() {}

    public static int asset_1 = 0x7f0800a6;

    public static int baseline_do_not_disturb_24 = 0x7f0800b6;

    public static int cuberoot = 0x7f080139;

    public static int exclamation_mark_triangle_f_svgrepo_com = 0x7f080144;

    public static int global_warning_alt = 0x7f08019c;

    public static int green_tick = 0x7f0801a1;

    public static int grid_2_horizontal_svgrepo_com = 0x7f0801a2;

    public static int ic_app_logo = 0x7f0801b2;

    public static int ic_book = 0x7f0801bc;

    public static int ic_clock = 0x7f0801dd;

    public static int ic_cross = 0x7f0801e1;

    public static int ic_crown = 0x7f0801e2;

    public static int ic_double_tick = 0x7f0801eb;

    public static int ic_download = 0x7f0801ee;

    public static int ic_drill_icon = 0x7f0801f0;

    public static int ic_language_new = 0x7f080209;

    public static int ic_paused = 0x7f080225;

    public static int ic_pdf_logo = 0x7f080228;

    public static int ic_play = 0x7f08022b;

    public static int ic_question = 0x7f08022e;

    public static int ic_result_accuracy = 0x7f080238;

    public static int ic_slide_panel = 0x7f080248;

    public static int icon_zoom = 0x7f08025b;

    public static int img_live_smartcourse = 0x7f080261;

    public static int img_smartread = 0x7f080264;

    public static int list_svgrepo_com = 0x7f080276;

    public static int note_01_svgrepo_com = 0x7f0802c6;

    public static int root = 0x7f0802ea;

    public static int shape_line_chart_gradient = 0x7f080326;

    public static int vec_icon_placeholder = 0x7f08036a;

    public static int vec_image_error = 0x7f08036b;

    public static int vec_image_loading = 0x7f08036c;
  }

  public static final class font {
    private font() {}

    public static int calibre = 0x7f090003;

    public static int calibre_bold = 0x7f090004;

    public static int calibre_light = 0x7f090005;

    public static int calibre_light_italic = 0x7f090006;

    public static int calibre_medium = 0x7f090007;

    public static int calibre_regular = 0x7f090008;

    public static int calibre_semi_bold = 0x7f090009;

    public static int calibre_thin = 0x7f09000a;

    public static int font_awesome = 0x7f09000f;

    public static int lato_black = 0x7f090012;

    public static int lato_blackitalic = 0x7f090013;

    public static int lato_bold = 0x7f090014;

    public static int lato_bolditalic = 0x7f090015;

    public static int lato_italic = 0x7f090016;

    public static int lato_light = 0x7f090017;

    public static int lato_lightitalic = 0x7f090018;

    public static int lato_regular = 0x7f090019;

    public static int lato_thin = 0x7f09001a;

    public static int lato_thinitalic = 0x7f09001b;

    public static int robotoslab_bold = 0x7f090029;
  }

  public static final class id {
    private id() {}

    public static int Line = 0x7f0a000a;

    public static int img = 0x7f0a035c;

    public static int subTitleText = 0x7f0a0720;

    public static int titleText = 0x7f0a07ee;

    public static int view = 0x7f0a087b;
  }

  public static final class layout {
    private layout() {}

    public static int layout_graph_data_marker = 0x7f0d012c;

    public static int root_view = 0x7f0d017b;
  }

  public static final class raw {
    private raw() {}

    public static int img_app_logo = 0x7f130015;

    public static int lottie4 = 0x7f13001a;

    public static int lottie5 = 0x7f13001b;

    public static int lottie_caution = 0x7f13001f;

    public static int lottie_live = 0x7f13002a;

    public static int lottie_pause = 0x7f13002c;

    public static int lottie_payment_success = 0x7f13002d;

    public static int lottie_warning = 0x7f130033;

    public static int mail_lottie = 0x7f130034;
  }

  public static final class string {
    private string() {}

    public static int confirmation = 0x7f1400f0;

    public static int entry_data_text = 0x7f140125;

    public static int go_back = 0x7f14017e;

    public static int loading = 0x7f1401c2;

    public static int no = 0x7f140294;

    public static int retry = 0x7f14033a;

    public static int smart_course = 0x7f140376;

    public static int smartread = 0x7f140378;

    public static int smartread_course = 0x7f140379;

    public static int yes = 0x7f14042b;
  }
}
