package smk.smartkeeda.network

/**
 * The base URL a client is built with: the system property `smartkeeda.baseUrl` when set (runs
 * and tests point every service at a local server with it), else the URL the code names.
 */
fun baseUrlOf(writtenUrl: String): String = System.getProperty("smartkeeda.baseUrl") ?: writtenUrl
