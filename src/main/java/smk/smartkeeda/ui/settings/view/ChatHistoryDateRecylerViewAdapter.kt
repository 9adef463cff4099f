/*
 * Shows chat history grouped by date, with one row for each ChatModel in list. Each row shows the
 * group's sendDate and a nested vertical RecyclerView of that group's chatList. The nested list is
 * drawn by ChatHistoryRecylerViewAdapter, which receives the same OnChatImageClickListener, so
 * image taps inside any group reach one listener.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomChatHistoryDateBinding
import smk.smartkeeda.ui.settings.model.ChatModel

class ChatHistoryDateRecylerViewAdapter(
    val context: Context,
    val list: List<ChatModel>,
    val action: OnChatImageClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one view type, so every row is inflated from the date-header layout.
        return ChatHistorySelfViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatHistorySelfViewHolder).Bind(position, context,list.get(position),action)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ChatHistorySelfViewHolder private constructor(
        private val binding: CustomChatHistoryDateBinding,
    ):RecyclerView.ViewHolder(binding.root){
        companion object {
            fun from(parent: ViewGroup): ChatHistorySelfViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CustomChatHistoryDateBinding>(layoutInflater,
                    R.layout.custom_chat_history_date,
                    parent,
                    false)
                return ChatHistorySelfViewHolder(binding)
            }
        }

        /**
         * position is passed in but not used; the row's content comes entirely from the ChatModel.
         */
        fun Bind(position: Int, context: Context, get: ChatModel, action: OnChatImageClickListener) {
            binding.dateTextView.setText(get.sendDate)
            // A new layout manager and inner adapter are built on every bind, so a recycled row
            // drops the previous group's messages and shows only those of the current ChatModel.
            val layoutManger = LinearLayoutManager(context)
            // stackFromEnd lays the inner list out from its last item, so the end of the
            // conversation is in view first.
            layoutManger.stackFromEnd = true
            binding.recyclerGchat.layoutManager =layoutManger
            binding.recyclerGchat.adapter =ChatHistoryRecylerViewAdapter(context,get.chatList,action)
        }

    }

}
