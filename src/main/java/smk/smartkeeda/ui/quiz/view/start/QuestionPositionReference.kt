/*
 * When invoked, it casts the receiver to QuizStartFragment and returns its current question
 * position, so any other receiver throws ClassCastException.
 */
package smk.smartkeeda.ui.quiz.view.start

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to QuizStartFragment.getQuestionPosition()
internal class QuestionPositionReference(fragment: Any?) : FunctionReferenceImpl(0, fragment, QuizStartFragment::class.java, "getQuestionPosition", "getQuestionPosition()I", 0) {

    fun invoke(): Int {
        return (receiver as QuizStartFragment).getQuestionPosition()
    }
}
