/*
 * Closed set of download states for a PDF: downloaded, not downloaded or downloading.
 */
package smk.smartkeeda.ui.component

sealed class PdfStatus {
    data object Downloaded: PdfStatus()
    data object NotDownloaded: PdfStatus()
    data object Downloading: PdfStatus()
}
