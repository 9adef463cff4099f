package com.quararo.speed_drills;

public final class R {
  private R() {}

  public static final class drawable {
    public static int accuracy=2131230880;

    public static int baseline_navigate_next_24=2131230905;

    public static int baseline_remove_red_eye_24=2131230906;

    public static int baseline_skip_next_24=2131230907;

    public static int caution_svgrepo_com=2131230931;

    public static int check_circle_svgrepo_com=2131230982;

    public static int golden_confettie=2131231133;

    public static int golden_snow=2131231134;

    public static int historical_sumary_svgrepo_com=2131231142;

    public static int history_question=2131231143;

    public static int history_svgrepo_com__1_=2131231144;

    public static int ic_achivement=2131231149;

    public static int ic_circular_question=2131231194;

    public static int ic_comingsoon=2131231199;

    public static int ic_progress_report=2131231277;

    public static int ic_result_unseen=2131231289;

    public static int ic_skip=2131231303;

    public static int ic_trending=2131231315;

    public static int light_bulb_half=2131231347;

    public static int light_bulb_off=2131231348;

    public static int light_bulb_on=2131231349;

    public static int marks_icon=2131231368;

    public static int marks_star=2131231369;

    public static int result_high_stars=2131231456;

    public static int result_low_mountain=2131231457;

    public static int result_main_mid=2131231458;

    public static int sd_icon_first_layer=2131231478;

    public static int sd_icon_second_layer=2131231479;

    public static int sd_icon_third_layer=2131231480;

    public static int shape_line_chart_gradient_sd=2131231527;

    public static int time_spent=2131231573;

    public static int trending=2131231578;

    public static int vec_buy_plan=2131231585;

    public static int vec_ic_drill_accuracy=2131231593;

    public static int vec_marathon_drill=2131231598;

    public static int vec_result=2131231627;

    public static int vec_solo_drill=2131231633;

    public static int vec_splash_book=2131231634;

    public static int warning_svgrepo_com=2131231652;

    private drawable() {
    }
  }

  public static final class font {
    public static int alice_regular=2131296256;

    public static int assistant_medium=2131296257;

    public static int bodoni_flf_bold=2131296258;

    public static int glacial_indifference_bold=2131296272;

    public static int konkhmersleokchher_regular=2131296273;

    public static int londrina_shadow_regular=2131296293;

    public static int mogra_regular=2131296294;

    public static int sergio_trendy_tegular=2131296298;

    private font() {
    }
  }

  public static final class raw {
    public static int accuracy=2131951616;

    public static int chronometer=2131951626;

    public static int ic_accuracy=2131951633;

    public static int ic_chronometer=2131951634;

    public static int ic_performance_accuracy=2131951635;

    public static int ic_performance_question=2131951636;

    public static int img_chat_with_us=2131951638;

    public static int img_chat_with_us_high_res=2131951639;

    public static int lottie_confettie=2131951648;

    public static int lottie_conffitte=2131951649;

    public static int lottie_cross=2131951651;

    public static int lottie_demo_abc=2131951652;

    public static int lottie_double_tick=2131951653;

    public static int lottie_single_tick=2131951662;

    public static int lottie_success=2131951664;

    public static int prize_cup=2131951673;

    private raw() {
    }
  }

  public static final class string {
    public static int achievement=2132017199;

    public static int best_for_improving_accuracy=2132017244;

    public static int best_for_improving_speed=2132017245;

    public static int by_smartkeeda=2132017265;

    public static int confirmation=2132017392;

    public static int do_you_really_want_to_submit_this_drill=2132017418;

    public static int drill_exit_warning=2132017426;

    public static int drill_exit_warning_solo_life_exhaustion=2132017427;

    public static int how_this_work=2132017560;

    public static int marathon_drills=2132017681;

    public static int marathon_how_this_work=2132017682;

    public static int ongoing_drill=2132017849;

    public static int performance=2132017888;

    public static int retry=2132017978;

    public static int sd_feature_1_subtitle=2132017997;

    public static int sd_feature_1_title=2132017998;

    public static int sd_feature_2_subtitle=2132017999;

    public static int sd_feature_2_title=2132018000;

    public static int sd_feature_3_subtitle=2132018001;

    public static int sd_feature_3_title=2132018002;

    public static int solo_drills=2132018045;

    public static int solo_how_this_work=2132018046;

    public static int speed_drills=2132018052;

    public static int start_drilling=2132018056;

    public static int strength_and_weakness=2132018083;

    public static int swiping__away_text=2132018105;

    public static int tag_line=2132018109;

    public static int time_spent_across_chapter=2132018143;

    public static int tries_left=2132018185;

    public static int upgrade_now=2132018196;

    public static int you_got_x_correctly=2132018226;

    public static int you_have_attempted_x_right=2132018227;

    public static int you_scored_x_right=2132018230;

    private string() {
    }
  }
}
