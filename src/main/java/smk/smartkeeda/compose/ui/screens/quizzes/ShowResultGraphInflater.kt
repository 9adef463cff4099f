/*
 * Inflates the quiz result graph layout through its generated view binding, as a function object
 * that can be passed wherever an inflate-style lambda with this signature is expected.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import android.view.LayoutInflater
import android.view.ViewGroup
import smk.smartkeeda.databinding.LayoutQuizResultGraphBinding

object ShowResultGraphInflater: (LayoutInflater, ViewGroup?, Boolean)-> LayoutQuizResultGraphBinding{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutQuizResultGraphBinding {
        return LayoutQuizResultGraphBinding.inflate(inflater,parent,attachToParent)
    }
}
