/*
 * Holds shared dimension constants and four ConstraintSet layouts that come in start and end pairs
 * for two collapsing headers. Each pair uses the same reference ids, so a layout switching between
 * them can interpolate position, scale, alpha and translation for each element. The ids given to
 * createRefFor have to match the layoutId strings on the composables being placed, or those
 * elements receive no constraints. In every set, content hangs below the title and both tabRow and
 * elevation are placed from content's top.
 */
package smk.smartkeeda.compose.ui.theme

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

/**
 * Press scale factor, so a pressed button draws at 90% of its size.
 */
const val buttonClickScale = 0.9f
val legacyGeneralPadding = 16.dp
val spaceBetweenComponents = 18.dp
val tabRowHeight = 50.dp
val halfHalfGeneralPadding = 12.dp
val buttonHeight = 52.dp
val buttonCorner = 8.dp
val cardElevation = 8.dp
val progressIndicatorSize = 52.dp
val topBarHeight = 64.dp
/**
 * Button height plus general padding above and below: 52 + 16 × 2 = 84.dp.
 */
val bottomGradientHeight = buttonHeight.plus(legacyGeneralPadding.times(2))
val bottomNavBarHeight = 62.dp
val homeMidContentPadding = 45.dp
val mainProfileImage = 120.dp
val LogoSize = 180.dp
val primaryTabsHeight = 64.dp
val secondaryTabsHeight = 56.dp
val xSmallProfileSize = 42.dp
val smallProfileSize = 46.dp
val mediumProfileSize = 60.dp
val largeProfileSize = 90.dp
val smallButtonHeight = 42.dp
val generalSearchBarHeight = 56.dp
val leaderboardItemHeight = 64.dp


/**
 * Expanded state: the title is enlarged and pushed down, and the elevation layer is fully
 * transparent.
 */
val constraintStartSetTittle =
    ConstraintSet {
        val titleConstraint = createRefFor("title")
        val topBar = createRefFor("topBar")
        val tabRowConstraint = createRefFor("tabRow")
        val contentConstraint = createRefFor("content")
        val elevationConstraint = createRefFor("elevation")
        constrain(titleConstraint) {
            // The title sits topBarHeight + 20 = 84.dp below the parent top.
            top.linkTo(parent.top, margin = (topBarHeight.plus(20.dp)))
            start.linkTo(parent.start, margin = 50.dp)
            // Scaling is a draw transform and does not change the measured size that content is
            // linked to.
            this.scaleX = 1.5f
            this.scaleY = 1.5f

        }
        constrain(topBar) {

            end.linkTo(parent.end, margin = 24.dp)
            // Tying topBar's bottom to the title keeps it level with the title as the title moves.
            bottom.linkTo(titleConstraint.bottom)
        }

        constrain(tabRowConstraint) {
            top.linkTo(contentConstraint.top, margin = 20.dp)
        }

        constrain(contentConstraint) {
            top.linkTo(titleConstraint.bottom, margin = 0.dp)
        }

        // The elevation layer is at alpha 0 here and 1 in the end set, so it fades in while the
        // header collapses.
        constrain(elevationConstraint) {
            top.linkTo(contentConstraint.top, margin = 10.dp)
            alpha = 0f
        }

    }
/**
 * Collapsed state: the title returns to normal scale with its height fixed at topBarHeight, and
 * topBar shrinks to a 40.dp square.
 */
val constraintEndSetTitle =
    ConstraintSet {
        val topBar = createRefFor("topBar")
        val tabRowConstraint = createRefFor("tabRow")
        val contentConstraint = createRefFor("content")
        val titleConstraint = createRefFor("title")
        val elevationConstraint = createRefFor("elevation")
        constrain(titleConstraint) {
            start.linkTo(parent.start, margin = 24.dp)
            this.scaleX = 1f
            this.scaleY = 1f
            height = Dimension.value(topBarHeight)
        }
        constrain(topBar) {
            end.linkTo(parent.end, margin = 24.dp)
            // topBar is linked to both the title's top and bottom, so it is centred vertically
            // against the title's 64.dp height.
            top.linkTo(titleConstraint.top, margin = 20.dp)
            height = Dimension.value(40.dp)
            width = Dimension.value(40.dp)
            bottom.linkTo(titleConstraint.bottom, margin = 20.dp)
        }
        constrain(tabRowConstraint) {
            // The 15.dp offset here and 20.dp in the start set make the tab row shift slightly
            // during the change.
            top.linkTo(contentConstraint.top, margin = 15.dp)
        }

        constrain(contentConstraint) {
            top.linkTo(titleConstraint.bottom, margin = 0.dp)
        }
        constrain(elevationConstraint) {
            top.linkTo(contentConstraint.top, margin = 0.dp)
            alpha = 1f
        }
    }

/**
 * Collapsed state for the sub-category header: the back icon sits at the top-left and the title
 * sits to its right at normal scale.
 */
val constraintSubCategoryTestZoneEndSet =
    ConstraintSet {
        val title = createRefFor("titleRef")
        val backIcon = createRefFor("backIconRef")
        val newText = createRefFor("newTextRef")
        val newTextBg = createRefFor("newTextBgRef")
        val content = createRefFor("contentRef")
        val elevationConstraint = createRefFor("elevation")
        val tabRow = createRefFor("tabRow")
        constrain(backIcon) {
            top.linkTo(parent.top)
            start.linkTo(parent.start, margin = 0.dp)
            height = Dimension.value(topBarHeight)
        }
        constrain(title) {
            height = Dimension.value(topBarHeight)
            scaleX = 1f
            scaleY = 1f
            start.linkTo(backIcon.end, margin = 8.dp)
            width = Dimension.wrapContent
        }

        constrain(newText){
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top, margin = 24.dp)
            alpha = 0f
            // At alpha 0 and 10.dp higher than in the start set, newText moves down while fading
            // in when the layout changes to the start set.
            translationY = (-10).dp
        }

        constrain(newTextBg){
            // Negative margins push the background 26.dp past the parent's top and end edges.
            end.linkTo(parent.end, margin = (-26).dp)
            top.linkTo(parent.top, margin = (-26).dp)
            alpha = 0f
            translationY = (-12).dp
        }
        constrain(content) {
            top.linkTo(title.bottom, margin = 0.dp)
        }
        constrain(elevationConstraint) {
            top.linkTo(content.top, margin = 0.dp)
            alpha = 1f
        }

        constrain(tabRow) {
            top.linkTo(content.top, margin = 15.dp)
        }

    }

/**
 * Expanded state for the sub-category header: the title goes under the back icon at a fixed 150.dp
 * width and 1.3 scale, and newText is fully visible.
 */
val constraintSubCategoryTestZoneStartSet =
    ConstraintSet {
        val title = createRefFor("titleRef")
        val backIcon = createRefFor("backIconRef")
        val newText = createRefFor("newTextRef")
        val newTextBg = createRefFor("newTextBgRef")
        val content = createRefFor("contentRef")
        val elevationConstraint = createRefFor("elevation")
        val tabRow = createRefFor("tabRow")
        constrain(backIcon) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        constrain(tabRow) {
            top.linkTo(content.top, margin = 20.dp)
        }

        constrain(title) {
            start.linkTo(parent.start, margin = 50.dp)
            width = Dimension.value(150.dp)
            top.linkTo(backIcon.bottom, margin = 0.dp)
            this.scaleX = 1.3f
            this.scaleY = 1.3f
        }

        constrain(newText){
            end.linkTo(parent.end, margin = 24.dp)
            top.linkTo(parent.top, margin = 20.dp)
            alpha = 1f
            translationY = 0.dp
        }

        constrain(newTextBg){
            end.linkTo(parent.end, margin = (-26).dp)
            top.linkTo(parent.top, margin = (-26).dp)
            // The background stays half transparent here and is hidden in the end set.
            alpha = 0.5f
            this.scaleX = 1f
            this.scaleY = 1f
        }

        constrain(content) {
            top.linkTo(title.bottom, margin = 0.dp)
        }
        // The elevation layer is hidden here with a 10.dp offset from the top of content.
        constrain(elevationConstraint) {
            top.linkTo(content.top, margin = 10.dp)
            alpha = 0f
        }

    }
