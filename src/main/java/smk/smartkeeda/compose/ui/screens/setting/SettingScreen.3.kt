package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.MainProfileImage
import smk.smartkeeda.compose.ui.theme.largeProfileSize
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.SettingScreenInterface
import smk.smartkeeda.compose.viewmodel.SettingViewModel
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * Profile card on the settings screen: avatar on the left, contact details and an edit button on
 * the right.
 */
@Composable
private fun ProfileUi(model: SettingViewModel, ssi: SettingScreenInterface) {
    val settingScreenUIState = model.settingScreenUIState
    /**
     * Profile image, then name, email id, mobile number and edit button
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = legacyGeneralPadding * 2,
            )
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(MaterialTheme.colors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MainProfileImage(
                modifier = Modifier
                    .padding(horizontal = 5.dp),
                profilePic = settingScreenUIState.profilePic.value,
                userName = settingScreenUIState.userName.value,
                isStart = false,
                isSmall = false,
                profileSize = largeProfileSize
            )
            // The texts fill the width, so End alignment only moves the edit button to the right
            // edge.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = settingScreenUIState.userName.value,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.h2
                )

                Text(
                    text = settingScreenUIState.emailId.value,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2
                )

                // The +91 prefix is always added, so an empty number still shows "+91 ".
                Text(
                    text = "+91 ${settingScreenUIState.mobileNo.value}",
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2
                )

                Text(
                    text = stringResource(id = R.string.edit_profile),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier
                        .padding(vertical = 0.dp)
                        .background(
                            colorThemeRed,
                            RoundedCornerShape(topStart = 15.dp, bottomEnd = 15.dp)
                        )
                        .clickableSingle {
                            ssi.onEdit()
                        }
                        .padding(
                            horizontal = 20.dp,
                            vertical = 5.dp,
                        ),
                    color = Color.White
                )
            }
        }
    }
}
