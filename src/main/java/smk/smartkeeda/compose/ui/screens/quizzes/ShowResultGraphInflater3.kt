package smk.smartkeeda.compose.ui.screens.quizzes

import android.view.LayoutInflater
import android.view.ViewGroup
import smk.smartkeeda.databinding.LayoutQuizResultGraphBinding

/**
 * Same inflate signature as ShowResultGraphInflater1; it produces an identical
 * LayoutQuizResultGraphBinding.
 */
object ShowResultGraphInflater3: (LayoutInflater, ViewGroup?, Boolean)-> LayoutQuizResultGraphBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutQuizResultGraphBinding {
        return LayoutQuizResultGraphBinding.inflate(inflater,parent,attachToParent)
    }
}
