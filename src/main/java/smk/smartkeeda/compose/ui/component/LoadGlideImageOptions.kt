package smk.smartkeeda.compose.ui.component

import androidx.compose.runtime.Composable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

// Glide request options used by LoadGlideImage: automatic disk caching,
// memory cache skipped.
private object LoadGlideImageOptions {
    /**
     * Images are cached on disk but never kept in Glide's memory cache.
     */
    @Composable
    operator fun invoke() = RequestOptions
        .diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(true)
}
