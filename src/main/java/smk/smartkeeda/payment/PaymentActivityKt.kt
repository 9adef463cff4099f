/*
 * Starts PaymentActivity and passes the AddPlanToCart as an encoded JSON string extra under the
 * RESPONSE key. The JvmName annotations give Java callers a PaymentActivityKt class with a static
 * overload that takes the Activity explicitly.
 */
@file:JvmName("PaymentActivityKt")

package smk.smartkeeda.payment

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.network.toEncodedJsonString

fun Activity.navigateToPaymentActivity(
    data: AddPlanToCart
) {
    val bundle = bundleOf(
        RESPONSE to data.toEncodedJsonString()
    )
    val intent = Intent(this, PaymentActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

@JvmName("navigateToPaymentActivityOf")
fun navigateToPaymentActivity(activity: Activity, data: AddPlanToCart) = activity.navigateToPaymentActivity(data)

const val RESPONSE = "Response"
