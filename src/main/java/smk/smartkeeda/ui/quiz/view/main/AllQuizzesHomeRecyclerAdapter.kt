/*
 * Lists quiz categories on the home screen from a fixed list and opens the chapter screen for a
 * tapped category. Each holder shows the category name and its SVG icon. Its click handler packs
 * the category's id, name, icon, icon background colour and current adapter position into a
 * bundle. That bundle goes to the navigation action from the main fragment to the chapter
 * fragment.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomHomeCategoryLayoutBinding
import smk.smartkeeda.ui.quiz.model.main.AllQuizzes

class AllQuizzesHomeRecyclerAdapter(val context: Context, private val allQuizzesList: List<AllQuizzes>):
    RecyclerView.Adapter<AllQuizzesHomeRecyclerAdapter.AllQuizzesRecyclerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllQuizzesRecyclerViewHolder {
        val binding =
            DataBindingUtil.inflate<CustomHomeCategoryLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.custom_home_category_layout,
                parent,
                false
            )
        return AllQuizzesRecyclerViewHolder(binding)

    }

    override fun getItemCount(): Int = allQuizzesList.size
    override fun onBindViewHolder(holder: AllQuizzesRecyclerViewHolder, position: Int) {
        holder.bindData(allQuizzesList[position])
    }
    /**
     * The holder is inner so it can reach the adapter's context when it loads the icon.
     */
    inner class AllQuizzesRecyclerViewHolder(private val binding: CustomHomeCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root){

            fun bindData(allQuizzes: AllQuizzes){
                binding.name = allQuizzes.categoryName

                Utils.setOnSingleClickListener(binding.root) {

                    // CATEGORY_POSITION is taken at tap time, so it reflects the row's current
                    // place in the list rather than its place when it was bound.
                    val bundle = bundleOf(
                        "CatId" to allQuizzes.catId,
                        "CATEGORY_NAME" to allQuizzes.categoryName,
                        "CATEGORY_POSITION" to bindingAdapterPosition,
                        "CATEGORY_ICON" to allQuizzes.imageIcon,
                        "CATEGORY_ICON_BACK_COLOR" to allQuizzes.iconBackColor,
                        "DESTINATION" to "Details"
                    )
                    // The NavController is looked up from the tapped view, so the list must sit
                    // inside a navigation host.
                    it.findNavController().navigate(R.id.action_mainFragment_to_quizChapterFragment,bundle)
                }
                Utils.setSVGDrawable(binding.quizImageView,context,allQuizzes.imageIcon)

            }


    }
}
