/*
 * Translates this app's layout resource ids into the binding objects that wrap their inflated root
 * views. It also translates root-view tags and numeric binding-variable ids back into layout ids
 * and names. getDataBinder turns an R.layout id into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks that the root view's tag is the one
 * string expected for that layout, and constructs the matching binding. getLayoutId answers the
 * reverse question from InnerLayoutIdLookup, and convertBrIdToString names a variable id from
 * InnerBrLookup. The tables are static, filled once at class initialization and only read
 * afterwards, and the three layout tables must list the same layouts.
 */
package smk.smartkeeda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import smk.smartkeeda.databinding.ActivityAuthBindingImpl;
import smk.smartkeeda.databinding.ActivityBasicWebViewBindingImpl;
import smk.smartkeeda.databinding.ActivityDailyQuizBindingImpl;
import smk.smartkeeda.databinding.ActivityHomeBindingImpl;
import smk.smartkeeda.databinding.ActivityQuestionOfDayBindingImpl;
import smk.smartkeeda.databinding.ActivityQuizzesBindingImpl;
import smk.smartkeeda.databinding.ActivitySettingBindingImpl;
import smk.smartkeeda.databinding.ActivitySplashBindingImpl;
import smk.smartkeeda.databinding.ActivityTestzoneBindingImpl;
import smk.smartkeeda.databinding.ActivityViewPdfBindingImpl;
import smk.smartkeeda.databinding.ActivityWebViewBindingImpl;
import smk.smartkeeda.databinding.CustomAccuracySummaryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomAllQuizLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomBookmarkQuestionLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomBookmarkTestZoneQuestionLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomBookmarksCategoryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomChapterLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomChapterMainLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomChatHistoryDateBindingImpl;
import smk.smartkeeda.databinding.CustomCompareBindingImpl;
import smk.smartkeeda.databinding.CustomComparisonLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomDailyQuizLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomDiagnosticTestHistoryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomExamCategoryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomExamLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomExtraPlanBindingImpl;
import smk.smartkeeda.databinding.CustomHomeCategoryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomHomePdfLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomItemChatMeBindingImpl;
import smk.smartkeeda.databinding.CustomItemChatOtherBindingImpl;
import smk.smartkeeda.databinding.CustomLatestQuizLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomLeaderboardLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomLetsChatBindingImpl;
import smk.smartkeeda.databinding.CustomOffersLayoutItemBindingImpl;
import smk.smartkeeda.databinding.CustomOverviewSummaryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomPdfLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomPerformanceGraphLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomPlanDetailLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomPlanFinalLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomQuesIconLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomQuesIconTestzoneLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomQuesPrefLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomQuestionLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomQuizHistoryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomResultCompareLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomResultLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomReviewHomeLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomReviewLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomSlideOnboardLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomSolutionViewpagerLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomSpeedQuarterDetailLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomSpeedQuarterTopicsTochedLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomSpeedSummaryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomStrongWeakSectionLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomStrongWeakTopicLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomSubCategoryLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomTestLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomTestQuestionNativeItemBindingImpl;
import smk.smartkeeda.databinding.CustomTestSectionLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomTestSummaryItemLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomTestzonePlanLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomTestzoneQuestionBindingImpl;
import smk.smartkeeda.databinding.CustomTimeAllocSubLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomTimeSpentLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomVideoFeedLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomVideoLayoutBindingImpl;
import smk.smartkeeda.databinding.CustomViewAllModeBindingImpl;
import smk.smartkeeda.databinding.CustomVsTestQuestionNativeItemBindingImpl;
import smk.smartkeeda.databinding.CustomWinnerItemLayoutBindingImpl;
import smk.smartkeeda.databinding.DialoagSendMessageBindingImpl;
import smk.smartkeeda.databinding.DialogChangeLanguageBindingImpl;
import smk.smartkeeda.databinding.DialogCompareBindingImpl;
import smk.smartkeeda.databinding.DialogContinueQuizBindingImpl;
import smk.smartkeeda.databinding.DialogLoadingBindingImpl;
import smk.smartkeeda.databinding.DialogMessageBindingImpl;
import smk.smartkeeda.databinding.DialogPatymCashbackBindingImpl;
import smk.smartkeeda.databinding.DialogPauseQuizBindingImpl;
import smk.smartkeeda.databinding.DialogPauseQuizRedBindingImpl;
import smk.smartkeeda.databinding.DialogProfilePhotoBindingImpl;
import smk.smartkeeda.databinding.DialogRetakeTestBindingImpl;
import smk.smartkeeda.databinding.DialogRetakeTestNativeBindingImpl;
import smk.smartkeeda.databinding.DialogShortQuestionsBindingImpl;
import smk.smartkeeda.databinding.DialogStartQuizBindingImpl;
import smk.smartkeeda.databinding.DialogSubmitQuizBindingImpl;
import smk.smartkeeda.databinding.DialogSubmitQuizRedBindingImpl;
import smk.smartkeeda.databinding.DialogTestModeBindingImpl;
import smk.smartkeeda.databinding.DialogTestModeTempBindingImpl;
import smk.smartkeeda.databinding.DialogTestResumeBindingImpl;
import smk.smartkeeda.databinding.DialogTestSolutionModeBindingImpl;
import smk.smartkeeda.databinding.DialogTestSolutionNativeBindingImpl;
import smk.smartkeeda.databinding.DialogTimeUpBindingImpl;
import smk.smartkeeda.databinding.FooterListLoadingBindingImpl;
import smk.smartkeeda.databinding.FragmentAccuracyAnalysisBindingImpl;
import smk.smartkeeda.databinding.FragmentAccuracyBindingImpl;
import smk.smartkeeda.databinding.FragmentAccuracySummaryBindingImpl;
import smk.smartkeeda.databinding.FragmentAllQuizzesBindingImpl;
import smk.smartkeeda.databinding.FragmentAllTestBindingImpl;
import smk.smartkeeda.databinding.FragmentBookMarkDetailBindingImpl;
import smk.smartkeeda.databinding.FragmentBookMarksBindingImpl;
import smk.smartkeeda.databinding.FragmentBookMarksQuestionBindingImpl;
import smk.smartkeeda.databinding.FragmentBuyPlanBindingImpl;
import smk.smartkeeda.databinding.FragmentChangeMobileBindingImpl;
import smk.smartkeeda.databinding.FragmentChangePassBindingImpl;
import smk.smartkeeda.databinding.FragmentChangeUserNameBindingImpl;
import smk.smartkeeda.databinding.FragmentChatBindingImpl;
import smk.smartkeeda.databinding.FragmentClaimBindingImpl;
import smk.smartkeeda.databinding.FragmentCropBindingImpl;
import smk.smartkeeda.databinding.FragmentDailyQuizBindingImpl;
import smk.smartkeeda.databinding.FragmentDiagnosticTestHistoryBindingImpl;
import smk.smartkeeda.databinding.FragmentExamBindingImpl;
import smk.smartkeeda.databinding.FragmentFeedbackBindingImpl;
import smk.smartkeeda.databinding.FragmentForgotPasswordBindingImpl;
import smk.smartkeeda.databinding.FragmentImageFullscreenZoomBindingImpl;
import smk.smartkeeda.databinding.FragmentLastActivityBindingImpl;
import smk.smartkeeda.databinding.FragmentLatestQuizzesBindingImpl;
import smk.smartkeeda.databinding.FragmentLeaderboardBindingImpl;
import smk.smartkeeda.databinding.FragmentLiveQuizBindingImpl;
import smk.smartkeeda.databinding.FragmentLoginBindingImpl;
import smk.smartkeeda.databinding.FragmentMainBindingImpl;
import smk.smartkeeda.databinding.FragmentMarksVsPercentileBindingImpl;
import smk.smartkeeda.databinding.FragmentMyPlanBindingImpl;
import smk.smartkeeda.databinding.FragmentNewModeSolutionBindingImpl;
import smk.smartkeeda.databinding.FragmentNewModeStartBindingImpl;
import smk.smartkeeda.databinding.FragmentOnboardingBindingImpl;
import smk.smartkeeda.databinding.FragmentOtpVerificationBindingImpl;
import smk.smartkeeda.databinding.FragmentOverviewAnalysisBindingImpl;
import smk.smartkeeda.databinding.FragmentOverviewBindingImpl;
import smk.smartkeeda.databinding.FragmentOverviewSummaryBindingImpl;
import smk.smartkeeda.databinding.FragmentPdfBindingImpl;
import smk.smartkeeda.databinding.FragmentPdfListBindingImpl;
import smk.smartkeeda.databinding.FragmentPerformanceBindingImpl;
import smk.smartkeeda.databinding.FragmentPerformanceGraphBindingImpl;
import smk.smartkeeda.databinding.FragmentPlanConfirmBindingImpl;
import smk.smartkeeda.databinding.FragmentPlanTypeBindingImpl;
import smk.smartkeeda.databinding.FragmentProfileBindingImpl;
import smk.smartkeeda.databinding.FragmentQuesPrefBindingImpl;
import smk.smartkeeda.databinding.FragmentQuestionOfDayBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizAwaitBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizBookMarkBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizChapterBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizHistoryBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizHomeBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizPerformBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizResultBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizSolutionBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizStartBindingImpl;
import smk.smartkeeda.databinding.FragmentQuizzesBindingImpl;
import smk.smartkeeda.databinding.FragmentRegisterBindingImpl;
import smk.smartkeeda.databinding.FragmentResetPasswordBindingImpl;
import smk.smartkeeda.databinding.FragmentResultAwaitBindingImpl;
import smk.smartkeeda.databinding.FragmentRetakeResultBindingImpl;
import smk.smartkeeda.databinding.FragmentReviewBindingImpl;
import smk.smartkeeda.databinding.FragmentSettingsBindingImpl;
import smk.smartkeeda.databinding.FragmentShareBindingImpl;
import smk.smartkeeda.databinding.FragmentSolutionBindingImpl;
import smk.smartkeeda.databinding.FragmentSpeedAnalysisBindingImpl;
import smk.smartkeeda.databinding.FragmentSpeedComparisonBindingImpl;
import smk.smartkeeda.databinding.FragmentSpeedSummaryBindingImpl;
import smk.smartkeeda.databinding.FragmentStrongVsWeakBindingImpl;
import smk.smartkeeda.databinding.FragmentTermsBindingImpl;
import smk.smartkeeda.databinding.FragmentTestBindingImpl;
import smk.smartkeeda.databinding.FragmentTestCompareResultBindingImpl;
import smk.smartkeeda.databinding.FragmentTestQuestionBindingImpl;
import smk.smartkeeda.databinding.FragmentTestResultBindingImpl;
import smk.smartkeeda.databinding.FragmentTestSeriesBindingImpl;
import smk.smartkeeda.databinding.FragmentTestSolutionBindingImpl;
import smk.smartkeeda.databinding.FragmentTestStartBindingImpl;
import smk.smartkeeda.databinding.FragmentTestZoneBookMarkDetailBindingImpl;
import smk.smartkeeda.databinding.FragmentTestzoneBindingImpl;
import smk.smartkeeda.databinding.FragmentTimeAllocSubBindingImpl;
import smk.smartkeeda.databinding.FragmentTimeAllocationBindingImpl;
import smk.smartkeeda.databinding.FragmentTimeBindingImpl;
import smk.smartkeeda.databinding.FragmentTimeSpentBindingImpl;
import smk.smartkeeda.databinding.FragmentTipsBindingImpl;
import smk.smartkeeda.databinding.FragmentVerificationBindingImpl;
import smk.smartkeeda.databinding.FragmentVideoCategoryBindingImpl;
import smk.smartkeeda.databinding.FragmentVideoFeedHomeAdapterBindingImpl;
import smk.smartkeeda.databinding.FragmentVideoSubCategoryBindingImpl;
import smk.smartkeeda.databinding.FragmentWebBindingImpl;
import smk.smartkeeda.databinding.LayoutBarGraphBindingImpl;
import smk.smartkeeda.databinding.LayoutNoInternetBindingImpl;
import smk.smartkeeda.databinding.LayoutQuizResultGraphBindingImpl;
import smk.smartkeeda.databinding.LayoutTestTipItemBindingImpl;
import smk.smartkeeda.databinding.SheetBottomAppThemeBindingImpl;
import smk.smartkeeda.databinding.SheetBottomBuyNowBindingImpl;
import smk.smartkeeda.databinding.SheetBottomRaiseADoubtBindingImpl;
import smk.smartkeeda.databinding.SheetBottomSubCategoryBindingImpl;
import smk.smartkeeda.databinding.SheetBottomTestSummaryBindingImpl;
import smk.smartkeeda.databinding.VsCustomQuestionLayoutBindingImpl;
import smk.smartkeeda.databinding.VsCustomTestSectionLayoutBindingImpl;

/**
 * Keeps no instance fields, so every instance reads the same static tables and any number of
 * mapper objects behave identically. The two getDataBinder overloads and getLayoutId return null
 * or 0, rather than throwing, when a layout id or tag is simply unknown here. They throw only when
 * a known layout arrives with a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
   * keeping 0 free lets getDataBinder read a 0 as not one of these layouts. The values run from 1
   * to 191 with no gaps. They follow the order of the layout file names in the static registration
   * block, not the alphabetical order of these constant names.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  /**
   * Value 2 belongs to activity_basic_web_view, which sorts before activity_daily_quiz by name;
   * the activity group fills 1 through 11. These constants are private, so only the lookup table
   * and the switch read them, and renumbering changes nothing outside this class as long as those
   * two still agree.
   */
  private static final int LAYOUT_ACTIVITYBASICWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYDAILYQUIZ = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYQUESTIONOFDAY = 5;

  private static final int LAYOUT_ACTIVITYQUIZZES = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYTESTZONE = 9;

  private static final int LAYOUT_ACTIVITYVIEWPDF = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  /**
   * The custom_ layouts take 12 through 69, directly after the eleven activity layouts, which
   * makes 58 of them; the next free number after the group is therefore 70.
   */
  private static final int LAYOUT_CUSTOMACCURACYSUMMARYLAYOUT = 12;

  private static final int LAYOUT_CUSTOMALLQUIZLAYOUT = 13;

  private static final int LAYOUT_CUSTOMBOOKMARKQUESTIONLAYOUT = 14;

  private static final int LAYOUT_CUSTOMBOOKMARKTESTZONEQUESTIONLAYOUT = 15;

  private static final int LAYOUT_CUSTOMBOOKMARKSCATEGORYLAYOUT = 16;

  private static final int LAYOUT_CUSTOMCHAPTERLAYOUT = 17;

  private static final int LAYOUT_CUSTOMCHAPTERMAINLAYOUT = 18;

  private static final int LAYOUT_CUSTOMCHATHISTORYDATE = 19;

  private static final int LAYOUT_CUSTOMCOMPARE = 20;

  private static final int LAYOUT_CUSTOMCOMPARISONLAYOUT = 21;

  private static final int LAYOUT_CUSTOMDAILYQUIZLAYOUT = 22;

  private static final int LAYOUT_CUSTOMDIAGNOSTICTESTHISTORYLAYOUT = 23;

  private static final int LAYOUT_CUSTOMEXAMCATEGORYLAYOUT = 24;

  private static final int LAYOUT_CUSTOMEXAMLAYOUT = 25;

  private static final int LAYOUT_CUSTOMEXTRAPLAN = 26;

  private static final int LAYOUT_CUSTOMHOMECATEGORYLAYOUT = 27;

  private static final int LAYOUT_CUSTOMHOMEPDFLAYOUT = 28;

  private static final int LAYOUT_CUSTOMITEMCHATME = 29;

  private static final int LAYOUT_CUSTOMITEMCHATOTHER = 30;

  private static final int LAYOUT_CUSTOMLATESTQUIZLAYOUT = 31;

  private static final int LAYOUT_CUSTOMLEADERBOARDLAYOUT = 32;

  private static final int LAYOUT_CUSTOMLETSCHAT = 33;

  private static final int LAYOUT_CUSTOMOFFERSLAYOUTITEM = 34;

  private static final int LAYOUT_CUSTOMOVERVIEWSUMMARYLAYOUT = 35;

  private static final int LAYOUT_CUSTOMPDFLAYOUT = 36;

  private static final int LAYOUT_CUSTOMPERFORMANCEGRAPHLAYOUT = 37;

  private static final int LAYOUT_CUSTOMPLANDETAILLAYOUT = 38;

  private static final int LAYOUT_CUSTOMPLANFINALLAYOUT = 39;

  private static final int LAYOUT_CUSTOMQUESICONLAYOUT = 40;

  private static final int LAYOUT_CUSTOMQUESICONTESTZONELAYOUT = 41;

  private static final int LAYOUT_CUSTOMQUESPREFLAYOUT = 42;

  private static final int LAYOUT_CUSTOMQUESTIONLAYOUT = 43;

  private static final int LAYOUT_CUSTOMQUIZHISTORYLAYOUT = 44;

  private static final int LAYOUT_CUSTOMRESULTCOMPARELAYOUT = 45;

  private static final int LAYOUT_CUSTOMRESULTLAYOUT = 46;

  private static final int LAYOUT_CUSTOMREVIEWHOMELAYOUT = 47;

  private static final int LAYOUT_CUSTOMREVIEWLAYOUT = 48;

  private static final int LAYOUT_CUSTOMSLIDEONBOARDLAYOUT = 49;

  private static final int LAYOUT_CUSTOMSOLUTIONVIEWPAGERLAYOUT = 50;

  private static final int LAYOUT_CUSTOMSPEEDQUARTERDETAILLAYOUT = 51;

  /**
   * The spelling topics_toched is shared by the constant, the layout resource, the tag literal and
   * the binding class name. All four must change together, or the tag check in getDataBinder and
   * the reverse lookup stop matching.
   */
  private static final int LAYOUT_CUSTOMSPEEDQUARTERTOPICSTOCHEDLAYOUT = 52;

  private static final int LAYOUT_CUSTOMSPEEDSUMMARYLAYOUT = 53;

  private static final int LAYOUT_CUSTOMSTRONGWEAKSECTIONLAYOUT = 54;

  private static final int LAYOUT_CUSTOMSTRONGWEAKTOPICLAYOUT = 55;

  private static final int LAYOUT_CUSTOMSUBCATEGORYLAYOUT = 56;

  private static final int LAYOUT_CUSTOMTESTLAYOUT = 57;

  private static final int LAYOUT_CUSTOMTESTQUESTIONNATIVEITEM = 58;

  private static final int LAYOUT_CUSTOMTESTSECTIONLAYOUT = 59;

  private static final int LAYOUT_CUSTOMTESTSUMMARYITEMLAYOUT = 60;

  private static final int LAYOUT_CUSTOMTESTZONEPLANLAYOUT = 61;

  private static final int LAYOUT_CUSTOMTESTZONEQUESTION = 62;

  private static final int LAYOUT_CUSTOMTIMEALLOCSUBLAYOUT = 63;

  private static final int LAYOUT_CUSTOMTIMESPENTLAYOUT = 64;

  private static final int LAYOUT_CUSTOMVIDEOFEEDLAYOUT = 65;

  private static final int LAYOUT_CUSTOMVIDEOLAYOUT = 66;

  private static final int LAYOUT_CUSTOMVIEWALLMODE = 67;

  private static final int LAYOUT_CUSTOMVSTESTQUESTIONNATIVEITEM = 68;

  private static final int LAYOUT_CUSTOMWINNERITEMLAYOUT = 69;

  /**
   * The same rule holds for dialoag_send_message at 70: its tag literal, its InnerLayoutIdLookup
   * key and its binding class all carry that exact spelling. The dialog_ layouts start at 71
   * because dialoag sorts ahead of dialog, since a precedes g at the sixth letter.
   */
  private static final int LAYOUT_DIALOAGSENDMESSAGE = 70;

  /**
   * The dialog_ layouts occupy 71 through 91. Pairs such as dialog_pause_quiz and
   * dialog_pause_quiz_red sit next to each other because a name sorts directly before the same
   * name with a suffix added.
   */
  private static final int LAYOUT_DIALOGCHANGELANGUAGE = 71;

  private static final int LAYOUT_DIALOGCOMPARE = 72;

  private static final int LAYOUT_DIALOGCONTINUEQUIZ = 73;

  private static final int LAYOUT_DIALOGLOADING = 74;

  private static final int LAYOUT_DIALOGMESSAGE = 75;

  private static final int LAYOUT_DIALOGPATYMCASHBACK = 76;

  private static final int LAYOUT_DIALOGPAUSEQUIZ = 77;

  private static final int LAYOUT_DIALOGPAUSEQUIZRED = 78;

  private static final int LAYOUT_DIALOGPROFILEPHOTO = 79;

  private static final int LAYOUT_DIALOGRETAKETEST = 80;

  private static final int LAYOUT_DIALOGRETAKETESTNATIVE = 81;

  private static final int LAYOUT_DIALOGSHORTQUESTIONS = 82;

  private static final int LAYOUT_DIALOGSTARTQUIZ = 83;

  private static final int LAYOUT_DIALOGSUBMITQUIZ = 84;

  private static final int LAYOUT_DIALOGSUBMITQUIZRED = 85;

  private static final int LAYOUT_DIALOGTESTMODE = 86;

  private static final int LAYOUT_DIALOGTESTMODETEMP = 87;

  private static final int LAYOUT_DIALOGTESTRESUME = 88;

  private static final int LAYOUT_DIALOGTESTSOLUTIONMODE = 89;

  private static final int LAYOUT_DIALOGTESTSOLUTIONNATIVE = 90;

  private static final int LAYOUT_DIALOGTIMEUP = 91;

  /**
   * footer_list_loading is the only footer layout and takes 92, between the last dialog (91) and
   * the first fragment (93).
   */
  private static final int LAYOUT_FOOTERLISTLOADING = 92;

  /**
   * The fragment_ layouts run from 93 to 180, the largest group. fragment_accuracy comes before
   * fragment_accuracy_analysis because a name that is a prefix of another sorts first.
   */
  private static final int LAYOUT_FRAGMENTACCURACY = 93;

  private static final int LAYOUT_FRAGMENTACCURACYANALYSIS = 94;

  private static final int LAYOUT_FRAGMENTACCURACYSUMMARY = 95;

  private static final int LAYOUT_FRAGMENTALLQUIZZES = 96;

  private static final int LAYOUT_FRAGMENTALLTEST = 97;

  private static final int LAYOUT_FRAGMENTBOOKMARKDETAIL = 98;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 99;

  private static final int LAYOUT_FRAGMENTBOOKMARKSQUESTION = 100;

  private static final int LAYOUT_FRAGMENTBUYPLAN = 101;

  private static final int LAYOUT_FRAGMENTCHANGEMOBILE = 102;

  private static final int LAYOUT_FRAGMENTCHANGEPASS = 103;

  private static final int LAYOUT_FRAGMENTCHANGEUSERNAME = 104;

  private static final int LAYOUT_FRAGMENTCHAT = 105;

  private static final int LAYOUT_FRAGMENTCLAIM = 106;

  private static final int LAYOUT_FRAGMENTCROP = 107;

  private static final int LAYOUT_FRAGMENTDAILYQUIZ = 108;

  private static final int LAYOUT_FRAGMENTDIAGNOSTICTESTHISTORY = 109;

  private static final int LAYOUT_FRAGMENTEXAM = 110;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 111;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 112;

  private static final int LAYOUT_FRAGMENTIMAGEFULLSCREENZOOM = 113;

  private static final int LAYOUT_FRAGMENTLASTACTIVITY = 114;

  private static final int LAYOUT_FRAGMENTLATESTQUIZZES = 115;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 116;

  private static final int LAYOUT_FRAGMENTLIVEQUIZ = 117;

  private static final int LAYOUT_FRAGMENTLOGIN = 118;

  private static final int LAYOUT_FRAGMENTMAIN = 119;

  private static final int LAYOUT_FRAGMENTMARKSVSPERCENTILE = 120;

  private static final int LAYOUT_FRAGMENTMYPLAN = 121;

  private static final int LAYOUT_FRAGMENTNEWMODESOLUTION = 122;

  private static final int LAYOUT_FRAGMENTNEWMODESTART = 123;

  private static final int LAYOUT_FRAGMENTONBOARDING = 124;

  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 125;

  private static final int LAYOUT_FRAGMENTOVERVIEW = 126;

  private static final int LAYOUT_FRAGMENTOVERVIEWANALYSIS = 127;

  private static final int LAYOUT_FRAGMENTOVERVIEWSUMMARY = 128;

  private static final int LAYOUT_FRAGMENTPDF = 129;

  private static final int LAYOUT_FRAGMENTPDFLIST = 130;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 131;

  private static final int LAYOUT_FRAGMENTPERFORMANCEGRAPH = 132;

  private static final int LAYOUT_FRAGMENTPLANCONFIRM = 133;

  private static final int LAYOUT_FRAGMENTPLANTYPE = 134;

  private static final int LAYOUT_FRAGMENTPROFILE = 135;

  private static final int LAYOUT_FRAGMENTQUESPREF = 136;

  private static final int LAYOUT_FRAGMENTQUESTIONOFDAY = 137;

  private static final int LAYOUT_FRAGMENTQUIZ = 138;

  private static final int LAYOUT_FRAGMENTQUIZAWAIT = 139;

  private static final int LAYOUT_FRAGMENTQUIZBOOKMARK = 140;

  private static final int LAYOUT_FRAGMENTQUIZCHAPTER = 141;

  private static final int LAYOUT_FRAGMENTQUIZHISTORY = 142;

  private static final int LAYOUT_FRAGMENTQUIZHOME = 143;

  private static final int LAYOUT_FRAGMENTQUIZPERFORM = 144;

  private static final int LAYOUT_FRAGMENTQUIZRESULT = 145;

  private static final int LAYOUT_FRAGMENTQUIZSOLUTION = 146;

  private static final int LAYOUT_FRAGMENTQUIZSTART = 147;

  private static final int LAYOUT_FRAGMENTQUIZZES = 148;

  private static final int LAYOUT_FRAGMENTREGISTER = 149;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 150;

  private static final int LAYOUT_FRAGMENTRESULTAWAIT = 151;

  private static final int LAYOUT_FRAGMENTRETAKERESULT = 152;

  private static final int LAYOUT_FRAGMENTREVIEW = 153;

  private static final int LAYOUT_FRAGMENTSETTINGS = 154;

  private static final int LAYOUT_FRAGMENTSHARE = 155;

  private static final int LAYOUT_FRAGMENTSOLUTION = 156;

  private static final int LAYOUT_FRAGMENTSPEEDANALYSIS = 157;

  private static final int LAYOUT_FRAGMENTSPEEDCOMPARISON = 158;

  private static final int LAYOUT_FRAGMENTSPEEDSUMMARY = 159;

  private static final int LAYOUT_FRAGMENTSTRONGVSWEAK = 160;

  private static final int LAYOUT_FRAGMENTTERMS = 161;

  private static final int LAYOUT_FRAGMENTTEST = 162;

  private static final int LAYOUT_FRAGMENTTESTCOMPARERESULT = 163;

  private static final int LAYOUT_FRAGMENTTESTQUESTION = 164;

  private static final int LAYOUT_FRAGMENTTESTRESULT = 165;

  private static final int LAYOUT_FRAGMENTTESTSERIES = 166;

  private static final int LAYOUT_FRAGMENTTESTSOLUTION = 167;

  private static final int LAYOUT_FRAGMENTTESTSTART = 168;

  /**
   * This constant is declared before the 169 constant below but numbered after it. In the layout
   * names, fragment_test_zone_book_mark_detail sorts before fragment_testzone because the
   * underscore character (code 95) is lower than the letter z (code 122). The constant names drop
   * their underscores, so their own alphabetical order flips the two.
   */
  private static final int LAYOUT_FRAGMENTTESTZONE = 170;

  /**
   * Read in exactly two places: the lookup entry for R.layout.fragment_test_zone_book_mark_detail
   * and the matching switch case label. The number carries no meaning beyond linking those two
   * places.
   */
  private static final int LAYOUT_FRAGMENTTESTZONEBOOKMARKDETAIL = 169;

  private static final int LAYOUT_FRAGMENTTIME = 171;

  /**
   * Numbered 173 after 172 for the same reason as the test-zone pair. After the shared
   * fragment_time_alloc, fragment_time_alloc_sub continues with an underscore (95) and
   * fragment_time_allocation with the letter a (97), so the sub layout sorts first.
   */
  private static final int LAYOUT_FRAGMENTTIMEALLOCATION = 173;

  /**
   * fragment_time_alloc_sub holds 172; fragment_time at 171 precedes both because it is a prefix
   * of each.
   */
  private static final int LAYOUT_FRAGMENTTIMEALLOCSUB = 172;

  private static final int LAYOUT_FRAGMENTTIMESPENT = 174;

  private static final int LAYOUT_FRAGMENTTIPS = 175;

  private static final int LAYOUT_FRAGMENTVERIFICATION = 176;

  private static final int LAYOUT_FRAGMENTVIDEOCATEGORY = 177;

  private static final int LAYOUT_FRAGMENTVIDEOFEEDHOMEADAPTER = 178;

  private static final int LAYOUT_FRAGMENTVIDEOSUBCATEGORY = 179;

  private static final int LAYOUT_FRAGMENTWEB = 180;

  /**
   * The layout_ files take 181 to 184 and continue the same sorted sequence after fragment_web at
   * 180.
   */
  private static final int LAYOUT_LAYOUTBARGRAPH = 181;

  private static final int LAYOUT_LAYOUTNOINTERNET = 182;

  private static final int LAYOUT_LAYOUTQUIZRESULTGRAPH = 183;

  private static final int LAYOUT_LAYOUTTESTTIPITEM = 184;

  /**
   * The sheet_bottom_ layouts are 185 through 189 inclusive, five layouts, with app_theme first
   * and test_summary last by name.
   */
  private static final int LAYOUT_SHEETBOTTOMAPPTHEME = 185;

  private static final int LAYOUT_SHEETBOTTOMBUYNOW = 186;

  private static final int LAYOUT_SHEETBOTTOMRAISEADOUBT = 187;

  private static final int LAYOUT_SHEETBOTTOMSUBCATEGORY = 188;

  private static final int LAYOUT_SHEETBOTTOMTESTSUMMARY = 189;

  /**
   * The two vs_ layouts close the sequence. vs_custom_question_layout shares most of its name with
   * custom_question_layout at 43, but they are distinct layouts with distinct binding classes.
   */
  private static final int LAYOUT_VSCUSTOMQUESTIONLAYOUT = 190;

  /**
   * 191 is the highest local number and equals the count of layouts. It is also the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VSCUSTOMTESTSECTIONLAYOUT = 191;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup among 191 entries takes about
   * eight comparisons. The initial capacity of 191 lets the static block fill the table without
   * growing the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(191);

  static {
    // Runs once, when the class is initialized, before any method of this class can read the
    // table. Java completes class initialization before another thread can use the class, so these
    // puts need no locking. A layout missing here is treated by getDataBinder as unknown and gets
    // null back, even if a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_basic_web_view, LAYOUT_ACTIVITYBASICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_daily_quiz, LAYOUT_ACTIVITYDAILYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_question_of_day, LAYOUT_ACTIVITYQUESTIONOFDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_quizzes, LAYOUT_ACTIVITYQUIZZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_testzone, LAYOUT_ACTIVITYTESTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_view_pdf, LAYOUT_ACTIVITYVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // The custom_ entries begin here at 12. Insertion order does not matter to a SparseIntArray,
    // which sorts by key, but keeping this list in local-number order makes a missing or
    // duplicated number easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_accuracy_summary_layout, LAYOUT_CUSTOMACCURACYSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_all_quiz_layout, LAYOUT_CUSTOMALLQUIZLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_bookmark_question_layout, LAYOUT_CUSTOMBOOKMARKQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_bookmark_test_zone_question_layout, LAYOUT_CUSTOMBOOKMARKTESTZONEQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_bookmarks_category_layout, LAYOUT_CUSTOMBOOKMARKSCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_chapter_layout, LAYOUT_CUSTOMCHAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_chapter_main_layout, LAYOUT_CUSTOMCHAPTERMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_chat_history_date, LAYOUT_CUSTOMCHATHISTORYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_compare, LAYOUT_CUSTOMCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_comparison_layout, LAYOUT_CUSTOMCOMPARISONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_daily_quiz_layout, LAYOUT_CUSTOMDAILYQUIZLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_diagnostic_test_history_layout, LAYOUT_CUSTOMDIAGNOSTICTESTHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_exam_category_layout, LAYOUT_CUSTOMEXAMCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_exam_layout, LAYOUT_CUSTOMEXAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_extra_plan, LAYOUT_CUSTOMEXTRAPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_home_category_layout, LAYOUT_CUSTOMHOMECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_home_pdf_layout, LAYOUT_CUSTOMHOMEPDFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_item_chat_me, LAYOUT_CUSTOMITEMCHATME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_item_chat_other, LAYOUT_CUSTOMITEMCHATOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_latest_quiz_layout, LAYOUT_CUSTOMLATESTQUIZLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_leaderboard_layout, LAYOUT_CUSTOMLEADERBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_lets_chat, LAYOUT_CUSTOMLETSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_offers_layout_item, LAYOUT_CUSTOMOFFERSLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_overview_summary_layout, LAYOUT_CUSTOMOVERVIEWSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_pdf_layout, LAYOUT_CUSTOMPDFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_performance_graph_layout, LAYOUT_CUSTOMPERFORMANCEGRAPHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_plan_detail_layout, LAYOUT_CUSTOMPLANDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_plan_final_layout, LAYOUT_CUSTOMPLANFINALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_ques_icon_layout, LAYOUT_CUSTOMQUESICONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_ques_icon_testzone_layout, LAYOUT_CUSTOMQUESICONTESTZONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_ques_pref_layout, LAYOUT_CUSTOMQUESPREFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_question_layout, LAYOUT_CUSTOMQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_quiz_history_layout, LAYOUT_CUSTOMQUIZHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_result_compare_layout, LAYOUT_CUSTOMRESULTCOMPARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_result_layout, LAYOUT_CUSTOMRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_review_home_layout, LAYOUT_CUSTOMREVIEWHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_review_layout, LAYOUT_CUSTOMREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_slide_onboard_layout, LAYOUT_CUSTOMSLIDEONBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_solution_viewpager_layout, LAYOUT_CUSTOMSOLUTIONVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout, LAYOUT_CUSTOMSPEEDQUARTERDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout, LAYOUT_CUSTOMSPEEDQUARTERTOPICSTOCHEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_speed_summary_layout, LAYOUT_CUSTOMSPEEDSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_strong_weak_section_layout, LAYOUT_CUSTOMSTRONGWEAKSECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_strong_weak_topic_layout, LAYOUT_CUSTOMSTRONGWEAKTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_sub_category_layout, LAYOUT_CUSTOMSUBCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_test_layout, LAYOUT_CUSTOMTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_test_question_native_item, LAYOUT_CUSTOMTESTQUESTIONNATIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_test_section_layout, LAYOUT_CUSTOMTESTSECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_test_summary_item_layout, LAYOUT_CUSTOMTESTSUMMARYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_testzone_plan_layout, LAYOUT_CUSTOMTESTZONEPLANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_testzone_question, LAYOUT_CUSTOMTESTZONEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_time_alloc_sub_layout, LAYOUT_CUSTOMTIMEALLOCSUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_time_spent_layout, LAYOUT_CUSTOMTIMESPENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_video_feed_layout, LAYOUT_CUSTOMVIDEOFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_video_layout, LAYOUT_CUSTOMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_view_all_mode, LAYOUT_CUSTOMVIEWALLMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_vs_test_question_native_item, LAYOUT_CUSTOMVSTESTQUESTIONNATIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.custom_winner_item_layout, LAYOUT_CUSTOMWINNERITEMLAYOUT);
    // The key uses R.layout.dialoag_send_message as the resource is named. Correcting the spelling
    // here alone would not compile unless the resource field were renamed too.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialoag_send_message, LAYOUT_DIALOAGSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_change_language, LAYOUT_DIALOGCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_compare, LAYOUT_DIALOGCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_continue_quiz, LAYOUT_DIALOGCONTINUEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_patym_cashback, LAYOUT_DIALOGPATYMCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_pause_quiz, LAYOUT_DIALOGPAUSEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_pause_quiz_red, LAYOUT_DIALOGPAUSEQUIZRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_profile_photo, LAYOUT_DIALOGPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_retake_test, LAYOUT_DIALOGRETAKETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_retake_test_native, LAYOUT_DIALOGRETAKETESTNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_short_questions, LAYOUT_DIALOGSHORTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_start_quiz, LAYOUT_DIALOGSTARTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_submit_quiz, LAYOUT_DIALOGSUBMITQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_submit_quiz_red, LAYOUT_DIALOGSUBMITQUIZRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_test_mode, LAYOUT_DIALOGTESTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_test_mode_temp, LAYOUT_DIALOGTESTMODETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_test_resume, LAYOUT_DIALOGTESTRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_test_solution_mode, LAYOUT_DIALOGTESTSOLUTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_test_solution_native, LAYOUT_DIALOGTESTSOLUTIONNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.dialog_time_up, LAYOUT_DIALOGTIMEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.footer_list_loading, LAYOUT_FOOTERLISTLOADING);
    // First fragment_ entry, mapping to 93; the fragment entries continue without a gap up to
    // fragment_web at 180.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_accuracy, LAYOUT_FRAGMENTACCURACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_accuracy_analysis, LAYOUT_FRAGMENTACCURACYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_accuracy_summary, LAYOUT_FRAGMENTACCURACYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_all_quizzes, LAYOUT_FRAGMENTALLQUIZZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_all_test, LAYOUT_FRAGMENTALLTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_book_mark_detail, LAYOUT_FRAGMENTBOOKMARKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_book_marks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_book_marks_question, LAYOUT_FRAGMENTBOOKMARKSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_buy_plan, LAYOUT_FRAGMENTBUYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_change_mobile, LAYOUT_FRAGMENTCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_change_pass, LAYOUT_FRAGMENTCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_change_user_name, LAYOUT_FRAGMENTCHANGEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_claim, LAYOUT_FRAGMENTCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_daily_quiz, LAYOUT_FRAGMENTDAILYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_diagnostic_test_history, LAYOUT_FRAGMENTDIAGNOSTICTESTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_exam, LAYOUT_FRAGMENTEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_image_fullscreen_zoom, LAYOUT_FRAGMENTIMAGEFULLSCREENZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_last_activity, LAYOUT_FRAGMENTLASTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_latest_quizzes, LAYOUT_FRAGMENTLATESTQUIZZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_live_quiz, LAYOUT_FRAGMENTLIVEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_marks_vs_percentile, LAYOUT_FRAGMENTMARKSVSPERCENTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_new_mode_solution, LAYOUT_FRAGMENTNEWMODESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_new_mode_start, LAYOUT_FRAGMENTNEWMODESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_overview, LAYOUT_FRAGMENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_overview_analysis, LAYOUT_FRAGMENTOVERVIEWANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_overview_summary, LAYOUT_FRAGMENTOVERVIEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_pdf_list, LAYOUT_FRAGMENTPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_performance_graph, LAYOUT_FRAGMENTPERFORMANCEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_plan_confirm, LAYOUT_FRAGMENTPLANCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_plan_type, LAYOUT_FRAGMENTPLANTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_ques_pref, LAYOUT_FRAGMENTQUESPREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_question_of_day, LAYOUT_FRAGMENTQUESTIONOFDAY);
    // R.layout.fragment_quiz maps to 138, and the nine fragment_quiz_ entries below it continue
    // the sequence up to 147.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_await, LAYOUT_FRAGMENTQUIZAWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_book_mark, LAYOUT_FRAGMENTQUIZBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_chapter, LAYOUT_FRAGMENTQUIZCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_history, LAYOUT_FRAGMENTQUIZHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_home, LAYOUT_FRAGMENTQUIZHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_perform, LAYOUT_FRAGMENTQUIZPERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_result, LAYOUT_FRAGMENTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_solution, LAYOUT_FRAGMENTQUIZSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quiz_start, LAYOUT_FRAGMENTQUIZSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_quizzes, LAYOUT_FRAGMENTQUIZZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_result_await, LAYOUT_FRAGMENTRESULTAWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_retake_result, LAYOUT_FRAGMENTRETAKERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_solution, LAYOUT_FRAGMENTSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_speed_analysis, LAYOUT_FRAGMENTSPEEDANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_speed_comparison, LAYOUT_FRAGMENTSPEEDCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_speed_summary, LAYOUT_FRAGMENTSPEEDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_strong_vs_weak, LAYOUT_FRAGMENTSTRONGVSWEAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_compare_result, LAYOUT_FRAGMENTTESTCOMPARERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_question, LAYOUT_FRAGMENTTESTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_result, LAYOUT_FRAGMENTTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_series, LAYOUT_FRAGMENTTESTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_solution, LAYOUT_FRAGMENTTESTSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_start, LAYOUT_FRAGMENTTESTSTART);
    // Registered just before fragment_testzone, even though its constant is declared after it,
    // matching the sorted-name sequence 169, 170.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_test_zone_book_mark_detail, LAYOUT_FRAGMENTTESTZONEBOOKMARKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_testzone, LAYOUT_FRAGMENTTESTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_time, LAYOUT_FRAGMENTTIME);
    // fragment_time_alloc_sub (172) comes before fragment_time_allocation (173), again following
    // the sorted layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_time_alloc_sub, LAYOUT_FRAGMENTTIMEALLOCSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_time_allocation, LAYOUT_FRAGMENTTIMEALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_time_spent, LAYOUT_FRAGMENTTIMESPENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_tips, LAYOUT_FRAGMENTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_video_category, LAYOUT_FRAGMENTVIDEOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_video_feed_home_adapter, LAYOUT_FRAGMENTVIDEOFEEDHOMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_video_sub_category, LAYOUT_FRAGMENTVIDEOSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // The layout_ entries, 181 to 184, start here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.layout_bar_graph, LAYOUT_LAYOUTBARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.layout_quiz_result_graph, LAYOUT_LAYOUTQUIZRESULTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.layout_test_tip_item, LAYOUT_LAYOUTTESTTIPITEM);
    // The sheet_bottom_ entries, 185 to 189, start here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.sheet_bottom_app_theme, LAYOUT_SHEETBOTTOMAPPTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.sheet_bottom_buy_now, LAYOUT_SHEETBOTTOMBUYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.sheet_bottom_raise_a_doubt, LAYOUT_SHEETBOTTOMRAISEADOUBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.sheet_bottom_sub_category, LAYOUT_SHEETBOTTOMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.sheet_bottom_test_summary, LAYOUT_SHEETBOTTOMTESTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.vs_custom_question_layout, LAYOUT_VSCUSTOMQUESTIONLAYOUT);
    // Last entry; after this line the table holds 191 keys, one per case in getDataBinder. A
    // resource id put twice would keep only the later value, since put replaces an existing
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(smk.smartkeeda.R.layout.vs_custom_test_section_layout, LAYOUT_VSCUSTOMTESTSECTIONLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. It resolves layoutId to a local number, returns
   * null at once for layouts this class does not know, requires a non-null tag on the view for the
   * layouts it does know, and then accepts only the exact tag string for that layout. For example,
   * layoutId R.layout.fragment_login resolves to 118. A view tagged layout/fragment_login_0 then
   * gets a new FragmentLoginBindingImpl, while any other tag throws IllegalArgumentException. The
   * view must be non-null for known layouts, because getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never registered, whether it belongs to another module or is not a
    // layout at all, yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the switch; 0 skips straight to the final return null. Because
    // this test comes first, an unknown layout never triggers the tag checks below, even when its
    // view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs, so the switch compares against a
      // single value rather than calling getTag repeatedly.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant. It therefore fails
      // here with a RuntimeException instead of reaching a case and being reported as an invalid
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a binding or throws, so no break statements are needed and control never
      // falls through to the next case. There is no default branch: a positive number with no case
      // label would drop out of the switch to the null return.
      switch(localizedLayoutId) {
        // Local number 1. Every case below repeats this shape: one literal of the form
        // layout/<name>_0 compared with the tag, one constructor call and one throw. Adding a
        // layout means adding a constant, a lookup entry, a case like this and a key in
        // InnerLayoutIdLookup, with the same name in all four.
        case  LAYOUT_ACTIVITYAUTH: {
          // Calling equals on the literal rather than on the tag tolerates tags of any type. A
          // non-String tag such as an Integer just compares unequal and reaches the throw, with no
          // cast and no ClassCastException.
          if ("layout/activity_auth_0".equals(tag)) {
            // Constructs a fresh binding on each call. The mapper keeps no reference to it, so the
            // caller owns it, and the component argument is passed through unchanged.
            return new ActivityAuthBindingImpl(component, view);
          }
          // String concatenation calls toString on the tag, so the message shows what was found.
          // For example, a root tagged layout/activity_auth_1 gives: The tag for activity_auth is
          // invalid. Received: layout/activity_auth_1. The exception type is
          // IllegalArgumentException, distinct from the RuntimeException raised for a missing tag.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // Local number 2. The tag must be the full layout/activity_basic_web_view_0. A root tagged
        // layout/activity_web_view_0, which belongs to case 11, fails here even though most of its
        // text appears in this literal, because equals demands the whole string.
        case  LAYOUT_ACTIVITYBASICWEBVIEW: {
          if ("layout/activity_basic_web_view_0".equals(tag)) {
            return new ActivityBasicWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_web_view is invalid. Received: " + tag);
        }
        // Local number 3. activity_daily_quiz, custom_daily_quiz_layout (22) and
        // fragment_daily_quiz (108) are three layouts with three tags. Passing a
        // fragment_daily_quiz root together with R.layout.activity_daily_quiz lands in this case
        // and throws, since the case is picked by layoutId and the tag only confirms it.
        case  LAYOUT_ACTIVITYDAILYQUIZ: {
          if ("layout/activity_daily_quiz_0".equals(tag)) {
            return new ActivityDailyQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_quiz is invalid. Received: " + tag);
        }
        // Local number 4. The case is chosen from layoutId alone; the tag serves as a consistency
        // check that the view really came from activity_home. The two must describe the same
        // layout or the call throws.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Local number 5, the activity counterpart of fragment_question_of_day at 137. Each has
        // its own tag literal and binding class, so a root from one cannot be bound as the other.
        case  LAYOUT_ACTIVITYQUESTIONOFDAY: {
          if ("layout/activity_question_of_day_0".equals(tag)) {
            return new ActivityQuestionOfDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_of_day is invalid. Received: " + tag);
        }
        // Local number 6. Tag layout/activity_quizzes_0 differs from layout/fragment_quizzes_0
        // only by its prefix. The comparison is case-sensitive, so layout/Activity_quizzes_0 would
        // also be rejected.
        case  LAYOUT_ACTIVITYQUIZZES: {
          if ("layout/activity_quizzes_0".equals(tag)) {
            return new ActivityQuizzesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quizzes is invalid. Received: " + tag);
        }
        // Local number 7. activity_setting is singular, while fragment_settings at 154 is plural.
        // A tag of layout/activity_settings_0 matches neither this literal nor any other case, and
        // it throws here.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Local number 8. As in every case, a matching tag produces exactly one
        // ActivitySplashBindingImpl per call, so binding the same view twice yields two separate
        // binding objects.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Local number 9. Three testzone names exist: this activity, custom_testzone_question at
        // 62 and fragment_testzone at 170. The literal here is the only one of them that starts
        // with layout/activity_.
        case  LAYOUT_ACTIVITYTESTZONE: {
          if ("layout/activity_testzone_0".equals(tag)) {
            return new ActivityTestzoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testzone is invalid. Received: " + tag);
        }
        // Local number 10. activity_view_pdf is distinct from fragment_pdf (129),
        // custom_pdf_layout (36) and custom_home_pdf_layout (28), and each of those has its own
        // case.
        case  LAYOUT_ACTIVITYVIEWPDF: {
          if ("layout/activity_view_pdf_0".equals(tag)) {
            return new ActivityViewPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_pdf is invalid. Received: " + tag);
        }
        // Local number 11, the last activity layout. A tag of layout/activity_basic_web_view_0
        // also ends in web_view_0 but is rejected here, because equals compares whole strings, not
        // suffixes.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Local number 12, the first custom_ layout. custom_accuracy_summary_layout and
        // fragment_accuracy_summary (95) are separate entries, and the layoutId chooses which
        // literal the tag must equal.
        case  LAYOUT_CUSTOMACCURACYSUMMARYLAYOUT: {
          if ("layout/custom_accuracy_summary_layout_0".equals(tag)) {
            return new CustomAccuracySummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_accuracy_summary_layout is invalid. Received: " + tag);
        }
        // Local number 13. custom_all_quiz_layout has a related layout, fragment_all_quizzes at
        // 96, whose name is plural, so the two literals differ in more than their prefix.
        case  LAYOUT_CUSTOMALLQUIZLAYOUT: {
          if ("layout/custom_all_quiz_layout_0".equals(tag)) {
            return new CustomAllQuizLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_all_quiz_layout is invalid. Received: " + tag);
        }
        // Local number 14. custom_bookmark_question_layout and
        // custom_bookmark_test_zone_question_layout (15) share a prefix, but each literal ends in
        // its own text, so neither tag satisfies the other case.
        case  LAYOUT_CUSTOMBOOKMARKQUESTIONLAYOUT: {
          if ("layout/custom_bookmark_question_layout_0".equals(tag)) {
            return new CustomBookmarkQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_bookmark_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBOOKMARKTESTZONEQUESTIONLAYOUT: {
          if ("layout/custom_bookmark_test_zone_question_layout_0".equals(tag)) {
            return new CustomBookmarkTestZoneQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_bookmark_test_zone_question_layout is invalid. Received: " + tag);
        }
        // Local number 16. This name uses bookmarks, plural, unlike the singular custom_bookmark_
        // pair just above, and the tag literal must keep the plural or the check fails.
        case  LAYOUT_CUSTOMBOOKMARKSCATEGORYLAYOUT: {
          if ("layout/custom_bookmarks_category_layout_0".equals(tag)) {
            return new CustomBookmarksCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_bookmarks_category_layout is invalid. Received: " + tag);
        }
        // Local number 17, next to custom_chapter_main_layout at 18. A chapter_main root passed
        // with R.layout.custom_chapter_layout reaches this case and throws, with the chapter_main
        // tag shown in the message.
        case  LAYOUT_CUSTOMCHAPTERLAYOUT: {
          if ("layout/custom_chapter_layout_0".equals(tag)) {
            return new CustomChapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chapter_layout is invalid. Received: " + tag);
        }
        // Local number 18. After custom_chapter_, the l of custom_chapter_layout sorts before the
        // m here, which is why this layout comes second.
        case  LAYOUT_CUSTOMCHAPTERMAINLAYOUT: {
          if ("layout/custom_chapter_main_layout_0".equals(tag)) {
            return new CustomChapterMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chapter_main_layout is invalid. Received: " + tag);
        }
        // Local number 19. As in every case, the exception message names the layout without the
        // layout/ prefix and the _0 suffix, while the comparison uses the full tag, so the message
        // and the literal differ in form.
        case  LAYOUT_CUSTOMCHATHISTORYDATE: {
          if ("layout/custom_chat_history_date_0".equals(tag)) {
            return new CustomChatHistoryDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chat_history_date is invalid. Received: " + tag);
        }
        // Local number 20. custom_compare, custom_comparison_layout (21) and dialog_compare (72)
        // are three layouts, each with its own literal and case.
        case  LAYOUT_CUSTOMCOMPARE: {
          if ("layout/custom_compare_0".equals(tag)) {
            return new CustomCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_compare is invalid. Received: " + tag);
        }
        // Local number 21. The class built here is CustomComparisonLayoutBindingImpl, not the one
        // from case 20, and the class name and the literal must change together.
        case  LAYOUT_CUSTOMCOMPARISONLAYOUT: {
          if ("layout/custom_comparison_layout_0".equals(tag)) {
            return new CustomComparisonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_comparison_layout is invalid. Received: " + tag);
        }
        // Local number 22. activity_daily_quiz (3) and fragment_daily_quiz (108) each keep their
        // own case alongside this one.
        case  LAYOUT_CUSTOMDAILYQUIZLAYOUT: {
          if ("layout/custom_daily_quiz_layout_0".equals(tag)) {
            return new CustomDailyQuizLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_daily_quiz_layout is invalid. Received: " + tag);
        }
        // Local number 23. This layout has a fragment counterpart,
        // fragment_diagnostic_test_history at 109, with its own case.
        case  LAYOUT_CUSTOMDIAGNOSTICTESTHISTORYLAYOUT: {
          if ("layout/custom_diagnostic_test_history_layout_0".equals(tag)) {
            return new CustomDiagnosticTestHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_diagnostic_test_history_layout is invalid. Received: " + tag);
        }
        // Local number 24. custom_exam_layout follows at 25 because after custom_exam_ this name
        // continues with c and that one with l, and c sorts first.
        case  LAYOUT_CUSTOMEXAMCATEGORYLAYOUT: {
          if ("layout/custom_exam_category_layout_0".equals(tag)) {
            return new CustomExamCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_exam_category_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEXAMLAYOUT: {
          if ("layout/custom_exam_layout_0".equals(tag)) {
            return new CustomExamLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_exam_layout is invalid. Received: " + tag);
        }
        // Local number 26. A String tag with a different suffix, for example
        // layout/custom_extra_plan_1, is not accepted, because only the _0 form is listed.
        case  LAYOUT_CUSTOMEXTRAPLAN: {
          if ("layout/custom_extra_plan_0".equals(tag)) {
            return new CustomExtraPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_extra_plan is invalid. Received: " + tag);
        }
        // Local number 27. It sorts before custom_home_pdf_layout (28) because after custom_home_,
        // c precedes p.
        case  LAYOUT_CUSTOMHOMECATEGORYLAYOUT: {
          if ("layout/custom_home_category_layout_0".equals(tag)) {
            return new CustomHomeCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_home_category_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHOMEPDFLAYOUT: {
          if ("layout/custom_home_pdf_layout_0".equals(tag)) {
            return new CustomHomePdfLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_home_pdf_layout is invalid. Received: " + tag);
        }
        // Local number 29, paired with custom_item_chat_other at 30. Both tags share
        // layout/custom_item_chat_ and differ only at the end, so each root must be bound with the
        // layoutId it was inflated from, or the check throws.
        case  LAYOUT_CUSTOMITEMCHATME: {
          if ("layout/custom_item_chat_me_0".equals(tag)) {
            return new CustomItemChatMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_item_chat_me is invalid. Received: " + tag);
        }
        // Local number 30. The other of the chat pair; its literal ends in other_0 and its class
        // is CustomItemChatOtherBindingImpl.
        case  LAYOUT_CUSTOMITEMCHATOTHER: {
          if ("layout/custom_item_chat_other_0".equals(tag)) {
            return new CustomItemChatOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_item_chat_other is invalid. Received: " + tag);
        }
        // Local number 31. fragment_latest_quizzes at 115 is the related fragment layout, again
        // with its own case.
        case  LAYOUT_CUSTOMLATESTQUIZLAYOUT: {
          if ("layout/custom_latest_quiz_layout_0".equals(tag)) {
            return new CustomLatestQuizLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_latest_quiz_layout is invalid. Received: " + tag);
        }
        // Local number 32. fragment_leaderboard at 116 shares the leaderboard word but is handled
        // by a separate case.
        case  LAYOUT_CUSTOMLEADERBOARDLAYOUT: {
          if ("layout/custom_leaderboard_layout_0".equals(tag)) {
            return new CustomLeaderboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_leaderboard_layout is invalid. Received: " + tag);
        }
        // Local number 33. Only the exact value of the tag matters, so whitespace or a trailing
        // character in the tag makes equals false and leads to the throw.
        case  LAYOUT_CUSTOMLETSCHAT: {
          if ("layout/custom_lets_chat_0".equals(tag)) {
            return new CustomLetsChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_lets_chat is invalid. Received: " + tag);
        }
        // Local number 34. custom_offers_layout_item puts item last, unlike most custom_ names,
        // which end in layout; the literal follows the resource name, not that pattern.
        case  LAYOUT_CUSTOMOFFERSLAYOUTITEM: {
          if ("layout/custom_offers_layout_item_0".equals(tag)) {
            return new CustomOffersLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_offers_layout_item is invalid. Received: " + tag);
        }
        // Local number 35. This layout is distinct from fragment_overview_summary at 128.
        case  LAYOUT_CUSTOMOVERVIEWSUMMARYLAYOUT: {
          if ("layout/custom_overview_summary_layout_0".equals(tag)) {
            return new CustomOverviewSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_overview_summary_layout is invalid. Received: " + tag);
        }
        // Local number 36. custom_home_pdf_layout at 28 also ends in pdf_layout_0, but its tag has
        // home_ before pdf and never equals this literal.
        case  LAYOUT_CUSTOMPDFLAYOUT: {
          if ("layout/custom_pdf_layout_0".equals(tag)) {
            return new CustomPdfLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_pdf_layout is invalid. Received: " + tag);
        }
        // Local number 37. custom_performance_graph_layout and fragment_performance_graph (132)
        // are separate layouts; their literals differ by prefix and by the trailing _layout.
        case  LAYOUT_CUSTOMPERFORMANCEGRAPHLAYOUT: {
          if ("layout/custom_performance_graph_layout_0".equals(tag)) {
            return new CustomPerformanceGraphLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_performance_graph_layout is invalid. Received: " + tag);
        }
        // Local number 38, beside custom_plan_final_layout at 39. fragment_plan_confirm and
        // fragment_plan_type are in the fragment range at 133 and 134.
        case  LAYOUT_CUSTOMPLANDETAILLAYOUT: {
          if ("layout/custom_plan_detail_layout_0".equals(tag)) {
            return new CustomPlanDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_plan_detail_layout is invalid. Received: " + tag);
        }
        // Local number 39. custom_plan_final_layout shares only the custom_plan_ prefix with case
        // 38.
        case  LAYOUT_CUSTOMPLANFINALLAYOUT: {
          if ("layout/custom_plan_final_layout_0".equals(tag)) {
            return new CustomPlanFinalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_plan_final_layout is invalid. Received: " + tag);
        }
        // Local number 40. custom_ques_icon_layout and custom_ques_icon_testzone_layout (41) share
        // the start layout/custom_ques_icon_. The literal here continues with layout_0, so the
        // testzone tag is refused.
        case  LAYOUT_CUSTOMQUESICONLAYOUT: {
          if ("layout/custom_ques_icon_layout_0".equals(tag)) {
            return new CustomQuesIconLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ques_icon_layout is invalid. Received: " + tag);
        }
        // Local number 41. This is the testzone variant of case 40, with its own class,
        // CustomQuesIconTestzoneLayoutBindingImpl.
        case  LAYOUT_CUSTOMQUESICONTESTZONELAYOUT: {
          if ("layout/custom_ques_icon_testzone_layout_0".equals(tag)) {
            return new CustomQuesIconTestzoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ques_icon_testzone_layout is invalid. Received: " + tag);
        }
        // Local number 42. fragment_ques_pref at 136 is the related fragment layout with a
        // separate literal.
        case  LAYOUT_CUSTOMQUESPREFLAYOUT: {
          if ("layout/custom_ques_pref_layout_0".equals(tag)) {
            return new CustomQuesPrefLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ques_pref_layout is invalid. Received: " + tag);
        }
        // Local number 43. The tag of vs_custom_question_layout at 190 also contains
        // custom_question_layout_0, yet it fails here because equals compares the whole string.
        case  LAYOUT_CUSTOMQUESTIONLAYOUT: {
          if ("layout/custom_question_layout_0".equals(tag)) {
            return new CustomQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_question_layout is invalid. Received: " + tag);
        }
        // Local number 44. fragment_quiz_history at 142 is its fragment relative, with a separate
        // tag.
        case  LAYOUT_CUSTOMQUIZHISTORYLAYOUT: {
          if ("layout/custom_quiz_history_layout_0".equals(tag)) {
            return new CustomQuizHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_quiz_history_layout is invalid. Received: " + tag);
        }
        // Local number 45. custom_result_compare_layout sorts before custom_result_layout (46)
        // because after custom_result_, c precedes l.
        case  LAYOUT_CUSTOMRESULTCOMPARELAYOUT: {
          if ("layout/custom_result_compare_layout_0".equals(tag)) {
            return new CustomResultCompareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_result_compare_layout is invalid. Received: " + tag);
        }
        // Local number 46. The literal layout/custom_result_layout_0 is not a prefix match for the
        // compare variant; only an exact tag passes.
        case  LAYOUT_CUSTOMRESULTLAYOUT: {
          if ("layout/custom_result_layout_0".equals(tag)) {
            return new CustomResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_result_layout is invalid. Received: " + tag);
        }
        // Local number 47. custom_review_home_layout precedes custom_review_layout (48) because h
        // sorts before l.
        case  LAYOUT_CUSTOMREVIEWHOMELAYOUT: {
          if ("layout/custom_review_home_layout_0".equals(tag)) {
            return new CustomReviewHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_review_home_layout is invalid. Received: " + tag);
        }
        // Local number 48. fragment_review at 153 is a separate layout with its own case.
        case  LAYOUT_CUSTOMREVIEWLAYOUT: {
          if ("layout/custom_review_layout_0".equals(tag)) {
            return new CustomReviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_review_layout is invalid. Received: " + tag);
        }
        // Local number 49. fragment_onboarding at 124 is a separate layout with its own case.
        case  LAYOUT_CUSTOMSLIDEONBOARDLAYOUT: {
          if ("layout/custom_slide_onboard_layout_0".equals(tag)) {
            return new CustomSlideOnboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_slide_onboard_layout is invalid. Received: " + tag);
        }
        // Local number 50. The layout name writes viewpager in lower case, and the class name
        // writes it as Viewpager, one word.
        case  LAYOUT_CUSTOMSOLUTIONVIEWPAGERLAYOUT: {
          if ("layout/custom_solution_viewpager_layout_0".equals(tag)) {
            return new CustomSolutionViewpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_solution_viewpager_layout is invalid. Received: " + tag);
        }
        // Local number 51. custom_speed_quarter_topics_toched_layout follows at 52 because after
        // custom_speed_quarter_, d precedes t.
        case  LAYOUT_CUSTOMSPEEDQUARTERDETAILLAYOUT: {
          if ("layout/custom_speed_quarter_detail_layout_0".equals(tag)) {
            return new CustomSpeedQuarterDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_speed_quarter_detail_layout is invalid. Received: " + tag);
        }
        // Local number 52. The literal, the message and the binding class all use toched or
        // Toched, so a tag spelled touched would not match.
        case  LAYOUT_CUSTOMSPEEDQUARTERTOPICSTOCHEDLAYOUT: {
          if ("layout/custom_speed_quarter_topics_toched_layout_0".equals(tag)) {
            return new CustomSpeedQuarterTopicsTochedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_speed_quarter_topics_toched_layout is invalid. Received: " + tag);
        }
        // Local number 53. It comes after the two speed_quarter layouts because after
        // custom_speed_, q sorts before s.
        case  LAYOUT_CUSTOMSPEEDSUMMARYLAYOUT: {
          if ("layout/custom_speed_summary_layout_0".equals(tag)) {
            return new CustomSpeedSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_speed_summary_layout is invalid. Received: " + tag);
        }
        // Local number 54, followed by custom_strong_weak_topic_layout at 55.
        // fragment_strong_vs_weak at 160 spells its name with vs and is a third, separate layout.
        case  LAYOUT_CUSTOMSTRONGWEAKSECTIONLAYOUT: {
          if ("layout/custom_strong_weak_section_layout_0".equals(tag)) {
            return new CustomStrongWeakSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_strong_weak_section_layout is invalid. Received: " + tag);
        }
        // Local number 55. This literal ends in topic_layout_0, and case 54 ends in
        // section_layout_0.
        case  LAYOUT_CUSTOMSTRONGWEAKTOPICLAYOUT: {
          if ("layout/custom_strong_weak_topic_layout_0".equals(tag)) {
            return new CustomStrongWeakTopicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_strong_weak_topic_layout is invalid. Received: " + tag);
        }
        // Local number 56. sheet_bottom_sub_category at 188 and fragment_video_sub_category at 179
        // are separate layouts that also have sub_category in their names.
        case  LAYOUT_CUSTOMSUBCATEGORYLAYOUT: {
          if ("layout/custom_sub_category_layout_0".equals(tag)) {
            return new CustomSubCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_sub_category_layout is invalid. Received: " + tag);
        }
        // Local number 57. custom_test_layout sorts ahead of custom_test_question_native_item (58)
        // because after custom_test_, l precedes q.
        case  LAYOUT_CUSTOMTESTLAYOUT: {
          if ("layout/custom_test_layout_0".equals(tag)) {
            return new CustomTestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_test_layout is invalid. Received: " + tag);
        }
        // Local number 58. custom_vs_test_question_native_item at 68 is a different layout whose
        // tag inserts vs_ after custom_, so it never equals this literal.
        case  LAYOUT_CUSTOMTESTQUESTIONNATIVEITEM: {
          if ("layout/custom_test_question_native_item_0".equals(tag)) {
            return new CustomTestQuestionNativeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_test_question_native_item is invalid. Received: " + tag);
        }
        // Local number 59. vs_custom_test_section_layout at 191 puts vs_ before custom_, which
        // gives it a different tag and a different binding class.
        case  LAYOUT_CUSTOMTESTSECTIONLAYOUT: {
          if ("layout/custom_test_section_layout_0".equals(tag)) {
            return new CustomTestSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_test_section_layout is invalid. Received: " + tag);
        }
        // Local number 60. sheet_bottom_test_summary at 189 is a different layout with test
        // summary in its name.
        case  LAYOUT_CUSTOMTESTSUMMARYITEMLAYOUT: {
          if ("layout/custom_test_summary_item_layout_0".equals(tag)) {
            return new CustomTestSummaryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_test_summary_item_layout is invalid. Received: " + tag);
        }
        // Local number 61. custom_testzone_plan_layout precedes custom_testzone_question (62)
        // because p sorts before q.
        case  LAYOUT_CUSTOMTESTZONEPLANLAYOUT: {
          if ("layout/custom_testzone_plan_layout_0".equals(tag)) {
            return new CustomTestzonePlanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_testzone_plan_layout is invalid. Received: " + tag);
        }
        // Local number 62. custom_testzone_question lacks the _layout suffix that many of its
        // neighbours carry, and the literal follows the resource name exactly as it is.
        case  LAYOUT_CUSTOMTESTZONEQUESTION: {
          if ("layout/custom_testzone_question_0".equals(tag)) {
            return new CustomTestzoneQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_testzone_question is invalid. Received: " + tag);
        }
        // Local number 63. fragment_time_alloc_sub at 172 shares the time_alloc_sub part of the
        // name but has its own case.
        case  LAYOUT_CUSTOMTIMEALLOCSUBLAYOUT: {
          if ("layout/custom_time_alloc_sub_layout_0".equals(tag)) {
            return new CustomTimeAllocSubLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_time_alloc_sub_layout is invalid. Received: " + tag);
        }
        // Local number 64. fragment_time_spent at 174 is the related fragment layout.
        case  LAYOUT_CUSTOMTIMESPENTLAYOUT: {
          if ("layout/custom_time_spent_layout_0".equals(tag)) {
            return new CustomTimeSpentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_time_spent_layout is invalid. Received: " + tag);
        }
        // Local number 65. custom_video_feed_layout sorts before custom_video_layout (66) because
        // f precedes l.
        case  LAYOUT_CUSTOMVIDEOFEEDLAYOUT: {
          if ("layout/custom_video_feed_layout_0".equals(tag)) {
            return new CustomVideoFeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_video_feed_layout is invalid. Received: " + tag);
        }
        // Local number 66. Tag layout/custom_video_feed_layout_0 contains every word of this
        // literal plus feed_, and it is still rejected because the strings are not equal.
        case  LAYOUT_CUSTOMVIDEOLAYOUT: {
          if ("layout/custom_video_layout_0".equals(tag)) {
            return new CustomVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_video_layout is invalid. Received: " + tag);
        }
        // Local number 67. A null tag never gets here, because the check before the switch has
        // already thrown. equals(null) would return false anyway, but the earlier check reports a
        // missing tag rather than an invalid one.
        case  LAYOUT_CUSTOMVIEWALLMODE: {
          if ("layout/custom_view_all_mode_0".equals(tag)) {
            return new CustomViewAllModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_all_mode is invalid. Received: " + tag);
        }
        // Local number 68. The binding class name writes vs as Vs inside
        // CustomVsTestQuestionNativeItemBindingImpl.
        case  LAYOUT_CUSTOMVSTESTQUESTIONNATIVEITEM: {
          if ("layout/custom_vs_test_question_native_item_0".equals(tag)) {
            return new CustomVsTestQuestionNativeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_vs_test_question_native_item is invalid. Received: " + tag);
        }
        // Local number 69, the last custom_ layout.
        case  LAYOUT_CUSTOMWINNERITEMLAYOUT: {
          if ("layout/custom_winner_item_layout_0".equals(tag)) {
            return new CustomWinnerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_winner_item_layout is invalid. Received: " + tag);
        }
        // Local number 70. The case, literal, message and DialoagSendMessageBindingImpl all keep
        // the dialoag spelling of the resource.
        case  LAYOUT_DIALOAGSENDMESSAGE: {
          if ("layout/dialoag_send_message_0".equals(tag)) {
            return new DialoagSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialoag_send_message is invalid. Received: " + tag);
        }
        // Local number 71, the first dialog_ layout.
        case  LAYOUT_DIALOGCHANGELANGUAGE: {
          if ("layout/dialog_change_language_0".equals(tag)) {
            return new DialogChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_language is invalid. Received: " + tag);
        }
        // Local number 72. The custom_compare layout at 20 has nothing to do with this case.
        case  LAYOUT_DIALOGCOMPARE: {
          if ("layout/dialog_compare_0".equals(tag)) {
            return new DialogCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTINUEQUIZ: {
          if ("layout/dialog_continue_quiz_0".equals(tag)) {
            return new DialogContinueQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_continue_quiz is invalid. Received: " + tag);
        }
        // Local number 74. dialog_loading and footer_list_loading (92) both end in loading but are
        // separate entries.
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        // Local number 76. The name dialog_patym_cashback is used as it stands in the literal, the
        // message and the class name DialogPatymCashbackBindingImpl.
        case  LAYOUT_DIALOGPATYMCASHBACK: {
          if ("layout/dialog_patym_cashback_0".equals(tag)) {
            return new DialogPatymCashbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_patym_cashback is invalid. Received: " + tag);
        }
        // Local number 77, with dialog_pause_quiz_red following at 78. The plain literal ends in
        // quiz_0 and the red one in quiz_red_0, so a red dialog root passed with the plain layout
        // id throws here.
        case  LAYOUT_DIALOGPAUSEQUIZ: {
          if ("layout/dialog_pause_quiz_0".equals(tag)) {
            return new DialogPauseQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pause_quiz is invalid. Received: " + tag);
        }
        // Local number 78. Here only layout/dialog_pause_quiz_red_0 passes, and the class is
        // DialogPauseQuizRedBindingImpl.
        case  LAYOUT_DIALOGPAUSEQUIZRED: {
          if ("layout/dialog_pause_quiz_red_0".equals(tag)) {
            return new DialogPauseQuizRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pause_quiz_red is invalid. Received: " + tag);
        }
        // Local number 79. dialog_profile_photo sorts after dialog_pause_quiz_red because pr
        // follows pa.
        case  LAYOUT_DIALOGPROFILEPHOTO: {
          if ("layout/dialog_profile_photo_0".equals(tag)) {
            return new DialogProfilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_photo is invalid. Received: " + tag);
        }
        // Local number 80. dialog_retake_test_native at 81 has a separate binding class,
        // DialogRetakeTestNativeBindingImpl, and a tag ending in test_native_0.
        case  LAYOUT_DIALOGRETAKETEST: {
          if ("layout/dialog_retake_test_0".equals(tag)) {
            return new DialogRetakeTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retake_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETAKETESTNATIVE: {
          if ("layout/dialog_retake_test_native_0".equals(tag)) {
            return new DialogRetakeTestNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retake_test_native is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHORTQUESTIONS: {
          if ("layout/dialog_short_questions_0".equals(tag)) {
            return new DialogShortQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_short_questions is invalid. Received: " + tag);
        }
        // Local number 83. dialog_start_quiz precedes dialog_submit_quiz (84) because t sorts
        // before u.
        case  LAYOUT_DIALOGSTARTQUIZ: {
          if ("layout/dialog_start_quiz_0".equals(tag)) {
            return new DialogStartQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_quiz is invalid. Received: " + tag);
        }
        // Local number 84, paired with dialog_submit_quiz_red at 85. As with the pause pair, each
        // variant is its own layout with its own case.
        case  LAYOUT_DIALOGSUBMITQUIZ: {
          if ("layout/dialog_submit_quiz_0".equals(tag)) {
            return new DialogSubmitQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_submit_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBMITQUIZRED: {
          if ("layout/dialog_submit_quiz_red_0".equals(tag)) {
            return new DialogSubmitQuizRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_submit_quiz_red is invalid. Received: " + tag);
        }
        // Local number 86. dialog_test_mode_temp at 87 is a different resource that happens to
        // extend this name.
        case  LAYOUT_DIALOGTESTMODE: {
          if ("layout/dialog_test_mode_0".equals(tag)) {
            return new DialogTestModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_mode is invalid. Received: " + tag);
        }
        // Local number 87. dialog_test_mode_temp is a separate resource from dialog_test_mode
        // (86), and each case accepts only its own tag.
        case  LAYOUT_DIALOGTESTMODETEMP: {
          if ("layout/dialog_test_mode_temp_0".equals(tag)) {
            return new DialogTestModeTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_mode_temp is invalid. Received: " + tag);
        }
        // Local number 88. dialog_test_resume falls between dialog_test_mode_temp (87) and
        // dialog_test_solution_mode (89) by name.
        case  LAYOUT_DIALOGTESTRESUME: {
          if ("layout/dialog_test_resume_0".equals(tag)) {
            return new DialogTestResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_resume is invalid. Received: " + tag);
        }
        // Local number 89, beside dialog_test_solution_native at 90. The mode literal ends in
        // solution_mode_0 and the native one in solution_native_0.
        case  LAYOUT_DIALOGTESTSOLUTIONMODE: {
          if ("layout/dialog_test_solution_mode_0".equals(tag)) {
            return new DialogTestSolutionModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_solution_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTESTSOLUTIONNATIVE: {
          if ("layout/dialog_test_solution_native_0".equals(tag)) {
            return new DialogTestSolutionNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_solution_native is invalid. Received: " + tag);
        }
        // Local number 91, the last dialog layout.
        case  LAYOUT_DIALOGTIMEUP: {
          if ("layout/dialog_time_up_0".equals(tag)) {
            return new DialogTimeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_up is invalid. Received: " + tag);
        }
        // Local number 92. footer_list_loading is bound through this mapper like any other layout;
        // nothing in the code treats footers differently.
        case  LAYOUT_FOOTERLISTLOADING: {
          if ("layout/footer_list_loading_0".equals(tag)) {
            return new FooterListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_list_loading is invalid. Received: " + tag);
        }
        // Local number 93. fragment_accuracy, fragment_accuracy_analysis (94) and
        // fragment_accuracy_summary (95) form a run of three, with the shortest name first.
        case  LAYOUT_FRAGMENTACCURACY: {
          if ("layout/fragment_accuracy_0".equals(tag)) {
            return new FragmentAccuracyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accuracy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCURACYANALYSIS: {
          if ("layout/fragment_accuracy_analysis_0".equals(tag)) {
            return new FragmentAccuracyAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accuracy_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCURACYSUMMARY: {
          if ("layout/fragment_accuracy_summary_0".equals(tag)) {
            return new FragmentAccuracySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accuracy_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLQUIZZES: {
          if ("layout/fragment_all_quizzes_0".equals(tag)) {
            return new FragmentAllQuizzesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_quizzes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTEST: {
          if ("layout/fragment_all_test_0".equals(tag)) {
            return new FragmentAllTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_test is invalid. Received: " + tag);
        }
        // Local number 98. fragment_book_mark_detail writes book and mark apart, unlike the
        // custom_bookmark_ layouts, and fragment_test_zone_book_mark_detail at 169 is yet another
        // separate layout.
        case  LAYOUT_FRAGMENTBOOKMARKDETAIL: {
          if ("layout/fragment_book_mark_detail_0".equals(tag)) {
            return new FragmentBookMarkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_mark_detail is invalid. Received: " + tag);
        }
        // Local number 99, fragment_book_marks, plural. fragment_book_marks_question at 100
        // extends this name and so sorts right after it.
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_book_marks_0".equals(tag)) {
            return new FragmentBookMarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_marks is invalid. Received: " + tag);
        }
        // Local number 100, the first three-digit local number. The values are plain ints, so
        // nothing changes at this boundary.
        case  LAYOUT_FRAGMENTBOOKMARKSQUESTION: {
          if ("layout/fragment_book_marks_question_0".equals(tag)) {
            return new FragmentBookMarksQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_marks_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYPLAN: {
          if ("layout/fragment_buy_plan_0".equals(tag)) {
            return new FragmentBuyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_plan is invalid. Received: " + tag);
        }
        // Local number 102, the first of three fragment_change_ layouts: mobile (102), pass (103)
        // and user_name (104), in alphabetical order.
        case  LAYOUT_FRAGMENTCHANGEMOBILE: {
          if ("layout/fragment_change_mobile_0".equals(tag)) {
            return new FragmentChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASS: {
          if ("layout/fragment_change_pass_0".equals(tag)) {
            return new FragmentChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEUSERNAME: {
          if ("layout/fragment_change_user_name_0".equals(tag)) {
            return new FragmentChangeUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_user_name is invalid. Received: " + tag);
        }
        // Local number 105. fragment_chat shares the word chat with custom_chat_history_date (19),
        // custom_item_chat_me (29), custom_item_chat_other (30) and custom_lets_chat (33), all of
        // which are separate cases.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAIM: {
          if ("layout/fragment_claim_0".equals(tag)) {
            return new FragmentClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new FragmentCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYQUIZ: {
          if ("layout/fragment_daily_quiz_0".equals(tag)) {
            return new FragmentDailyQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSTICTESTHISTORY: {
          if ("layout/fragment_diagnostic_test_history_0".equals(tag)) {
            return new FragmentDiagnosticTestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnostic_test_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAM: {
          if ("layout/fragment_exam_0".equals(tag)) {
            return new FragmentExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // Local number 113. The length of the name does not matter here: the switch jumps on the
        // small local number, and only the single equals call reads the long string.
        case  LAYOUT_FRAGMENTIMAGEFULLSCREENZOOM: {
          if ("layout/fragment_image_fullscreen_zoom_0".equals(tag)) {
            return new FragmentImageFullscreenZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_fullscreen_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLASTACTIVITY: {
          if ("layout/fragment_last_activity_0".equals(tag)) {
            return new FragmentLastActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATESTQUIZZES: {
          if ("layout/fragment_latest_quizzes_0".equals(tag)) {
            return new FragmentLatestQuizzesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_latest_quizzes is invalid. Received: " + tag);
        }
        // Local number 116. custom_leaderboard_layout at 32 is the related custom_ layout.
        case  LAYOUT_FRAGMENTLEADERBOARD: {
          if ("layout/fragment_leaderboard_0".equals(tag)) {
            return new FragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEQUIZ: {
          if ("layout/fragment_live_quiz_0".equals(tag)) {
            return new FragmentLiveQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_quiz is invalid. Received: " + tag);
        }
        // Local number 118. This is the round trip shown at getLayoutId: the tag
        // layout/fragment_login_0 maps to R.layout.fragment_login there, which maps to 118 here,
        // and this case returns a FragmentLoginBindingImpl.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKSVSPERCENTILE: {
          if ("layout/fragment_marks_vs_percentile_0".equals(tag)) {
            return new FragmentMarksVsPercentileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marks_vs_percentile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPLAN: {
          if ("layout/fragment_my_plan_0".equals(tag)) {
            return new FragmentMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_plan is invalid. Received: " + tag);
        }
        // Local number 122. fragment_new_mode_solution sorts before fragment_new_mode_start (123)
        // because so precedes st.
        case  LAYOUT_FRAGMENTNEWMODESOLUTION: {
          if ("layout/fragment_new_mode_solution_0".equals(tag)) {
            return new FragmentNewModeSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_mode_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMODESTART: {
          if ("layout/fragment_new_mode_start_0".equals(tag)) {
            return new FragmentNewModeStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_mode_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        // Local number 125. fragment_otp_verification and fragment_verification (176) both end in
        // verification, but this literal has otp_ after fragment_, so the two never match each
        // other.
        case  LAYOUT_FRAGMENTOTPVERIFICATION: {
          if ("layout/fragment_otp_verification_0".equals(tag)) {
            return new FragmentOtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + tag);
        }
        // Local number 126. fragment_overview, fragment_overview_analysis (127) and
        // fragment_overview_summary (128) follow the same shortest-first rule.
        // custom_overview_summary_layout at 35 is a fourth, separate layout.
        case  LAYOUT_FRAGMENTOVERVIEW: {
          if ("layout/fragment_overview_0".equals(tag)) {
            return new FragmentOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERVIEWANALYSIS: {
          if ("layout/fragment_overview_analysis_0".equals(tag)) {
            return new FragmentOverviewAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERVIEWSUMMARY: {
          if ("layout/fragment_overview_summary_0".equals(tag)) {
            return new FragmentOverviewSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview_summary is invalid. Received: " + tag);
        }
        // Local number 129, with fragment_pdf_list directly after it at 130.
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFLIST: {
          if ("layout/fragment_pdf_list_0".equals(tag)) {
            return new FragmentPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_list is invalid. Received: " + tag);
        }
        // Local number 131. fragment_performance_graph at 132 is a different layout, and the
        // literal here ends in performance_0, not performance_graph_0.
        case  LAYOUT_FRAGMENTPERFORMANCE: {
          if ("layout/fragment_performance_0".equals(tag)) {
            return new FragmentPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCEGRAPH: {
          if ("layout/fragment_performance_graph_0".equals(tag)) {
            return new FragmentPerformanceGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANCONFIRM: {
          if ("layout/fragment_plan_confirm_0".equals(tag)) {
            return new FragmentPlanConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTYPE: {
          if ("layout/fragment_plan_type_0".equals(tag)) {
            return new FragmentPlanTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESPREF: {
          if ("layout/fragment_ques_pref_0".equals(tag)) {
            return new FragmentQuesPrefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ques_pref is invalid. Received: " + tag);
        }
        // Local number 137, one below fragment_quiz, because ques and quiz differ at the third
        // letter of the word, where e sorts before i.
        case  LAYOUT_FRAGMENTQUESTIONOFDAY: {
          if ("layout/fragment_question_of_day_0".equals(tag)) {
            return new FragmentQuestionOfDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_of_day is invalid. Received: " + tag);
        }
        // Local number 138. Nine fragment_quiz_ layouts follow at 139 to 147, then
        // fragment_quizzes at 148. equals keeps them apart, so a tag such as
        // layout/fragment_quiz_await_0 is rejected here even though it begins with fragment_quiz.
        case  LAYOUT_FRAGMENTQUIZ: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new FragmentQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZAWAIT: {
          if ("layout/fragment_quiz_await_0".equals(tag)) {
            return new FragmentQuizAwaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_await is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZBOOKMARK: {
          if ("layout/fragment_quiz_book_mark_0".equals(tag)) {
            return new FragmentQuizBookMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_book_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZCHAPTER: {
          if ("layout/fragment_quiz_chapter_0".equals(tag)) {
            return new FragmentQuizChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZHISTORY: {
          if ("layout/fragment_quiz_history_0".equals(tag)) {
            return new FragmentQuizHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZHOME: {
          if ("layout/fragment_quiz_home_0".equals(tag)) {
            return new FragmentQuizHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZPERFORM: {
          if ("layout/fragment_quiz_perform_0".equals(tag)) {
            return new FragmentQuizPerformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_perform is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZRESULT: {
          if ("layout/fragment_quiz_result_0".equals(tag)) {
            return new FragmentQuizResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZSOLUTION: {
          if ("layout/fragment_quiz_solution_0".equals(tag)) {
            return new FragmentQuizSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZSTART: {
          if ("layout/fragment_quiz_start_0".equals(tag)) {
            return new FragmentQuizStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_start is invalid. Received: " + tag);
        }
        // Local number 148. fragment_quizzes sorts after all the fragment_quiz_ names because,
        // after fragment_quiz, the letter z (122) is higher than the underscore (95).
        case  LAYOUT_FRAGMENTQUIZZES: {
          if ("layout/fragment_quizzes_0".equals(tag)) {
            return new FragmentQuizzesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quizzes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        // Local number 150. fragment_reset_password and fragment_forgot_password (112) both end in
        // password and are separate layouts.
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        // Local number 151. fragment_result_await shares only the await ending with
        // fragment_quiz_await at 139, and each has its own tag.
        case  LAYOUT_FRAGMENTRESULTAWAIT: {
          if ("layout/fragment_result_await_0".equals(tag)) {
            return new FragmentResultAwaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_await is invalid. Received: " + tag);
        }
        // Local number 152. fragment_retake_result and dialog_retake_test (80) are unrelated
        // entries in this table.
        case  LAYOUT_FRAGMENTRETAKERESULT: {
          if ("layout/fragment_retake_result_0".equals(tag)) {
            return new FragmentRetakeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retake_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEW: {
          if ("layout/fragment_review_0".equals(tag)) {
            return new FragmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
        }
        // Local number 154, plural settings, unlike activity_setting at 7.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOLUTION: {
          if ("layout/fragment_solution_0".equals(tag)) {
            return new FragmentSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_solution is invalid. Received: " + tag);
        }
        // Local number 157, the first of three fragment_speed_ layouts: analysis, comparison (158)
        // and summary (159).
        case  LAYOUT_FRAGMENTSPEEDANALYSIS: {
          if ("layout/fragment_speed_analysis_0".equals(tag)) {
            return new FragmentSpeedAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDCOMPARISON: {
          if ("layout/fragment_speed_comparison_0".equals(tag)) {
            return new FragmentSpeedComparisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_comparison is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDSUMMARY: {
          if ("layout/fragment_speed_summary_0".equals(tag)) {
            return new FragmentSpeedSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_summary is invalid. Received: " + tag);
        }
        // Local number 160. This name spells strong_vs_weak, while the custom_ layouts at 54 and
        // 55 spell strong_weak without vs.
        case  LAYOUT_FRAGMENTSTRONGVSWEAK: {
          if ("layout/fragment_strong_vs_weak_0".equals(tag)) {
            return new FragmentStrongVsWeakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strong_vs_weak is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        // Local number 162. fragment_test is the shortest name in the test group.
        // fragment_test_compare_result through fragment_test_start follow at 163 to 168, then the
        // test zone pair at 169 and 170.
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // Local number 163. fragment_test_compare_result and custom_result_compare_layout (45) put
        // compare and result in opposite order, and each literal keeps its own order.
        case  LAYOUT_FRAGMENTTESTCOMPARERESULT: {
          if ("layout/fragment_test_compare_result_0".equals(tag)) {
            return new FragmentTestCompareResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_compare_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTQUESTION: {
          if ("layout/fragment_test_question_0".equals(tag)) {
            return new FragmentTestQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTRESULT: {
          if ("layout/fragment_test_result_0".equals(tag)) {
            return new FragmentTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSERIES: {
          if ("layout/fragment_test_series_0".equals(tag)) {
            return new FragmentTestSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSOLUTION: {
          if ("layout/fragment_test_solution_0".equals(tag)) {
            return new FragmentTestSolutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_solution is invalid. Received: " + tag);
        }
        // Local number 168, the last plain fragment_test_ layout before the test zone pair.
        case  LAYOUT_FRAGMENTTESTSTART: {
          if ("layout/fragment_test_start_0".equals(tag)) {
            return new FragmentTestStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_start is invalid. Received: " + tag);
        }
        // Local number 169, placed before the 170 case because the cases follow the sorted layout
        // names. The order of cases in a switch has no effect on which case runs; only the label
        // values matter.
        case  LAYOUT_FRAGMENTTESTZONEBOOKMARKDETAIL: {
          if ("layout/fragment_test_zone_book_mark_detail_0".equals(tag)) {
            return new FragmentTestZoneBookMarkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_zone_book_mark_detail is invalid. Received: " + tag);
        }
        // Local number 170. The literal is layout/fragment_testzone_0, written as one word, while
        // case 169 writes test_zone. A tag mixing the two spellings matches neither case.
        case  LAYOUT_FRAGMENTTESTZONE: {
          if ("layout/fragment_testzone_0".equals(tag)) {
            return new FragmentTestzoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testzone is invalid. Received: " + tag);
        }
        // Local number 171. fragment_time, fragment_time_alloc_sub (172), fragment_time_allocation
        // (173) and fragment_time_spent (174) follow sorted-name order.
        case  LAYOUT_FRAGMENTTIME: {
          if ("layout/fragment_time_0".equals(tag)) {
            return new FragmentTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEALLOCSUB: {
          if ("layout/fragment_time_alloc_sub_0".equals(tag)) {
            return new FragmentTimeAllocSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_alloc_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEALLOCATION: {
          if ("layout/fragment_time_allocation_0".equals(tag)) {
            return new FragmentTimeAllocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_allocation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESPENT: {
          if ("layout/fragment_time_spent_0".equals(tag)) {
            return new FragmentTimeSpentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_spent is invalid. Received: " + tag);
        }
        // Local number 175. layout_test_tip_item at 184 is a related layout with its own case.
        case  LAYOUT_FRAGMENTTIPS: {
          if ("layout/fragment_tips_0".equals(tag)) {
            return new FragmentTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATION: {
          if ("layout/fragment_verification_0".equals(tag)) {
            return new FragmentVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        }
        // Local number 177. fragment_video_category and fragment_video_sub_category (179) bracket
        // fragment_video_feed_home_adapter (178) in name order: c, f, s.
        case  LAYOUT_FRAGMENTVIDEOCATEGORY: {
          if ("layout/fragment_video_category_0".equals(tag)) {
            return new FragmentVideoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_category is invalid. Received: " + tag);
        }
        // Local number 178. The name contains adapter, yet the mapper binds it like any other
        // layout.
        case  LAYOUT_FRAGMENTVIDEOFEEDHOMEADAPTER: {
          if ("layout/fragment_video_feed_home_adapter_0".equals(tag)) {
            return new FragmentVideoFeedHomeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_feed_home_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSUBCATEGORY: {
          if ("layout/fragment_video_sub_category_0".equals(tag)) {
            return new FragmentVideoSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_sub_category is invalid. Received: " + tag);
        }
        // Local number 180, the last fragment layout.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Local number 181, the first of the four layout_ files, so their tags begin with
        // layout/layout_ and contain the word twice.
        case  LAYOUT_LAYOUTBARGRAPH: {
          if ("layout/layout_bar_graph_0".equals(tag)) {
            return new LayoutBarGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bar_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOINTERNET: {
          if ("layout/layout_no_internet_0".equals(tag)) {
            return new LayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
        }
        // Local number 183, layout_quiz_result_graph. fragment_quiz_result at 145 is a separate
        // layout.
        case  LAYOUT_LAYOUTQUIZRESULTGRAPH: {
          if ("layout/layout_quiz_result_graph_0".equals(tag)) {
            return new LayoutQuizResultGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_result_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTESTTIPITEM: {
          if ("layout/layout_test_tip_item_0".equals(tag)) {
            return new LayoutTestTipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_test_tip_item is invalid. Received: " + tag);
        }
        // Local number 185, the first of the five sheet_bottom_ layouts, which end at 189.
        case  LAYOUT_SHEETBOTTOMAPPTHEME: {
          if ("layout/sheet_bottom_app_theme_0".equals(tag)) {
            return new SheetBottomAppThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_bottom_app_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETBOTTOMBUYNOW: {
          if ("layout/sheet_bottom_buy_now_0".equals(tag)) {
            return new SheetBottomBuyNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_bottom_buy_now is invalid. Received: " + tag);
        }
        // Local number 187. The literal keeps raise_a_doubt with its one-letter word, and the
        // class name follows as SheetBottomRaiseADoubtBindingImpl.
        case  LAYOUT_SHEETBOTTOMRAISEADOUBT: {
          if ("layout/sheet_bottom_raise_a_doubt_0".equals(tag)) {
            return new SheetBottomRaiseADoubtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_bottom_raise_a_doubt is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETBOTTOMSUBCATEGORY: {
          if ("layout/sheet_bottom_sub_category_0".equals(tag)) {
            return new SheetBottomSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_bottom_sub_category is invalid. Received: " + tag);
        }
        // Local number 189, the last sheet layout.
        case  LAYOUT_SHEETBOTTOMTESTSUMMARY: {
          if ("layout/sheet_bottom_test_summary_0".equals(tag)) {
            return new SheetBottomTestSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_bottom_test_summary is invalid. Received: " + tag);
        }
        // Local number 190. vs_custom_question_layout and custom_question_layout (43) build
        // different binding classes, and which one is returned depends only on the layoutId and
        // the exact tag.
        case  LAYOUT_VSCUSTOMQUESTIONLAYOUT: {
          if ("layout/vs_custom_question_layout_0".equals(tag)) {
            return new VsCustomQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vs_custom_question_layout is invalid. Received: " + tag);
        }
        // Local number 191, the last case. After it the switch ends, and only a positive number
        // without a case label would go on to the null return.
        case  LAYOUT_VSCUSTOMTESTSECTIONLAYOUT: {
          if ("layout/vs_custom_test_section_layout_0".equals(tag)) {
            return new VsCustomTestSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vs_custom_test_section_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout is unknown, meaning local number 0, or when a registered number has
    // no case. A null result tells the caller that this mapper produced nothing; it is not treated
    // as an error here.
    return null;
  }

  /**
   * Overload that takes several root views. It applies the same null and tag rules but inspects
   * only views[0]. Its switch lists no cases, so for every registered layout it either throws on a
   * missing tag or returns null, and it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Performs the same resource-id to local-number translation as the single-view overload, with
    // 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so an untagged first view is accepted for them
    // and simply yields null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and tags on views[1] and later are never examined. If
      // views[0] itself is null, getTag throws a NullPointerException.
      final Object tag = views[0].getTag();
      // Mirrors the single-view rule: a known layout whose first view has no tag fails here rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Empty: none of the 191 layouts has a case for multiple views, so any positive number drops
      // straight through.
      switch(localizedLayoutId) {
      }
    }
    // Every call that gets past the checks above ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. For example, the tag
   * layout/fragment_login_0 yields R.layout.fragment_login, which getDataBinder then maps to local
   * number 118. It returns 0 both for null and for any tag not in the table, so callers cannot
   * tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test a null tag would be looked up and simply
    // missed. Checking first also means a null tag does not touch InnerLayoutIdLookup, so that
    // class is not initialized for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // so the 191-entry map is built only when a tag is first resolved. The lookup uses String
    // equality, which is exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null, which is mapped to 0 here; unboxing the null directly would throw a
    // NullPointerException. A hit is unboxed to the int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name; for instance, 13 gives name and 0 gives
   * _all. Ids outside 0 to 32, including negative ones, give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. That null is returned unchanged
    // rather than replaced with a default, unlike the 0 that getLayoutId substitutes.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Each call allocates a new list and a
   * new mapper object; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the only dependency. It is referenced by its full name
    // because its simple name, DataBinderMapperImpl, is the same as this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table used only by convertBrIdToString. As a nested class, it is
   * initialized on the first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 33 fits the ids 0 through 32 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 is named _all. The other names below are in alphabetical order at consecutive ids
      // starting from 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "allQuizzes");
      sKeys.put(2, "bookMarkedQuestion");
      sKeys.put(3, "bookMarks");
      sKeys.put(4, "chapter");
      sKeys.put(5, "comparison");
      sKeys.put(6, "dailyQuiz");
      // Id 7 returns diagonasticHistory, exactly as spelled here.
      sKeys.put(7, "diagonasticHistory");
      sKeys.put(8, "exam");
      sKeys.put(9, "examCategory");
      sKeys.put(10, "latestQuiz");
      sKeys.put(11, "leaderboardData");
      sKeys.put(12, "mainData");
      sKeys.put(13, "name");
      sKeys.put(14, "offers");
      sKeys.put(15, "overview");
      sKeys.put(16, "pdf");
      sKeys.put(17, "planFinal");
      sKeys.put(18, "quizHistory");
      sKeys.put(19, "result");
      sKeys.put(20, "review");
      sKeys.put(21, "smartAnalysis");
      sKeys.put(22, "smartAnalysisRetake");
      sKeys.put(23, "speedQuarterDetail");
      sKeys.put(24, "speedQuarterTochedDetails");
      sKeys.put(25, "strongVsWeakTopic");
      sKeys.put(26, "subCategory");
      sKeys.put(27, "summary");
      sKeys.put(28, "test");
      // Id 29 returns testReattemped, with that spelling.
      sKeys.put(29, "testReattemped");
      sKeys.put(30, "testSummary");
      sKeys.put(31, "timeAllocation");
      // 32 is the largest id, so convertBrIdToString(33) returns null.
      sKeys.put(32, "winner");
    }
  }

  /**
   * Reverse of the tag literals in getDataBinder. Each key is the exact string that a case
   * compares against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into
   * that case's local number. A key that drifts from its case's literal breaks the round trip from
   * tag to binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 191 rounds up to a table of 256 buckets. At the default load
     * factor of 0.75 its resize threshold is 192, so the 191 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(191);

    static {
      // Keys follow the same sorted-name order and the same layout/<name>_0 pattern as the switch.
      // HashMap ignores insertion order, so this order only helps a reader compare the lists.
      sKeys.put("layout/activity_auth_0", smk.smartkeeda.R.layout.activity_auth);
      sKeys.put("layout/activity_basic_web_view_0", smk.smartkeeda.R.layout.activity_basic_web_view);
      sKeys.put("layout/activity_daily_quiz_0", smk.smartkeeda.R.layout.activity_daily_quiz);
      sKeys.put("layout/activity_home_0", smk.smartkeeda.R.layout.activity_home);
      sKeys.put("layout/activity_question_of_day_0", smk.smartkeeda.R.layout.activity_question_of_day);
      sKeys.put("layout/activity_quizzes_0", smk.smartkeeda.R.layout.activity_quizzes);
      sKeys.put("layout/activity_setting_0", smk.smartkeeda.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", smk.smartkeeda.R.layout.activity_splash);
      sKeys.put("layout/activity_testzone_0", smk.smartkeeda.R.layout.activity_testzone);
      sKeys.put("layout/activity_view_pdf_0", smk.smartkeeda.R.layout.activity_view_pdf);
      sKeys.put("layout/activity_web_view_0", smk.smartkeeda.R.layout.activity_web_view);
      // The custom_ keys start here, and each ends in _0, the only form the switch accepts.
      sKeys.put("layout/custom_accuracy_summary_layout_0", smk.smartkeeda.R.layout.custom_accuracy_summary_layout);
      sKeys.put("layout/custom_all_quiz_layout_0", smk.smartkeeda.R.layout.custom_all_quiz_layout);
      sKeys.put("layout/custom_bookmark_question_layout_0", smk.smartkeeda.R.layout.custom_bookmark_question_layout);
      sKeys.put("layout/custom_bookmark_test_zone_question_layout_0", smk.smartkeeda.R.layout.custom_bookmark_test_zone_question_layout);
      sKeys.put("layout/custom_bookmarks_category_layout_0", smk.smartkeeda.R.layout.custom_bookmarks_category_layout);
      sKeys.put("layout/custom_chapter_layout_0", smk.smartkeeda.R.layout.custom_chapter_layout);
      sKeys.put("layout/custom_chapter_main_layout_0", smk.smartkeeda.R.layout.custom_chapter_main_layout);
      sKeys.put("layout/custom_chat_history_date_0", smk.smartkeeda.R.layout.custom_chat_history_date);
      sKeys.put("layout/custom_compare_0", smk.smartkeeda.R.layout.custom_compare);
      sKeys.put("layout/custom_comparison_layout_0", smk.smartkeeda.R.layout.custom_comparison_layout);
      sKeys.put("layout/custom_daily_quiz_layout_0", smk.smartkeeda.R.layout.custom_daily_quiz_layout);
      sKeys.put("layout/custom_diagnostic_test_history_layout_0", smk.smartkeeda.R.layout.custom_diagnostic_test_history_layout);
      sKeys.put("layout/custom_exam_category_layout_0", smk.smartkeeda.R.layout.custom_exam_category_layout);
      sKeys.put("layout/custom_exam_layout_0", smk.smartkeeda.R.layout.custom_exam_layout);
      sKeys.put("layout/custom_extra_plan_0", smk.smartkeeda.R.layout.custom_extra_plan);
      sKeys.put("layout/custom_home_category_layout_0", smk.smartkeeda.R.layout.custom_home_category_layout);
      sKeys.put("layout/custom_home_pdf_layout_0", smk.smartkeeda.R.layout.custom_home_pdf_layout);
      sKeys.put("layout/custom_item_chat_me_0", smk.smartkeeda.R.layout.custom_item_chat_me);
      sKeys.put("layout/custom_item_chat_other_0", smk.smartkeeda.R.layout.custom_item_chat_other);
      sKeys.put("layout/custom_latest_quiz_layout_0", smk.smartkeeda.R.layout.custom_latest_quiz_layout);
      sKeys.put("layout/custom_leaderboard_layout_0", smk.smartkeeda.R.layout.custom_leaderboard_layout);
      sKeys.put("layout/custom_lets_chat_0", smk.smartkeeda.R.layout.custom_lets_chat);
      sKeys.put("layout/custom_offers_layout_item_0", smk.smartkeeda.R.layout.custom_offers_layout_item);
      sKeys.put("layout/custom_overview_summary_layout_0", smk.smartkeeda.R.layout.custom_overview_summary_layout);
      sKeys.put("layout/custom_pdf_layout_0", smk.smartkeeda.R.layout.custom_pdf_layout);
      sKeys.put("layout/custom_performance_graph_layout_0", smk.smartkeeda.R.layout.custom_performance_graph_layout);
      sKeys.put("layout/custom_plan_detail_layout_0", smk.smartkeeda.R.layout.custom_plan_detail_layout);
      sKeys.put("layout/custom_plan_final_layout_0", smk.smartkeeda.R.layout.custom_plan_final_layout);
      sKeys.put("layout/custom_ques_icon_layout_0", smk.smartkeeda.R.layout.custom_ques_icon_layout);
      sKeys.put("layout/custom_ques_icon_testzone_layout_0", smk.smartkeeda.R.layout.custom_ques_icon_testzone_layout);
      sKeys.put("layout/custom_ques_pref_layout_0", smk.smartkeeda.R.layout.custom_ques_pref_layout);
      sKeys.put("layout/custom_question_layout_0", smk.smartkeeda.R.layout.custom_question_layout);
      sKeys.put("layout/custom_quiz_history_layout_0", smk.smartkeeda.R.layout.custom_quiz_history_layout);
      sKeys.put("layout/custom_result_compare_layout_0", smk.smartkeeda.R.layout.custom_result_compare_layout);
      sKeys.put("layout/custom_result_layout_0", smk.smartkeeda.R.layout.custom_result_layout);
      sKeys.put("layout/custom_review_home_layout_0", smk.smartkeeda.R.layout.custom_review_home_layout);
      sKeys.put("layout/custom_review_layout_0", smk.smartkeeda.R.layout.custom_review_layout);
      sKeys.put("layout/custom_slide_onboard_layout_0", smk.smartkeeda.R.layout.custom_slide_onboard_layout);
      sKeys.put("layout/custom_solution_viewpager_layout_0", smk.smartkeeda.R.layout.custom_solution_viewpager_layout);
      sKeys.put("layout/custom_speed_quarter_detail_layout_0", smk.smartkeeda.R.layout.custom_speed_quarter_detail_layout);
      sKeys.put("layout/custom_speed_quarter_topics_toched_layout_0", smk.smartkeeda.R.layout.custom_speed_quarter_topics_toched_layout);
      sKeys.put("layout/custom_speed_summary_layout_0", smk.smartkeeda.R.layout.custom_speed_summary_layout);
      sKeys.put("layout/custom_strong_weak_section_layout_0", smk.smartkeeda.R.layout.custom_strong_weak_section_layout);
      sKeys.put("layout/custom_strong_weak_topic_layout_0", smk.smartkeeda.R.layout.custom_strong_weak_topic_layout);
      sKeys.put("layout/custom_sub_category_layout_0", smk.smartkeeda.R.layout.custom_sub_category_layout);
      sKeys.put("layout/custom_test_layout_0", smk.smartkeeda.R.layout.custom_test_layout);
      sKeys.put("layout/custom_test_question_native_item_0", smk.smartkeeda.R.layout.custom_test_question_native_item);
      sKeys.put("layout/custom_test_section_layout_0", smk.smartkeeda.R.layout.custom_test_section_layout);
      sKeys.put("layout/custom_test_summary_item_layout_0", smk.smartkeeda.R.layout.custom_test_summary_item_layout);
      sKeys.put("layout/custom_testzone_plan_layout_0", smk.smartkeeda.R.layout.custom_testzone_plan_layout);
      sKeys.put("layout/custom_testzone_question_0", smk.smartkeeda.R.layout.custom_testzone_question);
      sKeys.put("layout/custom_time_alloc_sub_layout_0", smk.smartkeeda.R.layout.custom_time_alloc_sub_layout);
      sKeys.put("layout/custom_time_spent_layout_0", smk.smartkeeda.R.layout.custom_time_spent_layout);
      sKeys.put("layout/custom_video_feed_layout_0", smk.smartkeeda.R.layout.custom_video_feed_layout);
      sKeys.put("layout/custom_video_layout_0", smk.smartkeeda.R.layout.custom_video_layout);
      sKeys.put("layout/custom_view_all_mode_0", smk.smartkeeda.R.layout.custom_view_all_mode);
      sKeys.put("layout/custom_vs_test_question_native_item_0", smk.smartkeeda.R.layout.custom_vs_test_question_native_item);
      sKeys.put("layout/custom_winner_item_layout_0", smk.smartkeeda.R.layout.custom_winner_item_layout);
      // This key is spelled dialoag, like the resource it names and the literal in case 70.
      sKeys.put("layout/dialoag_send_message_0", smk.smartkeeda.R.layout.dialoag_send_message);
      sKeys.put("layout/dialog_change_language_0", smk.smartkeeda.R.layout.dialog_change_language);
      sKeys.put("layout/dialog_compare_0", smk.smartkeeda.R.layout.dialog_compare);
      sKeys.put("layout/dialog_continue_quiz_0", smk.smartkeeda.R.layout.dialog_continue_quiz);
      sKeys.put("layout/dialog_loading_0", smk.smartkeeda.R.layout.dialog_loading);
      sKeys.put("layout/dialog_message_0", smk.smartkeeda.R.layout.dialog_message);
      sKeys.put("layout/dialog_patym_cashback_0", smk.smartkeeda.R.layout.dialog_patym_cashback);
      sKeys.put("layout/dialog_pause_quiz_0", smk.smartkeeda.R.layout.dialog_pause_quiz);
      sKeys.put("layout/dialog_pause_quiz_red_0", smk.smartkeeda.R.layout.dialog_pause_quiz_red);
      sKeys.put("layout/dialog_profile_photo_0", smk.smartkeeda.R.layout.dialog_profile_photo);
      sKeys.put("layout/dialog_retake_test_0", smk.smartkeeda.R.layout.dialog_retake_test);
      sKeys.put("layout/dialog_retake_test_native_0", smk.smartkeeda.R.layout.dialog_retake_test_native);
      sKeys.put("layout/dialog_short_questions_0", smk.smartkeeda.R.layout.dialog_short_questions);
      sKeys.put("layout/dialog_start_quiz_0", smk.smartkeeda.R.layout.dialog_start_quiz);
      sKeys.put("layout/dialog_submit_quiz_0", smk.smartkeeda.R.layout.dialog_submit_quiz);
      sKeys.put("layout/dialog_submit_quiz_red_0", smk.smartkeeda.R.layout.dialog_submit_quiz_red);
      sKeys.put("layout/dialog_test_mode_0", smk.smartkeeda.R.layout.dialog_test_mode);
      sKeys.put("layout/dialog_test_mode_temp_0", smk.smartkeeda.R.layout.dialog_test_mode_temp);
      sKeys.put("layout/dialog_test_resume_0", smk.smartkeeda.R.layout.dialog_test_resume);
      sKeys.put("layout/dialog_test_solution_mode_0", smk.smartkeeda.R.layout.dialog_test_solution_mode);
      sKeys.put("layout/dialog_test_solution_native_0", smk.smartkeeda.R.layout.dialog_test_solution_native);
      sKeys.put("layout/dialog_time_up_0", smk.smartkeeda.R.layout.dialog_time_up);
      // Footer key. Its value, R.layout.footer_list_loading, is what INTERNAL_LAYOUT_ID_LOOKUP
      // maps to 92.
      sKeys.put("layout/footer_list_loading_0", smk.smartkeeda.R.layout.footer_list_loading);
      sKeys.put("layout/fragment_accuracy_0", smk.smartkeeda.R.layout.fragment_accuracy);
      sKeys.put("layout/fragment_accuracy_analysis_0", smk.smartkeeda.R.layout.fragment_accuracy_analysis);
      sKeys.put("layout/fragment_accuracy_summary_0", smk.smartkeeda.R.layout.fragment_accuracy_summary);
      sKeys.put("layout/fragment_all_quizzes_0", smk.smartkeeda.R.layout.fragment_all_quizzes);
      sKeys.put("layout/fragment_all_test_0", smk.smartkeeda.R.layout.fragment_all_test);
      sKeys.put("layout/fragment_book_mark_detail_0", smk.smartkeeda.R.layout.fragment_book_mark_detail);
      sKeys.put("layout/fragment_book_marks_0", smk.smartkeeda.R.layout.fragment_book_marks);
      sKeys.put("layout/fragment_book_marks_question_0", smk.smartkeeda.R.layout.fragment_book_marks_question);
      sKeys.put("layout/fragment_buy_plan_0", smk.smartkeeda.R.layout.fragment_buy_plan);
      sKeys.put("layout/fragment_change_mobile_0", smk.smartkeeda.R.layout.fragment_change_mobile);
      sKeys.put("layout/fragment_change_pass_0", smk.smartkeeda.R.layout.fragment_change_pass);
      sKeys.put("layout/fragment_change_user_name_0", smk.smartkeeda.R.layout.fragment_change_user_name);
      sKeys.put("layout/fragment_chat_0", smk.smartkeeda.R.layout.fragment_chat);
      sKeys.put("layout/fragment_claim_0", smk.smartkeeda.R.layout.fragment_claim);
      sKeys.put("layout/fragment_crop_0", smk.smartkeeda.R.layout.fragment_crop);
      sKeys.put("layout/fragment_daily_quiz_0", smk.smartkeeda.R.layout.fragment_daily_quiz);
      sKeys.put("layout/fragment_diagnostic_test_history_0", smk.smartkeeda.R.layout.fragment_diagnostic_test_history);
      sKeys.put("layout/fragment_exam_0", smk.smartkeeda.R.layout.fragment_exam);
      sKeys.put("layout/fragment_feedback_0", smk.smartkeeda.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_forgot_password_0", smk.smartkeeda.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_image_fullscreen_zoom_0", smk.smartkeeda.R.layout.fragment_image_fullscreen_zoom);
      sKeys.put("layout/fragment_last_activity_0", smk.smartkeeda.R.layout.fragment_last_activity);
      sKeys.put("layout/fragment_latest_quizzes_0", smk.smartkeeda.R.layout.fragment_latest_quizzes);
      sKeys.put("layout/fragment_leaderboard_0", smk.smartkeeda.R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_live_quiz_0", smk.smartkeeda.R.layout.fragment_live_quiz);
      sKeys.put("layout/fragment_login_0", smk.smartkeeda.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", smk.smartkeeda.R.layout.fragment_main);
      sKeys.put("layout/fragment_marks_vs_percentile_0", smk.smartkeeda.R.layout.fragment_marks_vs_percentile);
      sKeys.put("layout/fragment_my_plan_0", smk.smartkeeda.R.layout.fragment_my_plan);
      sKeys.put("layout/fragment_new_mode_solution_0", smk.smartkeeda.R.layout.fragment_new_mode_solution);
      sKeys.put("layout/fragment_new_mode_start_0", smk.smartkeeda.R.layout.fragment_new_mode_start);
      sKeys.put("layout/fragment_onboarding_0", smk.smartkeeda.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_otp_verification_0", smk.smartkeeda.R.layout.fragment_otp_verification);
      sKeys.put("layout/fragment_overview_0", smk.smartkeeda.R.layout.fragment_overview);
      sKeys.put("layout/fragment_overview_analysis_0", smk.smartkeeda.R.layout.fragment_overview_analysis);
      sKeys.put("layout/fragment_overview_summary_0", smk.smartkeeda.R.layout.fragment_overview_summary);
      sKeys.put("layout/fragment_pdf_0", smk.smartkeeda.R.layout.fragment_pdf);
      sKeys.put("layout/fragment_pdf_list_0", smk.smartkeeda.R.layout.fragment_pdf_list);
      sKeys.put("layout/fragment_performance_0", smk.smartkeeda.R.layout.fragment_performance);
      sKeys.put("layout/fragment_performance_graph_0", smk.smartkeeda.R.layout.fragment_performance_graph);
      sKeys.put("layout/fragment_plan_confirm_0", smk.smartkeeda.R.layout.fragment_plan_confirm);
      sKeys.put("layout/fragment_plan_type_0", smk.smartkeeda.R.layout.fragment_plan_type);
      sKeys.put("layout/fragment_profile_0", smk.smartkeeda.R.layout.fragment_profile);
      sKeys.put("layout/fragment_ques_pref_0", smk.smartkeeda.R.layout.fragment_ques_pref);
      sKeys.put("layout/fragment_question_of_day_0", smk.smartkeeda.R.layout.fragment_question_of_day);
      // Worked round trip: getLayoutId with layout/fragment_quiz_0 returns R.layout.fragment_quiz,
      // the lookup table turns that into 138, and case 138 accepts the same string.
      sKeys.put("layout/fragment_quiz_0", smk.smartkeeda.R.layout.fragment_quiz);
      sKeys.put("layout/fragment_quiz_await_0", smk.smartkeeda.R.layout.fragment_quiz_await);
      sKeys.put("layout/fragment_quiz_book_mark_0", smk.smartkeeda.R.layout.fragment_quiz_book_mark);
      sKeys.put("layout/fragment_quiz_chapter_0", smk.smartkeeda.R.layout.fragment_quiz_chapter);
      sKeys.put("layout/fragment_quiz_history_0", smk.smartkeeda.R.layout.fragment_quiz_history);
      sKeys.put("layout/fragment_quiz_home_0", smk.smartkeeda.R.layout.fragment_quiz_home);
      sKeys.put("layout/fragment_quiz_perform_0", smk.smartkeeda.R.layout.fragment_quiz_perform);
      sKeys.put("layout/fragment_quiz_result_0", smk.smartkeeda.R.layout.fragment_quiz_result);
      sKeys.put("layout/fragment_quiz_solution_0", smk.smartkeeda.R.layout.fragment_quiz_solution);
      sKeys.put("layout/fragment_quiz_start_0", smk.smartkeeda.R.layout.fragment_quiz_start);
      sKeys.put("layout/fragment_quizzes_0", smk.smartkeeda.R.layout.fragment_quizzes);
      sKeys.put("layout/fragment_register_0", smk.smartkeeda.R.layout.fragment_register);
      sKeys.put("layout/fragment_reset_password_0", smk.smartkeeda.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_result_await_0", smk.smartkeeda.R.layout.fragment_result_await);
      sKeys.put("layout/fragment_retake_result_0", smk.smartkeeda.R.layout.fragment_retake_result);
      sKeys.put("layout/fragment_review_0", smk.smartkeeda.R.layout.fragment_review);
      sKeys.put("layout/fragment_settings_0", smk.smartkeeda.R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_0", smk.smartkeeda.R.layout.fragment_share);
      sKeys.put("layout/fragment_solution_0", smk.smartkeeda.R.layout.fragment_solution);
      sKeys.put("layout/fragment_speed_analysis_0", smk.smartkeeda.R.layout.fragment_speed_analysis);
      sKeys.put("layout/fragment_speed_comparison_0", smk.smartkeeda.R.layout.fragment_speed_comparison);
      sKeys.put("layout/fragment_speed_summary_0", smk.smartkeeda.R.layout.fragment_speed_summary);
      sKeys.put("layout/fragment_strong_vs_weak_0", smk.smartkeeda.R.layout.fragment_strong_vs_weak);
      sKeys.put("layout/fragment_terms_0", smk.smartkeeda.R.layout.fragment_terms);
      sKeys.put("layout/fragment_test_0", smk.smartkeeda.R.layout.fragment_test);
      sKeys.put("layout/fragment_test_compare_result_0", smk.smartkeeda.R.layout.fragment_test_compare_result);
      sKeys.put("layout/fragment_test_question_0", smk.smartkeeda.R.layout.fragment_test_question);
      sKeys.put("layout/fragment_test_result_0", smk.smartkeeda.R.layout.fragment_test_result);
      sKeys.put("layout/fragment_test_series_0", smk.smartkeeda.R.layout.fragment_test_series);
      sKeys.put("layout/fragment_test_solution_0", smk.smartkeeda.R.layout.fragment_test_solution);
      sKeys.put("layout/fragment_test_start_0", smk.smartkeeda.R.layout.fragment_test_start);
      // fragment_test_zone_book_mark_detail comes before fragment_testzone here, as it does in the
      // other two tables.
      sKeys.put("layout/fragment_test_zone_book_mark_detail_0", smk.smartkeeda.R.layout.fragment_test_zone_book_mark_detail);
      sKeys.put("layout/fragment_testzone_0", smk.smartkeeda.R.layout.fragment_testzone);
      sKeys.put("layout/fragment_time_0", smk.smartkeeda.R.layout.fragment_time);
      sKeys.put("layout/fragment_time_alloc_sub_0", smk.smartkeeda.R.layout.fragment_time_alloc_sub);
      sKeys.put("layout/fragment_time_allocation_0", smk.smartkeeda.R.layout.fragment_time_allocation);
      sKeys.put("layout/fragment_time_spent_0", smk.smartkeeda.R.layout.fragment_time_spent);
      sKeys.put("layout/fragment_tips_0", smk.smartkeeda.R.layout.fragment_tips);
      sKeys.put("layout/fragment_verification_0", smk.smartkeeda.R.layout.fragment_verification);
      sKeys.put("layout/fragment_video_category_0", smk.smartkeeda.R.layout.fragment_video_category);
      sKeys.put("layout/fragment_video_feed_home_adapter_0", smk.smartkeeda.R.layout.fragment_video_feed_home_adapter);
      sKeys.put("layout/fragment_video_sub_category_0", smk.smartkeeda.R.layout.fragment_video_sub_category);
      sKeys.put("layout/fragment_web_0", smk.smartkeeda.R.layout.fragment_web);
      // The layout_ keys begin here; their values map to 181 through 184 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_bar_graph_0", smk.smartkeeda.R.layout.layout_bar_graph);
      sKeys.put("layout/layout_no_internet_0", smk.smartkeeda.R.layout.layout_no_internet);
      sKeys.put("layout/layout_quiz_result_graph_0", smk.smartkeeda.R.layout.layout_quiz_result_graph);
      sKeys.put("layout/layout_test_tip_item_0", smk.smartkeeda.R.layout.layout_test_tip_item);
      // The sheet_bottom_ keys, which map to 185 through 189.
      sKeys.put("layout/sheet_bottom_app_theme_0", smk.smartkeeda.R.layout.sheet_bottom_app_theme);
      sKeys.put("layout/sheet_bottom_buy_now_0", smk.smartkeeda.R.layout.sheet_bottom_buy_now);
      sKeys.put("layout/sheet_bottom_raise_a_doubt_0", smk.smartkeeda.R.layout.sheet_bottom_raise_a_doubt);
      sKeys.put("layout/sheet_bottom_sub_category_0", smk.smartkeeda.R.layout.sheet_bottom_sub_category);
      sKeys.put("layout/sheet_bottom_test_summary_0", smk.smartkeeda.R.layout.sheet_bottom_test_summary);
      sKeys.put("layout/vs_custom_question_layout_0", smk.smartkeeda.R.layout.vs_custom_question_layout);
      // Last of 191 keys, one per layout. put on an existing key replaces its value, so a
      // duplicated key would leave fewer than 191 entries without raising any error.
      sKeys.put("layout/vs_custom_test_section_layout_0", smk.smartkeeda.R.layout.vs_custom_test_section_layout);
    }
  }
}
