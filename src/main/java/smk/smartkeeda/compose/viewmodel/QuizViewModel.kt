/*
 * Loads quiz categories, chapters, exams, questions, answers and results from QuizzesRepository,
 * and writes each response into a per-screen UI state holder that is built lazily on first access.
 * Every request goes through the inherited call helper, with a repository block, the status holder
 * of the screen concerned, a progress display mode and optional success or failure callbacks. The
 * success callbacks either replace a list's contents or set single values. The latest-quiz paging
 * flow reads quizzesMainScreen.userId once, when the flow is first accessed.
 */
package smk.smartkeeda.compose.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import smk.smartkeeda.compose.data.repositories.QuizzesRepository
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.screens.quizzes.AttempQuizScreenUiState
import smk.smartkeeda.compose.ui.screens.quizzes.QuizChapterScreenUiState
import smk.smartkeeda.compose.ui.screens.quizzes.QuizExamScreenUiState
import smk.smartkeeda.compose.ui.screens.quizzes.QuizResultScreenUiState
import smk.smartkeeda.compose.ui.screens.quizzes.QuizzesMainScreen
import smk.smartkeeda.compose.ui.screens.quizzes.SolutionQuizScreenUiState
import smk.smartkeeda.compose.util.ProgressDisplay

class QuizViewModel @Inject constructor(private val repository: QuizzesRepository) :
    BaseViewModel() {

    val quizzesMainScreen: QuizzesMainScreen by lazy { QuizzesMainScreen() }
    val quizChapterScreenUiState: QuizChapterScreenUiState by lazy { QuizChapterScreenUiState() }
    val quizExamScreenUiState: QuizExamScreenUiState by lazy { QuizExamScreenUiState() }
    val attempQuizScreenUiState: AttempQuizScreenUiState by lazy { AttempQuizScreenUiState() }
    val quizResultScreenUiState: QuizResultScreenUiState by lazy { QuizResultScreenUiState() }
    /**
     * Created eagerly with the view model, unlike the lazily built screen states around it.
     */
    val timer = EventTimer()
    /**
     * The userId is read only on first access, so later changes to quizzesMainScreen.userId do not
     * rebuild this flow. cachedIn(viewModelScope) shares the loaded pages among collectors for the
     * life of the view model.
     */
    val getLatestQuizListPaging: Flow<PagingData<QuizExamModel>> by lazy {
        repository.getLatestQuizListPaging(
            quizzesMainScreen.userId.value
        ).cachedIn(viewModelScope)
    }
    val solutionQuizScreenUiState: SolutionQuizScreenUiState by lazy { SolutionQuizScreenUiState() }

    fun getQuizCategorys() {
        // The category list is only changed in onSuccess, where clear then addAll replaces its
        // whole contents rather than appending to earlier results.
        call({
            repository.getAllQuizCategory()
        }, quizzesMainScreen.status, ProgressDisplay.SCREEN, onSuccess = {
            quizzesMainScreen.categoryList.clear()
            quizzesMainScreen.categoryList.addAll(it)
        })
    }

    fun getChapterLists(categoryId: String) {
        call({
            repository.getChapterLists(categoryId)
        }, quizChapterScreenUiState.status, ProgressDisplay.SCREEN, onSuccess = {
            quizChapterScreenUiState.subCategoryList.clear()
            quizChapterScreenUiState.subCategoryList.addAll(it)
        })
    }

    fun getQuizExamList(userId: Int, chapterId: String) {
        // userId is passed to the repository as a String here, while the question, answer and
        // result calls below pass it as an Int.
        call({
            repository.getQuizzesExamList(userId.toString(), chapterId)
        }, quizExamScreenUiState.status, ProgressDisplay.SCREEN, onSuccess = {
            quizExamScreenUiState.listExams.clear()
            quizExamScreenUiState.listExams.addAll(it)
        }, onFailure = {
                Log.e("SSDSDSD",it)
        })
    }

    fun getquizviewanswer(
        userId: Int,
        testId: String,
        chapterId: String,
        isretake: Boolean
    ) {
        call({
            repository.getquizviewanswer(userId, testId, chapterId, isretake)
        }, solutionQuizScreenUiState.status, ProgressDisplay.SCREEN, onSuccess = {
            if (it.size > 0) {
                solutionQuizScreenUiState.currentQuestion.value = it[0]
            }
            solutionQuizScreenUiState.questionDataList.clear()
            solutionQuizScreenUiState.questionDataList.addAll(it)
        })
    }

    fun getQuizQuestyionList(
        userId: Int,
        testId: String,
        chapterId: String,
        onSuccess: (Int) -> Unit
    ) {
        // lastAttemptedPosition must index into questionList. For example, with 10 questions and
        // position 9, the current question is the tenth and isLast is true because 9 + 1 == 10.
        // onSuccess gets the resume position only after all the state is set and 200 ms have
        // passed.
        call({
            repository.getQuizQuestyionList(userId, testId, chapterId)
        }, attempQuizScreenUiState.status, ProgressDisplay.SCREEN, onSuccess = {
            attempQuizScreenUiState.questionDataList.value = it
            attempQuizScreenUiState.currentQuestion.value =
                it.questionList[it.lastAttemptedPosition]
            attempQuizScreenUiState.totalQuestions.value = it.questionList.size

            attempQuizScreenUiState.isLast.value =
                it.lastAttemptedPosition + 1 == it.questionList.size
            attempQuizScreenUiState.quizStart.value = true

            delay(200)
            onSuccess(it.lastAttemptedPosition)

        })
    }

    fun saveQuizAnswer(dataJson: JSONObject, retake: Boolean) {
        // There is no success callback, so the outcome of the save reaches the screen only through
        // submitStatus, shown with a dialog.
        call({
            repository.saveQuizAnswer(dataJson, retake)
        }, attempQuizScreenUiState.submitStatus, ProgressDisplay.DIALOG)
    }


    fun getquizresult(
        userId: Int,
        testId: String,
        chapterId: String,
        isretake: Boolean
    ) {
        // The totalTime of args.value is overwritten with the result's value.
        call({
            // args is updated before result is assigned, so anything that reacts to the new result
            // already finds the returned totalTime in args.
            repository.getquizresult(userId, testId, chapterId, isretake)
        }, quizResultScreenUiState.status, ProgressDisplay.DIALOG, onSuccess = {
            quizResultScreenUiState.args.value.totalTime = it.totalTime
            quizResultScreenUiState.result.value = it
        })
    }

    fun raiseDoubt(
        userId: Int, testId: String, questionId: Int,
        doubtMessage: String, question: String,
        testName: String, email: String
    ) {
        // Set before the request starts. This method never sets it back to false.
        solutionQuizScreenUiState.loadingDialoag.value = true
        call({
            repository.raiseDoubt(
                userId,
                testId,
                questionId,
                doubtMessage,
                question,
                testName,
                email
            )
        }, solutionQuizScreenUiState.raiseDoubtStatus, ProgressDisplay.DIALOG)
    }

    fun saveBookmark(testId: String, userId: String, questionId: String) {
        // Saving and deleting both report through bookMarkStatus, so the screen sees one shared
        // status for either action.
        call({
            repository.saveBookMark(testId, userId, questionId)
        }, solutionQuizScreenUiState.bookMarkStatus, ProgressDisplay.SCREEN)

    }

    fun deletebookmark(userId: String, questionId: String) {
        // Unlike saveBookmark, this call takes no testId. The bookmark is identified only by
        // userId and questionId.
        call({ repository.deleteBookMark(userId, questionId) }, solutionQuizScreenUiState.bookMarkStatus, ProgressDisplay.SCREEN)
    }


}
