/*
 * Draws a horizontally scrolling strip with one card per entry in the home screen's PDF category
 * list, and opens the settings activity when a card is tapped. Invoking a PdfCategoryRow builds a
 * LazyRow that renders each entry through PdfnoteCard and gives it a click lambda. That lambda
 * puts a destination key and the tapped category's name into a Bundle, attaches it to an Intent
 * for SettingActivity and starts it from the stored context.
 */
package smk.smartkeeda.compose.ui.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.skydoves.landscapist.ImageOptions
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState
import smk.smartkeeda.compose.ui.theme.getLegacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getLegacyColorShapeElevation

/**
 * The context must be an Activity, because the card click casts it to one; any other Context type
 * fails only at tap time, with a ClassCastException.
 */
class PdfCategoryRow(private val uiState: HomeScreenUiState, private val context: Context) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = getLegacyGeneralPadding()),
            horizontalArrangement = Arrangement.spacedBy(getLegacyGeneralPadding()),
            verticalAlignment = Alignment.CenterVertically,
            ) {

                // Items are counted from the list size and looked up by index, so the list is read
                // again whenever this row recomposes with a new uiState.
                items(uiState.listPdf.size) { index ->
                    PdfnoteCard(data = uiState.listPdf[index])  {
                        // The extras are keyed by plain string literals, so the activity that
                        // reads them must use exactly these names.
                        val bundle = bundleOf("DESTINATION" to "downloadPdf", "Name" to uiState.listPdf[index].categoryName)
                        val intent = Intent(context, SettingActivity::class.java)
                        intent.putExtras(bundle)
                        (context as Activity).startActivity(intent)
                    }

                }

        }
    }
    @Composable
    private fun PdfnoteCard(data: QuizzesCategory, onClick: () -> Unit) {
        // Zero padding on both axes, so this modifier adds no spacing; the gaps between cards come
        // from the LazyRow's spacedBy arrangement.
        val modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
        // The shadow is applied before the background and uses the same 15dp corner radius, so the
        // shadow follows the rounded card. The click handler comes last and covers the whole
        // 88dp-high card.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier =  modifier.height(88.dp)
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(15.dp),
                    ambientColor = getLegacyColorShapeElevation(MaterialTheme.colors),
                    spotColor = getLegacyColorShapeElevation(MaterialTheme.colors)
                )
                .background( MaterialTheme.colors.getColorBackground(), shape = RoundedCornerShape(15.dp))
                .clickableSingle {  onClick()}

        ){
            Row ( horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // This 56dp box stacks two layers. The badge is declared after the image, so it is
                // drawn on top, aligned to the bottom-end corner.
                Box (contentAlignment = Alignment.TopStart, modifier = Modifier.padding(start = 15.dp).size(56.dp)) {

                    // FillBounds stretches the icon to the full 56dp square, ignoring its aspect
                    // ratio.
                    LoadGlideImage(
                        modifier = Modifier.fillMaxSize(),
                        imageModel = { data.imageIcon }, options = ImageOptions(
                            contentScale = ContentScale.FillBounds
                        )
                    )
                    // The white circular background behind the 20dp logo keeps the badge readable
                    // over any icon colour.
                    Image(
                        painter = painterResource(id = R.drawable.ic_pdf_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .background(
                                color = Color.White,
                                shape = CircleShape
                            )
                            .align(Alignment.BottomEnd)
                    )
                }
                // fillMaxHeight followed by wrapContentHeight centres the text vertically in the
                // 88dp card. The fixed 150dp width includes the 16dp padding on each side, which
                // leaves 118dp for the category name.
                Text(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(150.dp)
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .padding(start = 16.dp, end = 16.dp),
                    text = data.categoryName,
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colors.onBackground,
                    style =  MaterialTheme.typography.body1.copy(fontSize = 15.sp)
                )

            }
        }
    }
}
