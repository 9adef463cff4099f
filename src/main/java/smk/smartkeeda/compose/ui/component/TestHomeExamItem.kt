/*
 * Draws a 90 dp square "View all" tile as a lazy list item and navigates according to the exam's
 * test type when it is tapped. A full length test switches the bottom bar to the test zone route.
 * Any other type builds a TestZoneCategory from the first entry of testList and opens that
 * sub-category route. The item and app state are fixed when the object is built, and each
 * composition calls invoke.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.text.replace
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation

internal class TestHomeExamItem(
    private val item: FreeTestExamModel,
    private val appState: SmartKeedaAppState
) {
    @Composable
    operator fun invoke(LazyItem: LazyItemScope) {
        // Shadow and background use the same medium shape over the fixed 90 by 90 size. Clickable
        // comes after them, so the touch area covers the whole shaded tile.
        Column(
            modifier = Modifier
                .width(90.dp)
                .height(90.dp)
                .shadow(
                    elevation = 2.dp,
                    shape = Shapes.medium,
                    ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                    spotColor = getLegacyColorShapeElevation(MaterialTheme.colors)
                )
                .background(
                    shape = Shapes.medium,
                    color = getColorBackground(MaterialTheme.colors)
                )
                .clickable(
                    onClick = remember(item, appState) {
                        {
                            // Full length tests open the test zone tab; other types open the sub-category of the first test
                            if (item.examTestType.equals(
                                    "Full Length Test"
                                )
                            ) {

                                // This switches the bottom bar tab rather than pushing a new
                                // destination through navController.
                                appState.navigateToBottomBarRoute(Screen.TestZone.route)

                            } else {

                                // This branch requires a non-empty testList whose first element is
                                // an ExamsTestZoneModel. An empty list throws
                                // IndexOutOfBoundsException, and another element type throws
                                // ClassCastException. Every category field except the type comes
                                // from that first entry.
                                appState.navController.navigate(
                                    Screen.TestZoneSubCategory.getRoute(
                                        TestZoneCategory(
                                            examCatId = (item.testList[0] as ExamsTestZoneModel).examCatId,
                                            mainCatId = (item.testList[0] as ExamsTestZoneModel).mainCatId,
                                            imageIcon = (item.testList[0] as ExamsTestZoneModel).imageIcon,
                                            iconBackColor = (item.testList[0] as ExamsTestZoneModel).iconBackColor,
                                            examCategory = (item.testList[0] as ExamsTestZoneModel).examCategory,
                                            examCategoryType = item.examTestType.replace(
                                                "MockDrill",
                                                "Mock Drill"
                                            ),
                                        )
                                    )
                                )
                            }
                        }
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Tint Unspecified keeps the drawable's own colours instead of applying the content
            // colour. The null description leaves the label to the text below.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                tint = Color.Unspecified
            )

            // wrapContentWidth sizes the label to its text, and the column's horizontal alignment
            // centres it within the tile.
            Text(
                text = "View all",
                modifier = Modifier
                    .padding(5.dp)
                    .wrapContentWidth(),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
