/*
 * Four-value enum, HOME, EXAM, BACK and Latest, with no extra data.
 */
package smk.smartkeeda.compose.util

enum class StartQuiz{
    HOME,
    EXAM,
    BACK,
    Latest
}
