/*
 * Direction of a rank change, with Neutral as the third case.
 */
package smk.smartkeeda.shared.util

enum class RankStatus {
    Up, Down, Neutral
}
