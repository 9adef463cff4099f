/*
 * Reports the same commerce and sign-up events to the Facebook App Events SDK. Each method fills a
 * Bundle with AppEventsConstants keys and marks product events with content type "product". It
 * then logs through a logger that getLogger creates from the caller's Context for that single
 * call. The monetary amount goes in as the event's valueToSum. Purchases are the exception: they
 * use logPurchase with a BigDecimal amount and a Currency object, and carry no currency parameter.
 */
package smk.smartkeeda.ui.util

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object MetaHelper {
    val currency: Currency = Currency.getInstance("INR")

    /**
     * A new logger is made on every call, so this object holds no Context between calls.
     */
    private fun getLogger(context: Context) = AppEventsLogger.newLogger(context)

    /**
     * content is put in unchanged; UnifiedAnalyticHelper passes a JSON array string of item ids
     * and quantities here.
     */
    fun logAddToCartEvent(context: Context, content: String, price: Double) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
        }
        getLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params)
    }

    fun logInitiateCheckoutEvent(context: Context, content: String, numItems: Int, totalPrice: Double) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
        }
        getLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalPrice, params)
    }

    /**
     * Currency travels as the logPurchase argument rather than in the bundle, unlike the other
     * value-bearing events here.
     */
    fun logPurchaseEvent(context: Context, purchaseAmount: BigDecimal, transactionId: String, totalItems: Int, content: String) {
        val parameters = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, transactionId)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, totalItems)
        }
        getLogger(context).logPurchase(purchaseAmount, currency, parameters)
    }

    fun logSignupEvent(context: Context, registrationMethod: String) {
        val parameters = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)
        }
        getLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
    }

    /**
     * A null valueToSum selects the overload without a sum, so the event carries no value rather
     * than zero; parameters may itself be null.
     */
    fun logCustomEvent(context: Context, eventName: String, valueToSum: Double? = null, parameters: Bundle? = null) {
        if (valueToSum != null) {
            getLogger(context).logEvent(eventName, valueToSum, parameters)
        } else {
            getLogger(context).logEvent(eventName, parameters)
        }
    }

    fun logViewContentEvent(context: Context, value: Double?, contentId: String, content: String) {
        val params = Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            putString(AppEventsConstants.EVENT_PARAM_CONTENT, content)
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
        }
        // Same choice as logCustomEvent: a null value logs the event with no amount attached.
        if (value != null) {
            getLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, value, params)
        } else {
            getLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
        }
    }
}
