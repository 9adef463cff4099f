/*
 * Turns horizontal swipes into section changes for NewModeSolutionFragment, but only when the
 * pager is already at an edge. A left swipe on the last page moves to the next section, and a
 * right swipe on the first page moves to the previous one.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import android.util.Log
import androidx.fragment.app.FragmentActivity
import smk.smartkeeda.compose.util.OnSwipeTouchListener

class NewModeSwipeListener(
    private val fragment: NewModeSolutionFragment,
    activity: FragmentActivity?
) : OnSwipeTouchListener(activity!!) {

    override fun onSwipeLeft() {
        // The last page is the index itemCount - 1. With 10 questions, only currentItem 9 passes
        // this check, and swipes on any other page are ignored.
        if (fragment.testQuestionRecyclerAdapter.itemCount - 1 == fragment.testViewPager.currentItem) {
            // On the last section there is no next section, so the swipe does nothing.
            if (fragment.sectionList.size - 1 != fragment.currentSectionPosition) {
                fragment.switchPagerContent(true, fragment.currentSectionPosition + 1, true)
                Log.e("sdasdasdadasd","Left ")
            }
        }
    }

    override fun onSwipeRight() {
        if (fragment.testViewPager.currentItem == 0) {
            // Section 0 has no previous section to go back to.
            if (fragment.currentSectionPosition != 0) {
                Log.e("sdasdasdadasd", "right")
                // The third argument is false here and true in onSwipeLeft, which is what tells
                // switchPagerContent the direction of the move.
                fragment.switchPagerContent(
                    true,
                    fragment.currentSectionPosition - 1,
                    false
                )
            }
        }
    }


}
