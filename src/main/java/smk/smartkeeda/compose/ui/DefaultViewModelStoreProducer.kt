/*
 * Exposes the activity's ViewModelStore as a function that reads it from the activity on each
 * call.
 */
package smk.smartkeeda.compose.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
