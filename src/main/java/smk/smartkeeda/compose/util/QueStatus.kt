/*
 * Per-question state: answered, unanswered, or not yet seen.
 */
package smk.smartkeeda.compose.util

enum class QueStatus {
    ANSWERED,
    UNANSWERED,
    UNSEEN
}
