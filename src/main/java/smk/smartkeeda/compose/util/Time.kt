/*
 * Converts between milliseconds, "H:M:S" strings and whole minutes or seconds, and builds a
 * one-second CountDownTimer. The parsers and the formatter catch their own exceptions, report them
 * to Crashlytics and return -1 or "" instead of throwing.
 */
package smk.smartkeeda.compose.util

import android.os.CountDownTimer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit

object Time {


    /**
     * The input is milliseconds, and hours do not wrap at 24. For 3,723,000 ms: 1 hour, 62 - 60 =
     * 2 minutes and 3723 - 3720 = 3 seconds give "01:02:03", "01 : 02 : 03" when space is set, or
     * "01 H : 02 M : 03 S" when isShowHms is set, which takes precedence over space.
     */
    fun parseTimeFromSeconds(milliSeconds: Long, space:Boolean, isShowHms:Boolean=false): String {

        return try {
            String.format(
                if (isShowHms) "%02d H : %02d M : %02d S" else if(space) "%02d : %02d : %02d" else "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                milliSeconds
                            )
                        )
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }


    fun parseTimeToMinutes(hourFormat: String): Int {
        // dropLastWhile removes trailing empty pieces, so "1:2:" yields only two parts and the
        // method returns -1.
        val parts = hourFormat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Example: "01:30:45" gives 60 + 30 + 0.75 = 90.75, which truncates to 90. Fewer than
        // three parts throw an index error, which is caught and returns -1; parts beyond the third
        // are ignored.
        var progressTime: Double
        try {
            val hour = parts[0].toDouble()
            val minute = parts[1].toDouble()
            val second = parts[2].toDouble()
            progressTime = 0.0
            progressTime += hour * 60
            progressTime += minute
            progressTime += second / 60
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return -1
        }
        return progressTime.toInt()
    }
    fun parseTimeToSeconds(hourFormat: String): Int {
        val parts = hourFormat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var progressTime: Double
        try {
            val hour = parts[0].toDouble()
            val minute = parts[1].toDouble()
            val second = parts[2].toDouble()
            progressTime = 0.0
            progressTime += hour * 60*60
            progressTime += minute*60
            progressTime += second
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return -1
        }
        return progressTime.toInt()
    }

    // duration is in seconds; ticks once per second
    fun setCountDownTimer(
        duration: Int,
        onTimeTick: ((millisUntilFinished: Long) -> Unit)? = null,
        onTimeFinish: (() -> Unit)? = null,
    ): CountDownTimer {
        // Returns the timer without starting it, so the caller must call start(). onTick receives
        // the remaining milliseconds. An exception thrown by onTimeTick is recorded and swallowed,
        // but one thrown by onTimeFinish propagates.
        return object : CountDownTimer((duration * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    onTimeTick?.invoke(millisUntilFinished)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onFinish() {
                onTimeFinish?.invoke()
            }
        }
    }




}
