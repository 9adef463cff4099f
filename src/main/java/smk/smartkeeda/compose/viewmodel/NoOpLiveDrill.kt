/*
 * A suspend function that does nothing and returns immediately when called.
 */
package smk.smartkeeda.compose.viewmodel

internal suspend fun noOpLiveDrill() {
}
