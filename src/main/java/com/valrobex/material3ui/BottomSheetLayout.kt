/*
 * Shows a material3 ModalBottomSheet driven by a caller-owned MutableState<Boolean> flag. A
 * separate shouldShow state keeps the sheet in composition after the flag turns false, so the hide
 * animation can run before the sheet is removed. When the user dismisses the sheet, false is
 * written back into the caller's flag. onDismiss runs when the open branch leaves composition.
 * CustomDragHandle draws the pill shown at the top of the sheet.
 */
package com.valrobex.material3ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue as M3SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import kotlinx.coroutines.delay

val quarterGeneralPadding = 6.dp
val halfGeneralPadding = 12.dp
/**
 * White at alpha 65 of 255, so the divider is about a quarter opaque.
 */
val dividerColor = Color(255, 255, 255, 65)

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheetLayout(
    modifier:Modifier = Modifier,
    openBottomSheet:MutableState<Boolean>,
    skipPartiallyExpanded: Boolean = false,
    zeroInsets : Boolean = true,
    isFocusable:Boolean = true,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    showDragHandler: Boolean = true,
    sheetMaxWidth:Dp = BottomSheetDefaults.SheetMaxWidth,
    containerColor: Color = MaterialTheme.colors.surface,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The wrapper lambda is remembered with confirmValueChange as its key, so it is rebuilt only
    // when the caller passes a different callback.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        // Translates the material3 sheet value into this library's SheetValue
        confirmValueChange = remember(confirmValueChange) {
            { state: M3SheetValue ->
                confirmValueChange(
                    when (state) {
                        M3SheetValue.Hidden -> SheetValue.Hidden
                        M3SheetValue.Expanded -> SheetValue.Expanded
                        M3SheetValue.PartiallyExpanded -> SheetValue.PartiallyExpanded
                    }
                )
            }
        }
    )
    // With the default zeroInsets = true, the content gets no insets; the bottom system-bar space
    // is added instead by the Spacer after the content.
    val windowInsets = if (zeroInsets) WindowInsets(0, 0, 0, 0) else BottomSheetDefaults.windowInsets
    val shouldShow = remember { mutableStateOf(false) }

    val windowPaddingValues = WindowInsets.systemBars.asPaddingValues()

    // This effect will watch for changes in openBottomSheet.value
    LaunchedEffect(openBottomSheet.value) {
        // Opening puts the sheet into composition at once, and ModalBottomSheet then shows it.
        if (openBottomSheet.value) {
            shouldShow.value = true
        } else {
            // hide() suspends until the sheet's hide animation ends; the 100 ms delay passes
            // before removal, so the sheet is not cut off mid-animation.
            sheetState.hide()
            delay(100L)
            shouldShow.value = false
        }
    }

    // The DisposableEffect exists only while the flag is true. When the flag turns false, or the
    // whole layout leaves composition while open, onDispose runs onDismiss. This happens as soon
    // as the flag flips, before the hide animation finishes.
    if (openBottomSheet.value && onDismiss != null) {
        DisposableEffect(Unit) {
            onDispose { onDismiss.invoke() }
        }
    }

    // Conditionally compose the BottomSheet based on shouldShow's value
    if (shouldShow.value) {
        // onDismissRequest clears both states. The LaunchedEffect then reruns with false and calls
        // hide() and the delay on a sheet that has already closed.
        ModalBottomSheet(
            onDismissRequest = {
                shouldShow.value = false
                openBottomSheet.value = false
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetMaxWidth = sheetMaxWidth,
            shape = RoundedCornerShape(halfGeneralPadding, halfGeneralPadding, 0.dp, 0.dp),
            containerColor = containerColor,
            dragHandle = { if (showDragHandler) CustomDragHandle() },
            contentWindowInsets = { windowInsets },
            properties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit, isFocusable),
            content = {

                content()
                HorizontalDivider(color = dividerColor)
                Spacer(Modifier.padding(bottom = windowPaddingValues.calculateBottomPadding()))
            })
    }



}


/**
 * Draws a 40×5 dp pill with 18 dp (12 + 6) top padding. RoundedCornerShape(50) sets a 50 percent
 * corner radius, which makes both ends fully round.
 */
@Composable
fun CustomDragHandle() {
    Box(
        modifier = Modifier
            .padding(top = halfGeneralPadding + quarterGeneralPadding)
            .width(40.dp)
            .height(5.dp)
            .background(
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
                shape = RoundedCornerShape(50)
            )
    )
}
