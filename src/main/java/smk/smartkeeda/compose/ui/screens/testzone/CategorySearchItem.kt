/*
 * Renders a full-width search row for a lazy grid. The class implements a composable function type
 * over LazyGridItemScope, so an instance can be passed directly as grid item content. The id
 * decides two things: the suggestion list shown and the module used for the search route. An id of
 * "1" uses the selected group's categorySearchList and the "testZone" module, while any other id
 * uses GernalFunctions.quizSearchList and "quiz".
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.GernalFunctions
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorFieldBackground

class CategorySearchItem(
    val id: String, val appState: SmartKeedaAppState
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(horizontal = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click lambda is remembered with id and appState as keys, so the same instance is
            // reused across recompositions. A change to either key rebuilds it with the new module
            // choice.
            val onSearchClick = remember(id, appState) {
                {
                    // id "1" is the test zone tab, anything else searches quizzes
                    val module=if (id=="1"){
                        "testZone"
                    }else "quiz"
                    // For example, an id of "5" navigates to Screen.SearchScreen.getRoute("quiz").
                    appState.navController.navigate(
                        Screen.SearchScreen.getRoute(
                           module
                        )
                    )
                }
            }


            // The shadow and background are drawn in the xLarge shape before the clip. weight(1f)
            // lets the field take the row's remaining width. Because clickableSingle comes before
            // padding, the 5dp inset still falls inside the tap area.
            SearchLayout(
                modifier = Modifier
                    .shadow(
                        elevation = 5.dp,
                        shape = shapes.xLarge,
                        ambientColor = MaterialTheme.colors.colorDivider,
                        spotColor = MaterialTheme.colors.colorDivider
                    )
                    .background(
                        color = MaterialTheme.colors.colorFieldBackground,
                        shape = shapes.xLarge
                    )
                    .clip(shapes.xLarge)
                    .fillMaxSize()
                    .weight(1f)
                    .clickableSingle {
                        onSearchClick.invoke()
                    }
                    .padding(5.dp),
                list = if (id=="1"){
                    // If no group is selected or its categorySearchList is null, an empty list is
                    // passed instead.
                    appState.slectedGroup.value?.categorySearchList?: emptyList()
                } else GernalFunctions.quizSearchList
            )


        }
    }
}
