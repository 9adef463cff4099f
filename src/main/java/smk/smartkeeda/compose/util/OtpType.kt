/*
 * Distinguishes the two OTP flows named by these constants.
 */
package smk.smartkeeda.compose.util

enum class OtpType {
    REGISTRATION,
    FORGETPASSWORD
}
