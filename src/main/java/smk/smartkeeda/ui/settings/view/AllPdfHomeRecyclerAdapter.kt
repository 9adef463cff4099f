/*
 * Shows each AllQuizzes entry as a data-bound row with its category name and SVG icon. Tapping a
 * row opens SettingActivity with "DESTINATION" set to "downloadPdf" and the category name.
 * RecyclerView inflates rows in onCreateViewHolder, then onBindViewHolder passes the item at each
 * position to bindData.
 */
package smk.smartkeeda.ui.settings.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomHomePdfLayoutBinding
import smk.smartkeeda.ui.quiz.model.main.AllQuizzes

/**
 * The context must be an Activity, because the click handler casts it to start SettingActivity.
 */
class AllPdfHomeRecyclerAdapter(val context: Context,
                                private val allQuizzesList: List<AllQuizzes>) : RecyclerView.Adapter<AllPdfHomeRecyclerAdapter.AllQuizzesRecyclerViewHolder>() {

    inner class AllQuizzesRecyclerViewHolder(private val binding: CustomHomePdfLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindData(allQuizzes: AllQuizzes) {

            binding.name = allQuizzes.categoryName

            Utils.setOnSingleClickListener(binding.root) {
                val bundle = bundleOf("DESTINATION" to "downloadPdf", "Name" to allQuizzes.categoryName)
                val intent = Intent(context, SettingActivity::class.java)
                intent.putExtras(bundle)
                (context as Activity).startActivity(intent)
            }
            Utils.setSVGDrawable(binding.quizImageView, context, allQuizzes.imageIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllQuizzesRecyclerViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to RecyclerView.
        val binding = DataBindingUtil.inflate<CustomHomePdfLayoutBinding>(LayoutInflater.from(context), R.layout.custom_home_pdf_layout,
                parent,
                false)
        return AllQuizzesRecyclerViewHolder(binding)
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = allQuizzesList.size

    override fun onBindViewHolder(holder: AllQuizzesRecyclerViewHolder, position: Int) {
        holder.bindData(allQuizzesList[position])
    }
}
