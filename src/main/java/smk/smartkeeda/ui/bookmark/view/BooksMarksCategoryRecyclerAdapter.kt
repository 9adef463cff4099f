/*
 * Lists bookmark categories through a ListAdapter that compares rows with
 * TaskDiffCallbackBookmark. Each row binds a BookMark and loads its SVG icon. When a row is
 * clicked, it navigates to the bookmarked-questions destination and passes the category id, the
 * category name and the adapter's mainCatId in a bundle. mainCatId is fixed for the whole adapter
 * and is forwarded unchanged, including when it is null.
 */
package smk.smartkeeda.ui.bookmark.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomBookmarksCategoryLayoutBinding
import smk.smartkeeda.ui.bookmark.model.BookMark

class BooksMarksCategoryRecyclerAdapter(private val context: Context,private val mainCatId: Int?) :
        ListAdapter<BookMark, BooksMarksCategoryRecyclerAdapter.BooksMarksCategoryRecyclerViewHolder>(TaskDiffCallbackBookmark()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BooksMarksCategoryRecyclerViewHolder =
            BooksMarksCategoryRecyclerViewHolder.from(parent)

    /**
     * Counts the list last committed through submitList, so an empty submission shows no rows.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: BooksMarksCategoryRecyclerViewHolder, position: Int) {
        val bookMark = getItem(position)
        holder.bind(context,bookMark,mainCatId)
    }


    class BooksMarksCategoryRecyclerViewHolder private constructor(val binding: CustomBookmarksCategoryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, bookMark: BookMark,mainCatId: Int?) {

            binding.bookMarks = bookMark
            Utils.setSVGDrawable(binding.quizImageView, context, bookMark.imageIcon)
            // The listener is replaced on every bind, so a recycled holder navigates with its
            // current item's values. findNavController requires the clicked view to sit inside a
            // NavHost.
            Utils.setOnSingleClickListener(binding.root) {
                val bundle = bundleOf(
                        "CatId" to bookMark.catId,
                        "CATEGORY_NAME" to bookMark.categoryName,
                        "MainCatId" to mainCatId)
                it.findNavController().navigate(R.id.action_bookMarksFragment_to_bookMarksQuestion, bundle)
            }

        }

        companion object {
            /**
             * The constructor is private, so holders can only be made here. The row is inflated
             * with attachToRoot set to false because the RecyclerView attaches rows itself.
             */
            fun from(parent: ViewGroup): BooksMarksCategoryRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CustomBookmarksCategoryLayoutBinding.inflate(layoutInflater, parent, false)
                return BooksMarksCategoryRecyclerViewHolder(binding)
            }
        }
    }
}
