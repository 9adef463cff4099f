// Stand-in for PRDownloader's OnDownloadListener (not served on Maven Central).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();
    void onError(Error error);
}
