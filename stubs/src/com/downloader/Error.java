// Stand-in for PRDownloader's Error (not served on Maven Central).
package com.downloader;

public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;
    private int responseCode;
    private Throwable connectionException;

    public boolean isServerError() { return isServerError; }
    public void setServerError(boolean serverError) { isServerError = serverError; }
    public boolean isConnectionError() { return isConnectionError; }
    public void setConnectionError(boolean connectionError) { isConnectionError = connectionError; }
    public String getServerErrorMessage() { return serverErrorMessage; }
    public void setServerErrorMessage(String serverErrorMessage) { this.serverErrorMessage = serverErrorMessage; }
    public int getResponseCode() { return responseCode; }
    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }
    public Throwable getConnectionException() { return connectionException; }
    public void setConnectionException(Throwable connectionException) { this.connectionException = connectionException; }
}
