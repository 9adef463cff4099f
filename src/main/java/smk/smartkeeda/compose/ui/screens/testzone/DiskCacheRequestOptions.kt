/*
 * Builds Glide request options for image loads, and can be called from composable code.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.Composable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal object DiskCacheRequestOptions {
    @Composable
    internal operator fun invoke(): RequestOptions {
        // Disk caching stays on Glide's AUTOMATIC strategy, while the memory cache is skipped for
        // these loads.
        return RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
    }
}
