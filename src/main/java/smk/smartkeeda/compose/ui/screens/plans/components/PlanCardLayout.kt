/*
 * Renders one selectable plan card. The card is an elevated, rounded surface that selects the plan
 * when tapped anywhere. It shows the plan name and label, an optional list of included items, a
 * duration section, a corner tag, a price row with an action button, and a tick icon on the left.
 * The isSelected flag drives the border colour, the background and the tick image, and
 * isDurationBase decides which duration details appear. Every tap handler first clears focus and
 * hides the soft keyboard before it acts. The action button either passes the plan URL to
 * moreDetails or opens a balloon that shows planExtraInfo, anchored on the price row.
 */
package smk.smartkeeda.compose.ui.screens.plans.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xSmallMedium
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.theme.colorBackgroundShapes
import smk.smartkeeda.ui.theme.colorDivider
import smk.smartkeeda.ui.theme.colorPlanItemBackground
import smk.smartkeeda.ui.theme.persianOrange

/**
 * The caller owns selection: isSelected only changes how the card looks, and selectItem is the
 * card's only way to report a tap on its body. moreDetails receives item.planInfoURL, and only
 * when item.isPlanURL is true.
 */
@Composable
fun PlanCardLayout(
    item: PlanDataDomain,
    isSelected: Boolean = true,
    isDurationBase: Boolean,
    moreDetails: (url: String) -> Unit,
    selectItem: () -> Unit
) {
    // Both values are read once during composition so the click lambdas below can use them later.
    // The keyboard controller may be null, which is why every use goes through a safe call.
    val localFocusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The builder is remembered so the balloon's configuration is not rebuilt on each
    // recomposition. It is later handed to the Balloon that wraps the price row. Width and height
    // wrap the text, and the arrow sits at 0.8 of the balloon's length, aligned to the anchor.
    val builder = rememberBalloonBuilder {
        setArrowSize(10)
        setArrowPosition(0.8f)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setPadding(12)
        setMarginHorizontal(24)
        setCornerRadius(8f)
        setBackgroundColorResource(R.color.colorArrowCardBackgroundNEW)
        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
    }

    // When the card is not selected, the border colour is Color.Unspecified, so only a selected
    // card gets a primary-coloured outline.
    Surface(
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            1.dp,
            if (isSelected) MaterialTheme.colors.primary else Color.Unspecified
        ),
        elevation = 8.dp
    ) {
        // The background uses the same 16dp rounded shape as the Surface, so its corners match the
        // outline. The indication is null, so a tap shows no ripple. The interaction source is
        // remembered so it survives recomposition.
        Box(modifier = Modifier.fillMaxWidth()
            .background(if (isSelected) MaterialTheme.colors.colorPlanItemBackground else MaterialTheme.colors.colorBackgroundShapes, RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Focus is cleared and the keyboard hidden before selectItem runs, so any text
                // field elsewhere on the screen loses focus before the selection changes.
                localFocusManager.clearFocus()
                keyboardController?.hide()
                selectItem()
            }
        ) {
            Column(modifier = Modifier) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    // The 56dp start inset leaves room for the tick icon drawn at the end of the
                    // outer Box. That icon starts 16dp in and is 24dp wide, ending at 40dp, which
                    // leaves a 16dp gap before the text.
                    Column(modifier = Modifier.padding(start = 56.dp, end = legacyGeneralPadding)) {

                        Text(
                            modifier = Modifier.padding(top = 5.dp),
                            text = item.planName,
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h4,
                        )
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = item.testLabel,
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.body2,
                        )
                        // The included items appear only on duration-based cards that actually
                        // have entries. An empty list, or isDurationBase set to false, hides the
                        // whole block, including its divider.
                        if (item.includedPlanList.isNotEmpty() && isDurationBase) {
                            Column(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                            ) {
                                Spacer(
                                    modifier = Modifier
                                        .height(.6.dp)
                                        .fillMaxWidth()
                                        .background(MaterialTheme.colors.colorDivider)
                                )

                                // Each string in includedPlanList becomes one row with a check
                                // icon. The text's weight(1f) gives it the rest of the row's
                                // width, so long entries wrap instead of pushing the icon aside.
                                item.includedPlanList.forEach {
                                    Row(
                                        modifier = Modifier
                                            .padding(horizontal = legacyGeneralPadding)
                                            .padding(top = 8.dp)
                                            .fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_check),
                                            contentDescription = null,
                                            modifier = Modifier.padding(5.dp),
                                            tint = MaterialTheme.colors.primary
                                        )
                                        Text(modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                            text = it,
                                            color = MaterialTheme.colors.onBackground,
                                            style = MaterialTheme.typography.body2)
                                    }
                                }
                            }
                        }

                        // On duration-based cards, the duration section needs a non-empty
                        // durationPlanLabel. Without one, the duration text is not shown either,
                        // even if it has a value. On other cards, only the duration text can
                        // appear.
                        if (isDurationBase) {
                            if (item.durationPlanLabel.isNotEmpty()) {
                                Column(
                                    modifier = Modifier
                                        .padding(top = 8.dp, bottom = 16.dp)
                                        .fillMaxWidth()
                                ) {
                                    Spacer(
                                        modifier = Modifier
                                            .height(.6.dp)
                                            .fillMaxWidth()
                                            .background(MaterialTheme.colors.colorDivider)
                                    )
                                    // The value is trimmed before the check, so a duration made
                                    // only of spaces, such as "  ", shows nothing rather than an
                                    // empty padded line.
                                    if (item.duration.trim().isNotEmpty()) {
                                        Text(
                                            modifier = Modifier.padding(top = 8.dp),
                                            text = item.duration,
                                            color = MaterialTheme.colors.onBackground,
                                            style = MaterialTheme.typography.body1,
                                        )
                                    }

                                    // The label sits between two dividers, with 12dp above and
                                    // below it. The column adds another 16dp at the bottom before
                                    // the price row.
                                    Text(
                                        modifier = Modifier
                                            .padding(vertical = 12.dp)
                                            .fillMaxWidth(),
                                        text = item.durationPlanLabel,
                                        color = MaterialTheme.colors.onBackground,
                                        style = MaterialTheme.typography.xSmallNormal,
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .height(.6.dp)
                                            .fillMaxWidth()
                                            .background(MaterialTheme.colors.colorDivider)
                                    )
                                }
                            }
                        } else {
                            // This branch runs only when isDurationBase is false. It shows only
                            // the trimmed, non-blank duration, with no dividers and no label.
                            if (item.duration.trim().isNotEmpty()) {
                                Text(
                                    modifier = Modifier.padding(top = 8.dp),
                                    text = item.duration,
                                    color = MaterialTheme.colors.onBackground,
                                    style = MaterialTheme.typography.body1,
                                )
                            }
                        }
                    }
                    // The tag is a sibling of the padded column inside the same Box, so the
                    // column's end padding does not apply to it. It is pinned to the top-right
                    // corner, and only its left side is rounded, so it sits flush against the
                    // card's right edge.
                    if (item.tagLabel.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 0.dp)
                                .background(
                                    MaterialTheme.colors.primary,
                                    shape = RoundedCornerShape(
                                        topStart = 16.dp,
                                        bottomStart = 16.dp
                                    )
                                )
                                .padding(
                                    horizontal = legacyGeneralPadding,
                                    vertical = legacyGeneralPadding / 4
                                ),
                            text = item.tagLabel,
                            color = Color.White,
                            style = MaterialTheme.typography.xSmallMedium,
                        )
                    }
                }
                // The price row is the balloon's anchor. The balloonWindow it provides is what the
                // action button uses to open the tooltip. The balloon's content is always
                // planExtraInfo, even when the button would open a URL instead.
                Balloon(
                    modifier = Modifier
                        .widthIn(min = 2.dp)
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    builder = builder,
                    balloonContent = {
                        Text(
                            modifier = Modifier
                                .widthIn(min = 2.dp),
                            text = item.planExtraInfo,
                            style = MaterialTheme.typography.xSmallNormal
                        )
                    }
                ) { balloonWindow ->
                    Row(
                        modifier = Modifier
                            .widthIn(min = 2.dp)
                            .padding(top = 8.dp)
                    ) {
                        // A cuttingPrice of exactly 0f means there is no old price, so no
                        // struck-through price is drawn. Any other value, even a negative one, is
                        // shown.
                        if (item.cuttingPrice != 0f) {
                            // An outer start padding of legacyGeneralPadding - 5dp plus the inner
                            // 5dp padding puts the old price's text exactly legacyGeneralPadding
                            // from the card edge.
                            Text(
                                modifier = Modifier
                                    .padding(start = legacyGeneralPadding - 5.dp, end = 0.dp)
                                    .wrapContentSize()
                                    .padding(5.dp),
                                text = stringResource(id = R.string.plan_price, item.cuttingPrice),
                                textDecoration = TextDecoration.LineThrough,
                                color = MaterialTheme.colors.onBackground,
                                style = MaterialTheme.typography.h4
                            )
                        }
                        // The current price uses the same plan_price format string as the old
                        // price. When there is no old price, its text starts 10dp from the edge
                        // (5dp outer plus 5dp inner).
                        Text(
                            modifier = Modifier
                                .padding(start = 5.dp, end = 0.dp)
                                .wrapContentSize()
                                .padding(5.dp),
                            text = stringResource(id = R.string.plan_price, item.price),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.h2
                        )

                        // The weighted spacer takes up the free width, pushing the action button
                        // to the end of the row.
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f))

                        // The button appears if either a URL is available or there is extra text
                        // to show. When both are present, the URL wins for both the button's label
                        // and its action.
                        if (item.isPlanURL || item.planExtraInfo.isNotEmpty()) {
                            // The button has a fixed size of 131x36dp. Its top-start and
                            // bottom-end corners are rounded at 16dp, matching the card's 16dp
                            // bottom-right corner that it sits in. The background is drawn before
                            // the clip, so the clip only limits what follows, including the click
                            // area.
                            Text(
                                modifier = Modifier
                                    .padding(top = 0.dp, end = 0.dp)
                                    .width(131.dp)
                                    .height(36.dp)
                                    .background(
                                        persianOrange,
                                        shape = RoundedCornerShape(
                                            topStart = 16.dp,
                                            bottomEnd = 16.dp
                                        )
                                    )
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = 16.dp,
                                            bottomEnd = 16.dp
                                        )
                                    )
                                    .clickableSingle {
                                        // This is the same focus and keyboard reset as the card
                                        // tap. Because the button has its own click handler, a tap
                                        // on it does not also select the plan.
                                        localFocusManager.clearFocus()
                                        keyboardController?.hide()
                                        if (item.isPlanURL) {
                                            moreDetails(item.planInfoURL)
                                        } else {
                                            // The balloon opens above the price row, showing
                                            // planExtraInfo.
                                            balloonWindow.showAlignTop()
                                        }
                                    }
                                    .wrapContentSize(Alignment.Center),
                                text = stringResource(id = if(item.isPlanURL) R.string.more_details else R.string.more_info),
                                color = Color.White,
                                style = MaterialTheme.typography.h5
                            )
                        }
                    }
                }
            }
            // The tick icon is drawn after the column in the outer Box, so it lies on top of the
            // content, vertically centred on the whole card. A tint of Color.Unspecified keeps the
            // drawable's own colours for both the checked and unchecked images.
            Icon(
                painter = painterResource(id = if(isSelected) R.drawable.ic_tick_checked else R.drawable.ic_tick_unchecked),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}
