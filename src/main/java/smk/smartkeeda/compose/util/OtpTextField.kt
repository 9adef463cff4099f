/*
 * Draws a one-line code entry as a row of fixed boxes. A BasicTextField keeps the real text and
 * handles input, while its decorationBox replaces the visible field with otpCount CharView cells,
 * each showing one character of otpText. The caller owns the text and must pass the accepted value
 * back in through otpText.
 */
package smk.smartkeeda.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.LargeNormal
import smk.smartkeeda.ui.theme.OtpView

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 4,
    onOtpTextChange: (String, Boolean) -> Unit
) {
    BasicTextField(
        modifier = modifier,
        value = otpText,
        onValueChange = { if (it.length <= otpCount) onOtpTextChange.invoke(it, it.length == otpCount) },
        decorationBox = {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                repeat(otpCount) { CharView(it, otpText); Spacer(modifier = Modifier.width(8.dp)) }
            }
        }, keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword
        )
    )
}

@Composable
private fun CharView(
    index: Int,
    otpText: String
) {
    // Cells beyond the typed length render empty, so index 3 of "12" shows blank.
    val char = when {
        index >= otpText.length -> ""
        else -> otpText[index].toString()
    }
    Text(
        modifier = Modifier
            .size(64.dp)
            .background(MaterialTheme.colors.OtpView)
            .wrapContentSize(Alignment.Center)
            .padding(4.dp),
        text = char,
        style = MaterialTheme.typography.LargeNormal.copy(fontSize = 34.sp),
        color = MaterialTheme.colors.onBackground,
        textAlign = TextAlign.Center,
    )
}
