package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.util.clickableSingle

// A numbered tile with an icon behind the question number; clicking it calls onClick.
@Composable
fun Question(index: Int, icon: Pair<Int, Color>, onClick: () -> Unit) {
    // Click handling comes before size and padding, so the whole 48dp tile responds while content
    // draws within 40dp.
    Box(
        modifier = Modifier.clickableSingle(
            enabled = true,
            onClick = { onClick() }
        ).size(48.dp).padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of the default content-colour
        // tint.
        Icon(
            painter = painterResource(id = icon.first),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified
        )
        // Drawn after the icon so the number sits on top. fillMaxSize then wrapContentSize centres
        // it in the tile despite the Box's TopStart alignment; icon.second colours only this text.
        Text(
            text = index.toString(),
            modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
            color = icon.second,
            style = MaterialTheme.typography.body2
        )
    }
}
