/*
 * Four composable countdowns tick once per second in a coroutine on Dispatchers.IO and call
 * onFinish when the count reaches zero. They differ in whether the remaining seconds live in
 * caller-owned MutableState or a local var, and whether an isTimerRunning flag gates the start.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CountDownTimer(
    isTimerRunning: MutableState<Boolean>,
    currentTime: MutableState<Int>,
    onFinish: () -> Unit
) {
    if (isTimerRunning.value) {
        // With key Unit inside the if, the effect starts when the flag becomes true and restarts
        // from scratch each time it does.
        LaunchedEffect(Unit) {
            launch(Dispatchers.IO) {
                while (currentTime.value > 0 && isTimerRunning.value) {
                    delay(1000)
                    currentTime.value--
                }
                // The flag is cleared before onFinish here, while Timer below clears it after.
                isTimerRunning.value = false
                onFinish()
            }
        }
    }
}

@Composable
fun Timer(
    isTimerRunning: MutableState<Boolean>,
    time: Int,
    onFinish: () -> Unit
) {
    if (isTimerRunning.value) {
        LaunchedEffect(Unit) {
            // A local copy is counted, so for time = 3 onFinish fires after about three seconds
            // and later changes to time are ignored.
            var totalTime = time
            launch(Dispatchers.IO) {
                while (totalTime > 0) {
                    delay(1000)
                    totalTime--
                }
                onFinish()
                isTimerRunning.value = false
            }
        }
    }
}

@Composable
fun Timer(time: Int, onFinish: () -> Unit) {
    LaunchedEffect(Unit) {
        var totalTime = time
        launch(Dispatchers.IO) {
            while (totalTime > 0) {
                delay(1000)
                totalTime--
            }
            onFinish()
        }
    }
}

@Composable
fun Timer(currentTime: MutableState<Int>, onFinish: () -> Unit) {
    LaunchedEffect(Unit) {
        launch(Dispatchers.IO) {
            while (currentTime.value > 0) {
                delay(1000)
                // Decrementing the caller's state lets the UI show the remaining seconds; a
                // starting value of 0 or less calls onFinish at once.
                currentTime.value--
            }
            onFinish()
        }
    }
}
