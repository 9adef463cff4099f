/*
 * Renders the messages of one chat group and picks a layout per message from its isYou flag.
 * getItemViewType maps each Chat to a view type, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder checks the holder's itemViewType before casting and calling Bind. Both
 * holders set the message text with web URLs linkified, the timestamp, and an optional
 * Picasso-loaded image. Only the own-message holder makes links tappable and forwards image taps
 * to OnChatImageClickListener.showImage.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomItemChatMeBinding
import smk.smartkeeda.databinding.CustomItemChatOtherBinding
import smk.smartkeeda.ui.settings.model.Chat

class ChatHistoryRecylerViewAdapter(
    val context: Context,
    val list: List<Chat>,
    val action: OnChatImageClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These values only need to differ from each other: getItemViewType returns them, and
     * onCreateViewHolder and onBindViewHolder match on them.
     */
    private val VIEW_TYPE_MESSAGE_SENT = 1
    private val VIEW_TYPE_MESSAGE_RECEIVED = 2

    override fun getItemViewType(position: Int): Int {
        // isYou true means a message the user sent (the "me" layout); false selects the layout for
        // everyone else.
        return if (list.get(position).isYou) {
            VIEW_TYPE_MESSAGE_SENT
        } else {
            VIEW_TYPE_MESSAGE_RECEIVED
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT -> ChatHistorySelfViewHolder.from(parent)
            VIEW_TYPE_MESSAGE_RECEIVED -> ChatHistoryOtherViewHolder.from(parent)
            else -> throw AssertionError("impossible viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView sets itemViewType from getItemViewType when it creates the holder, so each
        // cast matches the class built for that type in onCreateViewHolder.
        if (holder.itemViewType == VIEW_TYPE_MESSAGE_SENT) {
            (holder as ChatHistorySelfViewHolder).Bind(position, context, list.get(position), action)
        }else if(holder.itemViewType == VIEW_TYPE_MESSAGE_RECEIVED){
            (holder as ChatHistoryOtherViewHolder).Bind(position, context, list.get(position), action)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class ChatHistoryOtherViewHolder private constructor(
        private val binding: CustomItemChatOtherBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ChatHistoryOtherViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CustomItemChatOtherBinding>(layoutInflater,
                    R.layout.custom_item_chat_other,
                    parent,
                    false)
                return ChatHistoryOtherViewHolder(binding)
            }
        }

        fun Bind(position: Int, context: Context, get: Chat, action: OnChatImageClickListener) {
            binding.textGchatMessageMe.setText(get.message)
            // Linkify scans the text just set and adds link spans for web URLs, so it must run
            // after setText; the next call colours those spans.
            Linkify.addLinks(binding.textGchatMessageMe, Linkify.WEB_URLS)
            binding.textGchatMessageMe.setLinkTextColor(ContextCompat.getColor(context,
                R.color.bluePrimary))
            binding.textTimestamp.setText(get.sendTime)
            // An image-only message has empty text, so the text view is hidden; the else branch
            // shows it again, because a recycled holder may have been hidden by an earlier bind.
            if (get.message == "") {
                Utils.gone(binding.textGchatMessageMe)
            } else {
                Utils.show(binding.textGchatMessageMe)
            }
            // The image view is visible only when isImage is true and image is non-empty; every
            // other case hides it, so a recycled holder never shows an earlier message's picture.
            if (get.isImage) {
                if (get.image == "") {
                    Utils.gone(binding.imageView)
                } else {
                    // The placeholder shows while the load runs. No click listener is set in this
                    // holder, so taps on received images are not forwarded.
                    Picasso.get()
                        .load(get.image.toString())
                        .placeholder(smk.smartkeeda.ui.R.drawable.vec_icon_placeholder)
                        .into(binding.imageView)
                    Utils.show(binding.imageView)
                }

            } else {
                Utils.gone(binding.imageView)
            }
        }
    }

    class ChatHistorySelfViewHolder private constructor(
        val binding: CustomItemChatMeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ChatHistorySelfViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CustomItemChatMeBinding>(layoutInflater,
                    R.layout.custom_item_chat_me,
                    parent,
                    false)
                return ChatHistorySelfViewHolder(binding)
            }
        }

        fun Bind(position: Int, context: Context, get: Chat, action: OnChatImageClickListener) {
            binding.textGchatMessageMe.setText(get.message)
            Linkify.addLinks(binding.textGchatMessageMe, Linkify.WEB_URLS)
            binding.textGchatMessageMe.setLinkTextColor(ContextCompat.getColor(context,
                R.color.bluePrimary))
            binding.textTimestamp.setText(get.sendTime)
            if (get.message == "") {
                Utils.gone(binding.textGchatMessageMe)
            } else {
                Utils.show(binding.textGchatMessageMe)
            }
            // LinkMovementMethod makes the link spans respond to taps; without it the URLs would
            // be coloured but not clickable.
            binding.textGchatMessageMe.setMovementMethod(LinkMovementMethod.getInstance())
            if (get.isImage) {
                if (get.image == "") {
                    Utils.gone(binding.imageView)
                } else {
                    // Try the cached copy first, fall back to a normal load on a cache miss
                    Picasso.get().load(get.image)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(binding.imageView, object : Callback {
                            // Nothing more is needed on success, because the cached image is
                            // already in the view.
                            override fun onSuccess() {

                            }

                            // With NetworkPolicy.OFFLINE, a cache miss arrives here. The second
                            // request has no policy, so it may fetch over the network, and it
                            // shows the placeholder drawable if that load also fails.
                            override fun onError(e: Exception) {
                                Picasso.get().load(get.image)
                                    .error(smk.smartkeeda.ui.R.drawable.vec_icon_placeholder)
                                    .into(binding.imageView)
                            }
                        })
                    Utils.show(binding.imageView)
                    // A tap passes the image string to the listener, which decides how to display
                    // it.
                    binding.imageView.setOnClickListener {
                        action.showImage(get.image)
                    }
                }

            } else {
                Utils.gone(binding.imageView)
            }
        }
    }
}
