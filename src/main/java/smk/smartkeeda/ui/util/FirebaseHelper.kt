/*
 * Reports e-commerce and sign-up events to Firebase Analytics. Each public method packs its
 * arguments into a Bundle under the standard FirebaseAnalytics.Param keys. It adds the INR
 * currency code to every event that carries a value, then logs the bundle under a standard Event
 * name through the shared analytics instance. Product lists go through createProductBundles and
 * are attached only when the caller passes a non-null list. The methods share no state besides
 * analytics and currency, so they can be called in any order.
 */
package smk.smartkeeda.ui.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Currency

object FirebaseHelper {

    val analytics = Firebase.analytics
    /**
     * Fixed to INR, so every value logged here is reported in rupees whatever the device locale.
     */
    val currency: Currency = Currency.getInstance("INR")

    fun logPurchaseEvent(transactionId: String, value: Double, coupon: String? = null, items: List<FBProductEventItem>? = null) {
        val productBundles = createProductBundles(items)
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, currency.currencyCode)
            // A coupon such as "save10" is logged as "SAVE10"; a null coupon leaves the key out
            // entirely.
            if (coupon != null) putString(FirebaseAnalytics.Param.COUPON, coupon.uppercase())
            // The list is copied into an ArrayList because putParcelableArrayList takes that type.
            // A null list omits ITEMS, while an empty list sends an empty items array.
            if (productBundles != null) putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(productBundles))
        }
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    fun logInitialCheckoutEvent(value: Double, coupon: String? = null, items: List<FBProductEventItem>? = null) {
        val productBundles = createProductBundles(items)
        val params = Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, currency.currencyCode)
            if (coupon != null) putString(FirebaseAnalytics.Param.COUPON, coupon.uppercase())
            if (productBundles != null) putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(productBundles))
        }
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
    }

    fun logAddToCartEvent(value: Double, items: List<FBProductEventItem>? = null) {
        val productBundles = createProductBundles(items)
        val params = Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, currency.currencyCode)
            if (productBundles != null) putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(productBundles))
        }
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    fun logSignUpEvent(method: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, method)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
    }

    /**
     * Unlike the other product events, items has no default, so callers must pass null explicitly
     * to send no item list.
     */
    fun logViewItemEvent(value: Double, items: List<FBProductEventItem>?) {
        val productBundles = createProductBundles(items)
        val params = Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, currency.currencyCode)
            if (productBundles != null) {
                putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(productBundles))
            }
        }
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * Maps each item to its own Bundle holding id, name, price and discount; quantity is never
     * set. A null list returns null, so callers skip the ITEMS key.
     */
    private fun createProductBundles(items: List<FBProductEventItem>?): List<Bundle>? {
        return items?.map { item ->
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, item.itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, item.itemName)
                putDouble(FirebaseAnalytics.Param.PRICE, item.amount)
                putDouble(FirebaseAnalytics.Param.DISCOUNT, item.discount)
            }
        }

    }
}
