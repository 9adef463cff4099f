/*
 * Shows sub-category rows in a list adapter and keeps a single row highlighted as selected. The
 * adapter holds the selected index, which starts from the constructor value. Each view holder
 * compares that index with its own position when it is bound. On a tap the holder calls back into
 * the adapter to move the selection, then tells the listener. Moving the selection rebinds only
 * the old and new rows, so the styling always follows the one shared index.
 */
package smk.smartkeeda.ui.quiz.view.chapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomSubCategoryLayoutBinding
import smk.smartkeeda.ui.quiz.model.chapters.SubCategory

class SubCategoryRecyclerAdapter(private val  context: Context,private  val categorySelectedPosition:Int ,private val subCategoryClickListener: SubCategoryClickListener): ListAdapter<SubCategory, SubCategoryRecyclerAdapter.SubCategoryRecyclerViewHolder>(TaskDiffCallbackSubCategory()) {

     /**
      * This is the single source of truth for the highlight: every bind reads it, and only
      * setSelectedPosition changes it.
      */
     private var selectedPosition =categorySelectedPosition

    /**
     * Tapping the row that is already selected does nothing. Otherwise both rows rebind; for
     * example, moving from 2 to 5 restyles row 2 as plain and row 5 as selected.
     */
    internal fun setSelectedPosition(position : Int) {
        if(
           position != selectedPosition ) {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryRecyclerViewHolder =SubCategoryRecyclerViewHolder.from(parent)


    override fun onBindViewHolder(holder: SubCategoryRecyclerViewHolder, position: Int) = holder.bindData(context, getItem(position),selectedPosition,::setSelectedPosition, subCategoryClickListener)

    class SubCategoryRecyclerViewHolder private constructor(val binding: CustomSubCategoryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(context: Context, subCategory: SubCategory, selectedPosition:Int,setSelectedPosition:(selectedPosition :Int)->Unit, action: SubCategoryClickListener) {
            binding.subCategory = subCategory
            // Both branches set the check icon, the background and the text colour because holders
            // are recycled. Leaving one out would carry a previous row's selected look into
            // another row.
            if(selectedPosition == bindingAdapterPosition){
                Utils.show(binding.checkIcon)
                binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_quiz_sub_category_select)
                binding.subCategoryText.setTextColor(ContextCompat.getColor(context, R.color.colorThemeRedGray))
            }else{
                Utils.gone(binding.checkIcon)
                binding.subCategoryText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText))
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSheetBackground))
            }
            // The position is read when the row is tapped, not when it is bound. The selection
            // moves before the listener is told, and both receive the same index.
            Utils.setOnSingleClickListener(binding.rootLayout){
                setSelectedPosition(bindingAdapterPosition)
                action.onSubCategoryClick(bindingAdapterPosition)
            }

        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView adds the item view itself.
             */
            fun from(parent: ViewGroup): SubCategoryRecyclerViewHolder {
                val binding =
                    DataBindingUtil.inflate<CustomSubCategoryLayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.custom_sub_category_layout,
                        parent,
                        false
                    )
                return SubCategoryRecyclerViewHolder(
                    binding
                )
            }
        }
    }
}
