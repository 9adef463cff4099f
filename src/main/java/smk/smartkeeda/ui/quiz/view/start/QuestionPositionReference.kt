package smk.smartkeeda.ui.quiz.view.start

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to QuizStartFragment.getQuestionPosition()
internal class QuestionPositionReferenceKt(fragment: Any?) : FunctionReferenceImpl(0, fragment, QuizStartFragment::class.java, "getQuestionPosition", "getQuestionPosition()I", 0),
    Function0<Int> {

    /**
     * Reads the position from the fragment each call. Throws ClassCastException if the receiver is
     * not a QuizStartFragment.
     */
    override fun invoke(): Int {
        return (receiver as QuizStartFragment).getQuestionPosition()
    }
}
