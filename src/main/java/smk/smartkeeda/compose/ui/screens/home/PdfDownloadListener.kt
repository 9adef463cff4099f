/*
 * Receives the end of one PDF download started from a search row. On success and on failure it
 * sets the shared progress flag to false, which hides the row's progress. Only on success does it
 * open PdfViewActivity on the downloaded file.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.MutableState

import com.downloader.Error
import com.downloader.OnDownloadListener

import smk.smartkeeda.compose.data.response.home.search.PdfData
import smk.smartkeeda.ui.settings.view.PdfViewActivity

class PdfDownloadListener(
    private val showProgress: MutableState<Boolean>,
    private val ctx: Context,
    private val path: String,
    private val pdf: PdfData
) : OnDownloadListener {

    override fun onDownloadComplete() {
        showProgress.value = false
        // The file is expected at the download directory joined with the file name, which is where
        // PRDownloader was told to store it.
        val intent = Intent(ctx, PdfViewActivity::class.java)
        intent.putExtra("path", "$path/${pdf.fileName}")
        intent.putExtra("name", pdf.fileName)
        ctx.startActivity(intent)
    }

    override fun onError(error: Error?) {
        showProgress.value = false
        Log.d("codez", "bind: on error: ${error!!.isConnectionError}  ${error.isServerError}")
    }
}
