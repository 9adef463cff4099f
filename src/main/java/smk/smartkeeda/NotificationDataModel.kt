/*
 * Holds the data carried by a push notification as a Gson-mapped data class. Each property is read
 * from the JSON key named in its @SerializedName annotation. Body has no annotation, so Gson
 * matches it by its own property name. Implementing java.io.Serializable lets a whole instance be
 * stored as one value in a Bundle or Intent extra.
 */
package smk.smartkeeda

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * starts from these defaults. A key missing from the JSON therefore leaves 0 or an empty string.
 * The quiz ids are Strings, while the exam, plan, test and category ids are Ints. For example,
 * "ExamId": 12 yields examId 12, and "QuizTestId": "7" yields quizTestId "7".
 */
data class NotificationDataModel( var Body: String = "",
                                  @SerializedName("ExamId") var examId: Int = 0,
                                  @SerializedName("ImageURL") var imageUrl: String = "",
                                  @SerializedName("LinkURL") var linkURL: String = "",
                                  @SerializedName("NotificationType") var notificationType: String = "",
                                  @SerializedName("PlanId") var planId: Int = 0,
                                  @SerializedName("PlanType") var planType: String = "",
                                  @SerializedName("QuizCatId") var quizCatId: String = "",
                                  @SerializedName("QuizChapterId") var quizChapterId: String = "",
                                  @SerializedName("QuizTestId") var quizTestId: String = "",
                                  @SerializedName("TestId") var testId: Int = 0,
                                  @SerializedName("Title") var title: String = "",
                                  @SerializedName("ExamCategoryType") var examCategoryType: String = "",
                                  @SerializedName("ExamGroupId") var examGroupID: Int = 0,
                                  @SerializedName("ExamName") var examName: String = "",
                                  @SerializedName("QuizCategoryName") var quizCategoryName: String = "",
                                  @SerializedName("QuizChapter") var quizChapter: String = "",
                                  @SerializedName("QuizIconBackColor") var quizIconBackColor: String = "",
                                  @SerializedName("QuizImageIcon") var quizImageIcon: String = "",
                                  @SerializedName("MainCatId") var  mainCatId:Int=0,
                                  @SerializedName("ExamCatId") var  examCatId:Int=0,
                                  @SerializedName("ImageIcon") var   imageIcon:String="",
                                  @SerializedName("IconBackColor") var   iconBackColor:String   ="",
                                  @SerializedName("ExamCategory") var   examCategory:String="",
                                  @SerializedName("ExamType") var   examType: String  ="") : Serializable
