/*
 * Hosts four pages of one test-series screen in a tabbed pager and switches tabs when a
 * test-series notification arrives. onCreate builds the four child pages once and observes the
 * activity-scoped notification LiveData, copying each value into notificationDataModel and handing
 * the same LiveData to every page. After the view exists, setupViewPager adds the pages in a fixed
 * order and observes notificationDataModel to select the tab whose category id matches. Touches
 * and page changes hide the soft keyboard, and the settings button opens settings through an
 * activity-scoped view model.
 */
package smk.smartkeeda.ui.testzone.view.main

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.FragmentTestzoneBinding
import smk.smartkeeda.network.NotificationViewModel
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.home.viewmodel.OpenSettingFragmentViewModel

class TestzoneFragment : Fragment(), View.OnClickListener, View.OnTouchListener {

    /**
     * Assigned in onCreateView; onClick, onTouch and setupViewPager all read it, so they work only
     * once the view has been created.
     */
    private lateinit var binding: FragmentTestzoneBinding
    private lateinit var openSettingViewModel: OpenSettingFragmentViewModel
     lateinit var testSeriesFragment: TestSeriesFragment
     lateinit var mockDrillFragment: TestSeriesFragment
     lateinit var sectionalFragment: TestSeriesFragment
     lateinit var topicTestFragment: TestSeriesFragment
     /**
      * Holds the latest notification so a view created later still gets it, because LiveData
      * delivers its current value to a new observer.
      */
     var notificationDataModel = MutableLiveData(NotificationDataModel())
    private lateinit var notificationViewModel: NotificationViewModel
    // Main category ids in the same order as the pager tabs
    val array = arrayListOf<Int>(1,5,3,2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The numbers passed here are category ids, and each one appears again in array at the
        // position where its page is added in setupViewPager.
        testSeriesFragment = TestSeriesFragment.newInstance(1)
        mockDrillFragment = TestSeriesFragment.newInstance(2)
        sectionalFragment = TestSeriesFragment.newInstance(3)
        topicTestFragment = TestSeriesFragment.newInstance(5)

        notificationViewModel =
            ViewModelProvider(requireActivity()).get(NotificationViewModel::class.java)
        // This observer is tied to the fragment's lifecycle, so it outlives this fragment's view
        // and ends with the fragment. It forwards each value to notificationDataModel, which the
        // view-scoped observer reads.
        notificationViewModel.testSeries.observe(this) {
            notificationDataModel.value = it
            testSeriesFragment.setNotiFication(notificationViewModel.testSeries)
            mockDrillFragment.setNotiFication(notificationViewModel.testSeries)
            sectionalFragment.setNotiFication(notificationViewModel.testSeries)
            topicTestFragment.setNotiFication(notificationViewModel.testSeries)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_testzone, container, false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner

        }
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.testzoneCollapsingToolbar,
            binding.testzoneAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        openSettingViewModel = ViewModelProvider(requireActivity())
            .get(OpenSettingFragmentViewModel::class.java)
        Utils.setOnSingleClickListener(binding.settingButton, this)
        binding.testzoneLayout.setOnTouchListener(this)
        setupViewPager(binding.testzoneViewPager)
    }

    /**
     * Depends on onCreate having already assigned the four lateinit page fields.
     */
    private fun setupViewPager(viewPager2: ViewPager2) {

        val adapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        // The order of these additions fixes the tab order (ids 1, 5, 3, 2) and must match array,
        // or notifications select the wrong tab.
        adapter.addFragment(testSeriesFragment, "Test Series")
        adapter.addFragment(topicTestFragment, "Topic Test")
        adapter.addFragment(sectionalFragment, "Sectional")
        adapter.addFragment(mockDrillFragment, "Mock Drill")
        viewPager2.adapter = adapter
        // A limit of 4 keeps all four pages alive beside the visible one, so their views are not
        // destroyed while swiping.
        viewPager2.offscreenPageLimit = 4

        TabLayoutMediator(binding.testzoneTabLayout, viewPager2) { tab, position ->
            tab.text = adapter.mFragmentTitle[position]
        }.attach()

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The keyboard is hidden only when Utils reports it visible; otherwise page
                // changes have no side effect.
                if (Utils.keyboardIsVisible(requireContext())) {
                    val imm =
                        requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(viewPager2.windowToken, 0)


                }
            }
        })
        // Bound to the view lifecycle, so it is removed when the view is destroyed and added again
        // when it is recreated.
        notificationDataModel.observe(viewLifecycleOwner){

            Log.e("asdasdadadasdasda","sadasdadadadasd")
            if (it.notificationType=="TestSeries" && it.mainCatId>0){
                Log.e("ASdasdadadadadada","asdadasdasd "+it.mainCatId)

                // For example, mainCatId 3 gives index 2, the Sectional tab; an id such as 4 that
                // is not in array gives -1, and the current tab stays.
                val index =    array.indexOf(it.mainCatId)
                if (index >= 0) viewPager2.setCurrentItem(index)
            }
        }

    }

    override fun onClick(v: View) {
        // Only the settings button is handled; any other view falls through and nothing happens.
        when (v) {
            binding.settingButton -> {
                openSettingViewModel.open()
            }
        }
    }

    /**
     * The cast throws unless the host activity is a HomeActivity.
     */
    override fun onResume() {
        (requireActivity() as HomeActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
        super.onResume()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (Utils.keyboardIsVisible(requireContext())) {
            val imm =
                requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.testzoneViewPager.windowToken, 0);
        }
        // Returning false leaves the touch unconsumed, so the layout's normal touch handling still
        // runs after the keyboard is hidden.
        return false
    }

    /**
     * Returns false in every case and changes no state.
     */
    fun onBackPressed(): Boolean {
        return false
    }
}
