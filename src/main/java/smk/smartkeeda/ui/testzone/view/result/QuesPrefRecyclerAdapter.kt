/*
 * Shows one card per QuesPrefSection, turning each of its questions into a chip labelled with the
 * question number, coloured by the question's colour string, and placed in one of nine chip groups
 * by difficulty and answer status. ListAdapter compares submitted lists with
 * TaskDiffCallbackQuesPref. onCreateViewHolder goes through the holder's factory, and
 * onBindViewHolder passes the adapter's context and the item to bind. Chips are built in code at
 * bind time, and the layout supplies only the groups.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomQuesPrefLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.QuesPrefQuesData
import smk.smartkeeda.ui.testzone.model.result.QuesPrefSection

/**
 * Every chip is created with this stored context, not the parent's, so chip theming follows the
 * context given to the adapter.
 */
class QuesPrefRecyclerAdapter(private var context: Context) : ListAdapter<QuesPrefSection,QuesPrefRecyclerAdapter.QuesPrefRecyclerViewHolder>(TaskDiffCallbackQuesPref())
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuesPrefRecyclerViewHolder
    {
        return QuesPrefRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: QuesPrefRecyclerViewHolder, position: Int) {
        holder.bind(context,getItem(position))
    }

    class QuesPrefRecyclerViewHolder private constructor(val binding: CustomQuesPrefLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(context: Context, quesPrefSection: QuesPrefSection)
        {
            // A section whose questionData is null throws NullPointerException here; an empty list
            // simply adds no chips.
            val quesPrefQuesData: List<QuesPrefQuesData> = quesPrefSection.questionData!!

            listOf(binding.questionsGroupCorrect, binding.questionsGroupIncorrect, binding.questionsGroupSkipped,
                binding.questionsGroupCorrect2, binding.questionsGroupIncorrect2, binding.questionsGroupSkipped2,
                binding.questionsGroupCorrect3, binding.questionsGroupIncorrect3, binding.questionsGroupSkipped3).forEach { it.removeAllViews() }

            for(i in quesPrefQuesData.indices)
            {
                val quesPrefChip = Chip(context)
                quesPrefChip.text = "${quesPrefQuesData[i].questionNo}"
                quesPrefChip.isCheckable = false
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every question's colour must be a valid colour string.
                quesPrefChip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(quesPrefQuesData[i].color))
                quesPrefChip.setTextAppearance(R.style.ChipWhiteTextAppearance)
                Utils.applyQuestionChipProperties(quesPrefChip, 30, 24) //we can pass dynamic value for margin and padding

                // Level picks the row: Easy goes to the unsuffixed groups, Moderate to those
                // ending in 2, and Difficult to those ending in 3. Status picks the column, so a
                // Moderate question whose status is anything but Correct or Incorrect lands in
                // questionsGroupSkipped2. Matching is case-sensitive, and a level outside these
                // three matches no branch, so its chip is built but never added to a group.
                when (quesPrefQuesData[i].ouestionLevel)
                {
                    "Easy" -> {
                        when (quesPrefQuesData[i].ouestionStatus)
                        {
                            "Correct" ->{binding.questionsGroupCorrect.addView(quesPrefChip) }
                            "Incorrect" ->{binding.questionsGroupIncorrect.addView(quesPrefChip) }
                            else ->{binding.questionsGroupSkipped.addView(quesPrefChip) }
                        }

                    }
                    "Moderate" ->{
                        when (quesPrefQuesData[i].ouestionStatus)
                        {
                            "Correct" ->{binding.questionsGroupCorrect2.addView(quesPrefChip) }
                            "Incorrect" ->{binding.questionsGroupIncorrect2.addView(quesPrefChip) }
                            else ->{binding.questionsGroupSkipped2.addView(quesPrefChip) }
                        }
                    }
                    "Difficult" ->{
                        when (quesPrefQuesData[i].ouestionStatus)
                        {
                            "Correct" ->{binding.questionsGroupCorrect3.addView(quesPrefChip) }
                            "Incorrect" ->{binding.questionsGroupIncorrect3.addView(quesPrefChip) }
                            else ->{binding.questionsGroupSkipped3.addView(quesPrefChip) }
                        }
                    }
                }

            }
        }
        companion object
        {
            // The layout is inflated without attaching to parent, because RecyclerView attaches
            // rows itself. The private constructor makes this the only way to create a holder.
            fun from(parent: ViewGroup): QuesPrefRecyclerViewHolder
            {
                val layoutInflater = LayoutInflater.from(parent.context)

                //getting the binding from the generated class by data binding
                val binding = CustomQuesPrefLayoutBinding.inflate(layoutInflater,parent,false)
                return QuesPrefRecyclerViewHolder(binding)
            }
        }
    }
}
