/*
 * Holds the observable state of the home screen as one data class whose fields are Compose state
 * holders instead of plain values. Most content sections pair a MutableState<Status> with a
 * SnapshotStateList of that section's models, so a composable can read the status and the rows
 * side by side. The sections are the five sliders, trending exams, video feed categories, PDFs,
 * reviews and free tests. Other fields track dialog visibility, the user's mobile number and
 * profile, and the test the user has picked along with its language and mode. Changes are made by
 * setting a holder's value or by editing a list in place, and any composable that reads that
 * holder then recomposes. A copy() of the data class shares the same holders rather than getting
 * new ones.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.data.response.home.lastactivity.LastTestActivityModel
import smk.smartkeeda.compose.data.response.home.mts.MTSModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory

/**
 * Each default builds a fresh holder, so every new instance starts with its own state. Every
 * status starts as Status() and every list starts empty. isGroupEnable and isAutoSlides start
 * true, while the other Boolean flags start false. selectedMode starts as "Normal". userId is
 * created with mutableIntStateOf(0) but typed as MutableState<Int>, so reads and writes through
 * .value box the Int. listLastActivity holds one LastTestActivityModel, not a list.
 * examGroupStatus and bookACallStatus are statuses with no paired list. liveTests is built with
 * the SnapshotStateList constructor, which gives the same empty observable list that
 * mutableStateListOf() gives.
 */
data class HomeScreenUiState(
    val statusHomeCommonSlider: MutableState<Status> = mutableStateOf(Status()),
    val listHomeCommonSlider: SnapshotStateList<SliderModel> = mutableStateListOf(),

    val statusHomeSliderMain: MutableState<Status> = mutableStateOf(Status()),
    val listHomeSliderMain: SnapshotStateList<SliderModel> = mutableStateListOf(),

    val statusHomeSliderSecond: MutableState<Status> = mutableStateOf(Status()),
    val listHomeSliderSecond: SnapshotStateList<SliderModel> = mutableStateListOf(),


    val statusHomeSliderThird: MutableState<Status> = mutableStateOf(Status()),
    val listHomeSliderThird: SnapshotStateList<SliderModel> = mutableStateListOf(),

    val statusHomeSliderForth: MutableState<Status> = mutableStateOf(Status()),
    val listHomeSliderForth: SnapshotStateList<SliderModel> = mutableStateListOf(),

    val statusTrendingExam: MutableState<Status> = mutableStateOf(Status()),
    val listTrendingExam: SnapshotStateList<TestZoneCategory> = mutableStateListOf(),


    val examGroupStatus: MutableState<Status> = mutableStateOf(Status()),


    val statusVideoFeedsCategory: MutableState<Status> = mutableStateOf(Status()),
    val listVideoFeedsCategory: SnapshotStateList<VideoFeedsCategoryModel> = mutableStateListOf(),

    val statusLastActivity: MutableState<Status> = mutableStateOf(Status()),
    val listLastActivity: MutableState<LastTestActivityModel> = mutableStateOf(LastTestActivityModel()),


    val statusPdf: MutableState<Status> = mutableStateOf(Status()),
    val listPdf: SnapshotStateList<QuizzesCategory> = mutableStateListOf(),


    val showLaodingDialoag: MutableState<Boolean> = mutableStateOf(false),

    val bookACallStatus: MutableState<Status> = mutableStateOf(Status()),


    val reviewStatus: MutableState<Status> = mutableStateOf(Status()),
    val listReview: SnapshotStateList<Reviews> = mutableStateListOf(),

    val isAnimate: MutableState<Boolean> = mutableStateOf(false),
    val isGroupEnable: MutableState<Boolean> = mutableStateOf(true),

    val mobileNo: MutableState<String> = mutableStateOf(""),
    val isMobileNoVerify: MutableState<Boolean> = mutableStateOf(false),
    val dialogUpdateMobile: MutableState<Boolean> = mutableStateOf(false),

    val cuet: MutableState<Pair<String, String>> = mutableStateOf(Pair("", "")),
    val fullScreenDialog: MutableState<Boolean> = mutableStateOf(false),


    val getTopicAndMockDrilExam: MutableState<Status> = mutableStateOf(Status()),
    val topicList: SnapshotStateList<TestZoneCategory> = mutableStateListOf(),
    val mockDrillList: SnapshotStateList<ExamMainModel> = mutableStateListOf(),
    val sectionalList: SnapshotStateList<ExamMainModel> = mutableStateListOf(),
    val mts: SnapshotStateList<MTSModel> = mutableStateListOf(),

    val quizStartDialog: MutableState<Boolean> = mutableStateOf(false),
    val selectedTest: MutableState<QuizExamModel> = mutableStateOf(QuizExamModel()),


    val isAutoSlides: MutableState<Boolean> = mutableStateOf(true),
    val freeTestStatus: MutableState<Status> = mutableStateOf(Status()),
    val freeTestsFullLength: SnapshotStateList<FreeTestExamModel> = mutableStateListOf(),
    val freeTestsMockDrill: SnapshotStateList<ExamsTestZoneModel> = mutableStateListOf(),
    val freeTestsSectional: SnapshotStateList<ExamsTestZoneModel> = mutableStateListOf(),
    val freeTestsTopic: SnapshotStateList<ExamsTestZoneModel> = mutableStateListOf(),

    val userId: MutableState<Int> = mutableIntStateOf(0),
    val name: MutableState<String> = mutableStateOf(""),
    val profile: MutableState<String> = mutableStateOf(""),

    val examInfo: MutableState<ExamInfo> = mutableStateOf(ExamInfo(

    )),
    val isSelectedItem: MutableState<ExamsTestZoneModel> = mutableStateOf(ExamsTestZoneModel()),
    val prepare: MutableState<PrepareTestModel> = mutableStateOf(PrepareTestModel()),
    val isSelectedHindi: MutableState<Boolean> = mutableStateOf(false),
    val selectedMode: MutableState<String> = mutableStateOf("Normal"), //select mode
    val statusPrepare: MutableState<Status> = mutableStateOf(Status()),
    val btnEnable: MutableState<Boolean> = mutableStateOf(false),
    val hasChallengeMode: MutableState<Boolean> = mutableStateOf(false),

    val liveTests: SnapshotStateList<SealedLiveHomeLayout> = SnapshotStateList(),

    )
