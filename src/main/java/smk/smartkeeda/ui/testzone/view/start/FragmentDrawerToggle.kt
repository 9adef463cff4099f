/*
 * Keeps TestStartFragment in step with its navigation drawer. Opening sets isDrawerOpen and
 * unlocks the drawer, while closing clears it and locks the drawer shut. A question position
 * changed while the drawer was open is applied to the pager only after it closes.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

class FragmentDrawerToggle(private val fragment : TestStartFragment, activity: FragmentActivity, drawerLayout: DrawerLayout,
                           openDrawerContentDescRes: Int, closeDrawerContentDescRes: Int)
    : ActionBarDrawerToggle(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        fragment.isDrawerOpen = true
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        fragment.isDrawerOpen = false
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The flag is cleared before the pager moves, so each pending change is applied once and
        // without animation.
        if(fragment.isQuestionPositionUpdated) {
            fragment.isQuestionPositionUpdated = false
            fragment.updateViewPagerCurrentItem(fragment.currentQuestionPosition, false)
        }
    }

}
