/*
 * Drawer toggle for TestSolutionFragment that copies the drawer's open state into the fragment and
 * switches the lock mode to match. While the drawer is closed, it is locked closed, so user swipes
 * cannot pull it open. While it is open, it is unlocked so it can be swiped shut.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

//for navigation drawer toggle listener
internal class TestSolutionFragmentDrawerToggle(
    private val fragment: TestSolutionFragment,
    activity: FragmentActivity,
    layout: DrawerLayout,
    openDrawerContentDescRes: Int,
    closeDrawerContentDescRes: Int
) : ActionBarDrawerToggle(
    activity,
    layout,
    openDrawerContentDescRes,
    closeDrawerContentDescRes
) {
    override fun onDrawerOpened(drawerView: View) {
        // Calling super first keeps the toggle's indicator in step before the fragment flag and
        // lock mode change.
        super.onDrawerOpened(drawerView)
        fragment.isDrawerOpen = true
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        // isDrawerOpen lets the fragment check the state without asking the layout. The relock
        // stops edge swipes from reopening the drawer.
        fragment.isDrawerOpen = false
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
