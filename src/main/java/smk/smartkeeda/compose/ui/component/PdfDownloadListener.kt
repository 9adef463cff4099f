/*
 * Handles the outcome of a PDF download. On success it hides the progress flag, opens the
 * downloaded file in PdfViewActivity and then runs onPdfOpen. On failure it hides the flag, shows
 * a toast with the most specific message available and logs the error details.
 */
package smk.smartkeeda.compose.ui.component

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import com.downloader.Error
import com.downloader.OnDownloadListener
import smk.smartkeeda.compose.data.response.home.search.PdfData
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.ui.settings.view.PdfViewActivity

class PdfDownloadListener(
    private val showProgress: MutableState<Boolean>,
    private val ctx: Context,
    private val path: String,
    private val pdf: PdfData,
    private val onPdfOpen: () -> Unit
) : OnDownloadListener {
    override fun onDownloadComplete() {
        showProgress.value = false
        val intent = Intent(ctx, PdfViewActivity::class.java)
        // The file path is the directory, a slash and the file name, e.g. path /files and fileName
        // a.pdf give /files/a.pdf.
        intent.putExtra("path", path + "/" + pdf.fileName)
        intent.putExtra("name", pdf.fileName)
        intent.putExtra("isShare", true)
        ctx.startActivity(intent)
        // Runs only after the viewer activity has been asked to start.
        onPdfOpen()
    }

    override fun onError(error: Error?) {
        showProgress.value = false
        // Connection errors are checked before server errors; when a message is missing or neither
        // flag is set, a fixed fallback text is shown.
        when {
            error?.isConnectionError == true -> {
                ctx.toast(error.connectionException.localizedMessage
                        ?: "Unkown Error"
                )
            }
            error?.isServerError == true -> {
                ctx.toast(error.serverErrorMessage
                        ?: "Unkown Error"
                )
            }
            else -> {
                ctx.toast("Unkown Error")
            }
        }
        Log.d(
            "okhttpTag",
            """bind: on error: 
                                    | ${error!!.isConnectionError} :  ${error.connectionException}
                                    | ${error.isServerError}: ${error.serverErrorMessage}""".trimMargin()
        )
    }
}
