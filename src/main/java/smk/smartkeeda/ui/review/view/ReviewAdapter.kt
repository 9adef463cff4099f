/*
 * Fills a RecyclerView with reviews, one row per item, inflated from custom_review_layout with the
 * adapter's context. onBindViewHolder hands the review at each position to bindData, which sets it
 * on the layout and then picks either a profile photo or a name initial. Holders are recycled, so
 * each branch shows one view and hides the other, and a row never keeps the look of an earlier
 * review.
 */
package smk.smartkeeda.ui.review.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomReviewLayoutBinding
import smk.smartkeeda.ui.review.model.Reviews

class ReviewAdapter(val context: Context, private val reviewList: List<Reviews>) :
    RecyclerView.Adapter<ReviewAdapter.ReviewRecyclerViewHolder>() {

    inner class ReviewRecyclerViewHolder(private val binding: CustomReviewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(reviews: Reviews) {
            binding.review = reviews
            // Only an empty image string counts as no photo; for example, image "" with name
            // "Alex" shows the initial "A" instead.
            if (reviews.image.isNotEmpty()) {
                show(binding.profileImage)
                hide(binding.profileNameInitials)
                // Picasso loads the image from the string in reviews.image into profileImage.
                Picasso.get().load(reviews.image).into(binding.profileImage)
            } else {
                hide(binding.profileImage)
                show(binding.profileNameInitials)
                // With no image, the name's first character is shown, or nothing when the name
                // is empty or missing.
                binding.profileNameInitials.text = reviews.name?.take(1) ?: ""

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewRecyclerViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<CustomReviewLayoutBinding>(
            inflater,
            R.layout.custom_review_layout,
            parent,
            false
        )
        return ReviewRecyclerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return reviewList.size
    }

    override fun onBindViewHolder(holder: ReviewRecyclerViewHolder, position: Int) {
        holder.bindData(reviewList[position])
    }

}
