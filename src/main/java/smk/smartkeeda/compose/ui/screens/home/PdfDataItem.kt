/*
 * Draws one PDF entry of the search results through ItemPdf, passing two remembered states
 * (whether a download is running and its percentage) and two callbacks. The download callback
 * configures and initializes PRDownloader, then saves the file into the given directory under its
 * own file name. Its progress listeners update the shared states, and PdfDownloadListener clears
 * the flag and opens the viewer when the download ends. The second callback opens the viewer
 * directly on the same directory and file name.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig

import smk.smartkeeda.ui.settings.view.PdfViewActivity

// Row of the PDF results in the search list; downloads the file and opens it in the viewer.
internal class PdfDataItem(
    private val uiState: SearchScreenUiState,
    private val path: String,
    private val ctx: Context,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val pdf = uiState.responce.value.PdfData.getOrNull(index)

        pdf?.let {
            // remember keeps both states across recompositions of this row, so the listener
            // updates persist and ItemPdf redraws from them.
            val showProgress = remember {
                mutableStateOf(false)
            }
            val progress = remember {
                mutableStateOf(0f)
            }

            // Keyed on ctx, pdf and path, so the lambda is rebuilt when the row shows another file
            // or directory and never downloads a stale entry.
            val onClick: () -> Unit = remember(ctx, pdf, path) {
                {
                    val builder: PRDownloaderConfig.Builder = PRDownloaderConfig.newBuilder()
                        .setDatabaseEnabled(true)
                        .setReadTimeout(30000)
                        .setConnectTimeout(30000)

                    val config = builder.build()
                    PRDownloader.initialize(ctx, config)
                    PRDownloader.download(pdf.fullPathFileName, path, pdf.fileName)
                        .setTag(pdf.fileName)
                        .build()
                        .setOnStartOrResumeListener {
                            showProgress.value =
                                true
                        }
                        .setOnProgressListener { progressData ->
                            showProgress.value = true
                            // The percentage uses whole-number arithmetic before the conversion to
                            // float, so 512 of 2048 bytes gives 25f. The guard skips the update
                            // when the total size is not positive and avoids dividing by zero.
                            if (progressData.totalBytes > 0) progress.value = ((progressData.currentBytes * 100) / progressData.totalBytes).toFloat()
                        }
                        .start(
                            PdfDownloadListener(
                                showProgress,
                                ctx,
                                path,
                                pdf
                            )
                        )
                }
            }
            val launchActivity = remember(ctx, path, pdf) {
                {
                    val intent = Intent(ctx, PdfViewActivity::class.java)
                    // The extras use the keys "path" and "name", the same ones PdfDownloadListener
                    // sets, and the file path matches the one the download writes to.
                    intent.putExtra("path", "$path/${pdf.fileName}")
                    intent.putExtra("name", pdf.fileName)
                    ctx.startActivity(intent)
                }
            }
            ItemPdf(
                showProgress,
                progress,
                pdf,
                path,
                onClick,
                launchActivity
            )
        }
    }
}
