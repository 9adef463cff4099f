/*
 * Collects string constants used as field or parameter names for user, practice or mock test, and
 * question data. The values are plain literals, and their letter case is not uniform. Each key
 * must match the exact text expected wherever it is used.
 */
package smk.smartkeeda.shared.util

object ApiConstants {

    // User
    const val USER_ID = "userId"
    const val ID = "id"
    const val STATUS = "status"
    const val LANGUAGE = "lang"
    /**
     * The value is only a name under which a key is looked up, not a key itself.
     */
    const val YT3_KEY = "youtube_api_key"

    // =========================
    // PRACTICE / MOCKTEST
    // =========================
    const val TEST_ID = "testId"
    /**
     * These values start with a capital letter, unlike the camelCase ones above. String keys match
     * case-sensitively, so keep the exact case when editing.
     */
    const val GROUP_ID = "GroupId"
    const val OPTIONAL_SEC_ID = "optionalSection"
    const val PLAN_TYPE = "PlanType"
    const val LIST_PLAN_ID = "ListPlanId"
    const val IS_INCLUDE_SECTIONAL_PLAN = "IsIncludeSectionalPlan"
    const val SHOW_PLACE = "ShowPlace"

    // =========================
    // QUESTION
    // =========================
    const val QUESTIONS = "questions"
    const val SECTIONS = "sections"
    const val SECTION_ID = "sectionId"
    const val CURRENT_SEC_ID = "currentSecId"
    const val CURRENT_SECTION = "currentSection"
    const val CURRENT_QUES = "currentQues"
    const val EXAM_ID = "examId"
    const val EXAM_CAT_ID = "ExamCatId"
    const val COUPON_CODE = "Couponcode"
    const val CHAPTER_LIST = "chapterList"
    const val USER_SENTENCE = "userSentence"
    const val VOCAB_ID = "vocabId"

    /**
     * groupNo differs from GROUP_ID ("GroupId") in both name and case, so the two are not
     * interchangeable.
     */
    const val GROUP_NO = "groupNo"


    const val S = "s"
    const val ANSWER = "answer"
    const val SPEND_TIME = "spendTime"

    const val M = "m"
    const val UTSR = "utsr"
    const val A = "a"
}
