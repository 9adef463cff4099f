/*
 * Shows each ExamCategory as a tile with its name and SVG icon, and turns a tap on the tile into
 * navigation to the exam screen. ListAdapter holds the submitted list and compares versions with
 * the diff callback passed to it. onCreateViewHolder builds each holder through the from factory.
 * onBindViewHolder hands the holder the item at that position, together with the context given to
 * the adapter.
 */
package smk.smartkeeda.ui.testzone.view.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomHomeCategoryLayoutBinding
import smk.smartkeeda.domain.entities.ExamCategory

class TestZoneHomeCategoryRecyclerAdapter(
    private val context: Context
) : ListAdapter<ExamCategory, TestZoneHomeCategoryRecyclerAdapter.TestZoneCategoryRecyclerViewHolder>(
    TaskDiffCallbackTestZone()
) {

    /**
     * The constructor is private, so holders are created only through from and each one wraps an
     * inflated data-bound layout.
     */
    class TestZoneCategoryRecyclerViewHolder private constructor(val binding: CustomHomeCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): TestZoneCategoryRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself; parent is passed only so the layout params resolve.
                val binding =
                    DataBindingUtil.inflate<CustomHomeCategoryLayoutBinding>(
                        layoutInflater,
                        R.layout.custom_home_category_layout,
                        parent,
                        false

                    )
                return TestZoneCategoryRecyclerViewHolder(

                    binding

                )

            }
        }

        fun bind(
            context: Context,
            examCategory: ExamCategory
        ) {
            binding.name = examCategory.examCategory
            binding.quizImageView.apply {
                Utils.setSVGDrawable(this, context, examCategory.imageIcon)
            }
            // The lambda captures the category of this bind. bindingAdapterPosition is read when
            // the tap happens, not when the item is bound, so it is the holder's position at that
            // moment, or RecyclerView.NO_POSITION (-1) if it has none. The numeric examCatId is
            // sent as a String under CatId.
            Utils.setOnSingleClickListener(binding.root) {
                // navigate
                val bundle = bundleOf(
                    "DESTINATION" to "Start",
                    "CatId" to examCategory.examCatId.toString(),
                    "CATEGORY_NAME" to examCategory.examCategory,
                    "CATEGORY_POSITION" to bindingAdapterPosition,
                    "CATEGORY_ICON" to examCategory.imageIcon,
                    "CATEGORY_ICON_BACK_COLOR" to examCategory.iconBackColor,
                    "IsShowCatURL" to examCategory.isShowCatURL,
                    "CatURL" to examCategory.catURL
                )
                it.findNavController().navigate(
                    R.id.action_mainFragment_to_examFragment,
                    bundle
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestZoneHomeCategoryRecyclerAdapter.TestZoneCategoryRecyclerViewHolder {
        return TestZoneCategoryRecyclerViewHolder.from(
            parent
        )
    }

    override fun onBindViewHolder(
        holder: TestZoneHomeCategoryRecyclerAdapter.TestZoneCategoryRecyclerViewHolder,
        position: Int
    ) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bind(context, getItem(position))
    }
}
