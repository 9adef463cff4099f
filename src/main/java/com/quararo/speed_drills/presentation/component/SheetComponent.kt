package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.component.TopRedBar
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

fun closeAndPerformSheet(
    scope: CoroutineScope,
    sheetState: MutableState<Boolean>,
    codeToRun: () -> Unit
) {
    /**
     * This function closes the bottom sheet and starts another job that runs the codeToRun
     * function after a slight delay.
     */

    scope.launch {
        sheetState.value = false
    }
    // Runs in a coroutine of its own so the delay never holds back closing the sheet.
    scope.launch {
        // Waits 10 ms so codeToRun runs after the sheet state is set to false. If the scope is
        // cancelled during this wait, codeToRun never runs.
        delay(10)
        codeToRun.invoke()
    }
}


@Composable
fun BottomSheetTopBar(
    modifier: Modifier = Modifier,
    title: String,
    elevated: Boolean = true,
    action: @Composable (() -> Unit)? = null
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on this row, not the outer column, so it never affects the
        // elevation layout below.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .minimumInteractiveComponentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TopRedBar()
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 20.sp,
                style = MaterialTheme.typography.h2
            )

            if (action != null) action()
        }
        if (elevated) SDElevationLayout(reverse = false)
    }

}

@Composable
internal fun CategoryItem(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = generalPadding, vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = secondaryTextColor,
            style = MaterialTheme.typography.h5
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
    }
}
