/*
 * Displays a PDF whose path comes from the launching intent. Every page change is reported to the
 * view model through pdfPage. The document is reloaded when the view model's isPaymentFailed
 * LiveData emits a page that differs from the one shown. Both the floating share button and the
 * share menu item send the same file as a content URI, and the file field they read is assigned in
 * onCreate before either handler can run.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import java.io.File
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.databinding.ActivityViewPdfBinding
import smk.smartkeeda.ui.settings.viewmodel.PdfViewModel

class PdfViewActivity : AppCompatActivity() {

    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var binding: ActivityViewPdfBinding
    private var filePath = ""
    private lateinit var file: File
    private val isPage = MutableLiveData(0)
    private var isShareEnable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfViewModel = ViewModelProvider(this).get(PdfViewModel::class.java)
        binding = ActivityViewPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "path" extra is required: the !! throws a NullPointerException if the launcher
        // leaves it out.
        val path = intent?.getStringExtra("path")!!
        intent?.getStringExtra("name")
        // If the "isShare" extra is absent, sharing stays enabled.
        isShareEnable = intent?.getBooleanExtra("isShare", true) ?: true
        Log.e("sadasdadasdad", path)
        filePath = path
        file = File(filePath)
        // The first load opens at isPage's starting value of 0, which is the first page.
        binding.pdfView.fromFile(file)
            .password(null)
            .defaultPage(isPage.value!!)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .linkHandler(DefaultLinkHandler(binding.pdfView))
            .onPageChange { page, pageCount ->
                pdfViewModel.pdfPage(page)
            }
            .load()

        // Reload the document at the page reported by the view model
        pdfViewModel.isPaymentFailed.observe(this, Observer {
            // The document reloads only when the emitted page differs from currentPage. For
            // example, an emission of 3 while page 3 is shown does nothing, and an emission of 5
            // reloads at page 5.
            if (it == null || binding.pdfView.currentPage != it) {
                // The target page is stored in isPage so that defaultPage below reads it.
                isPage.value = it
                binding.pdfView.fromFile(file)
                    .password(null)
                    .defaultPage(isPage.value!!)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .linkHandler(DefaultLinkHandler(binding.pdfView))
                    .onPageError { page, t ->
                    }
                    .onPageChange { page, pageCount ->
                        pdfViewModel.pdfPage(page)
                    }
                    .load()
            }
        })



        // Both branches set the button's visibility, so the flag from the intent alone decides
        // whether the share button appears.
        if (isShareEnable) {
            binding.shareFab.show()
        } else {
            binding.shareFab.gone()
        }

        binding.shareFab.setOnSingleClickListener {
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException unless a FileProvider with that authority is declared and
            // its paths cover this file.
            val contentUri =
                FileProvider.getUriForFile(this, packageName + ".provider", file)
            Log.e("sadasdadasdad", contentUri.toString())
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "application/pdf"
            // Gives the receiving app temporary read access to the content URI. Without it, the
            // receiver cannot open the shared file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            this@PdfViewActivity.startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.view_pdf_menu, menu)
        // The menu is inflated first, then the superclass result is returned.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.share) {
            // Builds the same ACTION_SEND intent as the share button, with the same provider
            // authority and read grant.
            val contentUri =
                FileProvider.getUriForFile(this, packageName + ".provider", file)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "application/pdf"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            this@PdfViewActivity.startActivity(intent)

        }
        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }
}
