package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.data.response.testzone.result.TestZoneCouponCode
import smk.smartkeeda.compose.ui.state.rememberAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.colors
import smk.smartkeeda.ui.debug.ThemePreviews

@ThemePreviews
@Composable
fun TestTestScreen() {
    SmartKeedaTheme {
        // hiltViewModel() resolves through Hilt, so this preview depends on a Hilt-capable host
        // being available.
        AnalysisTestScreen(rememberAppState(), hiltViewModel(), args = StartTestZoneArgs("", -1, -1, -1, -1, -1, -1, -1, ""))
    }

}
@ThemePreviews
@Composable
fun AnalaysisCardPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {
        analysisCard(hiltViewModel())

    }
}

@ThemePreviews
@Composable
fun SmartCardPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {
        // The surface-colored Box gives the card the background it normally sits on.
        Box(modifier = modifier.background(colors.surfacep)) {
            card("Biology", "Cornina Infeceted", "6/15", R.drawable.ic_quiz_icon)
        }
    }
}

@ThemePreviews
@Composable
fun SmartAnaysisTestCardPreview(modifier: Modifier = Modifier) {
    SmartKeedaTheme {
        Box(modifier = modifier.background(colors.surfacep)) {
            smartCard(modifier, stringResource(id = R.string.watch_secure_ads_to_get_the_analaysis)) {
            }
        }
    }
}

@ThemePreviews
@Composable
fun AskForReviewPreview() {
    SmartKeedaTheme {
        AskForReview(true)
    }
}



@ThemePreviews
@Composable
fun TestZoneCouponCodeDialogPreview() {
    SmartKeedaTheme {
        // The full-screen black backdrop at 90% opacity with centered content reproduces the
        // dialog's look over dimmed content, since the dialog is drawn inline here.
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Black.copy(0.9f)), contentAlignment = Alignment.Center) {
            // The trailing lambda is empty, so any action in the preview does nothing.
            TestZoneCouponCodeDialog(Modifier,
                TestZoneCouponCode(repeatCouponCode = "SMK-30", maxUsageCount = "4", repeatCouponExpiryDate = "4th may", description ="Description", title = "Title" )
            ) { }

        }

    }
}
