/*
 * Shows one descriptive quiz question as a lazy list item by handing its ques HTML to ParseHtml.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.quarterGeneralPadding

class DescriptiveQuizQuestionItem(
    private val question:DescriptiveQuesData
){
    /**
     * As a LazyItemScope extension, this can only be called from inside an item block of a lazy
     * list.
     */
    @Composable
    fun LazyItemScope.Content(){
        ParseHtml(
            modifier = Modifier.padding(horizontal = quarterGeneralPadding),
            data = question.ques
        )
    }
}
