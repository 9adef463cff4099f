package smk.smartkeeda.compose.util

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

// View animations of the older screens. Each one that takes a view also has a form on the view
// itself; the JVM names of those forms differ so both can live in this object.
object Animations {
    private const val DEFAULT_DURATION = 300L

    fun showWithFade(view: View, duration: Long = DEFAULT_DURATION, startDelay: Long = 0) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(startDelay).setDuration(duration).setListener(null)
    }

    @JvmName("showWithFadeOn")
    fun View.showWithFade(duration: Long = DEFAULT_DURATION, startDelay: Long = 0) =
        showWithFade(this, duration, startDelay)

    fun hideWithFade(view: View, duration: Long = DEFAULT_DURATION, startDelay: Long = 0) {
        view.animate().cancel()
        view.animate().alpha(0f).setStartDelay(startDelay).setDuration(duration)
            .withEndAction { view.visibility = View.GONE }
    }

    @JvmName("hideWithFadeOn")
    fun View.hideWithFade(duration: Long = DEFAULT_DURATION, startDelay: Long = 0) =
        hideWithFade(this, duration, startDelay)

    // Shows `from` and hides `to`.
    fun crossFade(
        from: View,
        to: View,
        startDelay: Long = 0,
        duration: Long = DEFAULT_DURATION,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        onStart?.invoke()
        showWithFade(from, duration, startDelay)
        to.animate().cancel()
        to.animate().alpha(0f).setStartDelay(startDelay).setDuration(duration)
            .withEndAction {
                to.visibility = View.GONE
                onEnd?.invoke()
            }
    }

    @JvmName("crossFadeOn")
    fun View.crossFade(
        to: View,
        startDelay: Long = 0,
        duration: Long = DEFAULT_DURATION,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) = crossFade(this, to, startDelay, duration, onStart, onEnd)

    // Fades the view in; with only one view the view itself is shown.
    fun crossFade(view: View) = showWithFade(view)

    fun crossFadeSlide(from: View, to: View, duration: Long = DEFAULT_DURATION) {
        from.translationX = from.width.toFloat().coerceAtLeast(1f)
        crossFade(from, to, 0, duration)
        from.animate().translationX(0f)
    }

    fun crossFadeUp(from: View, to: View, duration: Long = DEFAULT_DURATION) {
        from.translationY = 100f
        crossFade(from, to, 0, duration)
        from.animate().translationY(0f)
    }

    // Fades the view out, runs the action, and fades it in again.
    fun fadeInOut(view: View, duration: Long = DEFAULT_DURATION, startDelay: Long = 0, action: (() -> Unit)? = null) {
        view.animate().alpha(0f).setStartDelay(startDelay).setDuration(duration).withEndAction {
            action?.invoke()
            view.animate().alpha(1f).setStartDelay(0).setDuration(duration)
        }
    }

    @JvmName("fadeInOutOn")
    fun View.fadeInOut(duration: Long = DEFAULT_DURATION, startDelay: Long = 0, action: (() -> Unit)? = null) =
        fadeInOut(this, duration, startDelay, action)

    // Grows the view from the given scale and translation to its own size and place while it
    // fades in.
    fun fadeScaleIn(
        view: View,
        duration: Long = DEFAULT_DURATION,
        startDelay: Long = 0,
        scaleX: Float = 0.9f,
        scaleY: Float = 0.9f,
        translationX: Float = 0f,
        translationY: Float = 0f
    ) {
        view.alpha = 0f
        view.scaleX = scaleX
        view.scaleY = scaleY
        view.translationX = translationX
        view.translationY = translationY
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
            .setStartDelay(startDelay).setDuration(duration)
    }

    @JvmName("fadeScaleInOn")
    fun View.fadeScaleIn(
        duration: Long = DEFAULT_DURATION,
        startDelay: Long = 0,
        scaleX: Float = 0.9f,
        scaleY: Float = 0.9f,
        translationX: Float = 0f,
        translationY: Float = 0f
    ) = fadeScaleIn(this, duration, startDelay, scaleX, scaleY, translationX, translationY)

    // Slides the view from the given offset into its place while it fades in.
    fun fadeSlideIn(
        view: View,
        duration: Long = DEFAULT_DURATION,
        startDelay: Long = 0,
        translationX: Float = 0f,
        translationY: Float = 0f
    ) = fadeScaleIn(view, duration, startDelay, 1f, 1f, translationX, translationY)

    @JvmName("fadeSlideInOn")
    fun View.fadeSlideIn(
        duration: Long = DEFAULT_DURATION,
        startDelay: Long = 0,
        translationX: Float = 0f,
        translationY: Float = 0f
    ) = fadeSlideIn(this, duration, startDelay, translationX, translationY)

    // Slides the view down out of sight and back into its place.
    fun negativeSlide(view: View, duration: Long = DEFAULT_DURATION) {
        view.animate().translationY(view.height.toFloat()).alpha(0f).setDuration(duration)
            .withEndAction { view.animate().translationY(0f).alpha(1f).setDuration(duration) }
    }

    // Scales the view by the given amounts.
    fun scale(view: View, duration: Long = DEFAULT_DURATION, startDelay: Long = 0, scaleX: Float, scaleY: Float) {
        view.animate().scaleXBy(scaleX).scaleYBy(scaleY).setStartDelay(startDelay).setDuration(duration)
    }

    fun startProgressIndication(
        contentLayout: View?,
        progressIndicator: View,
        layout2: View?,
        isFragmentInitialized: Boolean = false
    ) {
        layout2?.visibility = View.GONE
        // Hidden but still laid out, so a pager behind the progress loads its pages.
        if (!isFragmentInitialized) contentLayout?.visibility = View.INVISIBLE
        showWithFade(progressIndicator)
    }

    fun startProgressIndication(progressIndicator: View, layout2: View?, isFragmentInitialized: Boolean = false) =
        startProgressIndication(null, progressIndicator, layout2, isFragmentInitialized)

    @JvmName("startProgressIndicationOn")
    fun View.startProgressIndication(progressIndicator: View, layout2: View?, isFragmentInitialized: Boolean = false) =
        startProgressIndication(this, progressIndicator, layout2, isFragmentInitialized)

    // Hides the progress; on an error before the screen has shown its content, the error layout
    // takes the content's place, otherwise the content is shown.
    fun endProgressIndication(
        contentLayout: View?,
        progressIndicator: View,
        layout2: View?,
        noInternet: Boolean,
        isFragmentInitialized: Boolean = false,
        setBottomMargin: Boolean = false,
        extraLayout: View? = null
    ) {
        hideWithFade(progressIndicator)
        extraLayout?.visibility = View.GONE
        if (noInternet && !isFragmentInitialized) {
            contentLayout?.visibility = View.GONE
            layout2?.let { showWithFade(it) }
        } else {
            layout2?.visibility = View.GONE
            contentLayout?.let { showWithFade(it) }
        }
    }

    fun endProgressIndication(progressIndicator: View, layout2: View?, noInternet: Boolean, isFragmentInitialized: Boolean = false) =
        endProgressIndication(null, progressIndicator, layout2, noInternet, isFragmentInitialized)

    @JvmName("endProgressIndicationOn")
    fun View.endProgressIndication(
        progressIndicator: View,
        layout2: View?,
        noInternet: Boolean,
        isFragmentInitialized: Boolean = false,
        setBottomMargin: Boolean = false,
        extraLayout: View? = null
    ) = endProgressIndication(this, progressIndicator, layout2, noInternet, isFragmentInitialized, setBottomMargin, extraLayout)

    fun startShimmerEffect(contentLayout: View?, shimmer: View, layout2: View? = null) {
        contentLayout?.visibility = View.GONE
        layout2?.visibility = View.GONE
        shimmer.visibility = View.VISIBLE
        (shimmer as? ShimmerFrameLayout)?.startShimmer()
    }

    fun startShimmerEffect(shimmer: View) = startShimmerEffect(null, shimmer)

    @JvmName("startShimmerEffectOn")
    fun View.startShimmerEffect(shimmer: View, layout2: View? = null) = startShimmerEffect(this, shimmer, layout2)

    // Stops the shimmer; with an error layout given, that layout is shown instead of the content.
    fun endShimmerEffect(contentLayout: View?, shimmer: View, layout2: View? = null) {
        (shimmer as? ShimmerFrameLayout)?.stopShimmer()
        shimmer.visibility = View.GONE
        if (layout2 != null) {
            contentLayout?.visibility = View.GONE
            showWithFade(layout2)
        } else contentLayout?.let { showWithFade(it) }
    }

    fun endShimmerEffect(shimmer: View) = endShimmerEffect(null, shimmer)

    @JvmName("endShimmerEffectOn")
    fun View.endShimmerEffect(shimmer: View, layout2: View? = null) = endShimmerEffect(this, shimmer, layout2)
}
