/*
 * Two-value enum: ReattamptMode and Viewmode, with no attached data.
 */
package smk.smartkeeda.compose.util

enum class SolutionType(){
    ReattamptMode,
    Viewmode
}
