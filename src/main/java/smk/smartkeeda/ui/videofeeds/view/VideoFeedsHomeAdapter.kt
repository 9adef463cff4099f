/*
 * Shows a list of Video items in which each row is either a video card or a view-all button,
 * picking the layout from the item's type enum. getItemViewType turns that enum into the int codes
 * VIDEO and VIEW_ALL, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts
 * the holder back and binds it. Both holders get the adapter-wide catId, categoryName and
 * fragment, not per-item category data, so every row of one adapter targets the same category. A
 * click navigates to the category video screen with those values, or opens the video's URL
 * externally for category 7.
 */
package smk.smartkeeda.ui.videofeeds.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.VideoAdapterErum
import smk.smartkeeda.databinding.CustomVideoFeedLayoutBinding
import smk.smartkeeda.databinding.CustomViewAllModeBinding
import smk.smartkeeda.ui.videofeeds.model.videofeeds.Video

class VideoFeedsHomeAdapter(
    val context: Context,
    val fragment: Fragment,
    val categoryName: String,
    val catId: Int,
    viewLifecycleOwner: LifecycleOwner,
) :
    ListAdapter<Video, RecyclerView.ViewHolder>(
        TaskDiffCallVideoFeedsHome()
    ) {

    /**
     * Int codes returned by getItemViewType; they must stay distinct, since onCreateViewHolder
     * treats any code that is not VIDEO as a view-all row.
     */
    var VIDEO = 0
        private set
    val VIEW_ALL = 1


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any view type other than VIDEO, not only VIEW_ALL, gets the view-all holder.
        return if (viewType == VIDEO) {
            VideoFeedsHomeViewHolder.from(parent)
        } else {
            VideoViewAllHomeViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Switches on the same code that chose the holder class, so the casts below match the
        // holder that was created.
        when (getItemViewType(position)) {
            // The view-all row reads nothing from its list item; it is bound only with the
            // adapter's category values.
            VIEW_ALL -> {
                (holder as VideoViewAllHomeViewHolder).bind(
                    catId,
                    categoryName,
                    fragment
                )
            }

            VIDEO -> {
                val item = getItem(position)
                (holder as VideoFeedsHomeViewHolder).bind(item, catId, categoryName, fragment, context)
            }
        }

    }


    class VideoViewAllHomeViewHolder private constructor(val binding: CustomViewAllModeBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(catId: Int,
                 categoryName: String,
                 fragment: Fragment) {
            binding.viewAll.setOnClickListener() {
                val args = Bundle()
                args.putInt("CatId", catId)
                args.putString("CATEGORY_NAME", categoryName)
                // Passes only the category keys, so the destination gets no SubcatId or Video
                // entry, unlike a tap on a video card.
                fragment.findNavController()
                    .navigate(R.id.action_mainFragment_to_videoFragmentCategory, args)
            }

        }


        companion object {
            fun from(parent: ViewGroup): VideoViewAllHomeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                // attachToRoot is false because RecyclerView adds the holder's view itself; the
                // parent is still passed so the root's layout params are resolved.
                val binding = CustomViewAllModeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return VideoViewAllHomeViewHolder(binding)
            }
        }

    }

    class VideoFeedsHomeViewHolder private constructor(val binding: CustomVideoFeedLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(
            item: Video,
            catId: Int,
            categoryName: String,
            fragment: Fragment,
            context: Context,
        ) {

            // Picasso loads asynchronously, and a new load into the same ImageView replaces the
            // earlier request, so a rebound card does not end up showing an older thumbnail.
            Picasso.get().load(item.thumbnail).into(binding.tumbnail)
            binding.title.setText(item.videoTitle)
            binding.crd.setOnClickListener {
                // Category 7 opens the video externally instead of navigating
                if (catId != 7) {
                    // Same destination and keys as the view-all button, plus SubcatId and Video
                    // for the tapped item; for example catId 3 and item id 42 give CatId=3 and
                    // Video=42.
                    val args = bundleOf(
                        "CatId" to catId,
                        "CATEGORY_NAME" to categoryName,
                        "SubcatId" to item.subCatId,
                        "Video" to item.id
                    )
                    fragment.findNavController()
                        .navigate(R.id.action_mainFragment_to_videoFragmentCategory, args)
                } else {
                    // videoURL is parsed as a URI and offered to whichever installed app handles
                    // ACTION_VIEW for it.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.videoURL)))
                }
            }

        }

        companion object {
            fun from(parent: ViewGroup): VideoFeedsHomeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = CustomVideoFeedLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return VideoFeedsHomeViewHolder(binding)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The when covers both enum values with no else branch, so adding a value to
        // VideoAdapterErum stops this from compiling until it is mapped.
        return when (getItem(position).type) {
            VideoAdapterErum.VIDEO -> VIDEO
            VideoAdapterErum.VIEW_ALL -> VIEW_ALL
        }
    }

}
