package com.quararo.smartread;

public final class R {
  private R() {}

  public static final class drawable {
    public static int baseline_arrow_downward_24 = 2131230901;

    public static int caution_sign_circle_svgrepo_com = 2131230930;

    public static int chart_gantt_svgrepo_com = 2131230979;

    public static int clat_home_icon_1 = 2131230983;

    public static int clat_home_icon_2 = 2131230984;

    public static int clat_home_icon_3 = 2131230985;

    public static int clock_svgrepo_com = 2131230986;

    public static int face_frown = 2131231126;

    public static int face_smile_beam = 2131231127;

    public static int file_circle_check = 2131231129;

    public static int high_voltage_svgrepo_com = 2131231140;

    public static int hourglass_svgrepo_com = 2131231146;

    public static int ic_accuracy_sr = 2131231148;

    public static int ic_buy = 2131231170;

    public static int ic_chart_column = 2131231182;

    public static int ic_graph = 2131231229;

    public static int ic_home = 2131231233;

    public static int ic_note = 2131231263;

    public static int ic_redo_alt = 2131231284;

    public static int ic_repeat = 2131231286;

    public static int ic_result = 2131231287;

    public static int ic_time = 2131231313;

    public static int ic_youtube_color = 2131231320;

    public static int img_how_to_sr = 2131231327;

    public static int lock = 2131231355;

    public static int notfound = 2131231432;

    public static int paragraph_alignment_text_svgrepo_com = 2131231447;

    public static int question_mark_circled_svgrepo_com = 2131231452;

    public static int question_svgrepo_com = 2131231453;

    public static int redo_svgrepo_com = 2131231454;

    public static int revision_svgrepo_com = 2131231460;

    public static int skip_forward_fill_svgrepo_com = 2131231556;

    public static int skip_next = 2131231557;

    public static int star_svgrepo_com = 2131231563;

    public static int stop_svgrepo = 2131231565;

    public static int tick_circle_svgrepo_com = 2131231570;

    public static int trend_up_svgrepo_com = 2131231577;

    public static int up_svgrepo_com_1 = 2131231582;

    public static int warning_alt_svgrepo_com = 2131231651;

    public static int weebly = 2131231653;

    public static int youtube_borderd = 2131231655;

    private drawable() {}
  }

  public static final class layout {
    public static int voice_note_layout = 2131558798;

    private layout() {}
  }

  public static final class raw {
    public static int lottie_boy_reading = 2131951645;

    public static int lottie_fire = 2131951656;

    public static int lottie_speaker = 2131951663;

    public static int winner = 2131951682;

    private raw() {}
  }

  public static final class string {
    public static int accuracy = 2132017194;

    public static int after_the_whole_exercise_get_a_detailed_analysis_of_your_comprehension_level_reading_speed_and_strengths_weaknesses = 2132017201;

    public static int all_done_let_s_attempt_question = 2132017203;

    public static int all_done_let_s_attempt_vocab_question = 2132017204;

    public static int answer_multiple_questions_for_each_word_introduced_if_a_question_is_answered_incorrectly_smartread_repeats_it_later_to_reinforce_understanding = 2132017213;

    public static int answer_multiple_types_of_questions_for_each_word_introduced_these_include_real_life_scenario_based_word_usage_based_and_fill_in_the_blank_questions_to_help_you_master_the_vocabulary_in_case_you_attempt_a_question_incorrectly_smartread_lite_repeats_it_later_to_reinforce_your_understanding = 2132017214;

    public static int approach_questions_strategically = 2132017221;

    public static int are_you_sure_you_want_to_exit = 2132017222;

    public static int as_you_read_create_a_mental_outline_of_the_key_points_and_their_relationships_this_will_allow_you_to_navigate_the_passage_efficiently = 2132017223;

    public static int avoid_re_reading_focus_on_understanding_the_key_points_during_your_first_read = 2132017232;

    public static int avoid_rushing_between_lines = 2132017233;

    public static int buy_plan = 2132017262;

    public static int by_smartkeeda = 2132017265;

    public static int challenge_yourself = 2132017319;

    public static int combo_revision = 2132017367;

    public static int correct = 2132017396;

    public static int detailed = 2132017410;

    public static int detailed_analysis = 2132017411;

    public static int develop_the_right_rc_psyche = 2132017412;

    public static int do_you_really_want_to_submit_this_drill = 2132017418;

    public static int don_t_re_read_the_entire_passage_for_every_question = 2132017419;

    public static int duration_auto_submission = 2132017431;

    public static int familiarize_yourself_with_different_types_of_questions_these_drills_are_curated_to_enhance_your_adaptability_to_a_variety_of_question_types_strengthening_your_ability_to_approach_any_rc_passage_with_confidence_focus_on_how_questions_are_framed_and_what_they_demand_to_sharpen_your_analytical_and_interpretative_skills = 2132017511;

    public static int free_drills = 2132017523;

    public static int free_vocab_step_1_description = 2132017524;

    public static int free_vocab_step_1_vocabulary_introduction = 2132017525;

    public static int grammar_instructions_1 = 2132017543;

    public static int grammar_instructions_2 = 2132017544;

    public static int grammar_instructions_3 = 2132017545;

    public static int grammar_instructions_4 = 2132017546;

    public static int grammar_instructions_title = 2132017547;

    public static int guidelines_for_effective_practice = 2132017548;

    public static int handle_lengthy_passages_effectively = 2132017549;

    public static int home = 2132017559;

    public static int if_the_passage_is_too_long_focus_on_understanding_key_parts_and_attempt_fewer_questions_aiming_for_100_accuracy_on_those_you_do = 2132017567;

    public static int important_words = 2132017570;

    public static int incorrect = 2132017573;

    public static int instead_rely_on_your_mind_map_to_guide_you_to_the_relevant_parts_of_the_text_you_will_have_an_option_to_view_the_passage_twice_while_solving_the_questions_make_use_of_this_feature_wisely = 2132017579;

    public static int keep_a_piece_of_paper_handy_as_you_read_jot_down_a_quick_summary_or_create_a_short_mind_map_of_important_ideas_to_retain_major_points_this_will_boost_your_retention_and_comprehension = 2132017587;

    public static int key_points_to_keep_in_mind = 2132017588;

    public static int leader_board = 2132017594;

    public static int learn_key_words_used_in_the_paragraphs_with_their_meanings_synonyms_and_antonyms = 2132017595;

    public static int mastery_test = 2132017693;

    public static int mind_map_the_whole_passage = 2132017718;

    public static int my_performance = 2132017796;

    public static int my_stats = 2132017798;

    public static int my_tests = 2132017799;

    public static int navigation_rules = 2132017804;

    public static int news_count = 2132017810;

    public static int no_strong_areas_identified = 2132017822;

    public static int no_weak_areas_identified = 2132017828;

    public static int note_taking_is_key = 2132017839;

    public static int now_comes_the_questions_based_on_the_paragraphs_these_multiple_choice_questions_test_various_skills_from_discerning_information_to_understanding_tone_with_a_focus_on_concise_reading = 2132017840;

    public static int passage_reading_time = 2132017863;

    public static int pause = 2132017874;

    public static int post_test_information = 2132017903;

    public static int practice_regularly_to_develop_a_natural_instinct_for_identifying_critical_information_in_a_passage = 2132017904;

    public static int preview_the_passage_for_2_3_seconds = 2132017907;

    public static int question_answering_time = 2132017920;

    public static int question_solving_speed = 2132017921;

    public static int quickly_glance_at_the_passage_to_get_a_general_idea_of_its_structure_and_tone_this_will_help_you_frame_the_content_in_your_mind = 2132017923;

    public static int rapid_instructions_1 = 2132017935;

    public static int rapid_instructions_2 = 2132017936;

    public static int rapid_instructions_3 = 2132017937;

    public static int rapid_instructions_title = 2132017938;

    public static int rc_passage_reading_speed = 2132017940;

    public static int rcp_hint_description = 2132017941;

    public static int rcp_instructions_title = 2132017942;

    public static int rcp_step_1_description = 2132017943;

    public static int rcp_step_1_title = 2132017944;

    public static int rcp_step_2_description = 2132017945;

    public static int rcp_step_2_title = 2132017946;

    public static int rcp_step_3_description = 2132017947;

    public static int rcp_step_3_title = 2132017948;

    public static int rcp_step_4_description = 2132017949;

    public static int rcp_step_4_title = 2132017950;

    public static int read_the_paragraph_once = 2132017952;

    public static int revise_each_exercise_periodically_to_retain_and_solidify_your_knowledge_of_the_words = 2132017980;

    public static int revision = 2132017981;

    public static int scoring_criteria = 2132017996;

    public static int select_chapter = 2132018015;

    public static int set_your_reading_time_preference_then_dive_into_the_paragraphs_kindly_read_each_paragraph_with_absolute_focus_use_a_piece_of_paper_to_jot_down_key_points_or_create_a_quick_mind_map_for_better_retention = 2132018022;

    public static int skimming_too_fast_can_cause_a_loss_of_comprehension_so_stay_focused_and_deliberate_while_reading = 2132018032;

    public static int skip_all = 2132018034;

    public static int skipped = 2132018035;

    public static int smart_tips_for_success = 2132018039;

    public static int smartread_lite_sharpening_reading_comprehension = 2132018042;

    public static int smartread_tagline = 2132018043;

    public static int splash_tagline = 2132018053;

    public static int srd_instructions_title = 2132018054;

    public static int start_with_reading_only_the_question_statements_begin_by_reading_the_questions_to_understand_what_information_you_need_to_focus_on_while_reading_the_passage = 2132018059;

    public static int stay_calm_and_composed_while_reading_it_s_about_quality_not_quantity = 2132018065;

    public static int step_1_description = 2132018066;

    public static int step_1_rc_lite_quiz = 2132018067;

    public static int step_1_title = 2132018068;

    public static int step_2_description = 2132018069;

    public static int step_2_rc_lite_quiz = 2132018070;

    public static int step_2_title = 2132018071;

    public static int step_2_vocabulary_quiz = 2132018072;

    public static int step_3_description = 2132018073;

    public static int step_3_periodic_revision = 2132018074;

    public static int step_3_rc_lite_quiz = 2132018075;

    public static int step_3_title = 2132018076;

    public static int step_4_description = 2132018077;

    public static int step_4_rc_lite_quiz = 2132018078;

    public static int step_4_title = 2132018079;

    public static int step_5_description = 2132018080;

    public static int step_5_rc_lite_quiz = 2132018081;

    public static int step_5_title = 2132018082;

    public static int submit = 2132018086;

    public static int tagline = 2132018110;

    public static int test_structure = 2132018124;

    public static int this_test_will_be_pause = 2132018136;

    public static int total_questions_faced = 2132018178;

    public static int total_time = 2132018182;

    public static int try_to_stay_within_the_suggested_time_frame_to_build_speed_and_accuracy_gradually_aim_to_complete_questions_faster_without_compromising_on_comprehension = 2132018187;

    public static int use_the_mind_map_to_locate_relevant_parts_of_the_passage_for_each_question = 2132018197;

    public static int vocab_revision = 2132018212;

    public static int yes_i_m_ready = 2132018221;

    public static int you_have_marked_all_news_as_unimportant_no_analysis_is_available = 2132018228;

    public static int you_have_marked_all_news_as_unimportant_no_questions_will_be_available_in_the_retake = 2132018229;

    public static int you_will_see_this_question_again = 2132018231;

    public static int you_wont_see_this_question_again = 2132018232;

    public static int your_rc_skills_summary = 2132018236;

    public static int your_strong_areas = 2132018238;

    public static int your_strong_vs_weal_areas = 2132018239;

    public static int your_weak_areas = 2132018240;

    private string() {}
  }
}
