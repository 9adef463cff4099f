/*
 * Supplies the home list entry for the highly recommended section, implementing Item so the list
 * can call invoke inside a lazy item to render HighlyRecommendedLayout. The caller owns all state.
 * The item reads the animation flag to decide visibility and writes the measured size back through
 * the nested size state. Each click becomes either a navigation through the app state's nav
 * controller or an activity launch with the given context.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.quararo.smartread.SRAuthActivity
import com.valrobex.material3ui.getWindowSizeClass

import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.home.components.HighlyRecommendedLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

/*----------------------------ID(4) : Highly Recommended for You --------------------------------------------------*/
internal class HighlyRecommendedItem(
    private val highlyRecAnimationState: MutableState<Boolean>,
    private val appState: SmartKeedaAppState,
    private val context: Context,
    private val highlyRecSizeDelegate: State<MutableState<IntSize>>,
) : Item {
    /**
     * Reading highlyRecAnimationState.value here makes the layout recompose when the flag flips,
     * and hidden is its negation, so false hides the section. onSizeChanged writes into the inner
     * MutableState of highlyRecSizeDelegate, so holders of that delegate see each new measured
     * size. The topic and sectional handlers build the same category with examCatId 1 and differ
     * only in examCategoryType. The mock handler uses examCatId 8 and leaves examCategoryType to
     * the constructor default. Screen.TestZoneSubCategory.getRoute turns each category into a
     * route.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) = HighlyRecommendedLayout(
        modifier = Modifier.onSizeChanged { size -> highlyRecSizeDelegate.value.value = size },
        hidden = !highlyRecAnimationState.value,
        windowSize = getWindowSizeClass(),
        onBookClick = { appState.navController.navigate(Screen.BookMainScreen.route) },
        onTopicClick = {
            val category = TestZoneCategory(
                examCatId = 1,
                examCategory = "Banking",
                iconBackColor = "#FBAB67",
                imageIcon = "https://assets.example/icons/bank.svg",
                examType = "Tests",
                examCategoryType = "Topic Test"
            )
            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
        },
        onSectionalClick = {
            val category = TestZoneCategory(
                examCatId = 1,
                examCategory = "Banking",
                iconBackColor = "#FBAB67",
                imageIcon = "https://assets.example/icons/bank.svg",
                examType = "Tests",
                examCategoryType = "Sectional"
            )
            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
        },
        onSmartReadClick = {
            context.startActivity(Intent(context, SRAuthActivity::class.java))
        },
        onMockClick = {
            val category = TestZoneCategory(
                examCatId = 8,
                examCategory = "Current Affairs Mock Drill",
                iconBackColor = "#71C3FF",
                imageIcon = "https://assets.example/icons/CurrentAffairsMockDrill.svg",
                examType = "Tests",
            )
            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
        },
    )
}
