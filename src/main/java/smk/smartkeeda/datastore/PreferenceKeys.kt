/*
 * Builds the typed DataStore Preferences keys the app reads and writes. Each key pairs a stored
 * name from PreferenceConstant with one value type: String, Int, Boolean, Float or Set<String>.
 * Callers pass these keys to a DataStore edit or read through them from a Preferences snapshot,
 * and the type fixed here is the type every caller must write and read. Entries are matched by
 * name, so giving an existing name a different type would make reads of values saved earlier fail
 * with a cast error.
 */
package smk.smartkeeda.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Each key is created once when the object is initialised and then shared, so every reader and
 * writer uses the same name and type pair.
 */
object PreferenceKeys {
    // Basic info
    val LEGACY_USER_ID = stringPreferencesKey(PreferenceConstant.USER_ID)
    /**
     * LEGACY_USER_ID and NEW_USER_ID are distinct entries, so reading one never returns the
     * other's value.
     */
    val NEW_USER_ID = stringPreferencesKey(PreferenceConstant.SD_USER_ID)
    val DEVICE_ID = stringPreferencesKey(PreferenceConstant.DEVICE_ID)
    val USER_NAME = stringPreferencesKey(PreferenceConstant.NAME)
    val EMAIL = stringPreferencesKey(PreferenceConstant.EMAIL)
    val MOBILE = stringPreferencesKey(PreferenceConstant.MOBILE)
    val PROFILE_IMAGE = stringPreferencesKey(PreferenceConstant.PROFILE_IMAGE)

    // Exam data
    val SELECTED_EXAM = stringPreferencesKey(PreferenceConstant.SELECTED_EXAM)
    /**
     * This key is Int-typed, unlike the String SELECTED_EXAM above, so the exam name and the exam
     * id are stored separately.
     */
    val SELECTED_EXAM_ID_KEY = intPreferencesKey(PreferenceConstant.SELECTED_EXAM_ID)

    // Token
    val SR_AUTH_TOKEN_KEY = stringPreferencesKey(PreferenceConstant.SR_AUTH_TOKEN)
    val SD_AUTH_TOKEN_KEY = stringPreferencesKey(PreferenceConstant.SD_AUTH_TOKEN)
    val SC_AUTH_TOKEN_KEY = stringPreferencesKey(PreferenceConstant.SC_AUTH_TOKEN)

    // Prompt user to show him/her how to get start
    val MARATHON_PROMPT_HOW_TO_KEY = booleanPreferencesKey(PreferenceConstant.MARATHON_PROMPT_HOW_TO)
    val SOLO_PROMPT_HOW_TO_KEY = booleanPreferencesKey(PreferenceConstant.SOLO_PROMPT_HOW_TO)

    val SD_LANG_KEY = intPreferencesKey(PreferenceConstant.SPEED_DRILL_LANG)
    val CA_ENG_LANG_SELECTED_KEY = booleanPreferencesKey(PreferenceConstant.CA_DRILL_LANG_SELECTED)

    // Solo quiz prompt status
    val SD_SOLO_SKIP_STATUS_KEY = booleanPreferencesKey(PreferenceConstant.SD_SOLO_SKIP_STATUS)

    // Marathon last selected chapter
    val LAST_PICKED_MT_CHAPTER_KEY =
        stringSetPreferencesKey(PreferenceConstant.LAST_CHAP_SELECTED_MARATHON)

    // last selected drillID and its remaining life
    val LAST_DRILL_ID_KEY = stringPreferencesKey(PreferenceConstant.LAST_DRILL_ID)
    /**
     * This key is Float-typed, so writing an Int or a Double through it does not compile.
     */
    val LAST_DRILL_LIFE_KEY = floatPreferencesKey(PreferenceConstant.LAST_DRILL_REMAINING_LIFE)

    /**
     * String sets keep no order and no duplicates, so list-like data stored here loses both.
     */
    val PLAN_VALIDITY_DATA_KEY = stringSetPreferencesKey(PreferenceConstant.SD_PLAN_VALIDITY_DATA)

    val SOLO_FINISHED_1_SES_KEY =
        intPreferencesKey(PreferenceConstant.SD_AV_SOLO_FINISHED_PER_SES)

    val MARA_FINISHED_1_SES_KEY =
        intPreferencesKey(PreferenceConstant.SD_AV_MARA_FINISHED_PER_SES)

    // SD Explanation Viewed id's
    val SD_AV_EXP_VIEW_LIST_KEY =
        stringSetPreferencesKey(PreferenceConstant.SD_AV_EXP_VIEWED_ID)


    // Previous SD Level
    val SD_DRILL_LEVEL_KEY =
        stringPreferencesKey(PreferenceConstant.SD_DRILL_LEVEL)

    // Solo Ques true/false Grammar/ Reading Side Selected
    val IS_GRAMMAR_SELECTED = booleanPreferencesKey(PreferenceConstant.IS_GRAMMAR_SELECTED)
    val IS_RC_LITE_SELECTED = booleanPreferencesKey(PreferenceConstant.IS_RC_LITE_SELECTED)

    /**
     * This key is Int-typed, so the shown-date value written under it must fit in an Int.
     */
    val PLAN_EXPIRY_POPUP_SHOWN_DATE = intPreferencesKey(PreferenceConstant.PLAN_EXPIRY_POPUP_SHOWN_DATE)
    val LAST_COURSE_ID_KEY = stringPreferencesKey(PreferenceConstant.LAST_COURSE_ID)

    //Course Faculty Auto Expand
    val SC_FACULTY_AUTO_EXPAND_KEY = stringSetPreferencesKey(PreferenceConstant.SC_FACULTY_AUTO_EXPAND)
}
