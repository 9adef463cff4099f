/*
 * Holds one ranked user's marks, question time, passage reading time, name and image, and turns
 * the marks and the summed times into display text for a rank entry.
 */
package com.quararo.smartread.domain.entities

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.theme.latoFontFamily
import java.util.Locale

data class UserRank(
    val marks : Double,
    val quesSpentTime : Long,
    val passageReadTime : Long,
    val name : String,
    val profileImage : String,
    val rank : Int
){
    fun displayPRT() : String = ""

    fun displayQST() : String = ""

    /**
     * Rounds to two decimals in the default locale and adds a percent sign, so 87.456 gives
     * 87.46%.
     */
    fun displayMarks() : String = String.format(Locale.getDefault(),"%.2f%%",marks.toFloat())

    fun displayTime() : String{
        // The shown time is question time plus reading time, formatted by Utils.longFormatTime.
        val time  = quesSpentTime + passageReadTime
        return Utils.longFormatTime(time,true)
    }

    fun displayRankDesc() : AnnotatedString{
        val time= displayTime()
        val marks= displayMarks()

        // Gives text such as "87.46% Marks in <time>", with the marks and the time in bold white
        // Lato and the joining words unstyled.
        return buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color(255, 255, 255, 255), fontWeight = FontWeight.Bold, fontFamily = latoFontFamily)){
                append(marks)
            }
            append(" Marks in ")
            withStyle(style = SpanStyle(color = Color(255, 255, 255, 255), fontWeight = FontWeight.Bold, fontFamily = latoFontFamily)){
                append(time)
            }
        }
    }
}
