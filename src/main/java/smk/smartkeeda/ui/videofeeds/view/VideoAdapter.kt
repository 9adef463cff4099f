/*
 * Shows paged Video items as cards. onCreateViewHolder inflates one card binding per holder, and
 * onBindViewHolder hands the loaded item and the adapter's context to the holder's bind. bind
 * loads the thumbnail with Picasso, sets the title, and makes a tap on the card open the video URL
 * through an ACTION_VIEW intent.
 */
package smk.smartkeeda.ui.videofeeds.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import smk.smartkeeda.databinding.CustomVideoLayoutBinding
import smk.smartkeeda.ui.videofeeds.model.videofeeds.Video

class VideoAdapter(
    val context: Context
) : PagingDataAdapter<Video, VideoAdapter.VideoViewHolder>(TaskDiffCallVideoHome) {



    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(context, getItem(position)!!)
    }

    /**
     * attachToParent is false because RecyclerView adds the inflated view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(
            CustomVideoLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class VideoViewHolder(private val binding: CustomVideoLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Video) {
            Picasso.get().load(item.thumbnail).into(binding.tumbnail)
            binding.title.text = item.videoTitle


                // The listener is replaced on every bind, so a recycled card opens the URL of the
                // item it now shows rather than an earlier one.
                binding.crd.setOnClickListener {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(item.videoURL)
                            )
                        )
                }

        }
    }
}
