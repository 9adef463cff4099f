/*
 * The four states a question's result can take.
 */
package smk.smartkeeda.shared.util

enum class QuesStatus {
    None, Correct, Incorrect, Skipped
}
