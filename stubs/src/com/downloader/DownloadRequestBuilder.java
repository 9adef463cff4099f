// Stand-in for PRDownloader's DownloadRequestBuilder (not served on Maven Central); called members only.
package com.downloader;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    final Map<String, String> headers = new LinkedHashMap<>();
    Object tag;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * The tag is stored but never read here, whereas PRDownloader uses tags to cancel requests.
     */
    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadRequestBuilder setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
