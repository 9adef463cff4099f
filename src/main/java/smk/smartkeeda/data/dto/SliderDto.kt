package smk.smartkeeda.data.dto

/**
 * Every property has a default, giving a no-argument constructor; absent values stay empty or
 * zero, never null. Quiz ids are strings, unlike the other Int ids.
 */
data class SliderDto(
    var ActionType: String = "",
    var BuyPlanIds: String = "",
    var ExamCatId: Int = 0,
    var ExamId: Int = 0,
    var Id: Int = 0,
    var ImageURL: String = "",
    var LinkURL: String = "",
    var MainCatId: Int = 0,
    var PlanId: Int = 0,
    var PlanType: String = "",
    var QuizCatId: String = "",
    var QuizChapterId: String = "",
    var QuizSubCatId: String = "",
    var QuizTestId: String = "",
    var TestId: Int = 0,
    var ExamCategory: String = "",
    var ExamName: String = "",
    var IconBackColor: String = "",
    var ImageIcon: String = "",
    var QuizCategoryName: String = "",
    var QuizChapter: String = "",
    var QuizIconBackColor: String = "",
    var QuizImageIcon: String = "",
    var ExamType: String = "",
    var ExamCategoryType: String = ""
)
