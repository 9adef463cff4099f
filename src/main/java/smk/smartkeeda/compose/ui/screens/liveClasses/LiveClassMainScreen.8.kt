package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight
import kotlin.math.roundToInt

// Top bar of a question: page position, elapsed seconds and score, with a progress bar
// of the elapsed time against the maximum time below it.
@Composable
private fun QuesTopBar(
    elapsedTimeMillis: Flow<Long>,
    moxTimeInMillis: Long,
    reviewPageNo: Int,
    count: Int,
    score: Int,
    hideProgress:Boolean
) {
    // Until the flow emits, this reads 0, so the bar starts empty and the label shows 0 Sec.
    val millis = elapsedTimeMillis.collectAsState(initial = 0L)
    // The ratio is recomputed only when a new elapsed value arrives, not on every recomposition.
    val progressFloat = remember(millis.value) {
        // Example: 15000 ms elapsed of a 60000 ms maximum gives 0.25, a quarter-filled bar.
        // Material's indicator clamps progress to 0..1, so once elapsed passes the maximum the bar
        // stays full.
        safeDivide(millis.value, moxTimeInMillis).toFloat()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .height(topBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The three items sit at the start, centre and end of the same Box rather than in a
            // Row.
            QuesTopBarTopBarItem(
                modifier = Modifier.align(Alignment.CenterStart),
                flag = false,
                icon = com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com,
                s = "$reviewPageNo/$count"
            )
            QuesTopBarTopBarItem(
                modifier = Modifier.align(Alignment.Center),
                flag = false,
                icon = smk.smartkeeda.R.drawable.ic_time,
                s = "${(millis.value / 1000F).roundToInt()} Sec"
            )
            QuesTopBarTopBarItem(
                modifier = Modifier.align(Alignment.CenterEnd),
                flag = true,
                icon = smk.smartkeeda.ui.R.raw.lottie4,
                s = score.toString()
            )
        }
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The shadow is drawn first so the progress bar paints over it. The shadow stays when
            // the bar is hidden.
            ElevationLayout(shadow = true)
            androidx.compose.animation.AnimatedVisibility(visible = !hideProgress) {
                LinearProgressIndicator(
                    progress = progressFloat,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorBlue
                )
            }
        }
    }
}

/**
 * One pill-shaped label with an icon and text. The icon id is a raw resource when flag is true,
 * otherwise a drawable.
 */
@Composable
private fun QuesTopBarTopBarItem(
    modifier: Modifier,
    flag: Boolean,
    @RawRes @DrawableRes icon: Int,
    s: String
) {

    // CornerSize(50) is a percentage, so both ends are fully rounded into a pill.
    Surface(
        elevation = 1.dp,
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(50)),
        modifier = modifier,
        contentColor = MaterialTheme.colors.primary
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // flag marks an animated raw resource instead of a drawable icon
            if (flag)
                GifImage(
                    Modifier.padding(start = 2.dp),
                    icon,
                    smk.smartkeeda.R.dimen.event_graphic_dimen
                )
            else Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(dimensionResource(id = smk.smartkeeda.R.dimen.event_graphic_dimen)),
                tint = MaterialTheme.colors.primary
            )
            Text(
                text = s,
                modifier = Modifier.padding(horizontal = 0.dp),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
