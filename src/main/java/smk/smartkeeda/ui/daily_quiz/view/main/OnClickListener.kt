/*
 * Declares the callbacks the daily-quiz row adapter invokes for button taps and for starting a
 * countdown on waiting quizzes. Each row handler receives that row's button and progress
 * indicator, and every handler except `onElseClick` also receives the quiz ID and `utSrNo`.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.widget.Button
import com.google.android.material.progressindicator.CircularProgressIndicator

interface OnClickListener {
    fun onResultClick(
        btn: Button,
        progressIndicator: CircularProgressIndicator,
        quizId: String,
        utSrNo: Int
    )

    fun onParticipateClick(
        btn: Button,
        progressIndicator: CircularProgressIndicator,
        quizId: String,
        utSrNo: Int
    )

    fun onEnterQuizClick(
        btn: Button,
        progressIndicator: CircularProgressIndicator,
        quizId: String,
        utSrNo: Int
    )

    fun onResultAwaitedClick(
        btn: Button,
        progressIndicator: CircularProgressIndicator,
        quizId: String,
        utSrNo: Int
    )

    /**
     * Used for Locked, Waiting and Expired taps, so it receives no quiz identifiers.
     */
    fun onElseClick(btn: Button, progressIndicator: CircularProgressIndicator)

    /**
     * Called on every bind of a Waiting row, with the item's `waitingTimeInSecond`.
     */
    fun runCountDownTimer(timeInSec: Int, btn: Button, quizId: String, utSrNo: Int)
}
