/*
 * Builds the start screen shown before a mastery drill. It shows the drill name, an animation, the
 * question count, the total marks, the time, the marks gained or lost per answer, and a notice
 * about quiz history. MasteryStartRoot connects the stateless TestMasteryScreen to
 * TestMasteryViewModel. Tapping Continue only sends FetchUtsr with the drill data. Navigation
 * happens later, when the view model emits MoveToDrillSection, and the drill route is built from
 * that event's utsr and the original args. The uiState status is passed to GeneralStatusDialog
 * throughout.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.roundToMinutes

import smk.smartkeeda.ui.R as DesignR
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.incorrectColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.srBlueColor

/**
 * Takes the drill data as args, both to render the screen and to build the drill route, so the
 * same MasteryDrillData is used in both places.
 */
@Composable
fun MasteryStartRoot(
    appState: SmartReadAppState,
    viewModel: TestMasteryViewModel,
    args: MasteryDrillData,
){
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new status recomposes this root with the current value.
    GeneralStatusDialog(viewModel.uiState.collectAsStateWithLifecycle().value.status)
    // Events are handled as they are emitted rather than held as state. Only MoveToDrillSection
    // acts here, and every other event type falls through to the empty else branch.
    ObserveAsEvents(flow = viewModel.oneOffEvent) {
        when(it){
            is TestMasteryOneOffEvent.MoveToDrillSection -> appState.navigate(
                Screen.SRMasteryTestDrill.getRoute(
                    TestMasteryDrillArgs(
                        retake = args.status == TestStatus.SUBMIT,
                        testId = args.testId,
                        utsr = it.utsr
                    )
                )
            ) {
                // inclusive = true removes the start destination itself, not just the entries
                // above it. Pressing back from the drill therefore does not return to this screen.
                this.popUpTo(Screen.SRMasteryTestStart.routeModel()) {
                    inclusive = true
                }
            }
            else -> {}
        }
    }
    // The callback sends FetchUtsr instead of navigating. The drill route needs the utsr, which
    // arrives only through the event handled above.
    TestMasteryScreen(
        data = args
    ){
        viewModel.addEvent(TestMasteryEvent.FetchUtsr(args))
    }
}

/**
 * Stateless layout with no view model, so the preview below can render it with default data.
 */
@Composable
private fun TestMasteryScreen(
    data:MasteryDrillData,
    onContinue: () -> Unit,
){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ){
        // The 100dp bottom padding keeps the centred content clear of the Continue button, which
        // is drawn over the same Box at the bottom.
        MidContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = 100.dp
                ), data = data)

        // Declared after MidContent, so inside the Box it is drawn on top of the content wherever
        // the two overlap.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            DrillFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(halfGeneralPadding),
                text = "Continue",
                onClick = { onContinue() }
            )
        }

    }
}

@Composable
private fun MidContent(
    modifier:Modifier = Modifier,
    data:MasteryDrillData
){
    // Built once per composition. Only the "Note : " prefix gets bold primary styling, and the
    // rest uses the Text's own color and weight.
    val noteText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                color = primaryTextColor
            )
        ){
            append("Note : ")
        }
        append("Kindly be aware that we do not retain your quiz history, including your result and analysis data. Once you close the result window, your quiz history will no longer be accessible.")
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(halfGeneralPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The title comes straight from data.name. With the default MasteryDrillData in the
        // preview, it shows whatever that default holds.
        Text(
            text = data.name,
            color = primaryTextColor,
            fontSize = 28.sp,
            style = MaterialTheme.typography.h1
        )


        // scale(1.1f) enlarges only the drawn animation. The layout still reserves exactly 250dp,
        // so the scaled content may overflow its bounds slightly.
        LottieLoader(
            modifier = Modifier
                .size(250.dp)
                .scale(1.1f),
            false,
            resId = R.raw.lottie_boy_reading
        )
        Spacer(modifier = Modifier.height(generalPadding))

        // Three stat cards spaced evenly, with 50dp dividers between them. The Time card is
        // formatted differently from the other two.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface)
                .padding(halfGeneralPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ){

            ItemsCard(
                label = "Ques",
                value = data.totalQues.toString(),
                iconRes = R.drawable.question_svgrepo_com
            )

            VerticalDivider(
                modifier = Modifier.height(50.dp),
                color = dividerColor
            )

            // Total marks are derived rather than read from the data, e.g. 20 questions at 2 marks
            // each shows 40.
            ItemsCard(
                label = "Marks",
                value = (data.positiveMarks * data.totalQues).toString(),
                iconRes = R.drawable.star_svgrepo_com
            )

            VerticalDivider(
                modifier = Modifier.height(50.dp),
                color = dividerColor
            )

            // The unit suffix " min" is appended here. The conversion of data.time is left
            // entirely to roundToMinutes.
            ItemsCard(
                label = "Time",
                value = "${(data.time).roundToMinutes()} min",
                iconRes = R.drawable.clock_svgrepo_com
            )



        }

        Spacer(modifier = Modifier.height(halfGeneralPadding))


        // Second panel: marks per correct answer on the left and per wrong answer on the right,
        // separated by a shorter 20dp divider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface)
                .padding(halfGeneralPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = DesignR.drawable.green_tick),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                // The plus sign is added in the template, so positiveMarks is shown as a bare
                // number with "+" in front.
                Text(
                    text = "+${data.positiveMarks}",
                    color = correctColor,
                    style = MaterialTheme.typography.h5,
                )
            }

            VerticalDivider(
                modifier = Modifier.height(20.dp),
                color = dividerColor
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = DesignR.drawable.ic_cross),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                // The minus sign is likewise prepended here, so negativeMarks is displayed as a
                // magnitude, e.g. 0.5 appears as "-0.5".
                Text(
                    text = "-${data.negativeMarks}",
                    color = incorrectColor,
                    style = MaterialTheme.typography.h5,
                )
            }
        }

        // One and a half general paddings of space separate the marks panel from the note box.
        Spacer(modifier = Modifier.height(generalPadding + halfGeneralPadding))



        // The clip and the border share MaterialTheme.shapes.medium, so the 8% srBlueColor tint
        // stays inside the rounded outline.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .border(
                    width = 1.dp,
                    color = srBlueColor,
                    shape = MaterialTheme.shapes.medium
                )
                .background(
                    color = srBlueColor.copy(alpha = 0.08f)
                )
        ) {
            Text(
                modifier = Modifier.padding(halfGeneralPadding),
                text = noteText,
                color = primaryTextColor,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.h5,
            )
        }


    }
}

/**
 * Stacks an icon, a secondary-coloured label and a primary-coloured value, spaced a quarter
 * padding apart. The modifier defaults to plain Modifier, and every caller above uses that
 * default.
 */
@Composable
private fun ItemsCard(
    modifier:Modifier = Modifier,
    label:String,
    value:String,
    iconRes:Int
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // zIndex affects only drawing order among this Column's children. Here it just keeps the
        // icon above the two Texts if they ever overlap.
        Image(
            modifier = Modifier
                .zIndex(2f)
                .size(30.dp),
            painter = painterResource(id=iconRes),
            contentDescription = null
        )
        Text(
            text = label,
            color = secondaryTextColor,
            style = MaterialTheme.typography.h6,
        )
        Text(
            text = value,
            color = primaryTextColor,
            style = MaterialTheme.typography.h6,
        )
    }
}

/**
 * Preview with a default MasteryDrillData and a no-op Continue, wrapped in SmartReadTheme so the
 * theme colours and typography resolve.
 */
@Preview
@Composable
private fun TestMasteryReview(){
    SmartReadTheme {
        TestMasteryScreen(
            data = MasteryDrillData()
        ){

        }
    }
}
