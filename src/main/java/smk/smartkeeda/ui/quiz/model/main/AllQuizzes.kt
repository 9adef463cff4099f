/*
 * Gson maps each entry of AllQuizResponseModel's Data list into this class, and absent keys keep
 * the empty-string defaults.
 */
package smk.smartkeeda.ui.quiz.model.main

import com.google.gson.annotations.SerializedName
data class AllQuizzes (

    @SerializedName("CatId") var catId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("ImageIcon") var imageIcon: String = "",
    @SerializedName("IconBackColor") var iconBackColor: String = "",


    )
