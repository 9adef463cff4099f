package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorLightTextSecondary

// This file holds part of the top bar of the test zone start screen: the
// question counter, the suggestion bell, the filter and mark controls, and the
// Hindi language toggle.
@Composable
fun TopBar3(state: PagerState, model: TestZoneViewModel, sti: StartTestInterface) {
    val uiState = model.testZoneStartTestScreenUiState
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = legacyGeneralPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shown number is the section's startWith plus the zero-based page plus one; startWith 20
        // on page 4 shows "Ques: 25/" followed by totalQuestions.
        Text(
            text = "Ques: " + "${uiState.currentSection.value.startWith + state.currentPage + 1}" + "/" + "${uiState.totalQuestions.value}",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 5.dp, horizontal = 0.dp),
            style = MaterialTheme.typography.h5.copy(fontSize = 14.sp),
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 8.dp)
                .height(25.dp)
                .width(1.dp)
                .background(MaterialTheme.colors.colorDivider)
        )
        if (uiState.testData.value.testMode == "Suggestion") {
            // The transition exists only while in "Suggestion" mode (exact, case-sensitive match)
            // and keeps running even when the bell is not ringing.
            val infiniteTransition = rememberInfiniteTransition()

            // Swings between -45 and 45 degrees, 250 ms each way and then reversing, so one full
            // back-and-forth takes 500 ms.
            val angle by infiniteTransition.animateFloat(
                initialValue = -45f,
                targetValue = 45f,
                animationSpec = infiniteRepeatable(
                    animation = tween(250),
                    repeatMode = RepeatMode.Reverse
                )
            )

            Box(
                modifier = Modifier
                    .padding(end = legacyGeneralPadding)
                    .size(30.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = if (uiState.blingRing.value) R.drawable.bellred else R.drawable.bellgreen),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer {
                            // Reading angle inside graphicsLayer lets each frame update only the
                            // layer; when blingRing is false, rotationZ stays at its default of 0.
                            if (uiState.blingRing.value) rotationZ = angle
                        },
                    tint = Color.Unspecified
                )
            }
            // Badges mark the option not currently applied, and only once isLoadAll is true; the
            // two filter icons always take opposite tints.
            SmallIcon(
                modifier = Modifier.padding(end = legacyGeneralPadding / 2),
                painterResource(id = R.drawable.ic_filter_is_selected),
                tint = if (uiState.isFilter.value) MaterialTheme.colors.colorLightTextSecondary else Color.Unspecified,
                isBudgeVisible = !uiState.isFilter.value && uiState.isLoadAll.value
            ) {
                // The flag is set before the callback so the list code sees the new filter state.
                uiState.isFilter.value = true
                sti.onFiterList()
            }

            SmallIcon(
                modifier = Modifier.padding(end = legacyGeneralPadding / 2),
                painterResource(id = R.drawable.ic_filter_off),
                tint = if (uiState.isFilter.value) Color.Unspecified else MaterialTheme.colors.colorLightTextSecondary,
                isBudgeVisible = uiState.isFilter.value && uiState.isLoadAll.value,
            ) {
                uiState.isFilter.value = false
                sti.onRearangeList()
            }
        }
        // The toggle is hidden when Hindi is unavailable or when the selected language is exactly
        // "Both".
        if (uiState.testData.value.isHindiAvailable && (!uiState.isLangSelected.value.equals(
                "Both"
            ))
        ) {
            SmallIcon(
                modifier = Modifier.padding(end = legacyGeneralPadding / 2),
                painterResource(id = R.drawable.ic_language_new),
                size = 24.dp,
                isBudgeVisible = uiState.isLoadAll.value,
                decsriptor = "Change Language to ${if (uiState.isLangHindiSelected.value) "English" else "Hindi"}"
            ) {
                uiState.isLangHindiSelected.value = !uiState.isLangHindiSelected.value
                // Records the language after the flip, so the key holds the newly chosen one.
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "Language",
                    if (uiState.isLangHindiSelected.value) "hindi" else "english"
                )
            }
        }
        SmallIcon(
            modifier = Modifier,
            painter = painterResource(
                id = if (uiState.mark.value) R.drawable.ic_marked else R.drawable.ic_non_marked
            ),
            size = 24.dp,
            isBudgeVisible = uiState.isLoadAll.value
        ) {
            // Flip first, then derive the stored "Y"/"N" flag on the current question from the new
            // value.
            uiState.mark.value = !uiState.mark.value
            uiState.currentQuestion.value.m = if (uiState.mark.value) "Y" else "N"
        }
    }
}
