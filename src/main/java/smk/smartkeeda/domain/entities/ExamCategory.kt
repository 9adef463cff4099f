package smk.smartkeeda.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * Same fields and defaults as ExamCategoryModel, read from capitalised JSON keys.
 */
data class ExamCategory(
    @SerializedName("ExamCatId") var examCatId: Int = 0,
    @SerializedName("ExamCategory") var examCategory: String = "",
    @SerializedName("ImageIcon") var imageIcon: String ="",
    @SerializedName("IconBackColor") var iconBackColor: String = "#222222",
    @SerializedName("TotalTest") var totalTest: String  = "",
    @SerializedName("IsShowCatURL") var isShowCatURL: Boolean = false,
    @SerializedName("CatURL") var catURL: String = ""
)
