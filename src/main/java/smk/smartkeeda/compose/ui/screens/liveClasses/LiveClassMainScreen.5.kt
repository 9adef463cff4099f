package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.legacyBackground
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Bottom tab bar: lays out the tab items in a row and a count badge on the chat tab.
@Composable
fun BottomLayout(
    selectedTab: LiveClassTab,
    isVisible: Boolean,
    chatCount: Int = 0,
    updateTab: (LiveClassTab) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ElevationLayout(null, false)
        AnimatedVisibility(
            visible = isVisible,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.legacyBackground)
                .padding(top = quarterGeneralPadding)
                .height(bottomNavBarHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Tabs are shown in a fixed order
            for (index in 0 until 4) {
                // Only indexes 0 to 3 occur, so the else branch is never taken.
                val tab: LiveClassTab = when (index) {
                    0 -> LiveClassTab.Question
                    1 -> LiveClassTab.LeaderBoard
                    2 -> LiveClassTab.Stats
                    3 -> LiveClassTab.Chat
                    else -> LiveClassTab.Question
                }
                // Animation state is created for all four tabs, even ones skipped below, so each
                // loop position keeps its own state. The selected tab grows to 1.2 times its
                // normal size.
                val scaleAnim = animateFloatAsState(
                    targetValue = if (tab == selectedTab) 1.2f else 1f,
                    label = "",
                )
                val color = if (tab == selectedTab) {
                    MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
                } else {
                    MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                }
                val colorAnim = animateColorAsState(
                    targetValue = color,
                    label = ""
                )

                // A tab without an icon gets no slot at all. The remaining tabs split the width
                // equally through weight(1f); with one icon missing, each of the other three takes
                // a third.
                if (tab.icon != null) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The clip comes before clickable so the touch ripple stays inside the
                        // rounded shape. The padding comes after it, so the padded area also
                        // responds to taps.
                        Column(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.medium)
                                .clickable { updateTab(tab) }
                                .padding(
                                    horizontal = halfGeneralPadding,
                                    vertical = quarterGeneralPadding
                                ),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(
                                painter = painterResource(id = tab.icon),
                                contentDescription = null,
                                tint = colorAnim.value,
                                modifier = Modifier.scale(scaleAnim.value)
                            )

                            Text(
                                text = tab.displayValue,
                                style = MaterialTheme.typography.subtitle1,
                                color = colorAnim.value,
                            )
                        }
                        // The badge appears only on the chat tab and is hidden while the count is
                        // zero.
                        if (tab == LiveClassTab.Chat && chatCount != 0) {
                            // The badge is anchored at the top centre and pushed 24dp to the
                            // right, so it sits beside the icon.
                            Badge(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(start = 24.dp)
                            ) {
                                // Counts above 9 are capped, so 12 shows as "9+" and 7 shows as
                                // "7".
                                Text(if (chatCount > 9) "9+" else chatCount.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}
