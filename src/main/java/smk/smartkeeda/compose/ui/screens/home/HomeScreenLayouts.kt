/*
 * Home-screen helpers and two cards. showStart runs in a coroutine: it clears the preparation
 * state on HomeScreenUiState, fills examInfo from the chosen exam, and only then raises
 * upgradeSubView. LiveCardLayout runs a pager over the live items with an auto-advance loop. That
 * loop reads pageSize, which is shared with LiveCardLayoutContent, and it stops when the user
 * drags or when state is false. BookLayout is a fixed, clickable promotional card with a title, a
 * description, a "Buy Now" pill and a remote image.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import smk.smartkeeda.compose.util.Utils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.legacyColorShapeElevation
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.util.smartDiBookImage

// Resets the preparation state for the chosen exam and opens the start view.
internal fun HomeScreenUiState.showStart(
    scope: CoroutineScope,
    examItemData: MutableState<ExamPreference>,
    upgradeSubView: MutableState<Boolean>,
    examsTestZoneItem:ExamsTestZoneModel
): Job = scope.launch {

    // The resets run one after another with no suspension point, so they all finish within the
    // same dispatch as the later writes.
    prepare.value = PrepareTestModel()
    selectedMode.value = "Normal"
    examItemData.value = ExamPreference()
    isSelectedHindi.value = false
    // Only these three fields are copied from the chosen item, and the rest of ExamInfo keeps its
    // defaults.
    examInfo.value = ExamInfo(
        examPreferenceLabelText = examsTestZoneItem.examPreferenceLabelText,
        examPreferenceList = examsTestZoneItem.examPreferenceList,
        hasOptionalCategory = examsTestZoneItem.hasOptionalCategory
    )
    // This write comes last, so anything watching upgradeSubView sees the cleared and refilled
    // state when the flag turns true.
    upgradeSubView.value = true
}

// Hides the view and continues the follow-up work in a coroutine.
private fun hideAndLaunch(
    visible: MutableState<Boolean>,
    scope: CoroutineScope,
    pending: MutableState<Boolean>
) {
    // Visibility drops at once on the caller's thread. pending is cleared only when the scope
    // dispatches the coroutine, so for a short time visible is false while pending is still true.
    visible.value = false
    scope.launch {
        pending.value = false
    }
}

/**
 * Inside with(density), this is the Density, so the Dp receiver needs the label. For example, 8.dp
 * at density 2.0 gives 16f.
 */
fun Dp.dpToPx(density: Density): Float = with(density) {
    this@dpToPx.toPx()
}

@Composable
internal fun LiveCardLayout(
    modifier: Modifier = Modifier,
    list: List<SealedLiveHomeLayout>,
    state : MutableState<Boolean>,
    hsi: HomeScreenInterface
) {


    // The lambda reads list.size each time it runs, so the page count follows whatever list the
    // latest recomposition passed in.
    val pagerState = rememberPagerState(pageCount = { list.size })
        // This starts as IntSize.Zero and is handed to LiveCardLayoutContent. The scroll loop
        // below reads its width.
        var pageSize = remember{
            mutableStateOf(IntSize.Zero)
        }

    val currentPage = pagerState.currentPage
        // The remember key is currentPage, so a new derivedStateOf is built on every page change.
        // With 4 items it is true only on page 3. With an empty list the target is -1, so it is
        // never true.
        val isLastIndex by remember(currentPage){
            derivedStateOf {
                pagerState.currentPage == list.size -1
            }
        }

        val interactionSource = pagerState.interactionSource
        // This is read through the delegate, so each read gets the current drag state. It is also
        // a LaunchedEffect key, so starting or ending a drag cancels and restarts the loop.
        val dragging by interactionSource.collectIsDraggedAsState()

        // Auto-scrolls the pager every 3 seconds and rewinds to the start after the last page
        LaunchedEffect(Unit, dragging, state.value){

            // A false state stops auto-scrolling. Because state.value is a key, turning it back to
            // true starts the effect again.
            if(!state.value)return@LaunchedEffect

            if(dragging)return@LaunchedEffect

            // The first scroll happens only after a full 3-second pause once the effect starts or
            // restarts.
            yield()
            delay(3000)
            while(true){
                 // Forward step is one page width plus Utils.run { (32).toPx() }. On the last page it scrolls
                 // back by width times page count instead: 1000 px pages with 4 items give -4000
                 // over 3000 ms rather than 1000 ms. While pageSize is still zero, the forward
                 // step is only the Utils.run { (32).toPx() } part.
                 pagerState.animateScrollBy(
                     if(isLastIndex){
                       -(pageSize.value.width.toFloat() *list.size)
                     }else (pageSize.value.width +Utils.run { (32).toPx() }).toFloat(),
                     animationSpec = tween(
                         1000.times(
                          if(isLastIndex) 3 else 1
                         )
                     )
                 )
                // This ends the loop if a drag started during the animation, and the restarted
                // effect then handles what happens next.
                if(dragging)return@LaunchedEffect
                yield()
                // There is a 3-second pause between steps. The loop has no exit of its own, so it
                // runs until a key change or leaving composition cancels it.
                delay(3000)
            }
        }

    // The content expands when the list becomes non-empty and shrinks away when it becomes empty.
    AnimatedVisibility(
        visible = list.isNotEmpty(),
        enter = expandVertically(),
        exit = shrinkVertically()
    ){
        // The call's result is invoked with this AnimatedVisibilityScope. The same pagerState and
        // pageSize are passed in, so the content and the scroll loop work on shared state.
        LiveCardLayoutContent(pagerState, modifier, list, hsi, pageSize)(this)
    }

}

@Composable
fun BookLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(modifier) {
        // The shadow comes before the background and clip, so it is drawn outside the clipped
        // area. The clip comes before clickable, so the ripple stays inside the large rounded
        // shape.
        Box(
            modifier = Modifier
                .shadow(
                    8.dp,
                    MaterialTheme.shapes.large,
                    ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                    spotColor = MaterialTheme.colors.legacyColorShapeElevation
                )
                .background(
                    MaterialTheme.colors.colorBackground,
                    MaterialTheme.shapes.large
                )
                .clip(Shapes.large)
                .clickable { onClick() }
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width left after the 80 dp image column
                // and its padding.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(legacyGeneralPadding),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {

                    // SpaceBetween has only the title to place here, so the title sits at the
                    // start.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = "Smart DI Book",
                            style = MaterialTheme.typography.h4,
                            color = MaterialTheme.colors.primaryTextColor,
                            fontWeight = FontWeight.Bold
                        )

                    }

                    Text(
                        text = "200 New Pattern Data Interpretation sets for IBPS | RRB | SBI | LIC and other Banking and Insurance Exams",
                        style = MaterialTheme.typography.subtitle1,
                        color = MaterialTheme.colors.secondaryTextColor,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp
                    )

                    // The clip comes before the background, so the blue fill is rounded. The
                    // padding after the background is inside the blue area.
                    Row(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(colorBlue)
                            .padding(start = 12.dp, end = quarterGeneralPadding)
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Buy Now",
                            style = MaterialTheme.typography.caption,
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                        // The arrow has no content description because the "Buy Now" text next to
                        // it already carries the meaning.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }

                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // There is no start padding because the text column's padding already provides
                    // the gap. Only the first image from smartDiBookImage is used.
                    ImageFromUrl(
                        modifier = Modifier
                            .padding(end = legacyGeneralPadding)
                            .padding(vertical = legacyGeneralPadding)
                            .width(80.dp),
                        imageUrl = smartDiBookImage.first(),
                        shape = RoundedCornerShape(0),
                        backgroundColor = Color.Unspecified
                    )

                }

            }

        }

    }

}
