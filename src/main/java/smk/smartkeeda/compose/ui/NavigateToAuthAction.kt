/*
 * Adapts HomeActivity's auth navigation into a no-argument callback.
 */
package smk.smartkeeda.compose.ui

internal class NavigateToAuthAction(
    private val receiver: HomeActivity
) : () -> Unit {
    override fun invoke() {
        receiver.navigateToAuth()
    }
}
