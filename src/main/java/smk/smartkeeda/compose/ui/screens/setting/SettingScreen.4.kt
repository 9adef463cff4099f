package smk.smartkeeda.compose.ui.screens.setting

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.SettingScreenInterface
import smk.smartkeeda.compose.viewmodel.SettingViewModel
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.legacyColorElevation
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Lower section of the settings screen: the item rows, the theme options and the legal and support links.
@Composable
fun MidUi(context: Context, appState: SmartKeedaAppState, viewModel: SettingViewModel, clicks: SettingScreenInterface) {
    val uiState = viewModel.settingScreenUIState

    // Modifier order matters. The first top padding sits outside the shadow and background as a
    // gap above the card. The last top padding sits inside the background and spaces the first row
    // from the card's edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = legacyGeneralPadding * 1)
            .shadow(2.dp, shape = RoundedCornerShape(15.dp))
            .background(MaterialTheme.colors.colorBackground)
            .padding(top = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer with weight 1f takes up the remaining width, pushing the empty red badge to
        // the end of the row.
        Items(
            modifier = Modifier,
            stringRes = R.string.offline_timer,
            stringDesRes = R.string.offline_timer_subtitle,
            iconRes = R.drawable.ic_time,
            trailingIcon = {
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Badge(modifier = Modifier, backgroundColor = ColorThemeRed, contentColor = Color.White) {
                }
            },
            onRowClick = clicks::onOfflineTimer
        )
        Items(
            modifier = Modifier,
            stringRes = R.string.live_drill,
            iconRes = R.drawable.live_svgrepo_com,
            trailingIcon = {
                LiveBadge(
                    modifier = Modifier.padding(start = legacyGeneralPadding),
                    dataIsLive = appState.isDrillLive.value
                )
            },
            onRowClick = clicks::onLiveDrillClick
        )
        Items(
            stringRes = R.string.blog,
            iconRes = R.drawable.note_text_svgrepo_com,
            onRowClick = clicks::onBlogClick
        )

        // The same showTheme state drives both the arrow's rotation and the options block below,
        // so they stay in step.
        Items(
            modifier = Modifier,
            stringRes = R.string.select_theme,
            iconRes = R.drawable.ic_night_mode,
            isExpendable = true,
            noRotation = uiState.showTheme,
            onRowClick = clicks::selectTheme
        )

        // The theme options appear only while showTheme is true. The bottom-rounded background
        // makes them read as a drop-down under the row above.
        AnimatedVisibility(visible = uiState.showTheme.value) {
            Column(modifier = Modifier
                .background(MaterialTheme.colors.legacyColorElevation, RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp))
                .padding(top = 6.dp, bottom = 6.dp)
            ) {
                // Each option gets the shared selectedTheme state along with its own label.
                RadioButton(uiState.selectedTheme, "Default", clicks)
                RadioButton(uiState.selectedTheme, "Light", clicks)
                RadioButton(uiState.selectedTheme, "Dark", clicks)
            }
        }

        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.bookmark,
            iconRes = R.drawable.ic_bookmarks,
            onRowClick = clicks::bookmark
        )
        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.download_pdf,
            iconRes = smk.smartkeeda.ui.R.drawable.ic_download,
            onRowClick = clicks::downloadPdf
        )
        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.my_plans,
            iconRes = R.drawable.ic_buy_plan,
            onRowClick = clicks::myPlans
        )
        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.support, iconRes = R.drawable.ic_feedback,
            onRowClick = clicks::chatWithUs
        )
        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.share_this_app,
            iconRes = R.drawable.ic_share,
            onRowClick = clicks::shareThisApp
        )
        // This switch writes straight to shared preferences under this key, while the shown state
        // comes from uiState.isInterFaceNew. The key spelling must stay the same for the stored
        // value to be found again.
        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.choose_new_interface,
            iconRes = R.drawable.ic_info,
            isChecked = true,
            checkedValue = uiState.isInterFaceNew,
            checkedValueChange = { SharedPref.setBoolean(context, "ismockinterfacenew", it) },
        )
        Items(
            modifier = Modifier.padding(),
            stringRes = R.string.feedback,
            iconRes = R.drawable.ic_feedback,
            onRowClick = clicks::feedback
        )
        Items(modifier = Modifier, stringRes = R.string.rate_us, iconRes = R.drawable.ic_rate_us,
            onRowClick = clicks::rateUs)
        Items(
            modifier = Modifier.padding(bottom = 15.dp),
            stringRes = R.string.legal_and_support, iconRes = R.drawable.shield_star,
            isExpendable = true, noRotation = uiState.legalAndSupport,
            onRowClick = clicks::legalAndSupport
        )

        // The links appear only while legalAndSupport is true, the same state that sets the arrow
        // on the row above.
        AnimatedVisibility(visible = uiState.legalAndSupport.value) {
            Column(
                Modifier
                    .background(
                        MaterialTheme.colors.legacyColorElevation,
                        RoundedCornerShape(
                            bottomStart = 15.dp,
                            bottomEnd = 15.dp
                        )
                    )
                    .padding(vertical = quarterGeneralPadding)
            ) {
                // The order here must match the positions in onRowClick, because each row passes
                // its index, not its text. Reordering or inserting a string without updating
                // onRowClick opens the wrong screen.
                val rowsList = arrayOf(
                    stringResource(id = R.string.contact_us),
                    stringResource(id = R.string.term_condition),
                    stringResource(id = R.string.privacy_policy)
                )
                rowsList.forEachIndexed { index, text ->

                    Row(
                        modifier = Modifier
                            .clickable { onRowClick(index, appState) }
                            .fillMaxWidth()
                            .padding(start = 40.dp, top = 10.dp, bottom = 10.dp, end = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = text, color = MaterialTheme.colors.newPrimaryTextColor, style = MaterialTheme.typography.body1)
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colors.newPrimaryTextColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps a row index from the legal and support list to its screen: 0 opens contact us, 1 terms of
 * use, 2 privacy policy. Any other index matches no branch and nothing happens.
 */
private fun onRowClick(position: Int, appState: SmartKeedaAppState) {
    when (position) {
        0 -> appState.navController.navigate(Screen.ContactUs.route)
        1 -> appState.navController.navigate(Screen.TermsOfUse.route)
        2 -> appState.navController.navigate(Screen.PrivacyPolicy.route)
    }
}
