/*
 * Extension helpers that build JSON request bodies, move objects through Gson with URI
 * percent-encoding, parse JSON strings into classes, and check connectivity. toEncodedJsonString
 * percent-encodes the Gson output, so its result must be read back with toDecodedJsonClass, which
 * decodes before parsing; parseToDataClass expects raw, unencoded JSON.
 */
package smk.smartkeeda.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

fun JSONObject.toJsonRequestBody(): RequestBody {
    val jsonString = this.toString()

    return jsonString.toRequestBody("application/json".toMediaTypeOrNull())
}
fun Any.toEncodedJsonString(): String {
    val jsonString = Gson().toJson(this, Any::class.java)
    return Uri.encode(jsonString)
}

fun <T> String.toDecodedJsonClass(classOfT: Class<T>): T {
    val jsonString = Uri.decode(this)
    val gson = Gson()
    return gson.fromJson(jsonString, classOfT)
}
fun <T> String.parseToDataClass(classOfT: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(this, classOfT)
}

fun Context.isConnected(): Boolean {


    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network, when its capabilities cannot be read, or when
    // its transports include none of Wi-Fi, cellular or Ethernet.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        return true
    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        return true
    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
        return true
    }
    return false


}
