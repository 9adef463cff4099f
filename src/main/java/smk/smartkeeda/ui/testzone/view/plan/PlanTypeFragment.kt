/*
 * Shows the purchasable plans of one plan type, given as an argument, and feeds the user's picks
 * into a BuyPlanViewModel scoped to the parent fragment. onCreate reads the type and gets the view
 * models. onViewCreated builds the adapter, asks TestZoneViewModel for the list, then observes the
 * list response, the shared isPlanTypeSwitched flag and a padding height. Adapter callbacks add
 * plans to or remove them from the shared selected list and flip the switch flag. The flag's
 * observer clears the checks in whichever mode no longer matches it. Types other than "duration"
 * get a local name filter whose query is mirrored through the shared searchQuery.
 */
package smk.smartkeeda.ui.testzone.view.plan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentPlanTypeBinding
import smk.smartkeeda.network.NotificationViewModel
import smk.smartkeeda.ui.testzone.model.plan.Plan
import smk.smartkeeda.ui.testzone.model.plan.PlanResponseModel
import smk.smartkeeda.ui.testzone.viewmodel.BuyPlanViewModel
import smk.smartkeeda.ui.testzone.viewmodel.SearchTestSeriesViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class PlanTypeFragment : Fragment(), View.OnClickListener, View.OnTouchListener {

    /**
     * Read from the arguments in onCreate; the value "duration" turns this fragment into a
     * single-select list with no search.
     */
    private var planType: String? = null
    /**
     * Stays true unless setSearchLayout sees "duration". initializeResources runs setSearchLayout
     * before setPlanListRecyclerAdapter, so the adapter is built with the final value.
     */
    private var multiSelect = true
    /**
     * The latest plan this fragment added to the shared selection. In single-select mode it is
     * removed before the next pick is added, so a new pick replaces it.
     */
    private var lastPLan: Plan? = null
    /**
     * Backs the adapter. SUCCESS refills this same instance in place, which is why it is followed
     * by notifyDataSetChanged rather than a new submitList.
     */
    private lateinit var planList: MutableList<Plan>
    /**
     * Rebuilt from planList on every non-blank query and handed to the adapter instead of
     * planList.
     */
    private lateinit var planSearchList: MutableList<Plan>
    private lateinit var binding: FragmentPlanTypeBinding
    private lateinit var planRecyclerAdapter: PlanRecyclerAdapter
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var buyPlanViewModel: BuyPlanViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var searchTestSeriesViewModel: SearchTestSeriesViewModel
    var notificationDataModel =
        MutableLiveData(NotificationDataModel())

    companion object {
        @JvmStatic
        fun newInstance(planType: String) = PlanTypeFragment().apply {
            arguments = Bundle().apply {
                putString("PlanType", planType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        planType = requireArguments().getString("PlanType")
        // Notification and search models are activity-scoped, TestZoneViewModel belongs to this
        // fragment only, and BuyPlanViewModel is shared with the parent. requireParentFragment
        // throws if this fragment is not nested in another.
        notificationViewModel = ViewModelProvider(requireActivity())[NotificationViewModel::class.java]
        testZoneViewModel = ViewModelProvider(this)[TestZoneViewModel::class.java]
        buyPlanViewModel = ViewModelProvider(requireParentFragment())[BuyPlanViewModel::class.java]
        searchTestSeriesViewModel = ViewModelProvider(requireActivity())[SearchTestSeriesViewModel::class.java]
        buyPlanViewModel.init()
        planList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_type, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // The request is sent before the observer is attached. LiveData still hands the latest
        // held value to the new observer, so the result is not missed.
        testZoneViewModel.getPlanPriceListByPlanType(planType!!)
        observePlanListResponse()
        observePlanTypeSwitched()
        observeHeight()
    }

    private fun initializeResources() {
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        lastPLan = null
        setSearchLayout()
        setPlanListRecyclerAdapter()
    }

    private fun setSearchLayout() {
        // Duration lists return early, so they get neither the text watcher nor the searchQuery
        // observer below.
        if (planType == "duration") {
            Utils.gone(binding.searchLayout)
            Utils.gone(binding.separatorLine)
            multiSelect = false
            return
        } else {
            Utils.setOnSingleClickListener(binding.closeButton, this)
            Utils.setOnSingleClickListener(binding.searchLayout, this)
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // Only the fragment whose type onResume stored as currentLayoutPlanType publishes
                // the query. Others receive it at the observer below and call setText. That
                // re-enters this method, but since they are not current they do not publish again,
                // which avoids a loop.
                if (planType == buyPlanViewModel.currentLayoutPlanType) {
                    buyPlanViewModel.setSearchQuery(query)
                }
                // Matching ignores case. For example, "cgl" keeps a plan named "SSC CGL". A blank
                // or whitespace-only query restores the full list and hides the close button.
                if (query.trim().isNotEmpty()) {
                    Utils.show(binding.closeButton)
                    planSearchList = ArrayList()
                    planList.forEach {
                        if (it.planName.contains(query, true)) {
                            planSearchList.add(it)
                        }
                    }
                    planRecyclerAdapter.submitList(planSearchList)
                } else {
                    Utils.hide(binding.closeButton)
                    planRecyclerAdapter.submitList(planList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        buyPlanViewModel.searchQuery.observe(viewLifecycleOwner) { query: String? ->
            if (planType != buyPlanViewModel.currentLayoutPlanType) {
                binding.searchEditText.setText(query)
            }
        }
        // Touching the list hides the keyboard through onTouch.
        binding.buyPlanRecyclerView.setOnTouchListener(this)
    }

    private fun setPlanListRecyclerAdapter() {
        planRecyclerAdapter =
            PlanRecyclerAdapter(requireContext(), multiSelect, object : OnPlanItemClickListener {

                override fun onPlanItemClick(isSelected: Boolean, plan: Plan) {
                    // A true flag means the selection belongs to the single-select (duration)
                    // list. Picking a duration plan while it is false flips it, and picking a
                    // multi-select plan while it is true flips it back. Either flip makes the
                    // other mode's observer clear its checks.
                    if (isSelected && !multiSelect && !buyPlanViewModel.isPlanTypeSwitched.value!!) {
                        buyPlanViewModel.switchPlanType()
                    } else if (isSelected && multiSelect && buyPlanViewModel.isPlanTypeSwitched.value!!) {
                        buyPlanViewModel.switchPlanType()
                    }

                    if (isSelected) {
                        // In single-select mode the previous pick is removed first. Picking A then
                        // B leaves only B from this fragment in the shared list.
                        lastPLan?.let {
                            if (!multiSelect) {
                                buyPlanViewModel.removeFromPlanIdSelectedList(it)
                            }
                        }
                        buyPlanViewModel.addToPlanIdSelectedList(plan)
                        lastPLan = plan
                    } else {
                        // Deselecting the duration plan flips the flag instead of removing the
                        // plan directly.
                        if (planType == "duration") {
                            buyPlanViewModel.switchPlanType()
                        } else {
                            buyPlanViewModel.removeFromPlanIdSelectedList(plan)
                        }
                        lastPLan = null
                    }
                }

                override fun onPlanSectionalSwitchClick(
                    isChecked: Boolean, plan: Plan, position: Int,
                ) {
                    // For the active single-select plan, the sectional flag is changed between a
                    // remove and a re-add, so the shared list receives the updated plan. For other
                    // plans only the item is mutated.
                    if (!multiSelect && plan == lastPLan) {
                        buyPlanViewModel.removeFromPlanIdSelectedList(plan)
                        plan.isSectionalChecked = isChecked
                        buyPlanViewModel.addToPlanIdSelectedList(plan)
                    } else {
                        plan.isSectionalChecked = isChecked
                    }
                }
            })
        binding.buyPlanRecyclerView.adapter = planRecyclerAdapter
        planRecyclerAdapter.submitList(planList)

    }

    private fun observeHeight() {
        buyPlanViewModel.height.observe(viewLifecycleOwner) {
            // Bottom padding follows the shared height. The top value is 16 raw pixels.
            binding.buyPlanRecyclerView.setPadding(0, 16, 0, it)
        }
    }

    private fun observePlanListResponse() {
        testZoneViewModel.planTypeResponseModel.observe(viewLifecycleOwner) { planResponseModel: PlanResponseModel? ->
            when (planResponseModel?.statusCodeOld) {
                StatusCode.START -> {
                    if (binding.buyPlanRecyclerView.isVisible) Utils.gone(binding.buyPlanRecyclerView)
                    if (binding.noInternetLayout.layout.isVisible) Utils.gone(binding.noInternetLayout.layout)
                    Utils.show(binding.progressIndicator)

                }

                StatusCode.SUCCESS -> {
                    // Clearing the code stops a later redelivery of the same object, for example
                    // when the view is recreated, from repopulating the list.
                    planResponseModel.statusCodeOld = null
                    if (!planResponseModel.data.isNullOrEmpty()) {
                        if (planResponseModel.isIncludeExtraPlan) {
                            Log.e(
                                "Asdasdasdasdadad",
                                planResponseModel.isIncludeExtraPlan.toString() + "   sdasdasdasdd " + planResponseModel.extraPlanData.toString()
                            )
                            buyPlanViewModel.ExtraPlans(planResponseModel.extraPlanData)
                        }
                        planList.clear()
                        planList.addAll(planResponseModel.data!!)
                        planRecyclerAdapter.notifyDataSetChanged()
                        onInternetAvailable(true)
                        //select and scroll to plan on notification trigger
                        notificationViewModel.buyPlan.removeObservers(viewLifecycleOwner)
                        notificationViewModel.buyPlan.observe(viewLifecycleOwner) { planNotificationDataModel ->
                            if (planNotificationDataModel.planType == planType) {
                                // Scrolls to the plan named by the notification. If several
                                // entries share that id, the last index matched wins.
                                planList.forEachIndexed { i, plan ->
                                    if (planNotificationDataModel.planId == plan.planId) {
                                        binding.buyPlanRecyclerView.scrollToPosition(i)
                                    }
                                }
                            }
                        }
                    }
                }

                // Disables the search controls and swaps the list for the retry layout.
                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> onInternetAvailable(false)
                else -> {}
            }
        }
    }

    private fun observePlanTypeSwitched() {
        buyPlanViewModel.isPlanTypeSwitched.observe(viewLifecycleOwner) { isPlanTypeSwitched ->
            if (isPlanTypeSwitched && multiSelect) {
                for (i in planList.indices) {
                    planList[i].isChecked = false
                }
                planRecyclerAdapter.submitList(planList)
                planRecyclerAdapter.notifyDataSetChanged()
                binding.closeButton.performClick()
            } else if (!isPlanTypeSwitched && !multiSelect) {
                for (i in planList.indices) {
                    planList[i].isChecked = false
                }
                planRecyclerAdapter.submitList(planList)
                planRecyclerAdapter.notifyDataSetChanged()
                planRecyclerAdapter.lastSelectedPosition = -1
                lastPLan = null
            }
        }
    }

    /**
     * true re-enables the search controls and swaps the progress indicator for the list. false
     * disables them and shows the no-internet layout instead.
     */
    private fun onInternetAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            binding.searchLayout.isEnabled = true
            binding.searchEditText.isEnabled = true
            binding.closeButton.isEnabled = true
            Animations.crossFade(binding.buyPlanRecyclerView, binding.progressIndicator)
        } else {
            binding.searchLayout.isEnabled = false
            binding.searchEditText.isEnabled = false
            binding.closeButton.isEnabled = false
            Animations.crossFade(binding.noInternetLayout.layout, binding.buyPlanRecyclerView)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.searchLayout) {
            binding.searchEditText.requestFocus()
            val inputMethodManager =
                requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.searchEditText, 0)
        } else if (v == binding.closeButton) {
            binding.searchEditText.setText("")
            binding.searchEditText.clearFocus()
            Utils.hideKeyboard(requireContext(), binding.searchEditText)
        } else if (v == binding.noInternetLayout.retryButton) {
            // Retrying sends the same request. Its START state hides the no-internet layout and
            // shows the progress indicator again.
            testZoneViewModel.getPlanPriceListByPlanType(planType!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks this fragment as the one that publishes search text. Duration lists are skipped
        // because they have no search field.
        if (planType != "duration") {
            buyPlanViewModel.currentLayoutPlanType = planType!!
        }
    }


    /**
     * Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Utils.hideKeyboard(requireContext(), binding.searchEditText)
        return false
    }

    fun setPlanID() {

    }

}
