/*
 * Shows an order summary before payment: it fills the totals and a plan list from an
 * AddToCartResponseModel passed in the arguments, lets the user apply a coupon and confirm the
 * order through TestZoneViewModel, and hands a confirmed order to PaymentHelper. Button clicks
 * start requests, and LiveData observers update the screen from the statusCodeOld of each
 * response. After SUCCESS or ERROR the observer sets that code to null, so a value delivered again
 * later falls into the empty else branch instead of repeating the UI work. onCreate must create
 * the view models and the list before onViewCreated binds the views, builds the loading dialog and
 * attaches the observers.
 */
package smk.smartkeeda.ui.testzone.view.plan

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.PaymentHelper
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.FragmentPlanConfirmBinding
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel
import smk.smartkeeda.ui.testzone.model.plan.PlanFinal
import smk.smartkeeda.ui.testzone.viewmodel.ConfirmOrderViewModel
import smk.smartkeeda.ui.testzone.viewmodel.PaymentFailedViewModel
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class PlanConfirmFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentPlanConfirmBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var confirmOrderViewModel: ConfirmOrderViewModel
    private lateinit var paymentFailedViewModel: PaymentFailedViewModel
    private lateinit var planFinalRecyclerAdapter: PlanFinalRecyclerAdapter
    private lateinit var planFinalList: MutableList<PlanFinal>
    private var userId = 0
    /**
     * Set to true only when the arguments carry the "Responce" key. The back button then finishes
     * the whole activity instead of navigating up.
     */
    var callFromHome = false
    private lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This view model is scoped to this fragment, while the next two are scoped to the
        // activity and so are shared with any other fragment of that activity that requests them.
        testZoneViewModel = ViewModelProvider(this)[TestZoneViewModel::class.java]
        confirmOrderViewModel = ViewModelProvider(requireActivity())[ConfirmOrderViewModel::class.java]
        paymentFailedViewModel = ViewModelProvider(requireActivity())[PaymentFailedViewModel::class.java]
        planFinalList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observeApplyCouponResponse()
        observeConfirmOrderResponse()
        observePaymentFailed()
    }

    private fun initializeResources() {
        // The id is stored as a string and parsed once here. Both the coupon and the confirm
        // requests send it.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        // The single-click wrapper sends all three buttons to onClick, which picks the branch by
        // the clicked view.
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.applyButton, this)
        Utils.setOnSingleClickListener(binding.proceedButton, this)

        planFinalRecyclerAdapter = PlanFinalRecyclerAdapter()
        binding.planFinalRecyclerView.adapter = planFinalRecyclerAdapter

        // The dialog must exist before observeConfirmOrderResponse runs, because a START status
        // calls show on it.
        setLoadingDialog()

        //receiving plan finals list
            val receivedBundle = arguments
            // The key must match the sender's spelling exactly, "Responce" included, or the
            // summary stays empty.
            if (receivedBundle != null && receivedBundle.containsKey("Responce")){
                callFromHome=true
                // On API 33 and above the typed getSerializable overload is used. Older versions
                // use the deprecated untyped call and cast the result.
                val addToCartResponseModel: AddToCartResponseModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    receivedBundle.getSerializable("Responce",
                        AddToCartResponseModel::class.java)
                } else {
                    @Suppress("DEPRECATION") receivedBundle.getSerializable("Responce") as AddToCartResponseModel
                }
                addToCartResponseModel?.let { response-> binding.totalAmountText.text = getString(R.string.price, response.totalAmount)
                    binding.totalDiscountText.text = getString(R.string.discount_price, response.totalDiscount)
                    binding.finalAmountText.text = getString(R.string.price, response.finalAmount)

                    planFinalList.clear()
                    // Each cart item becomes one row, so a cart with two items yields two
                    // PlanFinal rows in the same order.
                    planFinalList.addAll(response.itemList.map { PlanFinal(it.planId, it.planName, it.price)})
                    planFinalRecyclerAdapter.submitList(planFinalList)
                    // A non-empty coupon code means a coupon is already on the cart. The field and
                    // the button are locked and labelled "Applied", so a second coupon cannot be
                    // sent.
                    if (response.couponCode != ""){
                        binding.applyCouponEditText.setText(response.couponCode)
                        binding.applyCouponEditText.isFocusable=false
                        binding.applyButton.isEnabled=false
                        Utils.toggleButtonProgress(requireActivity(),binding.applyProgressIndicator,binding.applyButton,"Applied")
                    }
                }

            }


    }

    private fun observePaymentFailed() {
        paymentFailedViewModel.isPaymentFailed.observe(viewLifecycleOwner){
            Log.e("asdasdas",it.toString())
            // Only a true value leaves the screen. If navigateUp throws, for example when no
            // NavController is found, the exception is recorded to Crashlytics instead of crashing
            // the app.
            if (it){
                try {
                    findNavController().navigateUp()
                } catch (e: Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    private fun observeApplyCouponResponse() {
        testZoneViewModel.applyCouponResponseModel.observe(viewLifecycleOwner){
            when (it.statusCodeOld) {

                // While the request runs, the button shows its progress indicator and keeps the
                // theme red tint.
                StatusCode.START -> {
                    Utils.toggleButtonProgress(requireActivity(),binding.applyProgressIndicator,binding.applyButton)
                    binding.applyButton.background.setTint(ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorThemeRed
                    ))
                }

                StatusCode.SUCCESS -> {
                    // The status is cleared so that the same response object does not re-run this
                    // branch when it is observed again.
                    it.statusCodeOld = null
                    Utils.toggleButtonProgress(requireActivity(),binding.applyProgressIndicator,binding.applyButton,"Applied")
                    binding.applyCouponEditText.isEnabled = false
                    // The green tint and the disabled button mark the coupon as final. The three
                    // totals are then replaced by the amounts the server returned after the
                    // discount.
                    binding.applyButton.background.setTint(Color.parseColor("#449D44"))
                    binding.applyButton.isEnabled = false
                    binding.totalAmountText.text = getString(R.string.price, it.totalAmount)
                    binding.totalDiscountText.text = getString(R.string.discount_price, it.totalDiscount)
                    binding.finalAmountText.text = getString(R.string.price, it.finalAmount)
                }

                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    // The label is restored to "Apply" so the user can edit the code and retry,
                    // and the server message is shown in a snackbar.
                    Utils.toggleButtonProgress(requireActivity(),binding.applyProgressIndicator,binding.applyButton, "Apply")
                    binding.applyButton.background.setTint(ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorThemeRed
                    ))
                    Utils.snackBar(requireContext(),binding.planConfirmLayout,it.message,binding.proceedButton)
                }

                else -> {

                }
            }
        }
    }

    private fun observeConfirmOrderResponse() {
        testZoneViewModel.confirmOrderResponseModel.observe(viewLifecycleOwner){
            when (it.statusCodeOld) {

                StatusCode.START -> {
                    // The dialog is non-cancelable, so it blocks input until a SUCCESS or ERROR
                    // status dismisses it.
                    loadingDialog.show()
                }

                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    // The gateway name must equal "razorPay" exactly. Any other value goes to
                    // Payumoney.
                    if (it.paymentGateway == "razorPay") {
                        PaymentHelper.startPaymentWithRazorPay(it, requireActivity(), requireContext(),binding.planConfirmLayout,binding.proceedButton)
                    } else {
                        PaymentHelper.startPaymentWithPayumoney(it, requireActivity(), requireContext(),binding.planConfirmLayout,binding.proceedButton)
                    }
                }

                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.dismiss()
                    Utils.snackBar(requireContext(),binding.planConfirmLayout, it.message,binding.proceedButton)
                }

                else -> {

                }
            }
        }
    }

    private fun setLoadingDialog() {
        loadingDialog = MaterialAlertDialogBuilder(requireContext(),R.style.ThemeOverlay_Dialog).create()
        // The layout is passed only as the parent for layout parameters and is not attached to it;
        // the dialog takes the view through setView.
        val dialogBinding = DataBindingUtil.inflate<DialogLoadingBinding>(layoutInflater,R.layout.dialog_loading,binding.planConfirmLayout,false)
        loadingDialog.setCancelable(false)
        // The window can be null before the dialog is shown, in which case no animation is set
        // here.
        loadingDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        loadingDialog.setView(dialogBinding.root)
    }

    override fun onClick(v: View) {
        // Branches are chosen by comparing the clicked view with the bound button instances.
        when (v) {
            binding.backButton -> {
                if (callFromHome){requireActivity().finish()}
                else{
                    try {
                        findNavController().navigateUp()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            binding.applyButton -> {
                Utils.hideKeyboard(requireActivity(), binding.applyCouponEditText)
                // The coupon text is sent as typed, and the result arrives through the
                // applyCouponResponseModel observer.
                testZoneViewModel.applyCoupon(userId, binding.applyCouponEditText.text.toString())
            }

            binding.proceedButton -> {
                // The order response reaches observeConfirmOrderResponse, which shows the loading
                // dialog and then starts the payment.
                testZoneViewModel.confirmOrder(userId)
            }
        }
    }
}
