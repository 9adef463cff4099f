/*
 * Callbacks fired when the web player enters or leaves full screen.
 */
package smk.smartkeeda.smartcourse.presentation.component.webFrame

interface FullScreenListener {
    fun onEnterFullScreen()
    fun onExitFullScreen()
}
