/*
 * Names the two layouts a list can use: large thumbnails or tiles.
 */
package smk.smartkeeda.shared.util

enum class ListViewType {
    LargeThumbnail,
    Tiles
}
