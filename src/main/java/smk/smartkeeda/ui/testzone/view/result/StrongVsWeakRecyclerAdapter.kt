/*
 * Shows result sections, each as a row holding its own nested RecyclerView of topics. Sections are
 * diffed with TaskDiffCallbackStrongVsWeak. On bind, the adapter passes its Context to the holder,
 * which builds a StrongVsWeakTopicAdapter and submits the section's topic list to it.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.databinding.CustomStrongWeakSectionLayoutBinding
import smk.smartkeeda.ui.testzone.model.result.StrongVsWeakSection

class StrongVsWeakRecyclerAdapter(private val context: Context) : ListAdapter<StrongVsWeakSection,
        StrongVsWeakRecyclerAdapter.StrongVsWeakRecyclerViewHolder>(TaskDiffCallbackStrongVsWeak()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StrongVsWeakRecyclerViewHolder {
        return StrongVsWeakRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: StrongVsWeakRecyclerViewHolder, position: Int) {
        holder.bind(context, getItem(position))
    }

    class StrongVsWeakRecyclerViewHolder private constructor(val binding: CustomStrongWeakSectionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, strongVsWeakSection: StrongVsWeakSection) {
            // A fresh inner adapter on every bind keeps a recycled holder from showing the
            // previous section's topics.
            val adapter = StrongVsWeakTopicAdapter(context)
            binding.strongVsWeakRecyclerView.adapter = adapter
            adapter.submitList(strongVsWeakSection.topic)
            // The !! throws if topic is null. Caching as many views as there are topics lets
            // scrolled-off topic rows come back without rebinding.
            binding.strongVsWeakRecyclerView.setItemViewCacheSize(strongVsWeakSection.topic!!.size)
        }

        companion object {
            fun from(parent: ViewGroup): StrongVsWeakRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CustomStrongWeakSectionLayoutBinding.inflate(layoutInflater, parent, false)
                return StrongVsWeakRecyclerViewHolder(binding)
            }
        }
    }
}
