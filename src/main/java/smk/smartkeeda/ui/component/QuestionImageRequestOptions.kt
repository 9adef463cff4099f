/*
 * Supplies Glide request options for question images: disk caching uses Glide's automatic
 * strategy, and the memory cache is skipped.
 */
package smk.smartkeeda.ui.component

import androidx.compose.runtime.Composable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object QuestionImageRequestOptions {
    @Composable
    operator fun invoke(): RequestOptions {
        return RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true)
    }
}
