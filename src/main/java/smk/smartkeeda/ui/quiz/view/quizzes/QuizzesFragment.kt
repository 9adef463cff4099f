/*
 * Shows a chapter's quizzes in a list that can be filtered by status chips, with data held in a
 * QuizViewModel scoped to the activity. When the view is created it reads the chapter and user
 * ids, asks for the full list only if no earlier load has succeeded, and observes the response. A
 * successful response fills one master list and three status sublists, then copies the chosen
 * category into the single list the adapter was given. On each resume it asks for quizzes changed
 * since a stored timestamp, replaces entries with the same testId in the master list, and saves
 * the response's date as the next timestamp.
 */
package smk.smartkeeda.ui.quiz.view.quizzes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentQuizzesBinding
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz
import smk.smartkeeda.ui.quiz.view.main.LatestQuizRecyclerAdapter
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

class QuizzesFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentQuizzesBinding
    private lateinit var quizViewModel: QuizViewModel

    private var testId = ""
    private var userId = -1
    private var chapterId = ""
    private var chapterName = ""
    /**
     * Set to true on the first successful load. The fragment's fields and the ViewModel outlive
     * its view, so a recreated view skips the reload and keeps showing the retained lists. Chip
     * changes made before the first load only record the choice.
     */
    private var isFragmentInitialized = false
    private var isBack = false
    private var quizzesCategorySelected = "All"
    /**
     * Index 0 means no filter. Indexes 1 to 3 are matched against each quiz's testStatus, and chip
     * texts must equal these strings exactly for selectQuizzesList to pick a list.
     */
    private val quizzesCategory = arrayListOf("All", "Start", "Resume", "Completed")

    private lateinit var latestQuizList: MutableList<Quiz>
    private lateinit var allQuizList: MutableList<Quiz>
    private lateinit var startQuizList: MutableList<Quiz>
    private lateinit var resumeQuizList: MutableList<Quiz>
    private lateinit var completedQuizList: MutableList<Quiz>

    private lateinit var latestQuizRecyclerAdapter: LatestQuizRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quizViewModel = ViewModelProvider(requireActivity())[QuizViewModel::class.java]
        latestQuizList = mutableListOf()
        allQuizList = mutableListOf()
        startQuizList = mutableListOf()
        resumeQuizList = mutableListOf()
        completedQuizList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quizzes, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        if(!isFragmentInitialized)
            quizViewModel.getQuizzesList(userId, chapterId)

        observeLatestQuizListResponse()
    }

    private fun initializeResources() {
        chapterId = requireArguments().get("ChapterId") as String
        chapterName = requireArguments().get("ChapterName") as String
        isBack = requireArguments().get("Back") as Boolean
        // TestId is optional; when it is present, the adapter receives it and updateAdapter
        // scrolls to that quiz.
        requireArguments().get("TestId")?.let { testId = it.toString() }

        // The default is "0"; toInt throws if the stored value is not numeric.
        val userIdString: String = SharedPref.getString(requireContext(), "UserId", "0")!!
        userId = userIdString.toInt()

        binding.titleText.text = chapterName

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        latestQuizRecyclerAdapter = LatestQuizRecyclerAdapter(requireContext(), false, testId, this)
        binding.quizzesRecyclerView.adapter = latestQuizRecyclerAdapter
        // The adapter keeps this same list object, and later updates mutate it in place and then
        // call notifyDataSetChanged.
        latestQuizRecyclerAdapter.submitList(latestQuizList)

        binding.quizCategorySelectLayout.setOnCheckedChangeListener { group, checkedId ->

            // Find the checked Chip by its id
            val checkedChip = group.findViewById<Chip>(checkedId)

            checkedChip?.let {
                val chipText = it.text.toString()
                // Selecting the current chip again does nothing. setQuizzesLists later applies the
                // recorded category.
                if(chipText != quizzesCategorySelected){
                    quizzesCategorySelected = chipText
                    if (isFragmentInitialized)
                        selectQuizzesList(quizzesCategorySelected, true)
                }
            }
        }
    }

    private fun observeLatestQuizListResponse() {

        quizViewModel.getLatestQuizzesListsResponseModel.observe(viewLifecycleOwner){
            when(it?.statusCodeOld) {

                StatusCode.START -> {
                    Animations.startProgressIndication(binding.quizzesRecyclerView, binding.progressIndicator, binding.noInternetLayout.layout_2, false)
                }

                StatusCode.SUCCESS -> {
                    // Nulling the status marks the event as consumed, so when the LiveData replays
                    // it to a new observer it falls into the empty else branch and does not
                    // rebuild the lists.
                    it.statusCodeOld = null
                    isFragmentInitialized = true
                    val successData = it.data!!
                    setQuizzesLists(successData)
                    Animations.endProgressIndication(binding.quizzesRecyclerView, binding.progressIndicator, binding.noInternetLayout.layout_2, false)
                }

                StatusCode.ERROR -> {
                    Utils.snackBarError(requireContext(), binding.quizzesLayout, it.message)
                    Animations.endProgressIndication(binding.quizzesRecyclerView, binding.progressIndicator, binding.noInternetLayout.layout_2, true)
                }

                StatusCode.NETWORK_ERROR -> {
                    Animations.endProgressIndication(binding.quizzesRecyclerView, binding.progressIndicator, binding.noInternetLayout.layout_2, true)
                }

                else -> {}
            }
        }


    }

    private fun observeLatestUpdatedQuizListResponse() {

        quizViewModel.getLatestUpdatedQuizzesListsResponseModel.observe(viewLifecycleOwner){
            when(it?.statusCodeOld) {

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null

                    // A copy is needed because setQuizzesLists clears allQuizList before adding
                    // from its argument. Passing allQuizList itself would empty it, leaving zero
                    // quizzes.
                    val updatedAllQuizzesList = ArrayList(allQuizList)
                    val updatedQuizzesList = it.data!!

                    if(updatedQuizzesList.isNotEmpty()){
                        for(updatedQuiz in updatedQuizzesList){
                            for(index in updatedAllQuizzesList.indices){
                                if(updatedQuiz.testId == updatedAllQuizzesList[index].testId) {
                                    updatedAllQuizzesList[index] = updatedQuiz
                                    // This runs once per matching quiz and rebuilds every sublist
                                    // each time. The end state is the same as a single rebuild
                                    // after the loops.
                                    setQuizzesLists(updatedAllQuizzesList)
                                }
                            }
                        }
                    }

                    // This date becomes the lower bound sent on the next resume.
                    SharedPref.setString(requireContext(), "last_updated_time", it.lastAttemptDate)
                }

                StatusCode.ERROR -> {
                    Utils.snackBarError(requireContext(), binding.quizzesLayout, it.message)
                    Animations.endProgressIndication(binding.quizzesRecyclerView, binding.progressIndicator, binding.noInternetLayout.layout_2, true)
                }

                StatusCode.NETWORK_ERROR -> {
                    Animations.endProgressIndication(binding.quizzesRecyclerView, binding.progressIndicator, binding.noInternetLayout.layout_2, true)
                }

                else -> {}
            }
        }
    }

    /**
     * A quiz whose testStatus is none of Start, Resume or Completed appears only under All. Each
     * call replaces all four lists, and a quiz with a repeated entry stays duplicated.
     */
    private fun setQuizzesLists(list: List<Quiz>) {
        startQuizList.clear()
        resumeQuizList.clear()
        completedQuizList.clear()
        allQuizList.clear()
        allQuizList.addAll(list)

        list.indices.forEach { i ->
            when (list[i].testStatus) {
                quizzesCategory[1] -> startQuizList.add(list[i])
                quizzesCategory[2] -> resumeQuizList.add(list[i])
                quizzesCategory[3] -> completedQuizList.add(list[i])
            }
        }

        selectQuizzesList(quizzesCategorySelected, false)
    }

    /**
     * An unknown category matches no branch and leaves the shown list unchanged.
     */
    private fun selectQuizzesList(selectedQuizCategory: String, isFade: Boolean) {
        when(selectedQuizCategory){
            quizzesCategory[0] -> updateAndShowList(allQuizList, isFade)
            quizzesCategory[1] -> updateAndShowList(startQuizList, isFade)
            quizzesCategory[2] -> updateAndShowList(resumeQuizList, isFade)
            quizzesCategory[3] -> updateAndShowList(completedQuizList, isFade)
        }
    }

    private fun updateAndShowList(list: List<Quiz>, isFade: Boolean) {
        latestQuizList.clear()
        latestQuizList.addAll(list)

        if(isFade)
            // For a chip change, the adapter refresh is passed as a callback so the data swap
            // happens with the fade. Data loads refresh directly.
            Animations.fadeInOut(binding.quizzesRecyclerView, 100, 0, this::updateAdapter)
        else
            updateAdapter()
    }

    private fun updateAdapter() {
        latestQuizRecyclerAdapter.notifyDataSetChanged()

        // The scroll happens only under All, because the index comes from allQuizList and only in
        // that category does it match the adapter position. If several quizzes share the testId,
        // the last match sets the final position.
        if(quizzesCategorySelected == "All" && testId != ""){
            allQuizList.forEachIndexed { index, quiz ->
                if(quiz.testId == testId){
                    binding.quizzesRecyclerView.scrollToPosition(index)
                }
            }
        }
    }

    override fun onClick(view: View) {
        when(view){
            // The Back argument decides whether to close the whole activity or only navigate back
            // within it.
            binding.backButton -> if(isBack) { requireActivity().finish() } else { Utils.navigateBack(binding.quizzesLayout) }

            // Retry repeats the full load, whose observer from onViewCreated handles the result.
            binding.noInternetLayout.retryButton -> quizViewModel.getQuizzesList(userId, chapterId)
        }
    }

    override fun onResume() {
        super.onResume()

        // The timestamp is local time with no zone. When none is stored yet, the current time is
        // used, so the first resume asks only for changes from now on.
        val currentDateAndTime: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())
        val lastUpdatedTime = SharedPref.getString(requireContext(), "last_updated_time", currentDateAndTime)!!
        quizViewModel.getLatestUpdatedQuizzesList(userId, lastUpdatedTime)

        // The observer is registered after the request. A value already waiting in the LiveData is
        // still delivered, but it is ignored if its status was nulled earlier.
        observeLatestUpdatedQuizListResponse()
    }
}
