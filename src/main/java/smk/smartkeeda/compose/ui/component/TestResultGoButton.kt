/*
 * Draws a full-width filled button labelled with the go_to_result string, which calls onClick when
 * pressed. As an extension on AnimatedVisibilityScope it can only be called inside
 * AnimatedVisibility content, though its body uses nothing from that scope.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R

@Composable
fun AnimatedVisibilityScope.TestResultGoButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The modifier adds 16dp horizontal padding outside the full width and another 16dp on
        // every side inside it.
        FilledButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(id = R.string.go_to_result),
            textStyle = MaterialTheme.typography.body1,
            onClick = onClick
        )
    }
}
