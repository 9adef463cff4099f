/*
 * Shows the user's plan details on a collapsing-toolbar screen and lets them pick a plan or go buy
 * one. Each time the fragment resumes, it asks an activity-scoped SettingViewModel for the plan
 * details, and a LiveData observer renders the answer. onCreate gets the view model and the
 * backing list, onCreateView inflates the binding and wires the header animation, and
 * onViewCreated sets up the click handlers, the adapter and the observer. On START the observer
 * shows progress, on SUCCESS it fills the list or shows the empty view, and on errors it shows the
 * no-internet layout, whose retry button repeats the request.
 */
package smk.smartkeeda.ui.settings.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentMyPlanBinding
import smk.smartkeeda.ui.settings.model.PlanDetail
import smk.smartkeeda.ui.settings.model.PlanDetailResponseModel
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import java.io.Serializable
import java.util.ArrayList

class MyPlanFragment : Fragment(), View.OnClickListener {

    private lateinit var settingViewModel: SettingViewModel
    private lateinit var binding: FragmentMyPlanBinding
    /**
     * Stays false until the first SUCCESS is handled and is passed to every Animations call; in
     * SUCCESS it also limits the empty-result cross-fade to the first load.
     */
    private var isFragmentInitialized = false
    /**
     * Holds -1 until initializeResources reads the stored id. onResume always runs after
     * onViewCreated, so the first request already uses the real id.
     */
    private var userId = -1
    private lateinit var planDetailList: MutableList<PlanDetail>
    private lateinit var planDetailRecyclerAdapter: PlanDetailRecyclerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its LiveData, including any value it already holds.
        settingViewModel = ViewModelProvider(requireActivity())[SettingViewModel::class.java]
        // This same list instance is handed to the adapter, and SUCCESS later changes it in place.
        planDetailList = ArrayList()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_plan,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(
            context = requireContext(),
            collapsingToolbar = binding.myPlanCollapsingToolbar,
            appBar = binding.myPlanAppBar,
            separatorLine = binding.separatorLine
        )

        // Shrink and move the header image while collapsing, fading it out over the last quarter of the scroll range
        binding.myPlanAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val maxScroll = -appBarLayout.totalScrollRange
            val currentScroll = -verticalOffset
            // The scale has no lower bound: a 100 px scroll gives 1 - 0.2 = 0.8, and a 500 px
            // scroll gives 0.
            val zoomFactor = (1.0 - (currentScroll * 0.002)).toFloat()

            binding.myPlanImage.apply {
                scaleX = zoomFactor
                scaleY = zoomFactor
                // The offset is zero or negative, so the image moves up exactly as far as the bar
                // has collapsed.
                translationY = verticalOffset.toFloat()
            }

            // Offsets are negative, so a 400 px range gives maxScroll -400, a threshold of -300
            // and a fadeRange of -100. At an offset of -350, fadeFactor is (-350 + 300) / -100 =
            // 0.5, so alpha is 0.5; at -400, alpha is 0.
            val imageThreshold = maxScroll * 3 / 4
            val fadeRange = maxScroll - imageThreshold
            if (verticalOffset <= imageThreshold) {
                val fadeFactor = (verticalOffset - imageThreshold).toFloat() / fadeRange
                binding.myPlanImage.alpha = 1f - fadeFactor
            } else {
                binding.myPlanImage.alpha = 1f
            }

        })


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()
        observePlanDetailListResponse()
    }

    private fun initializeResources() {

        // A missing or non-numeric stored value makes this line throw.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)
        Utils.setOnSingleClickListener(binding.buyNowButton, this)

        planDetailRecyclerAdapter = PlanDetailRecyclerAdapter(requireContext(),
            onPlanItemClick = object : OnPlanItemClick {
                override fun onItemClick(plan: PlanDetail) {
                    val intent = Intent()
                    // The caller receives the chosen plan as a Serializable extra, tagged
                    // "PlanType", and this activity then closes.
                    intent.putExtra("data", plan as Serializable)
                    intent.putExtra("type", "PlanType")
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            })
        binding.planDetailRecyclerView.adapter = planDetailRecyclerAdapter
        // The list is empty at this point. Later updates change it in place and call
        // notifyDataSetChanged rather than submitting a new list.
        planDetailRecyclerAdapter.submitList(planDetailList)
    }


    private fun observePlanDetailListResponse() {
        settingViewModel.planDetailResponseModel.observe(viewLifecycleOwner) { planDetailResponseModel: PlanDetailResponseModel? ->

            if (planDetailResponseModel == null) return@observe

            when (planDetailResponseModel.statusCodeOld) {
                StatusCode.START -> {
                    Animations.startProgressIndication(
                        binding.contentLayout,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout_2,
                        isFragmentInitialized
                    )
                }
                StatusCode.SUCCESS -> {
                    // Clearing the status means that if the same model object is delivered again,
                    // for example to a new view, it falls into the else branch and the list is not
                    // rebuilt.
                    planDetailResponseModel.statusCodeOld = null

                    if (!planDetailResponseModel.data.isNullOrEmpty()) {

                        if (planDetailResponseModel.showTotalValidity) {
                            binding.totalValidityLeftText.text =
                                getString(R.string.validity_text, planDetailResponseModel.totalValidity)
                            Utils.show(binding.totalValidityLayout)
                        } else {
                            Utils.gone(binding.totalValidityLayout)
                        }

                        // The old items are replaced, not appended to, so each refresh shows
                        // exactly the latest data.
                        planDetailList.clear()
                        planDetailList.addAll(planDetailResponseModel.data!!)
                        planDetailRecyclerAdapter.notifyDataSetChanged()

                        Animations.endProgressIndication(
                            contentLayout = binding.contentLayout,
                            progressIndicator = binding.progressIndicator,
                            layout2 = binding.noInternetLayout.layout_2,
                            noInternet = false,
                            isFragmentInitialized = isFragmentInitialized,
                            setBottomMargin = false,
                            extraLayout = binding.noSubscriptionLayout
                        )
                    } else if (!isFragmentInitialized) {
                        Animations.crossFade(
                            from = binding.noSubscriptionLayout,
                            to = binding.progressIndicator
                        )
                    }

                    // This is set even when the data was empty.
                    isFragmentInitialized = true
                }
                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    // The status is not cleared here, so a repeat delivery of the same error shows
                    // the no-internet layout again.
                    Animations.endProgressIndication(
                        contentLayout = binding.contentLayout,
                        progressIndicator = binding.progressIndicator,
                        layout2 = binding.noInternetLayout.layout_2,
                        isFragmentInitialized = isFragmentInitialized,
                        noInternet = true
                    )
                }
                else -> {}
            }
        }
    }

    override fun onClick(view: View) {
        // Each branch compares the clicked view against a bound view.
        when (view) {
            binding.backButton -> {
                Utils.navigateBack(binding.myPlanLayout)
            }
            binding.noInternetLayout.retryButton -> {
                // The retry only starts a new request; the observer shows the result.
                settingViewModel.getPlanDetail(userId)
            }
            binding.buyNowButton -> {

                // TestzoneActivity receives "BuyPlan" under the "DESTINATION" key.
                val bundle = bundleOf("DESTINATION" to "BuyPlan")

                Intent(requireContext(), TestzoneActivity::class.java).apply {
                    putExtras(bundle)
                }.also {
                    startActivity(it)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The list is fetched again every time this screen returns to the foreground, so the START
        // progress state appears on each return.
        settingViewModel.getPlanDetail(userId)
    }


}
