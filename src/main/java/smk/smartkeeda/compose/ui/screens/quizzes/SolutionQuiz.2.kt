package smk.smartkeeda.compose.ui.screens.quizzes

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.DoubtSheet
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.QuizViewModel

// Quiz solution screen: sets up the pager, the drawer, back handling,
// the doubt sheet and the side effects that load the solutions.
@SuppressLint("MutableCollectionMutableState")
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun SolutionQuiz(
    appState :SmartKeedaAppState,
    viewModel: QuizViewModel,
    quizExamModel: QuizExamModel
) {
    val vm = viewModel.solutionQuizScreenUiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    vm.agrs.value = quizExamModel
    // These keys tag any crash report with this quiz and mark it as the solution screen.
    FirebaseCrashlytics.getInstance().setCustomKey("TestId", quizExamModel.testId)
    FirebaseCrashlytics.getInstance().setCustomKey("QuizName", quizExamModel.testName)
    FirebaseCrashlytics.getInstance().setCustomKey("TestType", "QuizSolution")

    // The page count is a lambda, so the pager follows the list size as solutions arrive and
    // starts with zero pages.
    val horizontalPagerState = rememberPagerState(pageCount = { vm.questionDataList.size })

    // With no test id there are no solutions to fetch, so the screen leaves right away; this check
    // runs on every recomposition.
    if(vm.agrs.value.testId == ""){
        appState.navController.navigateUp()
    }

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Back closes an open drawer first and leaves the screen only when the drawer is closed.
    BackHandler {
        if(drawerState.isOpen){
            scope.launch {
                drawerState.close()
            }
        } else{
            appState.navController.navigateUp()
        }
    }

    /**
     * Bottom Sheet
     * */
    val doubtSheet = remember { mutableStateOf(false) }

    DoubtSheet(
        doubtSheet,
        context,
        vm.doubt,
    ){
        // Dismissing clears the typed doubt so the next sheet opens empty.
        vm.doubt.value = ""
        doubtSheet.value=false
    }

    // Keyed on the status object, so this reruns on each change. Only SUCCESS and ERROR hide the
    // loading dialog and show the message.
    LaunchedEffect(vm.bookMarkStatus.value){
        if(vm.bookMarkStatus.value.progress == Progress.SUCCESS || vm.bookMarkStatus.value.progress == Progress.ERROR){
            vm.loadingDialoag.value = false
            context.toast(vm.bookMarkStatus.value.message)
        }
    }

    LaunchedEffect(vm.raiseDoubtStatus.value){
        if(vm.raiseDoubtStatus.value.progress == Progress.SUCCESS || vm.raiseDoubtStatus.value.progress == Progress.ERROR){
            vm.loadingDialoag.value = false
            context.toast(vm.raiseDoubtStatus.value.message)
        }
    }

    observePAGERR(
        {
            horizontalPagerState
        },
        viewModel
    )

    LaunchedEffect(Unit) {
        vm.isHindiSelected.value = quizExamModel.selectedHindi
        vm.userId.value = viewModel.getUserID(context)
        vm.email.value = viewModel.getUserEmail(context)
        // Fetch only from IDLE, so the Unit-keyed effect does not reload solutions that are
        // already loaded or loading. toInt() throws if the stored user id is not numeric.
        if(vm.status.value.progress == Progress.IDLE){
            viewModel.getquizviewanswer(
                vm.userId.value.toInt(),
                vm.agrs.value.testId,
                vm.agrs.value.chapterId,
                vm.agrs.value.isRetake
            )
        }
    }
    CrossFadeLayout(
        status = vm.status,
        onRetry = {
            viewModel.getquizviewanswer(
                vm.userId.value.toInt(),
                vm.agrs.value.testId,
                vm.agrs.value.chapterId,
                vm.agrs.value.isRetake
            )
        },
        loading = { },
        content = {
            MainUi(
                viewModel,
                horizontalPagerState,
                drawerState,
                solutionQuizActions(
                    vm,
                    viewModel,
                    scope,
                    doubtSheet,
                    drawerState,
                    appState
                )
            )
        }
    )
}
