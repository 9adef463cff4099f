/*
 * Declares an enum with exactly two constants, VIEW_ALL and VIDEO.
 */
package smk.smartkeeda.compose.util

enum class VideoAdapterErum {
    VIEW_ALL, VIDEO
}
