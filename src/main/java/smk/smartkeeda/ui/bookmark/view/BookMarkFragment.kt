/*
 * Shows the user's bookmark categories for one main category (0 or 1) in a recycler list and links
 * to the matching quiz or test screen. The main category id comes in through the arguments set by
 * newInstance, and the user id comes from SharedPref. Each load goes through
 * PdfViewModel.getBookMarksCategoryList, and one LiveData observer turns the reported status into
 * a shimmer, the filled list, an empty-state layout or an error snackbar. A shared bookmark list
 * is handed to the adapter once, then refilled in place on each success. A request is made in
 * onViewCreated, in onResume and on retry.
 */
package smk.smartkeeda.ui.bookmark.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentQuizBookMarkBinding
import smk.smartkeeda.ui.bookmark.model.BookMark
import smk.smartkeeda.ui.bookmark.viewmodel.PdfViewModel
import smk.smartkeeda.ui.home.view.HomeActivity

class BookMarkFragment : Fragment(), View.OnClickListener {

    /**
     * Read from the "MainCatId" argument in onCreate. Only 0 and 1 change the button text and
     * click target; any other value leaves both at their layout defaults.
     */
    private var mainCatId: Int? = null
    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var binding: FragmentQuizBookMarkBinding
    /**
     * The same list instance is given to the adapter, so SUCCESS updates clear and refill it
     * instead of replacing it.
     */
    private val bookmark: MutableList<BookMark> = arrayListOf()
    private lateinit var bookMarksCategoryRecyclerAdapter: BooksMarksCategoryRecyclerAdapter
    private var userId: Int = -1
    /**
     * True until the first non-empty or empty SUCCESS. While true, START shows the shimmer and
     * results end it. After that, results swap layouts directly. ERROR and NETWORK_ERROR do not
     * clear it, so a later START after an error still shimmers.
     */
    private var isFirstTimeCalled = true

    companion object {
        @JvmStatic
        fun newInstance(mainCatId: Int) = BookMarkFragment().apply {
            arguments = Bundle().apply {
                putInt("MainCatId", mainCatId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so a fragment built without newInstance acts as
        // main category 0.
        mainCatId = requireArguments().getInt("MainCatId")
        // The ViewModel is scoped to this fragment, so it and its LiveData outlive view recreation
        // while the fragment lives.
        pdfViewModel = ViewModelProvider(this)[PdfViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_book_mark,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        when (mainCatId) {
            0 -> {
                binding.goToQuizzes.text = getString(R.string.go_to_quizzes)
            }

            1 -> {
                binding.goToQuizzes.text = getString(R.string.go_to_testzone)
            }
        }

        // The observer is attached after the request, which works because LiveData delivers its
        // current value to a new observer.
        pdfViewModel.getBookMarksCategoryList(userId, mainCatId)
        observeBookMarksCategoryListResponse()

    }

    private fun initializeResources() {
        // The stored id must be a numeric string. A missing key yields "0", giving user id 0.
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()

        Utils.setOnSingleClickListener(binding.goToQuizzes, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        bookMarksCategoryRecyclerAdapter = BooksMarksCategoryRecyclerAdapter(
            requireActivity().applicationContext,
            mainCatId
        )
        binding.bookmarksCategoryRecycler.adapter = bookMarksCategoryRecyclerAdapter
        // From here on the adapter holds the bookmark list, so later changes need only
        // notifyDataSetChanged.
        bookMarksCategoryRecyclerAdapter.submitList(bookmark)
    }

    private fun observeBookMarksCategoryListResponse() {

        pdfViewModel.getBookMarksListsResponseModel.removeObservers(this)
        pdfViewModel.getBookMarksListsResponseModel.observe(viewLifecycleOwner) { statusCodeData ->
            when (statusCodeData?.statusCodeOld) {
                StatusCode.START -> {
                    if (isFirstTimeCalled) {
                        Animations.startShimmerEffect(
                            binding.bookmarksCategoryRecycler,
                            binding.bookmarksCategoryRecyclerShimmer,
                            binding.noInternetLayout.layout_2,
                        )
                    }
                }

                StatusCode.SUCCESS -> {
                    val data = statusCodeData.data
                    if (data != null && data.isNotEmpty()) {
                        bookmark.clear()
                        bookmark.addAll(data)
                        // The list is refilled in place, so the adapter is told about the change
                        // explicitly.
                        bookMarksCategoryRecyclerAdapter.notifyDataSetChanged()

                        if (isFirstTimeCalled) {
                            isFirstTimeCalled = false
                            Animations.endShimmerEffect(
                                binding.bookmarksCategoryRecycler,
                                binding.bookmarksCategoryRecyclerShimmer
                            )
                        } else {
                            // On a later load, the list is brought back from the empty state only
                            // if the empty-state layout is showing. Otherwise the recycler is
                            // already visible.
                            if (binding.noBookMarkLayout.visibility == View.VISIBLE) {
                                Animations.crossFade(
                                    binding.bookmarksCategoryRecycler,
                                    binding.noBookMarkLayout
                                )
                            }
                        }
                    } else {
                        // Null data and an empty list both count as "no bookmarks".
                        if (isFirstTimeCalled) {
                            isFirstTimeCalled = false
                            Animations.endShimmerEffect(
                                binding.bookmarksCategoryRecycler,
                                binding.bookmarksCategoryRecyclerShimmer,
                                binding.noBookMarkLayout
                            )
                        } else {
                            Utils.gone(binding.bookmarksCategoryRecycler)
                            Utils.show(binding.noBookMarkLayout)
                        }
                    }
                }

                StatusCode.ERROR -> {
                    if (isFirstTimeCalled) {
                        Animations.endShimmerEffect(
                            binding.bookmarksCategoryRecycler,
                            binding.bookmarksCategoryRecyclerShimmer,
                            binding.noInternetLayout.layout_2
                        )
                    }
                    Utils.snackBarError(
                        requireContext(),
                        binding.bookMarkQuizLayout,
                        statusCodeData.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    if (isFirstTimeCalled) {
                        Animations.endShimmerEffect(
                            binding.bookmarksCategoryRecycler,
                            binding.bookmarksCategoryRecyclerShimmer,
                            binding.noInternetLayout.layout_2
                        )
                    } else {
                        Utils.snackBarError(requireContext(),
                            binding.bookMarkQuizLayout,
                            getString(R.string.no_internet_connection),
                            (requireActivity() as HomeActivity).bottomNavView)
                    }
                }

                else -> {

                }
            }

            // Consume the response so it is not handled again on re-observe
            if (pdfViewModel.getBookMarksListsResponseModel.value != null) {
                // Setting null fires this observer again with null. That call falls into the else
                // branch and is skipped by the null check above, so the reset happens once and
                // does not loop.
                pdfViewModel.getBookMarksListsResponseModel.value = null
            }
        }
    }

    /**
     * Click handling for the go-to button and the retry button. Both are registered in
     * initializeResources.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.goToQuizzes -> {
                when (mainCatId) {
                    0 -> {
                        (requireActivity() as HomeActivity).bottomNavView.selectedItemId =
                            R.id.quizFragment
                    }

                    1 -> {
                        (requireActivity() as HomeActivity).bottomNavView.selectedItemId =
                            R.id.testzoneFragment
                    }
                }
            }

            binding.noInternetLayout.retryButton -> {
                // Retry issues the same request, and its result reaches the observer registered in
                // onViewCreated.
                pdfViewModel.getBookMarksCategoryList(userId, mainCatId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This refreshes the list each time the fragment returns to the foreground. On first
        // display it runs after the request in onViewCreated, so two loads are started.
        pdfViewModel.getBookMarksCategoryList(userId, mainCatId)
    }

}
