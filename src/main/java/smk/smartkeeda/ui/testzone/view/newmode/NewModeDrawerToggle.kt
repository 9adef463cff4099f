/*
 * Extends the action-bar drawer toggle so that opening or closing the drawer also updates
 * NewModeSolutionFragment: its isDrawerOpen flag mirrors the drawer state, and the drawer's lock
 * mode follows that state.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

class NewModeDrawerToggle(
    private val fragment:NewModeSolutionFragment,
    activity: FragmentActivity?,
    drawerLayout: DrawerLayout?,
    openDrawerContentDescRes: Int,
    closeDrawerContentDescRes: Int
) : ActionBarDrawerToggle(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes) {

    override fun onDrawerOpened(drawerView: View) {
        // super runs first so the toggle's own open-state handling happens before the fragment is
        // updated.
        super.onDrawerOpened(drawerView)
        fragment.isDrawerOpen = true
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        fragment.isDrawerOpen = false
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open. It can only be
        // opened again from code, for example through the toggle.
        fragment.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }



}
