/*
 * Hosts the plan-confirmation screen and receives payment results from both Razorpay's listener
 * and Cashfree's checkout callback. onCreate registers the activity as the Cashfree callback,
 * decodes the cart JSON from the RESPONSE extra, and hands the view model and cart to
 * ConfirmPlanScreen. Success from either gateway shows a toast and finishes the activity; failure
 * shows a toast and leaves the screen open.
 */
package smk.smartkeeda.payment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.network.toDecodedJsonClass
import smk.smartkeeda.ui.theme.SmartKeedaTheme

/**
 * Confirms the cart sent under RESPONSE and pays it through the gateway the order names; both
 * gateways report back here.
 */
@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultWithDataListener, CFCheckoutResponseCallback {

    private val viewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        // args is null when the RESPONSE extra is absent, and ConfirmPlanScreen then receives that
        // null.
        val args = intent.getStringExtra(RESPONSE)?.toDecodedJsonClass(AddPlanToCart::class.java)
        setContent {
            SmartKeedaTheme {
                ConfirmPlanScreen(viewModel = viewModel, args = args)
            }
        }
    }

    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) = onPaid()

    override fun onPaymentError(code: Int, description: String?, data: PaymentData?) = onUnpaid()

    /**
     * Cashfree success arrives here and takes the same path as Razorpay's onPaymentSuccess.
     */
    override fun onPaymentVerify(orderID: String) = onPaid()

    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse, orderID: String) = onUnpaid()

    private fun onPaid() {
        Toast.makeText(this, "Payment successful", Toast.LENGTH_SHORT).show()
        // Only success closes the activity.
        finish()
    }

    private fun onUnpaid() {
        Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show()
    }
}
