package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.Status

@Composable
fun FullScreenImageCarousel(
  images: List<String>,
  pagerState: PagerState
){
  FullScreenImageCarouselContent(images, pagerState)
}

/**
 * A trailing lambda at the call site binds to onConfirmation, the last parameter, so onDismiss
 * must then be passed by name or in parentheses.
 */
@Composable
fun GeneralConfirmationDialog(
  dialogState:MutableState<Boolean>,
  title:String?,
  description:String?,
  iconRes:Int? = null,
  onDismiss: () -> Unit,
  onConfirmation: () -> Unit
){
  GeneralConfirmationDialogContent(
    dialogState, title, description, iconRes, onDismiss, onConfirmation
  )
}



/**
 * A trailing lambda here fills content.
 */
@Composable
fun GeneralDialog(
  modifier: Modifier = Modifier,
  state: MutableState<Boolean>,
  color: Color = SecondaryWhite,
  contentPadding: PaddingValues = PaddingValues(6.dp),
  isDismissable:Boolean = true,
  isCancelable: Boolean = true,
  isVisible: Boolean = true,
  onDismiss: () -> Unit,
  content: @Composable (ColumnScope.() -> Unit),
){
  // Arguments are passed by position, so any reordering of this signature has to be matched in the
  // call.
  GeneralDialogContent(
    modifier, state, color, contentPadding, isDismissable, isCancelable, isVisible, onDismiss, content
  )
}

@Composable
fun GeneralStatusDialog(
  status: Status,
  isSuccess: Boolean,
  onDismiss: () -> Unit = {}
){
  GeneralStatusDialogContent(status, isSuccess, onDismiss)
}

@Composable
fun StatusLoadingDialog(
  status: Status,
  anim: Int,
  value: Int
){
  LoadingDialogContent(status, anim, value)
}

/**
 * Overloaded only by the type of value: an unsuffixed integer literal or Int argument picks the
 * Int version above, while a Long or a literal ending in L picks this one.
 */
@Composable
fun StatusLoadingDialog(
  status: Status,
  anim: Int,
  value: Long
){
  LoadingDialogLongContent(status, anim, value)
}

@Composable
fun MockDrillStarDialog(
  state:MutableState<Boolean>,
  title:String?,
  iconRes:Int? = null,
  onDismiss: () -> Unit,
  onConfirmation: () -> Unit
){
  MockDrillStarDialogContent(state, title, iconRes, onDismiss, onConfirmation)
}

@Composable
fun OrderFailureDialog(
  state:MutableState<Status>,
  onDismiss: () -> Unit = {}
){
  OrderFailureDialogContent(state, onDismiss)
}

@Composable
fun OrderSuccessfullyDialog(
  status:MutableState<Status>,
  onDismiss: () -> Unit = {}
){
  OrderSuccessfullyDialogContent(status, onDismiss)
}

@Composable
fun PauseDialog(
  isPaused:Boolean,
  onClick: () -> Unit,
){
  PauseDialogContent(isPaused, onClick)
}

@Composable
fun WordSentenceDialog(
  state:MutableState<Boolean>,
  value:Int,
){
  WordSentenceDialogContent(state,value)
}
