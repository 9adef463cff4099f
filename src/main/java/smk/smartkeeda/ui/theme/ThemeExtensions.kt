/*
 * Exposes theme tokens as getter-style extension functions on Colors and Shapes, each returning
 * the token it names; the last five are @Composable, so they can be called only during
 * composition.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

// Getter-call spellings, on their receiver, of the theme's tokens that callers use.
fun Colors.getPrimaryTextColor() = primaryTextColor
fun Colors.getSecondaryTextColor() = secondaryTextColor
fun Colors.getNewPrimaryTextColor() = newPrimaryTextColor
fun Colors.getNewBackgroundColor() = newBackgroundColor
fun Colors.getNewColorSurfaceColor() = newColorSurfaceColor
fun Colors.getColorTabPrimaryIndicator() = colorTabPrimaryIndicator
/**
 * This one extends Shapes, not Colors, so it is called on the theme's shapes.
 */
fun Shapes.getRoundedCorner() = roundedCorner
@Composable fun Colors.getColorBackground() = colorBackground
@Composable fun Colors.getDividerColor() = dividerColor
@Composable fun Colors.getColorFieldBackground() = colorFieldBackground
@Composable fun Colors.getColorTextSecondary() = colorTextSecondary
@Composable fun Colors.getLeaderboardCard() = leaderboardCard
