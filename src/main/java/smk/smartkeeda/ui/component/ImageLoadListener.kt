/*
 * Coil request listener that logs failed image loads with the throwable's message; the start,
 * success and cancel callbacks do nothing.
 */
package smk.smartkeeda.ui.component

import android.util.Log

class ImageLoadListener : coil.request.ImageRequest.Listener {
    override fun onError(request: coil.request.ImageRequest, result: coil.request.ErrorResult) {
        // If the throwable has no message, the string template logs the text null.
        Log.e("ImageFromUrlError", "Error loading image: ${result.throwable.message}")
    }

    override fun onCancel(request: coil.request.ImageRequest) {
    }

    override fun onStart(request: coil.request.ImageRequest) {
    }

    override fun onSuccess(request: coil.request.ImageRequest, result: coil.request.SuccessResult) {
    }

}
