/*
 * Two constants, DATA and TITTLE, with no properties or behaviour.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

enum class showType {
    DATA,
    TITTLE
}
