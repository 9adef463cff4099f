/*
 * Shows a list of offers as RecyclerView rows, each inflated through data binding from
 * custom_offers_layout_item. The adapter creates holders through OfferViewHolder.from and passes
 * its own context, plus the offer at each position, to bind. Binding sets the offer on the layout
 * and crosses out the price. It then loads the offer's image as an SVG drawable and makes a tap
 * open TestzoneActivity with DESTINATION set to "BuyPlan".
 */
package smk.smartkeeda.ui.review.view

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.setSVGDrawable
import smk.smartkeeda.databinding.CustomOffersLayoutItemBinding
import smk.smartkeeda.ui.review.model.Offers
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity

class OffersRecyclerAdapter(
    private val context: Context,
    private val offersList: List<Offers>
) :
    RecyclerView.Adapter<OffersRecyclerAdapter.OfferViewHolder>() {

    class OfferViewHolder(private val binding: CustomOffersLayoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView adds the row view itself, and
             * a view that already has a parent cannot be added again.
             */
            fun from(parent: ViewGroup): OfferViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CustomOffersLayoutItemBinding>(
                    inflater,
                    R.layout.custom_offers_layout_item,
                    parent,
                    false
                )
                return OfferViewHolder(binding)
            }
        }

        fun bind(context: Context, offers: Offers) {
            binding.offers = offers
            // Adds strike-through to the existing paint flags, so the price
            // always renders crossed out.
            binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            Log.e("Asdasdasd", offers.image+"  "+absoluteAdapterPosition )
            // Every row opens the same destination, and the offer is not put in the extras, so the
            // opened screen cannot tell which offer was tapped.
            binding.offerItemLayout.setOnSingleClickListener {
                val bundle = bundleOf(Pair("DESTINATION", "BuyPlan"))
                val intent = Intent(context, TestzoneActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            binding.offerImageView.setSVGDrawable(context, offers.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // The position indexes offersList directly, so it stays valid only while the list keeps
        // the size that getItemCount reported.
        holder.bind(context, offersList[position])
    }

    override fun getItemCount(): Int {
        return offersList.size
    }


}
