// Stand-in for OtpTextView (in.aabhasjindal.otptextview), which is not served; called members only.
// One plain number field holds the whole code.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init { inputType = InputType.TYPE_CLASS_NUMBER }

    val otp: String? get() = text?.toString()

    fun setOTP(otp: String) = setText(otp)
}
