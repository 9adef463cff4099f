/*
 * Turns a swipe at either end of the question pager into a change of section. A right swipe on
 * page 0 opens the previous section, and a left swipe on the last page opens the next one. Swipes
 * at the first or last section are ignored.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.util.Log
import androidx.fragment.app.FragmentActivity
import smk.smartkeeda.compose.util.OnSwipeTouchListener

//for view pager swipe
internal class TestSolutionFragmentSwipeListener(
    private val fragment: TestSolutionFragment,
    activity: FragmentActivity
) : OnSwipeTouchListener(activity) {
    override fun onSwipeRight() {
        if (fragment.testViewPager.currentItem == 0 && fragment.currentSectionPosition != 0) {
            Log.e("sdasdasdadasd", "right")
            fragment.switchPagerContent(
                true,
                fragment.currentSectionPosition - 1,
                false
            )
        }
    }

    override fun onSwipeLeft() {
        // The last page is itemCount - 1. With 10 questions, only currentItem 9 qualifies, and
        // only if this is not the final section.
        if (fragment.testQuestionRecyclerAdapter.itemCount - 1 == fragment.testViewPager.currentItem && fragment.sectionList.size - 1 != fragment.currentSectionPosition) {
            fragment.switchPagerContent(
                true,
                fragment.currentSectionPosition + 1,
                true
            )
            Log.e("sdasdasdadasd", "Left ")
        }
    }
}
