package smk.smartkeeda;

public final class R {

    public static final class style {
        public static int AppTheme_AppBarOverlay = 2132082699;
    public static int AppTheme_PopupOverlay = 2132082700;
    public static int BottomNavIconStyle = 2132082990;
    public static int BottomSheet = 2132082991;
    public static int ChipTextAppearanceBlack = 2132083003;
    public static int ChipTextAppearanceWhite = 2132083004;
    public static int ChipWhiteTextAppearance = 2132083005;
    public static int CollapsedAppBar = 2132083006;
    public static int Dialog = 2132083008;
    public static int DialogAnimation = 2132083009;
    public static int ExpandedAppBar = 2132083045;
    public static int HeaderTabLayoutTextStyle = 2132083048;
    public static int MaterialComponents_Chip_Thin = 2132083069;
    public static int ShapeAppearanceOverlay_MaterialComponents_Chip_Thin = 2132083173;
    public static int SmallTabLayoutTextStyle = 2132083180;
    public static int TabLayoutTextStyle = 2132083181;
    public static int TextAppearance_MaterialComponents_Body2_Thin = 2132083290;
    public static int TextAppearance_MaterialComponents_h4 = 2132083305;
    public static int ThemeOverlay_BottomSheetDialog = 2132083430;
    public static int ThemeOverlay_Dialog = 2132083432;
    public static int Theme_Smartkeeda = 2132083415;
    public static int Theme_Smartkeeda_SmartRead = 2132083416;
    public static int Theme_Smartkeeda_SpeedDrill = 2132083417;
    public static int Widget_AppTheme_ButtonBar_Fullscreen = 2132083617;
    public static int Widget_App_Snackbar = 2132083543;
    public static int Widget_MaterialComponents_BottomSheet_Modal = 2132083822;


        private style() {

        }

      
    }

    public static final class styleable {
        public static int[] FullscreenAttrs = {2130969248, 2130969249};
    public static int FullscreenAttrs_fullscreenBackgroundColor;
    public static int FullscreenAttrs_fullscreenTextColor = 1;
    public static int[] awenserstate = {2130968653, 2130969773, 2130970154};
    public static int awenserstate_answer;
    public static int awenserstate_review = 1;
    public static int awenserstate_visited = 2;

        private styleable() {

        }

      
    }

    public static final class xml {
        public static int backup_rules = 2132213761;
    public static int data_extraction_rules = 2132213762;
    public static int network_security_config = 2132213765;
    public static int provider_paths = 2132213767;


        private xml() {

        }

      
    }


}
