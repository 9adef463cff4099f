/*
 * A bound reference to QuizSolutionFragment.getQuestionPosition that carries the method's name and
 * JVM signature, returning Int. invoke throws ClassCastException if the receiver is not a
 * QuizSolutionFragment.
 */
package smk.smartkeeda.ui.quiz.view.solution

import kotlin.jvm.internal.FunctionReferenceImpl

internal class QuestionPositionFunctionReference(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        QuizSolutionFragment::class.java,
        "getQuestionPosition",
        "getQuestionPosition()I",
        0) {
    // Delegates to the bound fragment's getQuestionPosition()
    fun invoke(): Int = (receiver as QuizSolutionFragment).getQuestionPosition()
}
