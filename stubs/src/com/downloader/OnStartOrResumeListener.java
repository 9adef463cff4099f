// Stand-in for PRDownloader's OnStartOrResumeListener (not served on Maven Central).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
