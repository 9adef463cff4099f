/*
 * Inflates the quiz home layout through data binding and returns its root, with no variables,
 * listeners or observers set. The binding field is assigned only in onCreateView, so reading it
 * before that call throws.
 */
package smk.smartkeeda.ui.quiz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import smk.smartkeeda.R
import smk.smartkeeda.databinding.FragmentQuizHomeBinding

class QuizHomeFragment : Fragment() {

    private lateinit var binding: FragmentQuizHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_home, container, false)
        return binding.root

    }


}
