/*
 * Three-value enum, HOME, EXAM and BACK, carrying no data of its own.
 */
package smk.smartkeeda.compose.util

enum class StartTest{
    HOME,
    EXAM,
    BACK
}
