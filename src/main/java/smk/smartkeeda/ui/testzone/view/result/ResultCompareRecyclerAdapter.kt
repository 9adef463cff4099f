/*
 * Binds a fixed list of Result objects to rows of the result-compare layout, one row per entry,
 * with the item count read straight from that list. The adapter never changes the list, so any
 * change made elsewhere needs the usual RecyclerView notify calls.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomResultCompareLayoutBinding
import smk.smartkeeda.ui.quiz.model.result.Result

class ResultCompareRecyclerAdapter(val context: Context, private val resultList: List<Result>) :
    RecyclerView.Adapter<ResultCompareRecyclerAdapter.ResultRecyclerViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultRecyclerViewHolder
    {
        // Inflates with the adapter's context rather than parent.context and leaves attaching to
        // RecyclerView.
        val customLayoutBinding: CustomResultCompareLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.custom_result_compare_layout,parent, false)

        return ResultRecyclerViewHolder(customLayoutBinding)
    }

    override fun getItemCount(): Int = resultList.size

    override fun onBindViewHolder(holder: ResultRecyclerViewHolder, position: Int)
    {
        holder.bindData(resultList[position])

    }

    inner class ResultRecyclerViewHolder(private val binding: CustomResultCompareLayoutBinding)
        :RecyclerView.ViewHolder(binding.root)
    {
        fun bindData(result: Result)
        {
            // Setting the binding variable lets the layout's own expressions fill the row. The
            // image drawable is assigned directly on the next line rather than through the layout.
            binding.result = result
            binding.resultImage.setImageDrawable(result.image)
        }
    }
}
