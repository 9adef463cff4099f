/*
 * Sends each app event to both FirebaseHelper and MetaHelper from one call, so the two services
 * receive matching amounts and items. Items reach Firebase as bundles and reach Meta as the JSON
 * string from generateContentsJson.
 */
package smk.smartkeeda.ui.util

import android.content.Context
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

object UnifiedAnalyticHelper {
    fun signupEvent(context: Context, method: String) {
        FirebaseHelper.logSignUpEvent(method)
        MetaHelper.logSignupEvent(context, method)
    }
    fun addToCartEvent(context: Context, amount: Double, items: List<FBProductEventItem>) {
        FirebaseHelper.logAddToCartEvent(amount, items)
        MetaHelper.logAddToCartEvent(context, generateContentsJson(items), amount)

    }
    fun initialCheckoutEvent(context: Context, amount: Double, coupon: String?, items: List<FBProductEventItem>) {
        FirebaseHelper.logInitialCheckoutEvent(amount, coupon, items)
        MetaHelper.logInitiateCheckoutEvent(context, generateContentsJson(items), items.size, amount)
    }

    fun logPurchaseEvent(context: Context, transactionId: String, amount: Double, coupon: String?, items: List<FBProductEventItem>?) {
        FirebaseHelper.logPurchaseEvent(transactionId, amount, coupon, items)
        // The amount goes through its decimal string, so 199.99 becomes BigDecimal "199.99"
        // instead of the double's binary expansion. Null items become a count of 0 and content "".
        MetaHelper.logPurchaseEvent(context, BigDecimal(amount.toString()), transactionId, items?.size ?: 0, items?.let { generateContentsJson(it) } ?: "" )
    }

    fun logViewPlansEvent (context: Context, value: Double, items: List<FBProductEventItem>?) {
        FirebaseHelper.logViewItemEvent(value, items)
        // Content id is a JSON array of item ids, e.g. ["p1","p2"]; null items send "".
        val itemsJson = items?.let {
            val jsonArray = JSONArray()
            it.forEach { item -> jsonArray.put(item.itemId) }
            jsonArray.toString()
        }
        MetaHelper.logViewContentEvent(context, value, itemsJson ?: "", items?.let { generateContentsJson(it) } ?: "")
    }

    /**
     * Each item becomes {"id": itemId, "quantity": 1}, so duplicates stay separate entries rather
     * than raising a quantity; an empty list yields "[]".
     */
    fun generateContentsJson(items: List<FBProductEventItem>): String {
        val jsonArray = JSONArray()
        items.forEach { item ->
            val jsonObject = JSONObject()
            jsonObject.put("id", item.itemId)
            jsonObject.put("quantity", 1)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }
}
