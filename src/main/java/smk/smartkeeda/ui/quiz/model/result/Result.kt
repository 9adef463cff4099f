/*
 * Holds one result row as text: title, obtained and total values, with an optional image.
 */
package smk.smartkeeda.ui.quiz.model.result

import android.graphics.drawable.Drawable

data class Result(

    var image : Drawable?,
    var title : String = "",
    var obtain : String = "",
    var total : String = ""
)
