/*
 * Shows a category's bookmarked questions in one of two modes, picked by the "MainCatId" argument:
 * 0 lists BookMarksQuestion items, and 1 lists TestZoneBookMarkList items. onResume asks
 * PdfViewModel to load the list for the mode. The matching observer refills a fragment-owned
 * mutable list, which was handed to the adapter in initializeResources, and then redraws it.
 * Adapter callbacks set isSelected on list items, and a long click shows the action card. The
 * delete button sends the selected ids to QuizViewModel (mode 0) or PdfViewModel (mode 1). The
 * unsave observer then hides the card and asks for the list again.
 */
package smk.smartkeeda.ui.bookmark.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentBookMarksQuestionBinding
import smk.smartkeeda.ui.bookmark.model.BookMarksQuestion
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkList
import smk.smartkeeda.ui.bookmark.viewmodel.PdfViewModel
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

class BookMarksQuestionFragment : Fragment(),View.OnClickListener, OnBookMarkClickListener, OnTestZoneBookMarkClickListener {

    /**
     * Filled from the "CatId" argument in initializeResources and sent with every list request and
     * every navigation bundle.
     */
    private var catId: String = ""
    private var catName: String = ""
    /**
     * Stays null until initializeResources reads it. Bundle.getInt returns 0 for an absent key, so
     * a missing "MainCatId" selects mode 0.
     */
    private var mainCatId:Int?=null
    private lateinit var binding: FragmentBookMarksQuestionBinding
    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var quizViewModel: QuizViewModel
    /**
     * Created once per fragment instance in onCreate, so it outlives view recreation. The adapter
     * is given this same list object, and observers refill it in place.
     */
    private lateinit var bookMarkQuestionList: MutableList<BookMarksQuestion>
    private lateinit var bookMarkQuestionRecyclerAdapter: BookMarkQuestionRecyclerAdapter
    private lateinit var testZoneBookMarkQuestionList:MutableList<TestZoneBookMarkList>
    private lateinit var testZoneBookMarkQuestionRecyclerAdapter:TestZoneBookMarkQuestionRecyclerAdapter
    /**
     * Shared by both list observers. Only the first load hides the recycler and shows the spinner,
     * so later reloads from onResume or after an unsave refresh the rows without blanking the
     * screen.
     */
    private var isFirstTimeCalled=true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the fragment, so their LiveData and any pending response
        // survive view destruction and recreation.
        pdfViewModel = ViewModelProvider(this)[PdfViewModel::class.java]
        quizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        bookMarkQuestionList= mutableListOf()
        testZoneBookMarkQuestionList= mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_book_marks_question, container, false)
        // Ties binding-driven LiveData to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: it sets mainCatId, which the when below reads, and it creates the
        // adapters the observers later notify.
        initializeResources()
        when(mainCatId){

            0->{
                observeBookMarksQuestionListResponse()
                observeUnSaveBookMarksResponse()
            }
            else->{
                observeTestZoneBookMarksQuestionListResponse()
                observeTestZoneUnSaveBookMarksResponse()
            }
        }
    }

    private fun initializeResources() {
        // Arguments are required, so requireArguments throws if the fragment was created without a
        // bundle.
        catId = requireArguments().getString("CatId").toString()
        catName = requireArguments().getString("CATEGORY_NAME").toString()
        mainCatId =  requireArguments().getInt("MainCatId")

        binding.titleText.text  = catName

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.cancelButton, this)
        Utils.setOnSingleClickListener(binding.deleteButton, this)

        // Only modes 0 and 1 build an adapter. The lateinit field for the other mode stays unset
        // and must not be touched.
        when(mainCatId){

            0->{
                bookMarkQuestionRecyclerAdapter = BookMarkQuestionRecyclerAdapter(requireContext(), this, catId)
                binding.bookMarksQuestionRecycler.adapter = bookMarkQuestionRecyclerAdapter
                // The adapter receives the fragment's own list, which is still empty here. Later
                // refills change it in place and are followed by notifyDataSetChanged.
                bookMarkQuestionRecyclerAdapter.submitList(bookMarkQuestionList)
            }
            1->{
                testZoneBookMarkQuestionRecyclerAdapter = TestZoneBookMarkQuestionRecyclerAdapter(requireContext(), this, catId)
                binding.bookMarksQuestionRecycler.adapter = testZoneBookMarkQuestionRecyclerAdapter
                testZoneBookMarkQuestionRecyclerAdapter.submitList(testZoneBookMarkQuestionList)
            }
        }
    }

    private fun observeTestZoneBookMarksQuestionListResponse() {
        pdfViewModel.getTestZoneBookMarksQuestionListsResponseModel.observe(viewLifecycleOwner) {
            // A null value reaches this branch as well, because the reset at the end of this
            // observer re-delivers null, and the else branch ignores it.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    if (isFirstTimeCalled) {
                        binding.progressIndicator.show()
                        Utils.hide(binding.bookMarksQuestionRecycler)
                    }
                }
                StatusCode.SUCCESS -> {
                    val response = it.data
                    // An empty or null list finishes the host activity, so removing the last
                    // bookmark closes the screen rather than showing an empty list.
                    if (!response.isNullOrEmpty()) {

                        testZoneBookMarkQuestionList.clear()
                        testZoneBookMarkQuestionList.addAll(response)

                        // A full redraw is needed because the list is mutated in place rather than
                        // submitted as a new instance.
                        testZoneBookMarkQuestionRecyclerAdapter.notifyDataSetChanged()
                        if (isFirstTimeCalled) {
                            isFirstTimeCalled = false
                            Animations.crossFadeUp(
                                binding.bookMarksQuestionRecycler,
                                binding.progressIndicator
                            )
                        }
                    } else {
                        requireActivity().finish()
                    }
                }

                StatusCode.ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        it.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        getString(R.string.no_internet_connection)
                    )
                }
                else -> {}
            }

            // Clearing the value stops LiveData from replaying this response to a new observer
            // after the view is recreated. The assignment dispatches null once, which the else
            // branch ignores, and the guard prevents repeating the reset.
            if (pdfViewModel.getTestZoneBookMarksQuestionListsResponseModel.value != null) {
                pdfViewModel.getTestZoneBookMarksQuestionListsResponseModel.value = null
            }
        }
    }

    private fun observeTestZoneUnSaveBookMarksResponse() {
        // Registered on pdfViewModel, the model that deleteBookMarks is called on in mode 1.
        pdfViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner){
            when(it?.statusCodeOld){
                StatusCode.START -> {
                    binding.progressIndicator.show()
                }
                StatusCode.SUCCESS -> {
                    // Clearing the status on the delivered object, instead of resetting the
                    // LiveData value, makes a later replay of the same object fall into the else
                    // branch.
                    it.statusCodeOld=null
                    binding.actionCard.visibility = View.GONE
                    testZoneBookMarkQuestionRecyclerAdapter.isMultiSelectEnabled = false
                    // The stored user id is read with "0" as the default. toInt throws
                    // NumberFormatException if the stored text is not numeric.
                    val userId= SharedPref.getString(requireContext(),"UserId","0")!!.toInt()
                    // Reloads the list so that unsaved rows disappear. If nothing remains, the
                    // list observer finishes the activity.
                    pdfViewModel.getTestZoneBookMarksQuestionLists(userId,catId)
                    Animations.crossFadeUp(binding.bookMarksQuestionRecycler,binding.progressIndicator)
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld=null
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        it.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        getString(R.string.no_internet_connection)
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeUnSaveBookMarksResponse() {
        // Registered on quizViewModel, the model that deleteMultipleBookMarks is called on in mode
        // 0. The list reload still goes through pdfViewModel.
        quizViewModel.unSaveBookmarkResponseModel.removeObservers(this)
        quizViewModel.unSaveBookmarkResponseModel.observe(viewLifecycleOwner){
            when(it?.statusCodeOld){
                StatusCode.START -> {
                    binding.progressIndicator.show()
                }
                StatusCode.SUCCESS -> {
                    binding.actionCard.visibility = View.GONE
                    bookMarkQuestionRecyclerAdapter.isMultiSelectEnabled = false
                    val userId= SharedPref.getString(requireContext(),"UserId","0")!!.toInt()
                    pdfViewModel.getBookMarksQuestionLists(userId,catId)
                    Animations.crossFadeUp(binding.bookMarksQuestionRecycler,binding.progressIndicator)

                }

                StatusCode.ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        it.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        getString(R.string.no_internet_connection)
                    )
                }
                else -> {}
            }

            // Same reset-to-null pattern as the list observers, so a recreated view does not
            // repeat a finished unsave and reload the list again.
            if (quizViewModel.unSaveBookmarkResponseModel.value != null) {
                quizViewModel.unSaveBookmarkResponseModel.value = null
            }
        }
    }

    private fun observeBookMarksQuestionListResponse() {
        // Mode 0 counterpart of the test-zone list observer. START, SUCCESS, empty-list and reset
        // handling are identical but use bookMarkQuestionList and its adapter.
        pdfViewModel.getBookMarksQuestionListsResponseModel.removeObservers(this)
        pdfViewModel.getBookMarksQuestionListsResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    if (isFirstTimeCalled) {
                        binding.progressIndicator.show()
                        Utils.hide(binding.bookMarksQuestionRecycler)
                    }
                }
                StatusCode.SUCCESS -> {
                    val response = it.data
                    if (!response.isNullOrEmpty()) {

                        bookMarkQuestionList.clear()
                        bookMarkQuestionList.addAll(response)

                        bookMarkQuestionRecyclerAdapter.notifyDataSetChanged()
                        if (isFirstTimeCalled) {
                            isFirstTimeCalled = false
                            Animations.crossFadeUp(
                                binding.bookMarksQuestionRecycler,
                                binding.progressIndicator
                            )
                        }
                    } else {
                        requireActivity().finish()
                    }
                }

                StatusCode.ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        it.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    binding.progressIndicator.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookmarkQuestionLayout,
                        getString(R.string.no_internet_connection)
                    )
                }
                else -> {}
            }

            if (pdfViewModel.getBookMarksQuestionListsResponseModel.value != null) {
                pdfViewModel.getBookMarksQuestionListsResponseModel.value = null
            }
        }
    }
    /**
     * Row tap while selecting. It overloads the View.OnClickListener onClick further down by
     * taking a position instead of a View.
     */
    override fun onClick(position: Int) {
        bookMarkQuestionList[position].isSelected=true
    }

    /**
     * Deselects one row, then scans the rest. The return inside the inline forEach leaves
     * onReClick itself, so the card stays while any row is still selected. Example: with rows A
     * and B selected, deselecting A finds B and returns early. Deselecting B then finds none,
     * which hides the card and turns off multi-select.
     */
    override fun onReClick(position: Int) {
        bookMarkQuestionList[position].isSelected=false
        bookMarkQuestionList.forEach {
            if (it.isSelected) {
                return
            }
        }
        binding.actionCard.visibility = View.GONE
        bookMarkQuestionRecyclerAdapter.isMultiSelectEnabled = false
    }

    /**
     * Long press selects the row and shows the action card with the cancel and delete buttons.
     */
    override fun onLongClick(position: Int) {
        bookMarkQuestionList[position].isSelected=true
        binding.actionCard.visibility = View.VISIBLE
    }

    /**
     * Opens the detail screen for one question. CatId is passed along so the detail screen belongs
     * to the same category.
     */
    override fun onNavigate(item: BookMarksQuestion) {
        val bundle = bundleOf(
            "TestId" to item.testId,
            "TestName" to item.chapterName,
            "CatId" to catId,
            "QuestionId" to item.questionId
        )
        findNavController().navigate(
            R.id.action_bookMarksQuestion_to_bookMarkDetailFragment,
            bundle
        )
    }

    /**
     * Handles the back, cancel and delete buttons, all wired through
     * Utils.setOnSingleClickListener in initializeResources.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is no earlier destination in the navigation
                // back stack. In that case the whole activity is closed instead.
                if (!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
            binding.cancelButton -> {
                // Any mode other than 0 or 1 makes cancel do nothing.
                when(mainCatId){
                    0-> {
                        bookMarkQuestionList.forEach {
                            it.isSelected = false
                        }
                        bookMarkQuestionRecyclerAdapter.isMultiSelectEnabled = false
                        // A full redraw clears the selection state of every visible row at once.
                        bookMarkQuestionRecyclerAdapter.notifyDataSetChanged()
                        binding.actionCard.visibility = View.GONE
                    }
                    1->{
                        testZoneBookMarkQuestionList.forEach {
                            it.isSelected = false
                        }
                        testZoneBookMarkQuestionRecyclerAdapter.isMultiSelectEnabled = false
                        testZoneBookMarkQuestionRecyclerAdapter.notifyDataSetChanged()
                        binding.actionCard.visibility = View.GONE
                    }
                }
            }

            binding.deleteButton -> {
                when(mainCatId){
                    0-> {
                        val listOfQuestionId = mutableListOf<String>()

                        bookMarkQuestionList.forEach {
                            if (it.isSelected) {
                                listOfQuestionId.add(it.questionId.toString())
                            }
                        }
                        // The default here is "" and not "0". The !! throws if getString returns
                        // null.
                        val userId = SharedPref.getString(requireContext(), "UserId", "")

                        // Sends every selected question id in one request. If nothing is selected,
                        // the list is empty.
                        quizViewModel.deleteMultipleBookMarks(
                            userId = userId!!,
                            questionIds = listOfQuestionId
                        )

                    }
                    1->{
                        val listOfQuestionId = mutableListOf<String>()
                        val listOfTestId = mutableListOf<String>()
                        // Builds two parallel lists in which index i in each belongs to the same
                        // selected row. Example: selecting rows with tqAutoID 7 and 9 from tests 3
                        // and 4 gives question ids [7, 9] and test ids [3, 4].
                        testZoneBookMarkQuestionList.forEach {
                            if (it.isSelected) {
                                listOfQuestionId.add(it.tqAutoID.toString())
                                listOfTestId.add(it.testId.toString())
                            }
                        }
                        val userId = SharedPref.getString(requireContext(), "UserId", "")

                        // Parameter order differs from the mode 0 call: test ids first, then user
                        // id, then question ids.
                        pdfViewModel.deleteBookMarks(listOfTestId,userId.toString(), listOfQuestionId)
                    }
                }
            }
        }
    }

    /**
     * Reloads on every resume, including the first one, so changes made on a detail screen appear
     * when the user comes back. Unknown modes load nothing.
     */
    override fun onResume() {
        super.onResume()
        val userId = SharedPref.getString(requireContext(), "UserId", "0")

       when(mainCatId){
           0-> pdfViewModel.getBookMarksQuestionLists( userId = userId!!.toInt(), categoryId = catId)
           1-> pdfViewModel.getTestZoneBookMarksQuestionLists(userId = userId!!.toInt(), categoryId = catId)
       }

    }

    override fun onTestZoneClick(position: Int) {
        testZoneBookMarkQuestionList[position].isSelected=true
    }

    /**
     * Test-zone version of onReClick, with the same early-return scan over
     * testZoneBookMarkQuestionList.
     */
    override fun onTestZoneReClick(position: Int) {
        testZoneBookMarkQuestionList[position].isSelected=false
        testZoneBookMarkQuestionList.forEach {
            if (it.isSelected) {
                return
            }
        }
        binding.actionCard.visibility = View.GONE
        testZoneBookMarkQuestionRecyclerAdapter.isMultiSelectEnabled = false
    }

    override fun onTestZoneLongClick(position: Int) {
        testZoneBookMarkQuestionList[position].isSelected=true
        binding.actionCard.visibility = View.VISIBLE
    }

    /**
     * Passes "TQAutoID" instead of "QuestionId", plus a "DESTINATION" marker, and targets a
     * different detail destination than onNavigate.
     */
    override fun onTestZoneNavigate(item: TestZoneBookMarkList) {
        val bundle = bundleOf(
            "TestId" to item.testId,
            "TestName" to item.examName,
            "CatId" to catId,
            "TQAutoID" to item.tqAutoID,
            "DESTINATION" to "TestZone"
        )
        findNavController().navigate(
            R.id.action_bookMarksQuestion_to_testZoneBookMarkDetailFragment,
            bundle
        )
    }
}
