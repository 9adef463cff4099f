/*
 * Shows all quizzes and lets the user search chapters by name prefix. onCreate builds the quiz
 * adapter and activity-scoped view models, and feeds notification data into the adapter.
 * onViewCreated requests the chapter list until a quiz load succeeds, observes three view-model
 * streams and wires up the listeners. Each response observer clears statusCodeOld after handling
 * it, so a value delivered again after the view is recreated falls into the empty branch. Typed
 * text goes to setSearchQuery, and the searchQuery observer filters the chapters and switches
 * which list is visible.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.endShimmerEffect
import smk.smartkeeda.compose.util.Animations.startShimmerEffect
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.hideKeyboard
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.showKeyboard
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.FragmentAllQuizzesBinding
import smk.smartkeeda.network.NotificationViewModel
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.quiz.model.chapters.Chapter
import smk.smartkeeda.ui.quiz.model.main.AllQuizzes
import smk.smartkeeda.ui.quiz.view.chapters.ChapterRecyclerAdapter
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

class AllQuizzesFragment : Fragment(), View.OnTouchListener, View.OnClickListener {

    private lateinit var binding : FragmentAllQuizzesBinding
    /**
     * Refilled in place with clear and addAll and never reassigned, so the object handed to the
     * adapter in onCreate is the one that changes before notifyDataSetChanged.
     */
    private var allQuizzes = mutableListOf<AllQuizzes>()
    /**
     * Full chapter list from the last successful chapter response, used as the source for every
     * search.
     */
    var chapter : MutableList<Chapter> = mutableListOf()
    /**
     * Replaced with a new list for each non-empty query rather than cleared.
     */
    var chapterShorted : MutableList<Chapter> = mutableListOf()
    private lateinit var quizViewModel : QuizViewModel
    private lateinit var notificationViewModel : NotificationViewModel
    private lateinit var chapterRecyclerAdapter: ChapterRecyclerAdapter
    private lateinit var allQuizAdapter : AllQuizzesRecyclerAdapter

    private var isAdapter = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so both view models and their data outlive this fragment's view.
        quizViewModel = ViewModelProvider(requireActivity())[QuizViewModel::class.java]
        notificationViewModel = ViewModelProvider(requireActivity())[NotificationViewModel::class.java]
        allQuizAdapter = AllQuizzesRecyclerAdapter(
            requireActivity().applicationContext,allQuizzes,this)
        // Observed with the fragment as owner, so the adapter follows the fragment's lifetime
        // rather than the view's.
        notificationViewModel.quiz.observe(this) {
            allQuizAdapter.notificationDataModel.value = it
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_all_quizzes,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Set only when the quiz list loads successfully; until then, each new view requests the
     * chapter list again.
     */
    private var isFragmentInitialized = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFragmentInitialized){
            quizViewModel.getAllChapterList()
        }
        // All three observers use viewLifecycleOwner, so they are dropped with the view and
        // registered again here. The latest stored value is then delivered again, which is why
        // handled responses have their status cleared.
        observeAllChapterListResponce()
        observeAllQuizListResponse()
        observeSearchListResponse()
        chapterRecyclerAdapter = ChapterRecyclerAdapter(true, requireContext(), fragment = this)
        binding.allChapterRecyclerView.adapter = chapterRecyclerAdapter
        binding.allQuizRecyclerView.adapter = allQuizAdapter
        binding.searchEditText.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                // on search button on keypad
                hideKeyboard(requireContext(), binding.searchEditText)
            }
            // Returning false leaves the action unconsumed, so the field still does its default
            // handling after the keyboard is hidden.
            false
        }
        binding.noInternetLayout.retryButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.searchLayout.setOnClickListener(this)
        binding.allQuizNested.setOnTouchListener(this)
        binding.allQuizRecyclerView.setOnTouchListener(this)
        binding.allChapterRecyclerView.setOnTouchListener(this)
        binding.searchEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sss: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit. Typing "al" shows the close button and sends "al" to the view
            // model, and deleting back to empty hides the button and sends "".
            override fun afterTextChanged(sss: Editable) {
                if (sss.isNotEmpty()) {
                    show(binding.closeButton)
                } else {
                    gone(binding.closeButton)
                }
                quizViewModel.setSearchQuery(sss.toString())
            }
        })
    }

    private fun observeAllQuizListResponse(){
        quizViewModel.getAllQuizzesListsResponseModel.observe(viewLifecycleOwner){
            Log.e("AllQui","qwe  "+it)
                // A null response or a cleared status reaches the else branch and changes nothing.
                when(it?.statusCodeOld){
                    StatusCode.START->{
                        startShimmerEffect(binding.allQuizRecyclerView,binding.allQuizRecyclerViewShimmer,binding.noInternetLayout.layout_2)
                    }
                    StatusCode.SUCCESS ->{
                        it.statusCodeOld = null
                        isFragmentInitialized = true
                        allQuizzes.clear()
                        // Throws if a SUCCESS response carries null data.
                        allQuizzes.addAll(it.data!!)
                        binding.allQuizRecyclerView.adapter!!.notifyDataSetChanged()
                        endShimmerEffect(binding.allQuizRecyclerView,binding.allQuizRecyclerViewShimmer)
                    }
                    StatusCode.NETWORK_ERROR ->{
                        it.statusCodeOld = null
                        endShimmerEffect(binding.allQuizRecyclerView,binding.allQuizRecyclerViewShimmer,binding.noInternetLayout.layout_2)
                    }
                    StatusCode.ERROR ->{
                        it.statusCodeOld = null
                        endShimmerEffect(binding.allQuizRecyclerView,binding.allQuizRecyclerViewShimmer,binding.noInternetLayout.layout_2)
                        // Assumes the host activity is a HomeActivity; the snackbar is placed
                        // against its bottom navigation view.
                        snackBarError(requireContext(), binding.allQuizzesLayout,it.message,(requireActivity() as HomeActivity).bottomNavView)
                    }
                    else -> {}
                }
        }
    }
    private fun observeAllChapterListResponce(){
        quizViewModel.getAllChapterListsResponseModel.observe(viewLifecycleOwner){
            // Only clears the status on ERROR, with no shimmer change or message, unlike the quiz
            // observer.
            when(it?.statusCodeOld){
                StatusCode.SUCCESS ->{
                    it.statusCodeOld = null
                    chapter.clear()
                    // Throws if a SUCCESS response carries a null chapter list.
                    chapter.addAll(it.chapterList!!)
                    endShimmerEffect(binding.allQuizRecyclerView,binding.allQuizRecyclerViewShimmer)
                }
                StatusCode.NETWORK_ERROR ->{
                    it.statusCodeOld = null
                    endShimmerEffect(binding.allQuizRecyclerView,binding.allQuizRecyclerViewShimmer,binding.noInternetLayout.layout_2)
                }
                StatusCode.ERROR ->{
                    it.statusCodeOld = null
                }
                else -> {}
            }
        }
    }
    private fun observeSearchListResponse() {
        quizViewModel.searchQuery.observe(viewLifecycleOwner) {
            val s = it
            Log.e("asdasdasd", "$s   as ")
            // The emptiness check uses the trimmed text, so a query of spaces only brings back the
            // quiz list.
            if (s.trim().isEmpty()) {
                gone(binding.allChapterRecyclerView)
                show(binding.allQuizRecyclerView)
            } else {
                chapterShorted = mutableListOf()
                show(binding.allChapterRecyclerView)
                gone(binding.allQuizRecyclerView)
                // Case-insensitive prefix match on the untrimmed query. For example, "alg" matches
                // "Algebra" but not "Linear Algebra", and " alg" with a leading space matches
                // neither. Only chapters already loaded are searched.
                for (i in chapter) {
                    if (i.chapterName.startsWith(s, true)) {
                        chapterShorted.add(i)
                    }
                }
                chapterRecyclerAdapter.submitList(chapterShorted)
            }
        }
    }

    /**
     * Used for the scroll container and both lists, so touching them dismisses the keyboard.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        hideKeyboard(requireContext(),binding.searchEditText)
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work.
        return false
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.noInternetLayout.retryButton -> {
                // Retry re-requests both the quiz and the chapter lists, which start the shimmer
                // cycle again through the observers above.
                quizViewModel.getAllQuizzesList()
                quizViewModel.getAllChapterList()
            }
            binding.closeButton -> {
                // Setting empty text fires afterTextChanged, which hides this button and sends an
                // empty query, so the quiz list is shown again.
                binding.searchEditText.setText("")
                binding.searchEditText.clearFocus()
                hideKeyboard(requireContext(), binding.searchEditText)
            }
            binding.searchLayout -> {
                // Focus is requested before showing the keyboard so the input goes to the search
                // field.
                binding.searchEditText.requestFocus()
                showKeyboard(requireContext(),binding.searchEditText)
            }
        }
    }

}
