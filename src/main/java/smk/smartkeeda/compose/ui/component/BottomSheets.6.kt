package smk.smartkeeda.compose.ui.component

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.skydoves.landscapist.ImageOptions
import com.valrobex.material3ui.BottomSheetLayout
import kotlin.Pair
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.HtmlTagHandler
import smk.smartkeeda.compose.util.svg.toPx
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getColorFieldBackground

// region CUET
@Composable
fun CUETBottomSheet(
    cuet: MutableState<Pair<String, String>>,
    state: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    // The width in whole dp is used for both the displayed width and the requested decode width,
    // so the image always spans the screen.
    val imageWidth = LocalConfiguration.current.screenWidthDp
    // Height follows width divided by 1.777; a 360 dp wide screen gives about 202.6 dp.
    val imageHeight = imageWidth / 1.777f

    BottomSheetLayout(
        state = state,
        isDraggable = true,
        showDragHandle = false,
        // the sheet value never changes by swiping
        confirmValueChange = { false },
        dismissOnClickOutside = false,
        backgroundColor = getColorBackground(MaterialTheme.colors),
        onDismiss = onDismiss
    ) {
        Box(
            modifier = Modifier.background(getColorFieldBackground(MaterialTheme.colors)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getColorBackground(MaterialTheme.colors)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Request size is in pixels. The height is cut to whole dp before conversion, so
                // 202.6 dp is requested as 202 dp.
                LoadGlideImage(
                    imageResource = { cuet.value.second },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight.dp)
                        .background(getColorBackground(MaterialTheme.colors)),
                    options = ImageOptions(
                        requestSize = IntSize(
                            width = imageWidth.toPx(),
                            height = imageHeight.toInt().toPx()
                        )
                    )
                )

                // The pair holds the HTML body in first and the image source in second. Both are
                // read from the same state value.
                HtmlText(text = cuet.value.first)

                FilledButtonImage(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 50.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.open_app_now)
                ) {
                    // This only forwards the click. The sheet's state is left unchanged here, so
                    // closing the sheet is up to the caller.
                    onClick()
                }
            }
        }
    }
}
// endregion

// region HtmlText
@Composable
fun HtmlText(text: String) = AndroidView(
    factory = {
        TextView(it)
    },
    modifier = Modifier
        .padding(legacyGeneralPadding)
        .fillMaxWidth()
        .wrapContentHeight(),
    update = {
        it.setTextAppearance(R.style.TextAppearance_MaterialComponents_h4)
        it.text = HtmlCompat.fromHtml(
            text.trim(),
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV,
            null,
            HtmlTagHandler()
        ).trim()
    }
)
// endregion
