package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import smk.smartkeeda.compose.util.Utils

@Composable
private fun LiveCardLayout(
    modifier: Modifier = Modifier,
    list: List<SealedLiveHomeLayout>,
    state : MutableState<Boolean>,
    hsi: HomeScreenInterface
) {


    val pagerState = rememberPagerState(pageCount = { list.size })
        var pageSize = remember{
            mutableStateOf(IntSize.Zero)
        }

    val currentPage = pagerState.currentPage
        val isLastIndex by remember(currentPage){
            derivedStateOf {
                pagerState.currentPage == list.size -1
            }
        }

        val interactionSource = pagerState.interactionSource
        val dragging by interactionSource.collectIsDraggedAsState()

        // Auto-scrolls the pager every 3 seconds and rewinds to the start after the last page
        LaunchedEffect(Unit, dragging, state.value){

            // The effect relaunches whenever dragging or state.value changes, so every relaunch
            // waits the full 3 s before scrolling.
            if(!state.value)return@LaunchedEffect

            if(dragging)return@LaunchedEffect

            yield()
            delay(3000)
            while(true){
                 // Forward step is one page width plus Utils.toPx(32). On the last page it scrolls
                 // back by width times page count instead: 1000 px pages with 4 items give -4000
                 // over 3000 ms rather than 1000 ms. While pageSize is still zero, the forward
                 // step is only the Utils.toPx(32) part.
                 pagerState.animateScrollBy(
                     if(isLastIndex){
                       -(pageSize.value.width.toFloat() *list.size)
                     }else (pageSize.value.width +Utils.toPx(32)).toFloat(),
                     animationSpec = tween(
                         1000.times(
                          if(isLastIndex) 3 else 1
                         )
                     )
                 )
                // Stops the loop once a drag starts; the drag ending relaunches the effect through
                // its dragging key.
                if(dragging)return@LaunchedEffect
                yield()
                delay(3000)
            }
        }

    AnimatedVisibility(
        visible = list.isNotEmpty(),
        enter = expandVertically(),
        exit = shrinkVertically()
    ){
        LiveCardLayoutContent(
            pagerState,
            modifier,
            list,
            hsi,
            pageSize
        )
    }

}
