// Stand-in for PRDownloader's DownloadRequest (not served on Maven Central): downloads the file on a
// background thread and reports start, progress and the result on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class DownloadRequest {
    private final DownloadRequestBuilder builder;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        int downloadId = (builder.url + builder.dirPath + builder.fileName).hashCode();
        new Thread(() -> run(listener), "PRDownloader-" + downloadId).start();
        return downloadId;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) mainHandler.post(onStartOrResumeListener::onStartOrResume);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                Error error = new Error();
                error.setServerError(true);
                error.setServerErrorMessage(connection.getResponseMessage());
                error.setResponseCode(code);
                mainHandler.post(() -> listener.onError(error));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            File part = new File(dir, builder.fileName + ".temp");
            // The part file is reopened empty and no Range header is sent, so this stub always
            // downloads from the first byte, unlike PRDownloader, which can pause a download and
            // resume it from the partial file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(current, total > 0 ? total : current);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            File target = new File(dir, builder.fileName);
            target.delete();
            if (!part.renameTo(target)) throw new java.io.IOException("Cannot write " + target);
            mainHandler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            mainHandler.post(() -> listener.onError(error));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
