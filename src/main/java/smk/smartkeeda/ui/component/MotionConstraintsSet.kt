/*
 * Defines two pairs of ConstraintSet values, each pair being a start and an end layout for a
 * header that collapses into a top bar. Both sets in a pair name the same layout ids, so every
 * child must carry a matching layoutId or it gets no constraints. In the first pair the title
 * shrinks from 1.5x scale to normal while the elevation and the bar background fade in. In the
 * second pair the faculty picture moves from an 80dp header into a 42dp bar slot, while the
 * experience and description fade out. In every set the content is placed below the header.
 */
package smk.smartkeeda.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Expanded layout. The title sits 20dp below the top bar height and is drawn at 1.5x. Scaling does
 * not change its measured bounds, so other views link to the unscaled edges.
 */
val generalConstraintStartSetTittle = ConstraintSet {

    val topBar = createRefFor("topBar")
    val title = createRefFor("title")
    val tabRow = createRefFor("tabRow")
    val content = createRefFor("content")
    val elevation = createRefFor("elevation")
    val topBarBackGround = createRefFor("topBarBackGround")


    constrain(title) {
        start.linkTo(parent.start,50.dp)
        top.linkTo(parent.top,topBarHeight+20.dp)
        scaleX = 1.5f
        scaleY = 1.5f
    }

    // Linking topBar's bottom to the title's bottom keeps the icon level with the title.
    constrain(topBar){

        end.linkTo(parent.end,24.dp)
        bottom.linkTo(title.bottom)

    }

    // The tabRow and elevation hang off content's top, so they follow wherever content is placed.
    constrain(tabRow) {
        top.linkTo(content.top,20.dp)
    }

    constrain(content) {
        top.linkTo(title.bottom,0.dp)
    }

    constrain(elevation) {
        top.linkTo(content.top,10.dp)
        alpha = 0f
    }

    // The background stretches from the parent top down to the elevation. Alpha 0 hides it while
    // the header is expanded.
    constrain(topBarBackGround) {
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
        top.linkTo(parent.top)
        bottom.linkTo(elevation.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        alpha = 0f
    }


}

/**
 * Collapsed layout. The title has no vertical link, so it rests at the parent top. Its fixed
 * height of topBarHeight therefore places title.bottom, and the content below it, at the bar's
 * lower edge.
 */
val generalConstraintEndSetTitle = ConstraintSet {

    val topBar = createRefFor("topBar")
    val tabRow = createRefFor("tabRow")
    val content = createRefFor("content")
    val title = createRefFor("title")
    val elevation = createRefFor("elevation")
    val topBarBackGround = createRefFor("topBarBackGround")

    constrain(title) {
        start.linkTo(parent.start,24.dp)
        scaleX = 1f
        scaleY = 1f
        height = Dimension.value(topBarHeight)
    }

    // With both vertical margins at 20dp, the 40dp icon is centred in the title's band. For an
    // 80dp bar it would exactly fill the range 20dp to 60dp.
    constrain(topBar) {
        end.linkTo(parent.end,24.dp)
        top.linkTo(title.top,20.dp)
        height = Dimension.value(40.dp)
        width = Dimension.value(40.dp)
        bottom.linkTo(title.bottom,20.dp)
    }

    constrain(tabRow) {
        top.linkTo(content.top,15.dp)
    }

    constrain(content) {
        top.linkTo(title.bottom,0.dp)
    }

    // The elevation now sits on content's top at full alpha, so the visible background ends
    // exactly where content begins.
    constrain(elevation) {
        top.linkTo(content.top,0.dp)
        alpha = 1f
    }

    constrain(topBarBackGround) {
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
        top.linkTo(parent.top)
        bottom.linkTo(elevation.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        alpha = 1f
    }
}

val smartCourseFacultyConstraintStartSet = ConstraintSet {

    val backBtn = createRefFor("back-icon")
    val facultyPic = createRefFor("faculty-Pic")
    val facultyName = createRefFor("faculty-Name")
    val facultyExp = createRefFor("faculty-exp")
    val facultyContent = createRefFor("faculty-content")
    val content = createRefFor("content")
    val elevation = createRefFor("elevation")
    val facultyBackground = createRefFor("faculty-background")
    // The guideline at topBarHeight marks the bar's bottom edge for the back icon, which is
    // centred between it and the parent top.
    val barrier = createGuidelineFromTop(topBarHeight)

    constrain(backBtn) {
        start.linkTo(parent.start,halfGeneralPadding)
        top.linkTo(parent.top,0.dp)
        bottom.linkTo(barrier,0.dp)
    }
    constrain(facultyPic) {
        start.linkTo(parent.start,generalPadding)
        top.linkTo(barrier,0.dp)
        width = Dimension.value(80.dp)
        height = Dimension.value(80.dp)
    }

    // Name and experience are both centred on the picture's height. Biases of 0.3 and 0.7 stack
    // the name above the experience.
    constrain(facultyName) {
        start.linkTo(facultyPic.end,halfGeneralPadding+10.dp)
        top.linkTo(facultyPic.top,0.dp)
        bottom.linkTo(facultyPic.bottom,0.dp)
        width = Dimension.preferredWrapContent
        verticalBias = 0.3f
        scaleX = 1.2f
        scaleY = 1.2f
    }

    constrain(facultyExp) {
        start.linkTo(facultyPic.end,halfGeneralPadding)
        top.linkTo(facultyPic.top,0.dp)
        bottom.linkTo(facultyPic.bottom,0.dp)
        width = Dimension.preferredWrapContent
        verticalBias = 0.7f
    }


    // The description spans the full width, 10dp under the picture, and content follows directly
    // below it.
    constrain(facultyContent) {
        top.linkTo(facultyPic.bottom,10.dp)
        start.linkTo(parent.start,0.dp)
        end.linkTo(parent.end,0.dp)
    }


    constrain(content) {
        top.linkTo(facultyContent.bottom,0.dp)
    }


    constrain(elevation) {
        top.linkTo(content.top,10.dp)
        alpha = 0f
    }


    // The background reaches down to content's top and is visible in this state.
    constrain(facultyBackground) {
        start.linkTo(parent.start,0.dp)
        end.linkTo(parent.end,0.dp)
        top.linkTo(parent.top)
        bottom.linkTo(content.top)

        alpha = 1f
    }


}

val smartCourseFacultyConstraintEndSet = ConstraintSet {

    val backBtn = createRefFor("back-icon")
    val facultyPic = createRefFor("faculty-Pic")
    val facultyName = createRefFor("faculty-Name")
    val facultyExp = createRefFor("faculty-exp")
    val facultyContent = createRefFor("faculty-content")
    val content = createRefFor("content")
    val elevation = createRefFor("elevation")
    val facultyBackground = createRefFor("faculty-background")
    val barrier = createGuidelineFromTop(topBarHeight)

    constrain(backBtn) {
        start.linkTo(parent.start,0.dp)
        top.linkTo(parent.top,0.dp)
        bottom.linkTo(barrier,0.dp)
    }


    // The picture follows the back icon and is centred vertically in the bar at 42dp.
    constrain(facultyPic) {
        start.linkTo(backBtn.end,0.dp)
        top.linkTo(parent.top,0.dp)
        bottom.linkTo(barrier,0.dp)
        alpha = 1f
        width = Dimension.value(42.dp)
        height = Dimension.value(42.dp)
    }

    // The name starts 50dp after the picture's start, which is 8dp past the 42dp picture's end.
    constrain(facultyName) {
        top.linkTo(parent.top,0.dp)
        bottom.linkTo(barrier,0.dp)
        start.linkTo(facultyPic.start,50.dp)
    }


    // Experience and description fade out, and the description also shrinks to 0.7x as it moves
    // up.
    constrain(facultyExp) {
        start.linkTo(parent.start,50.dp)
        top.linkTo(parent.top,10.dp)

        alpha = 0f


    }

    constrain(facultyContent) {
        top.linkTo(parent.top,10.dp)
        start.linkTo(parent.start,0.dp)
        end.linkTo(parent.end,0.dp)

        alpha = 0f

        scaleX = 0.7f
        scaleY = 0.7f
    }


    // Content and elevation are pinned to the guideline, so content starts directly under the bar.
    constrain(content) {
        top.linkTo(barrier,0.dp)
    }


    constrain(elevation) {
        top.linkTo(barrier,0.dp)
        alpha = 1f
    }


    // The background fades out here, leaving the elevation to mark the bar.
    constrain(facultyBackground) {
        start.linkTo(parent.start,0.dp)
        end.linkTo(parent.end,0.dp)
        top.linkTo(parent.top)
        bottom.linkTo(content.top)

        alpha = 0f
    }


}
