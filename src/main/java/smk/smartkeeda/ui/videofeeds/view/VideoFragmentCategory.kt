/*
 * Shows a video category as a collapsing-toolbar screen with one tab per subcategory. Arguments
 * are read in onCreate, which also asks the view model for the subcategories of the category id.
 * Once the view exists, the observer waits for that response and switches between the progress
 * bar, the tabbed pager and the no-internet layout. On success, setUpViewPager adds one
 * VideoSubCategoryFragment per subcategory, links the tabs to the pager and can preselect a tab.
 */
package smk.smartkeeda.ui.videofeeds.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.FragmentVideoCategoryBinding
import smk.smartkeeda.ui.videofeeds.model.videofeeds.VideoSubCateory
import smk.smartkeeda.ui.videofeeds.viewmodel.VideoViewModel

class VideoFragmentCategory : Fragment() {

    private lateinit var binding: FragmentVideoCategoryBinding
    private lateinit var categoryName: String
    private var catId: Int = 0
    private var videoID = ""
    /**
     * Values of zero or below mean no tab is preselected; a positive id selects that subcategory's
     * page.
     */
    private var subCatId = -1
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var videoViewPagerAdapter: ViewPager2Adapter
    /**
     * Kept parallel to subCatIDS, so index i in both lists describes the same subcategory.
     */
    private val tittleArray = ArrayList<String>()
    private val subCatIDS = ArrayList<Int>()
    private var pageName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast throws when CATEGORY_NAME is absent, so callers must always supply it.
            categoryName = it.getString("CATEGORY_NAME") as String
            // A missing CatId key gives -1, while a missing arguments bundle leaves the field at
            // 0.
            catId = it.getInt("CatId", -1)
            videoID = it.getString("Video", "")
            subCatId = it.getInt("SubcatId", -1)
            Log.e("asdasdadadadadasd", "$subCatId")
        }
        videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Made in onCreate, so the request runs once per fragment instance and not each time the
        // view is rebuilt.
        videoViewModel.getSubCategory(catId)
    }

    private fun observeVideoSubCategory() {
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed and the
        // binding is not touched after that.
        videoViewModel.getGetVideoSubCateoryResponseModel().observe(viewLifecycleOwner) {
            when (it.statusCodeOld) {

                StatusCode.START -> {
                    Utils.gone(binding.videoViewPager)
                    Utils.gone(binding.videoTabLayout)
                    Utils.show(binding.progressBar)
                }
                StatusCode.SUCCESS -> {
                    Utils.show(binding.videoViewPager)
                    Utils.show(binding.videoTabLayout)
                    Utils.gone(binding.progressBar)
                    // The status is kept, so a recreated view, which observes the same value
                    // again, builds its own pager.
                    setUpViewPager(it.data!!)
                }

                StatusCode.ERROR -> {
                    // Clearing the status makes a later re-observation fall through to the empty
                    // branch instead of showing the error again.
                    it.statusCodeOld = null
                    Animations.crossFade(binding.noInternetLayout.layout_2, binding.progressBar, 0, 200)
                    Utils.snackBarError(requireContext(), binding.VideoLayout, it.message)
                }
                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    Animations.crossFade(binding.noInternetLayout.layout_2, binding.progressBar, 0, 200)
                }
                else -> {}
            }
        }
    }

    private fun setUpViewPager(data: List<VideoSubCateory>) {
        videoViewPagerAdapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        data.forEach {
            tittleArray.add(it.subCategoryName)
            subCatIDS.add(it.subCatId)
            setViewPagerItem(
                VideoSubCategoryFragment.newInstance(
                    param1 = it.subCatId,
                    videoId = videoID
                ),
                it.subCategoryName
            )
        }
        // With three or more subcategories the tabs scroll; with one or two they keep the layout's
        // mode.
        if (data.size > 2) binding.videoTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.videoViewPager.offscreenPageLimit = 1
        binding.videoViewPager.adapter = videoViewPagerAdapter
        TabLayoutMediator(
            binding.videoTabLayout,
            binding.videoViewPager
        ) { tab, position ->
            tab.text = tittleArray[position]
        }.attach()
        // indexOf gives the pager position only because subCatIDS is filled in the same loop that
        // adds the pages. For example, ids [4, 9, 12] with subCatId 9 select position 1.
        if (subCatId > 0){
            binding.videoViewPager.setCurrentItem(subCatIDS.indexOf(subCatId), false)
        }

    }

    private fun setViewPagerItem(fragment: Fragment, title: String) {
        // The adapter is keyed by title, so a title it already reports as initialized gets no new
        // fragment.
        if (!videoViewPagerAdapter.isFragmentInitialized(title)) {
            videoViewPagerAdapter.addFragment(fragment, title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_video_category,
            container,
            false
        )

        // Lets data-binding expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.VideoCollapsingToolbar,
            binding.VideoAppBar,
            binding.separatorLine
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This runs after onCreate, which has already set categoryName from the arguments.
        binding.VideoCollapsingToolbar.title = categoryName
        observeVideoSubCategory()
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

}
