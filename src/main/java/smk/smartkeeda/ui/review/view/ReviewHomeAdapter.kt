/*
 * Feeds a RecyclerView with review cards drawn from a padded copy of the given list.
 * onCreateViewHolder inflates the data-bound card layout, and onBindViewHolder hands the item at
 * each position to bindData. bindData puts the review into the binding, shows either the photo
 * loaded by Picasso or a one-letter initial, and sets a click that navigates to the review screen
 * with the name and exam in a bundle.
 */
package smk.smartkeeda.ui.review.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomReviewHomeLayoutBinding
import smk.smartkeeda.ui.review.model.Reviews

/**
 * reviewList must not be empty, because first() and last() throw on an empty list when the adapter
 * is built; for [A, B, C] the padded list is [C, A, B, C, A].
 */
class ReviewHomeAdapter(val context: Context, val reviewList: List<Reviews>) :
    RecyclerView.Adapter<ReviewHomeAdapter.ReviewRecyclerViewHolder>() {

    // Wrapped with the last item in front and the first item at the end
    private val reviewLista = listOf(reviewList.last()) + reviewList + listOf(reviewList.first())

    inner class ReviewRecyclerViewHolder(private val binding: CustomReviewHomeLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(reviews: Reviews) {
            binding.review = reviews
            // Exactly one of the photo and the initial is visible, so a recycled holder never
            // keeps the other state's view.
            if (reviews.image.isNotEmpty()) {
                Utils.show(binding.profileImage)
                Utils.hide(binding.profileNameInitials)
                Picasso.get().load(reviews.image).into(binding.profileImage)
            } else {
                Utils.hide(binding.profileImage)
                Utils.show(binding.profileNameInitials)
                // Only the name's first character is shown, or nothing when the name is empty or
                // missing.
                binding.profileNameInitials.text = reviews.name?.take(1) ?: ""
            }

            // The listener is set again on every bind, so it always uses the review now held by
            // this holder.
            binding.root.setOnClickListener {
                val bundle = bundleOf(
                    "Name" to reviews.name,
                    "ExamName" to reviews.exam
                )
                // The destination reads the review through the "Name" and "ExamName" keys, so
                // changing them here would break it.
                it.findNavController().navigate(R.id.action_mainFragment_to_reviewFragment, bundle)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewRecyclerViewHolder {
        val binding: CustomReviewHomeLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_review_home_layout,
            parent,
            false
        )
        return ReviewRecyclerViewHolder(binding)
    }

    /**
     * This is always two more than reviewList.size because of the padding, e.g. 5 for three
     * reviews.
     */
    override fun getItemCount(): Int = reviewLista.size

    override fun onBindViewHolder(holder: ReviewRecyclerViewHolder, position: Int) {
        holder.bindData(reviewLista[position])

    }
}
