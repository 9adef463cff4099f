/*
 * Shows one quiz category's sub-categories as an expandable list of chapters, loaded through the
 * activity-scoped QuizViewModel. onCreate reads the optional chapter and quiz ids. onViewCreated
 * reads the required category arguments, builds the list adapter and the bottom-sheet picker,
 * fetches the chapter list only on first creation, then observes the response. On success the list
 * is refilled in place and one sub-category is marked expanded through isShow: the one holding the
 * requested chapterId, or else the remembered position. categorySelectedPosition is the selection
 * shared by the response handler, the list callback and the bottom-sheet picker.
 */
package smk.smartkeeda.ui.quiz.view.chapters

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentQuizChapterBinding
import smk.smartkeeda.databinding.SheetBottomSubCategoryBinding
import smk.smartkeeda.ui.quiz.model.chapters.Chapter
import smk.smartkeeda.ui.quiz.model.chapters.SubCategory
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel

class QuizChapterFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentQuizChapterBinding

    private lateinit var quizViewModel: QuizViewModel

    /**
     * The same list instance is handed to both adapters and is later refilled with clear and
     * addAll rather than replaced, followed by notifyDataSetChanged.
     */
    private lateinit var subCategoryList: MutableList<SubCategory>
    private lateinit var chapterList: List<Chapter>
    private lateinit var subCategoryRecyclerAdapter: SubCategoryRecyclerAdapter
    private lateinit var mainChapterRecyclerAdapter: MainChapterRelcyclerAdapter
    /**
     * Index in subCategoryList of the sub-category last expanded; it starts at 0 and is reused as
     * the default when no chapter was requested.
     */
    private var categorySelectedPosition = 0
    private lateinit var subCategoryBottomSheetDialog: BottomSheetDialog
    /**
     * Set only after a non-empty successful load and kept on the fragment instance, so a recreated
     * view does not fetch again.
     */
    private var isFragmentInitialized = false
    private var categoryId = ""
    private var categoryName = ""
    private var categoryIcon = ""
    private var categoryIconBackColor = ""
    /**
     * An empty string means no chapter was requested; the same LiveData is passed to the chapter
     * adapter.
     */
    private var chapterId = MutableLiveData<String>("")
    private var testId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the response LiveData outlives this fragment's view.
        quizViewModel = ViewModelProvider(requireActivity()).get(QuizViewModel::class.java)

        subCategoryList = ArrayList()
        chapterList = ArrayList()

        // Both keys are optional; when absent, chapterId stays empty and testId stays blank.
        if (requireArguments().getString("ChapterId") != null) {
            chapterId.value = requireArguments().getString("ChapterId")!!
        }
        if (requireArguments().getString("QuizId") != null) {
            testId = requireArguments().getString("QuizId")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_chapter,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.quizChapterCollapsingToolbar,
            binding.quizChapterAppBar,
            binding.separatorLine
        )

        // Example with totalScrollRange 400: maxScroll is -400 and the alpha range starts at -300.
        // At offset -100 the scale is 1 - 0.2 = 0.8. At -350, alpha is 1 - (-50 / -100) = 0.5.
        // Above -300 the else branch keeps the image fully opaque.
        binding.quizChapterAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Offsets are negative while collapsing, so the range is negated as well
            val maxScroll = -appBarLayout.totalScrollRange
            val percentage = -verticalOffset * 0.002
            binding.categoryBackground.scaleX = (1 - percentage).toFloat()
            binding.categoryBackground.scaleY = (1 - percentage).toFloat()
            val collapseAlphaAnimationRange = (maxScroll * 3) / 4
            val remainingAlphaScrollDistance = maxScroll - collapseAlphaAnimationRange
            if (verticalOffset <= collapseAlphaAnimationRange) {
                // The background alpha is always kept 0.9 below the image's.
                val alpha = 1f - (verticalOffset - collapseAlphaAnimationRange)
                    .toFloat() / remainingAlphaScrollDistance
                binding.categoryBackground.alpha = alpha - 0.9f
                binding.categoryImage.alpha = alpha
            } else {
                binding.categoryBackground.alpha = 0.1f
                binding.categoryImage.alpha = 1f
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        if (!isFragmentInitialized) {
            // The observer is still attached on every view creation, because observers are tied to
            // viewLifecycleOwner and end with each view.
            quizViewModel.getChapterList(categoryId)
        }
        observeChapterListResponse()
    }

    private fun initializeResources() {
        // These four arguments are required; a missing one throws on the !!, and Color.parseColor
        // throws on a malformed color string.
        categoryId = requireArguments().getString("CatId")!!
        categoryName = requireArguments().getString("CATEGORY_NAME")!!
        categoryIcon = requireArguments().getString("CATEGORY_ICON")!!
        categoryIconBackColor = requireArguments().getString("CATEGORY_ICON_BACK_COLOR")!!

        binding.quizChapterCollapsingToolbar.title = categoryName
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        Utils.setSVGDrawable(binding.categoryImage, requireActivity().applicationContext,categoryIcon)

        DrawableCompat.setTint(
            DrawableCompat.wrap(
                binding.categoryBackground.drawable
            ), Color.parseColor(categoryIconBackColor)
        )

        mainChapterRecyclerAdapter = MainChapterRelcyclerAdapter(
            false,
            requireContext(),
            chapterId,
            testId,
            object : MainChapterRelcyclerAdapter.OnTongleChapter {
                // List taps on a sub-category header toggle or move the expansion; scrollTo sets
                // the outer scroll view's offset directly.
                override fun ontongleChapter(chapter: Int) {
                    updateChapterList(chapter)
                }

                override fun scrollTo(target: Int) {
                    binding.quizChapterScrollView.scrollY = target
                }

            }, this
        )
        binding.quizChapterRecyclerView.adapter = mainChapterRecyclerAdapter
        // The list is still empty here; it is filled when the first SUCCESS response arrives.
        mainChapterRecyclerAdapter.submitList(subCategoryList)

        // Built after the adapter, so the picker receives categorySelectedPosition as it is now, 0
        // on first creation.
        setBottomDialogForSubCategory()
    }


    private fun observeChapterListResponse() {
        quizViewModel.getChapterListsResponseModelModel.observe(
            viewLifecycleOwner,
            Observer { response ->
                when (response?.statusCodeOld) {
                    StatusCode.START -> {
                        Animations.startProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false
                        )
                    }
                    StatusCode.SUCCESS -> {
                        // Marks the response as consumed; LiveData redelivers its latest value to
                        // a newly registered observer, and without this a recreated view would
                        // rerun the selection logic.
                        response.statusCodeOld = null
                        // Null or empty data leaves the list and selection unchanged and keeps
                        // isFragmentInitialized false, so the next view creation fetches again.
                        if (!response.data.isNullOrEmpty()) {
                            isFragmentInitialized = true
                            subCategoryList.clear()
                            subCategoryList.addAll(response.data!!)
                            mainChapterRecyclerAdapter.notifyDataSetChanged()
                            if (chapterId.value != "") {

                                Log.e("ASdadadadasdadad", "asdasdadasdadad  " + chapterId)

                                // Searches every chapter of every sub-category. For example, a
                                // match at chapter 2 of sub-category 1 calls setUpChapterList(1,
                                // 2); if several match, the last call decides the selection.
                                for ((ichapterList, chapterList) in subCategoryList.withIndex()) {
                                    for ((iChapters,chapters) in chapterList.chapterList!!.withIndex()) {
                                        if (chapterId.value == chapters.chapterId) {
                                            setUpChapterList(ichapterList,iChapters)
                                        }
                                    }
                                }
                            } else {
                                // With no requested chapter, the remembered position is expanded
                                // again, 0 on the first load.
                                setUpChapterList(categorySelectedPosition)
                            }
                        }
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            false,
                            false
                        )
                    }
                    // Differs from NETWORK_ERROR only by the snackbar with the server message;
                    // both end the progress indication with the same flags.
                    StatusCode.ERROR -> {
                        Utils.snackBarError(
                            requireContext(),
                            binding.quizChapterLayout,
                            response.message
                        )
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            true,
                            false
                        )
                    }
                    StatusCode.NETWORK_ERROR -> {
                        Animations.endProgressIndication(
                            binding.layoutContent,
                            binding.progressIndicator,
                            binding.noInternetLayout.layout,
                            true,
                            false
                        )
                    }
                    else -> {}
                }
            })
    }

    /**
     * chapterPosition is only checked against -1 in setChapters; it does not pick which chapter
     * row is shown.
     */
    private fun setUpChapterList(position: Int, chapterPosition: Int = -1) {

        // The old entry must be collapsed before the index moves, or two sub-categories would keep
        // isShow true.
        subCategoryList[categorySelectedPosition].isShow = false
        categorySelectedPosition = position
        subCategoryList[categorySelectedPosition].isShow = true

        binding.quizChapterRecyclerView.scrollToPosition(categorySelectedPosition)

        setChapters(chapterPosition)

        Animations.fadeInOut(binding.quizChapterRecyclerView)
    }

    private fun setChapters(i: Int) {
        // A full refresh is used because both the old and the new expanded rows changed.
        mainChapterRecyclerAdapter.notifyDataSetChanged()

        // The extra scroll happens only for a chapterId match, and it targets the sub-category
        // row, not the chapter.
        if (i > -1) {
            binding.quizChapterRecyclerView.scrollToPosition(categorySelectedPosition)
        }
    }

    /**
     * Example: with 2 selected, tapping 5 collapses 2, expands 5 and refreshes both rows; tapping
     * 5 again only flips its isShow, and the selection stays 5.
     */
    private fun updateChapterList(position: Int) {
        if (categorySelectedPosition != position) {
            subCategoryList[categorySelectedPosition].isShow = false
            mainChapterRecyclerAdapter.notifyItemChanged(categorySelectedPosition)

            categorySelectedPosition = position
            subCategoryList[categorySelectedPosition].isShow = true
            mainChapterRecyclerAdapter.notifyItemChanged(categorySelectedPosition)
            binding.quizChapterRecyclerView.scrollToPosition(categorySelectedPosition)

        } else {
            if (subCategoryList[categorySelectedPosition].isShow) {
                subCategoryList[categorySelectedPosition].isShow = false
                mainChapterRecyclerAdapter.notifyItemChanged(categorySelectedPosition)
            } else {
                subCategoryList[categorySelectedPosition].isShow = true
                mainChapterRecyclerAdapter.notifyItemChanged(categorySelectedPosition)
            }
        }

    }

    private fun setBottomDialogForSubCategory() {

        subCategoryBottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.ThemeOverlay_BottomSheetDialog
        )

        val bottomSheetBinding: SheetBottomSubCategoryBinding =
            DataBindingUtil.inflate(
                layoutInflater, R.layout.sheet_bottom_sub_category, binding.quizChapterLayout, false
            )

        subCategoryBottomSheetDialog.setContentView(bottomSheetBinding.root)

        subCategoryRecyclerAdapter = SubCategoryRecyclerAdapter(
            requireContext(),
            categorySelectedPosition,
            object : SubCategoryClickListener {
                // Unlike the list callback, choosing the already selected sub-category only closes
                // the sheet and does not collapse it.
                override fun onSubCategoryClick(selectedPosition: Int) {
                    subCategoryRecyclerAdapter.notifyDataSetChanged()
                    subCategoryBottomSheetDialog.dismiss()
                    if (categorySelectedPosition != selectedPosition) {
                        updateChapterList(selectedPosition)
                    }
                }
            })

        bottomSheetBinding.subCategoryRecyclerView.adapter = subCategoryRecyclerAdapter
        subCategoryRecyclerAdapter.submitList(subCategoryList)

    }


    /**
     * Views are matched by identity; navigateUp returns false when nothing can be popped, and then
     * the activity is finished.
     */
    override fun onClick(v: View) {
        if (v === binding.backButton) {
            if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
        } else if (v === binding.noInternetLayout.retryButton) {
            // Retry fetches regardless of isFragmentInitialized; the result arrives through the
            // existing observer.
            quizViewModel.getChapterList(categoryId)
        }
    }

    override fun onResume() {
        // This is paired with onPause, which restores colorPrimaryDark, so the secondary color
        // applies only while this screen is resumed.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
        super.onResume()
    }

    override fun onPause() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        super.onPause()
    }
}
