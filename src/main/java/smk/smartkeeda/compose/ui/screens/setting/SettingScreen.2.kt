package smk.smartkeeda.compose.ui.screens.setting

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import smk.smartkeeda.compose.ui.screens.home.CommonAnimationToolBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.LegacyGeneralPadding
import smk.smartkeeda.compose.util.SettingScreenInterface
import smk.smartkeeda.compose.viewmodel.SettingViewModel

@Composable
private fun MainUi(state: SmartKeedaAppState, model: SettingViewModel, clicks: SettingScreenInterface) {
    CommonAnimationToolBar(

        modifier = Modifier.fillMaxSize(),

        title = "Settings",

        onBack = {
            clicks.onBack()
        }

    ) {

        ContentUi(
            state = state,
            ssi = clicks,
            model = model
        )

    }

}

@Composable
private fun ContentUi(state: SmartKeedaAppState, ssi: SettingScreenInterface, model: SettingViewModel) {

    val context = LocalContext.current

    // Scroll comes before padding in this chain, so the padding sits inside the scrolled content
    // and moves with it. The 150.dp bottom gap appears only at the end of the scroll, letting the
    // last section scroll past the bottom edge.
    Column(
        modifier = Modifier
            .layoutId("contentRef")
            .verticalScroll(
                state = rememberScrollState(),
                enabled = true,
                flingBehavior = null,
                reverseScrolling = false
            )
            .padding(
                horizontal = LegacyGeneralPadding,
                vertical = 0.dp
            )
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 150.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        // Sections stack top to bottom in call order.
        ProfileUi(

            ssi = ssi,
            model = model

        )

        MidUi(context, state, model, ssi)

        WriteUsUi(ssi)

        BottomUi(ssi)
    }

}
