/*
 * Counts down the test time in one-second ticks. Each tick shows the remaining time and adds one
 * second to the question being viewed, and at zero the fragment shows its time-up dialog.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.os.CountDownTimer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.compose.util.Time

class TestStartTimer(private val fragment : TestStartFragment, timeInMs: Long) : CountDownTimer(timeInMs, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.milliSecondsLeft = millisUntilFinished
            fragment.binding.testTimerText.setText(Time.parseTimeFromSeconds(millisUntilFinished, true))
            fragment.sectionList[fragment.currentSectionPosition].questionData[fragment.currentQuestionPosition].let {
                it.spendTimeInSeconds = it.spendTimeInSeconds.plus(1)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onFinish() {
        fragment.setDialogForTimeUp()
    }

}
