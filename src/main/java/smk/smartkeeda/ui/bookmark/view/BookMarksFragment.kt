/*
 * Shows the bookmarks screen as tabs: a ViewPager2 always holds one BookMarkFragment page, and a
 * second page is added only when the "ismockinterfacenew" preference reads true. Tab titles come
 * from the adapter through TabLayoutMediator. onViewCreated reads the stored user id and that
 * flag, then builds the pager. onResume reads the flag again and rebuilds the pager with a new
 * adapter, so a changed preference takes effect when the screen returns. onResume also installs
 * this fragment's toolbar as the activity's action bar, and onPause clears it again.
 */
package smk.smartkeeda.ui.bookmark.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.FragmentBookMarksBinding
import smk.smartkeeda.ui.bookmark.viewmodel.PdfViewModel
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.home.viewmodel.OpenSettingFragmentViewModel

class BookMarksFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentBookMarksBinding
    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var openSettingViewModel: OpenSettingFragmentViewModel
    private var bookMarksCategoryRecyclerAdapter: BooksMarksCategoryRecyclerAdapter? = null

    private var isFirstTimeCalled = true
    private var userId = -1
    private var mockInterfaceValue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfViewModel = ViewModelProvider(this).get(PdfViewModel::class.java)
        // Scoped to the activity rather than this fragment, so open() reaches whatever else shares
        // the activity's instance.
        openSettingViewModel = ViewModelProvider(requireActivity()).get(OpenSettingFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_marks, container, false)
        // Uses the view lifecycle, so bound data stops updating once the view is destroyed, even
        // while the fragment itself is still alive.
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(requireContext(),
                binding.bookmarksCollapsingToolbar,
                binding.bookmarksAppBar,
                binding.separatorLine)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
    }

    private fun initializeResources() {
        // The id is stored as a string. The !! throws if getString returns null, and toInt throws
        // on text that is not a number.
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()
        mockInterfaceValue = SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")
        Utils.setOnSingleClickListener(binding.settingButton, this)
        setupViewPager(binding.bookMarkViewPager)
    }

    /**
     * Runs from both onViewCreated and onResume. Each call creates a new adapter and new child
     * pages, and attaches a new mediator to the same TabLayout.
     */
    private fun setupViewPager(viewPager2: ViewPager2) {
        val childFragmentManager = childFragmentManager
        val lifeCycle = lifecycle
        val viewPagerAdapter = ViewPager2Adapter(childFragmentManager, lifeCycle)
        // The two pages differ only in the argument given to newInstance.
        val bookMarkFragment = BookMarkFragment.newInstance(0)
        val testzoneBookMarkFragment = BookMarkFragment.newInstance(1)
        viewPagerAdapter.addFragment(bookMarkFragment, "Quizzes Bookmarks")
        // When the flag is false the pager has a single tab, at position 0.
        if (mockInterfaceValue)
            viewPagerAdapter.addFragment(testzoneBookMarkFragment, "Testzone Bookmarks")
        viewPager2.adapter = viewPagerAdapter
        // A tab's title is read by position from mFragmentTitle, so titles follow the order in
        // which addFragment was called.
        TabLayoutMediator(binding.bookMarkTabLayout, viewPager2, { tab, position ->
            tab.text = viewPagerAdapter.mFragmentTitle[position]
        }).attach()
    }

    /**
     * Returns false in every case.
     */
    fun onBackPressed(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        when (v) {
            binding.settingButton -> openSettingViewModel.open()
        }
    }

    /**
     * The cast requires the host activity to be a HomeActivity. On first display this runs after
     * onViewCreated, so the pager is built twice.
     */
    override fun onResume() {
        (requireActivity() as HomeActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.bookmarksToolbar)
        // Reading the flag again lets the second tab appear or disappear when the preference
        // changes while this screen is away.
        mockInterfaceValue = SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")
        setupViewPager(binding.bookMarkViewPager)
        super.onResume()
    }

    /**
     * Clears the action bar so the toolbar from this fragment's binding does not stay installed
     * after the fragment pauses.
     */
    override fun onPause() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onPause()
    }
}
