/*
 * Shows a list of Pdf items in a RecyclerView where each row either opens a copy already stored on
 * the device or downloads it first. The adapter diffs items with TaskDiffCallbackPdf. On each bind
 * it gives the holder a way to look up the storage root and a setter that records that root in
 * dirPath. The holder checks whether the file is on disk to choose between the download button,
 * progress bar and done icon, and it collapses rows whose isSearched is false. A click starts a
 * PRDownloader download into the root under the item's file name, shows progress in the row and
 * launches PdfViewActivity with the path and name.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.toast
import smk.smartkeeda.databinding.CustomPdfLayoutBinding
import smk.smartkeeda.ui.bookmark.model.Pdf
import java.io.File

class PdfRecyclerAdapter(
    val context: Context
) : ListAdapter<Pdf, PdfRecyclerAdapter.PdfRecyclerViewHolder>(
    TaskDiffCallbackPdf()
) {

    /**
     * Receives the storage root on every bind through setUpDirPath and stays empty until the first
     * row is bound.
     */
    private var dirPath = ""

    interface CallBack {
        fun downloadDocument(pdf: Pdf)
    }

    internal fun setUpDirPath(path: String) {
        dirPath = path
    }

    /**
     * Picks the first app-specific external files directory when external storage is mounted and
     * falls back to the internal filesDir otherwise. Downloads are written here and bind checks
     * this same directory for existing files, so both must use one root or finished files would
     * show as missing.
     */
    private fun getRootDirPath(): String {
        val storageState = Environment.getExternalStorageState()

        return if (Environment.MEDIA_MOUNTED == storageState) {
            // Index 0 of getExternalFilesDirs is the primary external volume.
            ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath
        } else
            context.filesDir.absolutePath
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfRecyclerViewHolder {
        return PdfRecyclerViewHolder.from(parent)
    }

    override fun getItemCount() =
        currentList.size

    override fun onBindViewHolder(holder: PdfRecyclerViewHolder, position: Int) {
        getItem(position).let {
            // Function references let the holder compute the root and store it back in the adapter
            // without keeping a reference to the adapter.
            holder.bind(context = context, pdf = it, ::getRootDirPath, ::setUpDirPath)
        }
    }

    /**
     * The private constructor makes from the only way to create a holder.
     */
    class PdfRecyclerViewHolder private constructor(val binding: CustomPdfLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs for every item shown, including when a recycled holder is reused, so every view
         * state it sets must be set in both branches.
         */
        fun bind(
            context: Context,
            pdf: Pdf,
            getRootDirPath: () -> String,
            setUpDirPath: (path: String) -> Unit,
        ) {

            binding.pdf = pdf
            // The root is recomputed on every bind because external storage can be mounted or
            // unmounted between binds.
            val root = getRootDirPath()
            setUpDirPath(root)
            // For example, root /x and fileName a.pdf give /x/a.pdf, the same path the downloader
            // writes to and the viewer receives.
            val file = File("$root/${pdf.fileName}")
            Log.e("adadadasdadadada", "asdadasdasdadasda")
            // Both branches reset all three indicators because a recycled holder may still show a
            // progress bar from another item.
            if (file.exists()) {
                binding.downloadImageButton.hide()
                binding.progressBar.gone()
                binding.downloadCompletedImageView.show()
            } else {
                binding.downloadImageButton.show()
                binding.progressBar.gone()
                binding.downloadCompletedImageView.gone()
            }
            // Rows not matching the search are collapsed to zero height and made GONE. Matching
            // rows restore WRAP_CONTENT because this holder may have been collapsed by an earlier
            // bind.
            if (pdf.isSearched) {
                binding.root.show()
                binding.root.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                binding.root.requestLayout()
            } else {
                binding.root.layoutParams.height = 0
                binding.root.requestLayout()
                binding.root.gone()
            }

            // Opens the file if it is already downloaded, otherwise downloads and then opens it
            binding.pdfListItemLayout.setOnSingleClickListener {
                Log.d("codez", "bind: ${"file is --- $pdf"}")
                // Catches exceptions thrown while setting up or starting the download so a click
                // cannot crash the list.
                try {
                    if(file.exists()) {
                        Log.d("codez", "bind: ${"file exists!"}")
                        // If startActivity fails, a toast is shown instead of letting the
                        // exception escape.
                        try {
                            val pdfIntent = Intent(context, PdfViewActivity::class.java)
                            pdfIntent.putExtra("path", "$root/${pdf.fileName}")
                            pdfIntent.putExtra("name", pdf.fileName)
                            context.startActivity(pdfIntent)
                            Log.d("codez", "bind: ${"file opened"}")
                        } catch (e: Exception) {
                            Log.d("codez", "bind: ${"file does not opened"}")
                            context.toast("No application found to open this file.")
                        }
                    }
                    else {
                        Log.d("codez", "bind: ${"file doesn't exit!"}")
                        // Initializes the downloader before each download, with 30000 ms connect
                        // and read timeouts and its database turned on.
                        PRDownloader.initialize(
                            context,
                            PRDownloaderConfig.newBuilder()
                                .setDatabaseEnabled(true)
                                .setReadTimeout(30000)
                                .setConnectTimeout(30000)
                                .build())

                        // Downloads from fullPathFileName into root under fileName and tags the
                        // request with the file name.
                        PRDownloader.download(pdf.fullPathFileName, root, pdf.fileName)
                            .setTag(pdf.fileName)
                            .build()
                            .setOnStartOrResumeListener {
                                // While a download runs, the holder may be rebound to another
                                // item. Comparing binding.pdf with pdf stops this download's state
                                // from appearing on the wrong row.
                                if (binding.pdf != pdf) return@setOnStartOrResumeListener
                                binding.downloadImageButton.visibility = View.INVISIBLE
                                binding.progressBar.visibility = View.VISIBLE
                                Log.d("codez", "bind: ${"start or resume listener"}")
                            }
                            .setOnProgressListener { progress ->
                                if (binding.pdf != pdf) return@setOnProgressListener
                                // When totalBytes is unknown or zero the percent stays 0 and no
                                // division happens. For example, 250 of 1000 bytes gives 25.
                                val progressPercent: Long = if (progress.totalBytes > 0) progress.currentBytes * 100 / progress.totalBytes else 0
                                binding.downloadImageButton.visibility = View.INVISIBLE
                                binding.progressBar.visibility = View.VISIBLE
                                binding.progressBar.setProgress(progressPercent.toInt())
                                Log.e("Downloaded : ", "$progressPercent")
                                Log.d("codez", "bind: ${"on progress listener"}")
                            }.start(object : OnDownloadListener {
                                // The row is updated only if it still shows this pdf, but the
                                // viewer opens in every case because the file now exists at
                                // root/fileName.
                                override fun onDownloadComplete() {
                                    if (binding.pdf == pdf) {
                                        binding.progressBar.visibility = View.GONE
                                        binding.downloadCompletedImageView.visibility= View.VISIBLE
                                    }

                                    val pdfIntent = Intent(context, PdfViewActivity::class.java)
                                    pdfIntent.putExtra("path", "$root/${pdf.fileName}")
                                    pdfIntent.putExtra("name", pdf.fileName)
                                    context.startActivity(pdfIntent)
                                    Log.d("codez", "bind: ${"download complete"}")
                                }

                                // Shows the download button again so the user can retry, and hides
                                // the progress bar.
                                override fun onError(error: Error?) {
                                    if (binding.pdf != pdf) return
                                    binding.downloadImageButton.visibility= View.VISIBLE
                                    binding.progressBar.visibility= View.GONE

                                    Log.d("codez", "bind: ${"on error: " + error!!.isConnectionError + "  " + error.isServerError}")
                                }
                            })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Starts the same download as the row click but does not check whether the file
            // already exists, then opens the viewer once the download completes.
            binding.downloadImageButton.setOnSingleClickListener {
                Log.e("Aasdasdasdadadadasd", "${pdf.fullPathFileName}, $root, ${pdf.fileName}")
                PRDownloader.initialize(
                    context,
                    PRDownloaderConfig.newBuilder()
                        .setDatabaseEnabled(true)
                        .setReadTimeout(30000)
                        .setConnectTimeout(30000)
                        .build())

                PRDownloader.download(pdf.fullPathFileName, root, pdf.fileName)
                    .setTag(pdf.fileName)
                    .build()
                    .setOnStartOrResumeListener {
                        // This guard does the same job as in the row click flow: it keeps progress
                        // off rows that have been rebound to other items.
                        if (binding.pdf != pdf) return@setOnStartOrResumeListener
                        binding.downloadImageButton.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    .setOnProgressListener { progress ->
                        if (binding.pdf != pdf) return@setOnProgressListener
                        // Uses the same percent rule: 0 when totalBytes is not positive, otherwise
                        // currentBytes times 100 divided by totalBytes.
                        val progressPercent: Long = if (progress.totalBytes > 0) progress.currentBytes * 100 / progress.totalBytes else 0
                        binding.downloadImageButton.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.setProgress(progressPercent.toInt())
                        Log.e("Downloaded : ", "$progressPercent")
                    }.start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // The view changes depend on this row still showing the item, but the
                            // viewer launch does not.
                            if (binding.pdf == pdf) {
                                binding.progressBar.visibility = View.GONE
                                binding.downloadCompletedImageView.visibility= View.VISIBLE
                            }

                            val pdfIntent = Intent(context, PdfViewActivity::class.java)
                            pdfIntent.putExtra("path", "$root/${pdf.fileName}")
                            pdfIntent.putExtra("name", pdf.fileName)
                            context.startActivity(pdfIntent)
                        }

                        override fun onError(error: Error?) {
                            // Restores the retry button only if the row still shows the item that
                            // failed.
                            if (binding.pdf != pdf) return
                            binding.downloadImageButton.visibility= View.VISIBLE
                            binding.progressBar.visibility= View.GONE

                        }
                    })
            }

        }

        companion object {
            /**
             * Inflates with attachToRoot set to false because the RecyclerView attaches item views
             * itself.
             */
            fun from(parent: ViewGroup): PdfRecyclerViewHolder {
                val binding = DataBindingUtil
                    .inflate<CustomPdfLayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.custom_pdf_layout,
                        parent,
                        false
                    )
                return PdfRecyclerViewHolder(binding)
            }
        }
    }
}
