/*
 * Groups the wallet screen's UI values, each held as observable Compose state.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status

/**
 * Each field is a MutableState, so writers change values in place and readers recompose; the
 * defaults are an empty Status, empty text and false flags.
 */
data class WalletScreenUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val points: MutableState<String> = mutableStateOf(""),
    val loadingDialog: MutableState<Boolean> = mutableStateOf(false),
    val checkBox: MutableState<Boolean> = mutableStateOf(false)
)
