/*
 * Shows the plan purchase screen: three tabbed plan pages, a bottom bar with the total price and
 * plan count, an optional panel of extra plans, and a continue button that sends the selection to
 * the cart. onCreate gets the view models and onCreateView inflates the binding and builds the
 * extras adapter. onViewCreated then creates the loading dialog and the pager before registering
 * the observers, so both exist before any observer callback runs. BuyPlanViewModel holds the
 * selection and totals that every part reads. The page callback and the totalPrice observer share
 * extraLayoutShow to decide whether the extras panel is visible.
 */
package smk.smartkeeda.ui.testzone.view.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.FragmentBuyPlanBinding
import smk.smartkeeda.network.NotificationViewModel
import smk.smartkeeda.ui.home.viewmodel.OpenSettingFragmentViewModel
import smk.smartkeeda.ui.testzone.model.plan.ExtraPlan
import smk.smartkeeda.ui.testzone.model.plan.Plan
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.smartkeeda.ui.testzone.viewmodel.BuyPlanViewModel
import smk.smartkeeda.ui.testzone.viewmodel.SearchTestSeriesViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class BuyPlanFragment : Fragment(),
    View.OnClickListener {

    private lateinit var binding: FragmentBuyPlanBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var buyPlanViewModel: BuyPlanViewModel
    private lateinit var openSettingViewModel: OpenSettingFragmentViewModel
    private lateinit var searchTestSeriesViewModel: SearchTestSeriesViewModel
    private lateinit var loadingDialog: AlertDialog
    private lateinit var buyPlanViewPagerAdapter: ViewPager2Adapter
    private lateinit var buyPlanViewPager: ViewPager2
    private lateinit var notificationViewModel: NotificationViewModel
    /**
     * Parallel to planType: index i of both lists describes pager page i, so position 0 is always
     * the duration page.
     */
    private val planTitle = arrayListOf("Duration Based Plans", "Individual Plans", "Combo Plans")
    private val planType = arrayListOf("duration", "normal", "combo")
    var notificationDataModel: MutableLiveData<NotificationDataModel> =
        MutableLiveData(NotificationDataModel())
    lateinit var mAdapter: PlanExtraRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These two view models are scoped to this fragment, so the selection and cart state live
        // only as long as the fragment does. The other three are shared with the activity.
        testZoneViewModel = ViewModelProvider(this)[TestZoneViewModel::class.java]
        buyPlanViewModel = ViewModelProvider(this)[BuyPlanViewModel::class.java]
        openSettingViewModel =
            ViewModelProvider(requireActivity())[OpenSettingFragmentViewModel::class.java]
        searchTestSeriesViewModel =
            ViewModelProvider(requireActivity())[SearchTestSeriesViewModel::class.java]
        notificationViewModel =
            ViewModelProvider(requireActivity())[NotificationViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_buy_plan, container, false)
        binding.lifecycleOwner = this

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.buyPlanCollapsingToolbar,
            binding.buyPlanAppBar,
            binding.separatorLine
        )

        // The callbacks turn an ExtraPlan into a Plan carrying only planId and price, so extras
        // join the same selection list as the regular plans.
        mAdapter = PlanExtraRecyclerAdapter(
            requireActivity(),
            object : OnPlanExtraItemClickListener {
                override fun addPlan(plan: ExtraPlan) {
                    buyPlanViewModel.addToPlanIdSelectedList(
                        Plan(
                            planId = plan.planId,
                            price = plan.price
                        )
                    )
                }

                override fun removePlan(plan: ExtraPlan) {
                    buyPlanViewModel.removeFromPlanIdSelectedList(
                        Plan(
                            planId = plan.planId,
                            price = plan.price
                        )
                    )
                }

                // Matches on planId only, so an extra counts as added whatever price the stored
                // Plan has.
                override fun isPlanAdded(plan: ExtraPlan) =
                    buyPlanViewModel.planSelectedList.any { it.planId == plan.planId }
            },
            viewLifecycleOwner
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observePlanIdSelectedList()
        observeAddToCartResponse()
        observeRenewPlan()
        observeExtraPlan()
    }

    /**
     * Must run before the observers are registered, because the cart observer uses the lateinit
     * loadingDialog.
     */
    private fun initializeResources() {
        showLoadingDialog()

        Utils.setOnSingleClickListener(binding.continueButton, this)
        binding.settingButton.setOnClickListener(this)

        buyPlanViewModel.init()

        setViewPager()
    }

    private fun setViewPager() {
        buyPlanViewPagerAdapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        buyPlanViewPager = binding.buyPlanViewPager
        // A limit of 3 with three pages keeps every plan page alive while the user switches tabs.
        buyPlanViewPager.offscreenPageLimit = 3

        // The range 0..2 must match the three entries in planType and planTitle.
        for (i in 0..2) {
            val pf = PlanTypeFragment.newInstance(planType[i])
            setViewPagerItem(pf, planTitle[i])
        }
        buyPlanViewPager.adapter = buyPlanViewPagerAdapter
        TabLayoutMediator(binding.buyPlanTabLayout, buyPlanViewPager) { tab, position ->
            tab.text = planTitle[position]
        }.attach()

        buyPlanViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val isKeyboardShown = Utils.keyboardIsVisible(requireContext())

                if (isKeyboardShown) {
                    val imm = requireActivity().applicationContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(buyPlanViewPager.windowToken, 0)
                }
                // Switching to the duration tab empties the selection list held in the view model.
                if (position == 0) {
                    buyPlanViewModel.planSelectedList.clear()
                }

                // extraPlans.value is force-unwrapped, so the extras LiveData must already hold a
                // list when a page is selected.
                if (position == 0 && buyPlanViewModel.extraPlans.value!!.size > 0 && buyPlanViewModel.planSelectedList.size > 0) {
                    Animations.showWithFade(binding.lla, 500, 0)
                    extraLayoutShow = true
                    sizeRecylerMargin()
                } else {
                    // Hides the panel with no fade, posts false to the adapter's clear LiveData
                    // and remeasures the bottom bar.
                    Animations.hideWithFade(binding.lla, 0, 0)
                    extraLayoutShow = false
                    mAdapter.clear.postValue(false)
                    sizeRecylerMargin()
                }
            }
        })

        // A blank planType leaves the pager where it is. Otherwise the pager jumps to the tab
        // whose planType matches, for example "combo" selects index 2.
        notificationViewModel.buyPlan.observe(viewLifecycleOwner) {
            if (it.planType != "") {
                buyPlanViewPager.currentItem = planType.indexOf(it.planType)
                val selectedFragment: Fragment =
                    buyPlanViewPagerAdapter.mFragmentList[planType.indexOf(it.planType)]
            }
        }
    }

    /**
     * Waits 500 ms, the same length as the show fade, then publishes the bottom bar's height plus
     * its bottom margin. A 120 px bar with a 16 px margin gives 136. A missing margin counts as 0.
     */
    fun sizeRecylerMargin() {
        Handler(Looper.getMainLooper()).postDelayed({
            buyPlanViewModel.height.value = binding.bottom.height +
                    ((binding.bottom.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0)
        }, 500)
    }

    /**
     * Deduplicates by title, so calling setViewPager again does not add a second page with the
     * same title.
     */
    private fun setViewPagerItem(fragment: Fragment, title: String) {
        if (!buyPlanViewPagerAdapter.isFragmentInitialized(title)) {
            buyPlanViewPagerAdapter.addFragment(fragment, title)
        }
    }

    /**
     * A duration-based plan opens tab 0 and any other plan opens tab 1, the individual plans, with
     * no scroll animation.
     */
    private fun observeRenewPlan() {
        searchTestSeriesViewModel.isBuyPlanDetail()
            .observe(viewLifecycleOwner) {
                if (it.isDurationBasedPlan)
                    buyPlanViewPager.setCurrentItem(0, false)
                else
                    buyPlanViewPager.setCurrentItem(1, false)
            }
    }

    /**
     * Tracks whether the extras panel is visible, so the fade-in runs only when the panel changes
     * from hidden to shown.
     */
    var extraLayoutShow = false
    private fun observeExtraPlan() {
        // Each emission reattaches the adapter to the recycler and submits the new list.
        buyPlanViewModel.extraPlans.observe(viewLifecycleOwner) {

            binding.extraRecycler.adapter = mAdapter
            mAdapter.submitList(it)
        }
    }

    private fun observePlanIdSelectedList() {
        // The plan count comes from planSelectedList's size, not from the emitted total.
        buyPlanViewModel.totalPrice.observe(viewLifecycleOwner) {
            binding.totalPriceText.text = getString(R.string.total_price_text, it)
            binding.totalPlansText.text =
                getString(R.string.total_plans_text, buyPlanViewModel.planSelectedList.size)

            // The panel needs all three conditions: the duration tab is current, extras exist and
            // at least one plan is selected. extraPlans must hold a value here as well.
            if (buyPlanViewPager.currentItem == 0 && buyPlanViewModel.extraPlans.value!!.size > 0 && buyPlanViewModel.planSelectedList.size > 0) {
                if (!extraLayoutShow) {
                    extraLayoutShow = true
                    Animations.showWithFade(binding.lla, 500, 0)
                }
                sizeRecylerMargin()
            } else {
                // Unlike the page callback, this hide uses a 500 ms fade. It also resets the
                // adapter and remeasures.
                extraLayoutShow = false
                Animations.hideWithFade(binding.lla, 500, 0)
                mAdapter.clear.postValue(false)
                sizeRecylerMargin()
            }
        }
    }

    /**
     * After SUCCESS, ERROR or NETWORK_ERROR the status is set to null. LiveData hands its last
     * value to a new observer, so a recreated view falls through to else instead of reopening the
     * activity or repeating the snackbar.
     */
    private fun observeAddToCartResponse() {
        testZoneViewModel.addItemToCartResponseModel.observe(viewLifecycleOwner) {
            when (it.statusCodeOld) {
                StatusCode.START -> {
                    loadingDialog.show()
                }
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    // TestzoneActivity receives the destination key "ConfirmPlan" and the whole
                    // response object.
                    val bundle = bundleOf(
                        "DESTINATION" to "ConfirmPlan",
                        "Responce" to it
                    )
                    Intent(requireContext(), TestzoneActivity::class.java).apply {
                        putExtras(bundle)
                        startActivity(this)
                    }
                }
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    Utils.snackBarError(
                        requireContext(),
                        binding.buyPlanLayout,
                        it.message,
                        binding.bottomLayout
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    Utils.snackBarError(
                        requireContext(),
                        binding.buyPlanLayout,
                        "No Internet Connection!",
                        binding.bottomLayout
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Only builds the dialog. START shows it and the terminal statuses dismiss it.
     */
    private fun showLoadingDialog() {
        loadingDialog =
            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_Dialog).create()
        val dialogBinding: DialogLoadingBinding =
            DataBindingUtil.inflate(
                layoutInflater, R.layout.dialog_loading, binding.buyPlanLayout, false
            )
        loadingDialog.apply {
            // Not cancelable, so the user cannot close it while the cart request runs, and only a
            // response status removes it.
            setCancelable(false)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setView(dialogBinding.root)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.settingButton -> {
                openSettingViewModel.open()
            }
            binding.continueButton -> {
                // The user id is read as a string with default "0" and parsed with toInt, so a
                // non-numeric stored value throws. The sectional flag comes from the first
                // selected plan only and is false when nothing is selected.
                testZoneViewModel.addItemToCart(
                    SharedPref.getString(requireContext(), "UserId", "0")!!.toInt(),
                    if (buyPlanViewModel.planSelectedList.isNotEmpty()) buyPlanViewModel.planSelectedList[0].isSectionalChecked else false,
                    buyPlanViewModel.planIdList
                )
            }
        }
    }

}
