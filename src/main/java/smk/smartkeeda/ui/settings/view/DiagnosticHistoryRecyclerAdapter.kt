/*
 * Shows a list of diagnostic test history rows followed by one extra footer row that reflects the
 * loading state of the next page. Rows come from the ListAdapter's currentList and are compared by
 * TaskDiffCallbackDiagnosticHistory. The footer always sits at position currentList.size. Callers
 * push the paging state through setFooterLoadState, which redraws only the footer, and the
 * footer's retry button calls back through OnRetryClickListener. A history row opens its smart
 * analysis page in WebViewActivity or its video URL in an external viewer.
 */
package smk.smartkeeda.ui.settings.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomDiagnosticTestHistoryLayoutBinding
import smk.smartkeeda.databinding.FooterListLoadingBinding
import smk.smartkeeda.ui.quiz.view.main.LoadState
import smk.smartkeeda.ui.settings.model.DiagnosticHistory
import smk.smartkeeda.ui.testzone.view.WebViewActivity

class DiagnosticHistoryRecyclerAdapter(
    private val context: Context,
    private val onRetryClickListener: OnRetryClickListener? = null
):
    ListAdapter<DiagnosticHistory, RecyclerView.ViewHolder>(TaskDiffCallbackDiagnosticHistory())
{

    companion object {
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_NORMAL = 2
    }

    private var footerLoadState: LoadState = LoadState.IDLE
    /**
     * Does nothing while the list is empty, so the state is not stored then. With items present,
     * the footer at itemCount-1 is redrawn when entering LOAD or RETRY, or when leaving LOAD/RETRY
     * for IDLE or END. For example, going from IDLE to END with 10 items stores END but does not
     * redraw position 10.
     */
    fun setFooterLoadState(newFooterLoadState: LoadState) {
        if (currentList.size > 0) {
            val preLoadState: LoadState = footerLoadState
            footerLoadState = newFooterLoadState
            if (newFooterLoadState == LoadState.LOAD || newFooterLoadState == LoadState.RETRY ) notifyItemChanged(itemCount-1)

            if (preLoadState == LoadState.LOAD || preLoadState == LoadState.RETRY ) {
                if (newFooterLoadState == LoadState.IDLE) {
                    notifyItemChanged(itemCount-1)
                }
                else if (newFooterLoadState == LoadState.END) {
                    notifyItemChanged(itemCount-1)
                }
            }
        }
    }
    /**
     * Positions below currentList.size are data rows, and the single position equal to the size is
     * the footer. For example, with 3 items, position 3 is VIEW_TYPE_LOADING.
     */
    override fun getItemViewType(position: Int): Int
    {
        return if ( position < currentList.size )
            VIEW_TYPE_NORMAL
        else    VIEW_TYPE_LOADING
    }

    // One extra row for the loading footer
    override fun getItemCount(): Int = currentList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> FooterViewHolder.from(parent)
            else -> DiagnosticHistoryViewHolder.from(parent)
        }
    }
    /**
     * The holder's class picks the binding, so getItem is only called for data holders and the
     * footer position never indexes past currentList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DiagnosticHistoryViewHolder -> {holder.bind(context, getItem(position)) }
            is FooterViewHolder -> {holder.bind(footerLoadState, onRetryClickListener)}
        }
    }


    class DiagnosticHistoryViewHolder private constructor(val binding: CustomDiagnosticTestHistoryLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, diagnosticHistory: DiagnosticHistory) {
            binding.diagonasticHistory = diagnosticHistory
            // Participated rows activate the smart analysis button and open its URL, which must be
            // non-null. Other rows show the button deactivated and play a negative slide animation
            // on tap.
            if(diagnosticHistory.isParticipated) {
                binding.smartAnalysis.isActivated = true
                Utils.setOnSingleClickListener(
                    view = binding.smartAnalysis,
                    action = {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra(
                            "url",diagnosticHistory.smartAnalysisURL!!)
                        context.startActivity(intent)
                    }
                )
            }
            else {
                binding.smartAnalysis.isActivated = false
                Utils.setOnSingleClickListener(
                    view = binding.smartAnalysis,
                    action = {
                        Animations.negativeSlide(binding.smartAnalysis)
                    }
                )
            }
            // Expects a non-null videoURL. An empty one shows a toast instead of launching
            // ACTION_VIEW.
            binding.videoAnalysis.setOnClickListener {
                if(diagnosticHistory.videoURL!!.isNotEmpty())
                    context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(diagnosticHistory.videoURL!!)))
                else Toast.makeText(context, "Invalid Url", Toast.LENGTH_LONG).show()
            }
        }
        companion object {
            fun from(parent: ViewGroup): DiagnosticHistoryViewHolder {
                return DiagnosticHistoryViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.custom_diagnostic_test_history_layout,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class FooterViewHolder(val binding: FooterListLoadingBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            footerLoadState: LoadState,
            action: OnRetryClickListener?
        ) {
            // Only one of the progress indicator, retry button and end text shows, for LOAD, RETRY
            // and END respectively. IDLE hides all three.
            Utils.isVisible(
                view = binding.progressIndicator,
                boolean = (footerLoadState == LoadState.LOAD)
            )
            Utils.isVisible(
                view = binding.retryButton,
                boolean = (footerLoadState == LoadState.RETRY)
            )
            Utils.isVisible(
                view = binding.endText,
                boolean = (footerLoadState == LoadState.END)
            )

            // Set again on every bind. Requires an OnRetryClickListener to have been given to the
            // adapter whenever RETRY can appear.
            Utils.setOnSingleClickListener(binding.retryButton) {
                action!!.onRetryClick()
            }


        }

        companion object {
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                return FooterViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.footer_list_loading,
                        parent,
                        false
                    )
                )
            }
        }
    }

    interface OnRetryClickListener
    {
        fun onRetryClick()
    }


}
