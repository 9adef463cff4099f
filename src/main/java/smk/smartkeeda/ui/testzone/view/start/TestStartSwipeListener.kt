/*
 * Turns horizontal swipes into section changes on the test screen. A swipe past the last question
 * moves to the next section, and a swipe before the first question moves to the previous one. In
 * section-wise tests a move happens only into the section whose category id equals the current
 * section's non-zero connectedCategoryId.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.util.Log
import androidx.fragment.app.FragmentActivity
import smk.smartkeeda.compose.util.OnSwipeTouchListener

class TestStartSwipeListener(private val fragment : TestStartFragment, activity: FragmentActivity) : OnSwipeTouchListener(activity) {
    override fun onSwipeLeft(){
        // Example: with 10 questions and currentQuestionPosition 9 in section 0 of 3, the check
        // passes; in the last section nothing happens.
        if((fragment.currentQuestionsListSize-1)==fragment.currentQuestionPosition && fragment.sectionList.size-1!=fragment.currentSectionPosition){
            if(fragment.testData!!.isSectionWise) {
                // When this check fails, the pager instead returns to question 0 of the current
                // section.
                if (fragment.catIds[fragment.currentSectionPosition + 1] == fragment.sectionList[fragment.currentSectionPosition].connectedCategoryId && fragment.sectionList[fragment.currentSectionPosition].connectedCategoryId != 0)
                fragment.switchPagerContent(true, fragment.currentSectionPosition + 1)
            else fragment.updateViewPagerCurrentItem(0, true)
            }
            else
            fragment.switchPagerContent(true, fragment.currentSectionPosition + 1)

        }
    }
    override fun onSwipeRight() {

        if(fragment.currentQuestionPosition==0 && fragment.currentSectionPosition!=0){
            if(!fragment.testData!!.isSectionWise)
            fragment.switchPagerContent(true, fragment.currentSectionPosition-1)
            else if(fragment.catIds[fragment.currentSectionPosition - 1] == fragment.sectionList[fragment.currentSectionPosition].connectedCategoryId  && fragment.sectionList[fragment.currentSectionPosition].connectedCategoryId !=0)
                fragment.switchPagerContent(true, fragment.currentSectionPosition-1)
        }

        Log.e("ViewSwipe", "Right")

    }
}
