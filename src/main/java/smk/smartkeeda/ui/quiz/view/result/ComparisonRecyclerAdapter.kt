/*
 * Shows a fixed list of Comparison items in a RecyclerView, one inflated data-binding row per
 * item. onCreateViewHolder inflates the row with the adapter's context, and onBindViewHolder
 * passes the item at that position to the holder. The holder sets the binding variable, then
 * colors the result text from the item's color name.
 */
package smk.smartkeeda.ui.quiz.view.result

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomComparisonLayoutBinding
import smk.smartkeeda.ui.quiz.model.result.Comparison

class ComparisonRecyclerAdapter(
    val context: Context,
    private val comparisonList: List<Comparison>,
) : RecyclerView.Adapter<ComparisonRecyclerAdapter.ComparisonRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ComparisonRecyclerViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
        // parent is still passed so the row's layout params are resolved against it.
        val binding: CustomComparisonLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.custom_comparison_layout, parent, false)
        return ComparisonRecyclerViewHolder(binding)
    }

    override fun getItemCount() = comparisonList.size

    override fun onBindViewHolder(holder: ComparisonRecyclerViewHolder, position: Int) {
        holder.bindData(comparisonList[position])
    }

    inner class ComparisonRecyclerViewHolder(private val binding: CustomComparisonLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(comparison: Comparison) {
            binding.comparison = comparison
            try {
                when {
                    // Names are matched ignoring case, so "red" and "RED" both take this branch.
                    // Any name other than red or green gets the default color.
                    comparison.color.equals("Red", true) -> {
                        binding.resultText.setTextColor(Color.parseColor("#FF0000"));
                    }
                    comparison.color.equals("Green", true) -> {
                        binding.resultText.setTextColor(Color.parseColor("#3BBB36"));
                    }
                    else -> {
                        // The default is set explicitly so that a recycled row that last showed a
                        // red or green item does not keep that color.
                        binding.resultText.setTextColor(ContextCompat.getColor(context,
                            R.color.colorPrimaryText))
                    }
                }
            } catch (ex: Exception) {
                // Any exception while coloring falls back to the primary text color, so the row
                // never keeps a stale color.
                ex.printStackTrace()
                binding.resultText.setTextColor(ContextCompat.getColor(context,
                    R.color.colorPrimaryText))
            }
        }
    }
}
