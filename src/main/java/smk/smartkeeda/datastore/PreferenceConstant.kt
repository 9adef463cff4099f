/*
 * Defines the string names under which preference values are stored. PreferenceKeys wraps each
 * name in a typed DataStore key, so a name here decides where a value is kept on disk.
 */
package smk.smartkeeda.datastore

/**
 * Renaming any value orphans data already saved under the old name, because stored entries are
 * matched by these strings, not by the constant names.
 */
object PreferenceConstant {
    /**
     * USER_ID backs LEGACY_USER_ID and SD_USER_ID backs NEW_USER_ID, so the two ids are kept as
     * separate entries.
     */
    const val USER_ID = "UserId"
    const val SD_USER_ID = "SdUserId"
    const val DEVICE_ID = "DeviceId"

    const val NAME = "Name"
    const val EMAIL = "Email"
    const val MOBILE = "Mobile"
    const val PROFILE_IMAGE = "ProfileImage"

    const val SELECTED_EXAM = "SelectedExam"
    /**
     * Backs an Int key, unlike SELECTED_EXAM, which backs a String key.
     */
    const val SELECTED_EXAM_ID = "SelectedExamId"

    const val SR_AUTH_TOKEN = "SRAuthToken"
    const val SD_AUTH_TOKEN = "SDAuthToken"
    const val SC_AUTH_TOKEN = "SCAuthToken"

    const val MARATHON_PROMPT_HOW_TO = "PromptMarathonHowTo"
    const val SOLO_PROMPT_HOW_TO = "PromptSoloHowTo"

    const val SPEED_DRILL_LANG = "SpeedDrillLanguage"
    const val CA_DRILL_LANG_SELECTED = "CADrillLanguageSelected"

    // Solo skip status
    const val SD_SOLO_SKIP_STATUS = "SpeedDrillSoloSkipStatus"


    const val LAST_CHAP_SELECTED_MARATHON = "LastChapSelectedMarathon"
    const val LAST_DRILL_ID = "LastDrillId"
    const val LAST_DRILL_REMAINING_LIFE = "LastDrillRemainingLife"

    // list fields
    const val SD_PLAN_VALIDITY_DATA = "SdPlanValidityData"

    // SD Solo Available Data
    const val SD_AV_SOLO_FINISHED_PER_SES = "SdAvSoloFinishedPerSession"

    // SD Marathon Available Data
    const val SD_AV_MARA_FINISHED_PER_SES = "SdAvMarathonFinishedPerSession"

    // SD Explanation Viewed id's
    const val SD_AV_EXP_VIEWED_ID = "SdAvExplanationViewedId"

    // Previous SD Level
    const val SD_DRILL_LEVEL = "SdDrillLevelKey"

    // Solo Ques Grammar/ RL side selected
    const val IS_GRAMMAR_SELECTED = "IsGrammarSelected"
    const val IS_RC_LITE_SELECTED = "IsRcLiteSelected"

    /**
     * Backs an Int key, so whatever date form is saved under it must fit in an Int.
     */
    const val PLAN_EXPIRY_POPUP_SHOWN_DATE = "PlanExpiryPopupShownDate"
    const val LAST_COURSE_ID = "LastCourseId"

    //Course Faculty Toggle State Stored
    const val SC_FACULTY_AUTO_EXPAND = "ScFaultyAutoExpand"
}
