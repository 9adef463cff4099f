/*
 * Passes drawer events back into QuizSolutionFragment. Opening the drawer sets isDrawerOpen and
 * unlocks it. Closing clears the flag, locks the drawer closed and applies any pending question
 * switch.
 */
package smk.smartkeeda.ui.quiz.view.solution

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

class QuizSolutionDrawerToggle(
    private val fragment: QuizSolutionFragment,
    activity: FragmentActivity,
    layout: DrawerLayout,
    openRes: Int,
    closeRes: Int,
) : ActionBarDrawerToggle(activity, layout, openRes, closeRes) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        fragment.isDrawerOpen = true
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        fragment.isDrawerOpen = false
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The pending switch runs only after the drawer has fully closed. The flag is cleared
        // first, so one request moves the pager once.
        if (fragment.isQuestionPositionUpdated) {
            fragment.isQuestionPositionUpdated = false
            fragment.updateViewPagerCurrentItem(fragment.currentQuestionPosition, false, 200)
        }
    }
}
