/*
 * Mirrors the drawer into QuizStartFragment: opening sets isDrawerOpen and unlocks the drawer, and
 * closing clears the flag and locks it shut.
 */
package smk.smartkeeda.ui.quiz.view.start

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

class QuizDrawerToggle(private val fragment: QuizStartFragment, activity: FragmentActivity, layout: DrawerLayout, left: Int, right: Int) :
    ActionBarDrawerToggle(activity, layout, left, right) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        fragment.isDrawerOpen = true
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        fragment.isDrawerOpen = false
        // While it is locked closed, swipes cannot open the drawer, but code can still open it.
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // A position change made while the drawer was open is applied on close, and the flag is
        // reset first so each change moves the pager once.
        if (fragment.isQuestionPositionUpdated) {
            fragment.isQuestionPositionUpdated = false
            fragment.updateViewPagerCurrentItem(fragment.currentQuestionPosition, false, 200)
        }
    }
}
