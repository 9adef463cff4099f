/*
 * Waits one second after the time-up dialog appears, then closes it and submits. Section-wise
 * tests with a later section submit the current section, plus its connected section when there is
 * one; otherwise the whole test is submitted.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog

class TimeUpTimer(private val timeUpQuizDialog : AlertDialog, private val fragment : TestStartFragment) : CountDownTimer(1000L, 500L) {

    /**
     * Ticks every 500 ms are ignored, and only onFinish acts.
     */
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        timeUpQuizDialog.dismiss()
        if (fragment.testData!!.isSectionWise && fragment.currentSectionPosition < fragment.sectionList.size - 1) {
            if (fragment.sectionList[fragment.currentSectionPosition].connectedCategoryId != 0) {
                fragment.submitSections.add(fragment.currentSectionPosition)
                // indexOf gives the list index of the connected category in catIds.
                val pos = fragment.catIds.indexOf(fragment.sectionList[fragment.currentSectionPosition].connectedCategoryId)
                fragment.submitSections.add(pos)
                // Descending order puts the highest held index first, and that becomes the current
                // section once both requests are built from the section the user was on.
                fragment.submitSections.sortDescending()
                fragment.submitStartSection = fragment.currentSectionPosition
                fragment.submitTestDataJson("submitSection", fragment.currentSectionPosition)
                fragment.submitTestDataJson("submitSection", pos)
                // Example: with submitSections empty and currentSectionPosition 1 linked to the
                // category at index 2, submitSections becomes [2, 1] and currentSectionPosition
                // becomes 2.
                if (fragment.submitSections.size > 0) fragment.currentSectionPosition = fragment.submitSections[0]
            }
            else fragment.submitTestDataJson("submitSection", fragment.currentSectionPosition)
        }
        else fragment.submitTestDataJson("Submit", fragment.currentSectionPosition)
    }

}
