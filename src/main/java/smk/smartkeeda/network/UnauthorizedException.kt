/*
 * An IOException subtype holding only a message, so callers can catch it separately from other I/O
 * errors.
 */
package smk.smartkeeda.network

import java.io.IOException

class UnauthorizedException(message: String) : IOException(message)
