/*
 * A WebView subclass that adds nothing of its own, passing both constructors straight to WebView.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ExtendedWebView : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
