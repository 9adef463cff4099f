/*
 * Lists quiz categories on the quiz screen and opens a category's chapter screen in one of two
 * ways: when its row is tapped, or when a notification names that category. The adapter-level
 * isOpend flag and the notificationDataModel LiveData are shared by all holders. While nothing has
 * opened yet, binding a row registers an observer on the fragment's lifecycle. The first row whose
 * catId matches the posted quizCatId navigates and sets the flag. Taps build the same bundle but
 * without the chapter and quiz ids.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomAllQuizLayoutBinding
import smk.smartkeeda.ui.quiz.model.main.AllQuizzes

class AllQuizzesRecyclerAdapter(val context: Context,private val allQuizzesList: List<AllQuizzes>, val fragment: Fragment):
    RecyclerView.Adapter<AllQuizzesRecyclerAdapter.AllQuizzesRecyclerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllQuizzesRecyclerViewHolder {
        val binding =
            DataBindingUtil.inflate<CustomAllQuizLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.custom_all_quiz_layout,
                parent,
                false
            )
        return AllQuizzesRecyclerViewHolder(binding)
    }

    override fun getItemCount(): Int = allQuizzesList.size
    override fun onBindViewHolder(holder: AllQuizzesRecyclerViewHolder, position: Int) {
        holder.bindData(allQuizzesList[position])
    }
    inner class AllQuizzesRecyclerViewHolder(private val binding: CustomAllQuizLayoutBinding) :
        RecyclerView.ViewHolder(binding.root){

            fun bindData(allQuizzes: AllQuizzes){
                binding.allQuizzes = allQuizzes
                // Opens the chapter screen once when a notification targets this category
                if(!isOpend){
                    // The fragment is the lifecycle owner, so these observers only receive values
                    // while it is at least started, and they are removed when it is destroyed.
                    notificationDataModel.observe(fragment){
                        // An empty quizCatId never matches. isOpend is checked again here because
                        // several rows may have registered observers before one of them navigated.
                        if(!isOpend&&it.quizCatId!=""&&allQuizzes.catId == it.quizCatId) {
                            val bundle = bundleOf(
                                "CatId" to allQuizzes.catId,
                                "CATEGORY_NAME" to allQuizzes.categoryName,
                                "CATEGORY_POSITION" to bindingAdapterPosition,
                                "CATEGORY_ICON" to allQuizzes.imageIcon,
                                "CATEGORY_ICON_BACK_COLOR" to allQuizzes.iconBackColor,
                                "DESTINATION" to "Details",
                                "ChapterId" to it.quizChapterId,
                                "QuizId" to it.quizTestId
                            )
                            // Navigation runs 100 ms later on the main thread, but isOpend is set
                            // straight away below. Other observers that fire in between therefore
                            // already see it as true.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    fragment.findNavController().navigate(
                                        R.id.action_quizFragment_to_quizChapterFragment,
                                        bundle
                                    )
                                }, 100
                            )
                            // No code here sets this back to false, so notifications open at most
                            // one chapter screen per adapter instance.
                            isOpend =true
                        }
                    }
                }
                Utils.setOnSingleClickListener(binding.root) {

                    val bundle = bundleOf(
                        "CatId" to allQuizzes.catId,
                        "CATEGORY_NAME" to allQuizzes.categoryName,
                        "CATEGORY_POSITION" to bindingAdapterPosition,
                        "CATEGORY_ICON" to allQuizzes.imageIcon,
                        "CATEGORY_ICON_BACK_COLOR" to allQuizzes.iconBackColor,
                        "DESTINATION" to "Details"
                    )
                    // A tap navigates through the tapped view's NavController, while the
                    // notification path uses the fragment's.
                    it.findNavController().navigate(R.id.action_quizFragment_to_quizChapterFragment,bundle)
                }
                Utils.setSVGDrawable(binding.quizImageView,context,allQuizzes.imageIcon)

            }


    }

    /**
     * This flag is shared by every holder. While it is false, each bind registers another
     * observer.
     */
    var isOpend = false
    /**
     * Callers post a NotificationDataModel here, and each registered observer compares its
     * quizCatId with that row's catId.
     */
    var notificationDataModel: MutableLiveData<NotificationDataModel> = MutableLiveData()
}
