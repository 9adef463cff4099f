/*
 * Renders a 45dp full-width row for a lazy list that holds one search box. The box gets its
 * shadow, background and clip from one shared shape. Tapping it navigates to the search screen
 * with the "topic" argument. The suggestions shown come from the selected group's
 * topicTestSearchList, or an empty list when no group is selected.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.SearchLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.legacyColorShapeElevation

class CurrentPageTopicTestItemContent(
    private val appState: SmartKeedaAppState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {

        // The bottom padding comes before height(45.dp), so 45dp is the content height and the
        // padding adds space below it.
        Row(
            modifier = Modifier
                .padding(bottom = legacyGeneralPadding)
                .fillMaxWidth()
                .height(45.dp)
                .padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // One shape serves the shadow, the background and the clip, so all three edges line
            // up.
            val shape = Shapes.xLarge
            val colorsShadow = MaterialTheme.colors.legacyColorShapeElevation

            // searchbox
            val onClickSearch = remember(appState) {
                {
                    appState.navController.navigate(
                        Screen.SearchScreen.getRoute("topic")
                    )
                }
            }

            // The shadow uses clip = false and comes before clip(), so the clip does not cut the
            // shadow. weight(1f) takes the remaining row width. The click handler comes before
            // padding(5.dp), so the 5dp inset is clickable too.
            SearchLayout(
                Modifier
                    .shadow(
                        elevation = 2.dp,
                        shape = shape,
                        clip = false,
                        ambientColor = colorsShadow,
                        spotColor = colorsShadow
                    )
                    .background(
                        color = MaterialTheme.colors.colorFieldBackground,
                        shape = shape
                    )
                    .clip(shape = shape)
                    .fillMaxSize()
                    .weight(1f)
                    .clickableSingle(
                        onClick = onClickSearch
                    )
                    .padding(5.dp),
                appState.slectedGroup.value?.topicTestSearchList ?: emptyList()
            )

        }
    }

}
