/*
 * Extends IOException with a message, so handlers catching IOException catch it too.
 */
package smk.smartkeeda.network

import java.io.IOException

class BannedException(message: String): IOException(message)
