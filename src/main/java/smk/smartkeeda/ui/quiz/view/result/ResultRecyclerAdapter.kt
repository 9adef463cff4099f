/*
 * Shows a fixed list of Result items in a RecyclerView, one data-binding row each.
 * onBindViewHolder passes the item at that position to the holder, which sets the binding variable
 * and then the row's image.
 */
package smk.smartkeeda.ui.quiz.view.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomResultLayoutBinding
import smk.smartkeeda.ui.quiz.model.result.Result

class ResultRecyclerAdapter(
    val context: Context,
    private val resultList: List<Result>,
) : RecyclerView.Adapter<ResultRecyclerAdapter.ResultRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ResultRecyclerViewHolder {
        val binding: CustomResultLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.custom_result_layout, parent, false)
        return ResultRecyclerViewHolder(binding)
    }

    override fun getItemCount() = resultList.size

    override fun onBindViewHolder(holder: ResultRecyclerViewHolder, position: Int) {
        holder.bindData(resultList[position])
    }

    inner class ResultRecyclerViewHolder(private val binding: CustomResultLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(result: Result) {
            binding.result = result
            // The image is assigned on every bind so that a recycled row replaces the previous
            // item's drawable. The Result's own drawable object is handed straight to the view.
            binding.resultImage.setImageDrawable(result.image)
        }
    }
}
