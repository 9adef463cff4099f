package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionLayoutScope
import smk.smartkeeda.shared.util.CollapsingState

// MotionLayout drives a constraint layout from a swipeable state and routes
// nested scroll and fling into that state.

@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
fun MotionLayout(
    modifier: Modifier = Modifier,
    start: ConstraintSet,
    end: ConstraintSet,
    autoSwipe: Boolean = false,
    state: SwipeableState<CollapsingState> = rememberSwipeableState(CollapsingState.EXPANDED),
    anchors: Map<Float, CollapsingState> = mapOf(
        0f to CollapsingState.COLLAPSED,
        500f to CollapsingState.EXPANDED
    ),
    content: @Composable MotionLayoutScope.(
        fraction: Float,
        offset: SwipeableState<CollapsingState>,
        connection: NestedScrollConnection
    ) -> Unit
) {

    // Remembered without keys, so this object keeps the state and autoSwipe seen on the first
    // composition.
    val connection = remember {
        object : NestedScrollConnection {

            fun Float.toOffset() =
                Offset(0f, this)

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return when {
                    // Only upward scroll goes to the swipe state before the child, so the header
                    // collapses first. The child gets whatever the drag did not consume.
                    available.y < 0 -> state.performDrag(available.y).toOffset()
                    else -> Offset.Zero
                }
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {

                return when {
                    // Leftover drag always moves the state. Leftover fling scroll is skipped under
                    // autoSwipe so that onPostFling settles it instead.
                    source == NestedScrollSource.Drag -> state.performDrag(available.y).toOffset()
                    autoSwipe -> Offset.Zero
                    else -> state.performDrag(available.y).toOffset()
                }
            }

            override suspend fun onPreFling(velocity: Velocity): Velocity {
                return super.onPreFling(velocity)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                if (autoSwipe) {
                    // Settles the state toward an anchor using the velocity the child left unused.
                    state.performFling(available.y)
                }
                return super.onPostFling(consumed, available)
            }
        }
    }

    // derivedStateOf keeps readers from recomposing unless the computed progress changes.
    val progress = remember {
        derivedStateOf {
            state.progress.run {
                // Settled, fraction is 1, so EXPANDED gives 0 (start set) and COLLAPSED gives 1
                // (end set). Heading to EXPANDED at fraction 0.25 gives 0.75.
                if (to == CollapsingState.EXPANDED) 1F - fraction else fraction
            }
        }
    }

    MotionLayout(
        modifier = modifier
            .navigationBarsPadding()
            .nestedScroll(connection)
            .background(MaterialTheme.colors.surface)
            .swipeable(
                state,
                anchors,
                Orientation.Vertical
            ),
        start = start,
        end = end,
        progress = progress.value,
    ) {
        content(
            progress.value,
            state,
            connection
        )
    }
}
