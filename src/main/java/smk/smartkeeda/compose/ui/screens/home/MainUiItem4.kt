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
internal class MainUiItem4(
    private val highlyRecAnimationState: MutableState<Boolean>,
    private val appState: SmartKeedaAppState,
    private val context: Context,
    private val highlyRecSizeDelegate: State<MutableState<IntSize>>,
) : Item {
    /**
     * Each size change is written into the inner MutableState, so whoever holds the delegate can
     * read the measured size. Current Affairs and Real Mock Test open the same category, id 1, and
     * differ only in componentType ("Topic Test" or "Sectional"). The mock drill uses id 8 and
     * leaves componentType unset. SmartRead starts an Activity instead of using the nav
     * controller, so it is not added to the navigation back stack.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) = HighlyRecommendedLayout(
        modifier = Modifier.onSizeChanged { size -> highlyRecSizeDelegate.value.value = size },
        animationState = highlyRecAnimationState.value,
        windowSize = getWindowSizeClass(),
        onNavigateToBooks = { appState.navController.navigate(Screen.BookMainScreen.route) },
        onCurrentAffairs = {
            val category = TestZoneCategory(
                id = 1,
                categoryName = "Banking",
                categoryBgColor = "#FBAB67",
                categoryImage = "https://assets.example/icons/bank.svg",
                testType = "Tests",
                componentType = "Topic Test"
            )
            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
        },
        onRealMockTest = {
            val category = TestZoneCategory(
                id = 1,
                categoryName = "Banking",
                categoryBgColor = "#FBAB67",
                categoryImage = "https://assets.example/icons/bank.svg",
                testType = "Tests",
                componentType = "Sectional"
            )
            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
        },
        onSmartRead = {
            context.startActivity(Intent(context, SRAuthActivity::class.java))
        },
        onCurrentAffairMockDrill = {
            val category = TestZoneCategory(
                id = 8,
                categoryName = "Current Affairs Mock Drill",
                categoryBgColor = "#71C3FF",
                categoryImage = "https://assets.example/icons/CurrentAffairsMockDrill.svg",
                testType = "Tests",
            )
            appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
        },
    )
}
