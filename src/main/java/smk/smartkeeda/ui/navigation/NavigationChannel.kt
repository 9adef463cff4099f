/*
 * Holds one app-wide buffered channel for passing navigation requests.
 */
package smk.smartkeeda.ui.navigation

import kotlinx.coroutines.channels.Channel

object NavigationChannel {

    val channel = Channel<INavigationManager>(Channel.BUFFERED)

}
