/*
 * Pairs each failure kind with the text the screen shows; NONE has an empty message.
 */
package smk.smartkeeda.shared.util

/** Why a call failed; [message] is what the screen shows. */
enum class Error(val message: String) {
    NONE(""),
    NETWORK("No internet connection. Check your connection and try again."),
    UNAUTHORIZED("Your session has expired. Please log in again."),
    TIMEOUT("The server took too long to answer. Please try again."),
    OTHER("Something went wrong. Please try again."),
    TrialExhausted("Your free trial is over."),
    Banned("Your account has been blocked."),
    TemporaryBanned("Your account has been blocked for a while.");

    companion object {
        /**
         * UNKNOWN is the same constant as OTHER, so it compares equal to it.
         */
        val UNKNOWN = OTHER
    }
}
