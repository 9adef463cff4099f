/*
 * Shows sub-categories as expandable rows, each with a nested ChapterRecyclerAdapter for its
 * chapters. Whether a row is expanded comes from SubCategory.isShow. A header tap only reports the
 * row position through OnTongleChapter, and the caller must change that state and resubmit the
 * list. The shared chapterId LiveData and testId are passed down to the nested adapter, which may
 * navigate by itself. This holder also finds the index of the matching chapter and, 500 ms later,
 * asks the caller to scroll to that row.
 */
package smk.smartkeeda.ui.quiz.view.chapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomChapterMainLayoutBinding
import smk.smartkeeda.ui.quiz.model.chapters.SubCategory

class MainChapterRelcyclerAdapter(
    private val isShowList: Boolean,
    private val context: Context,
    private val chapterId: MutableLiveData<String>,
    private val testId: String,
    private val action: OnTongleChapter,
    private val fragment: Fragment
) : ListAdapter<SubCategory, MainChapterRelcyclerAdapter.MainChapterRecyclerViewHolder>(
    TaskDiffCallbackSubCategory()
) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MainChapterRecyclerViewHolder {
        return MainChapterRecyclerViewHolder.from(parent = parent)
    }


    override fun onBindViewHolder(holder: MainChapterRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(
            item,
            isShowList,
            context,
            action = action,
            chapterId = chapterId, testId,fragment
        )
    }

    /**
     * The host receives the tapped adapter position in ontongleChapter and a pixel offset in
     * scrollTo.
     */
    interface OnTongleChapter{
        fun ontongleChapter(category: Int)
        fun scrollTo(top: Int)
    }
    class MainChapterRecyclerViewHolder private constructor(val binding: CustomChapterMainLayoutBinding): RecyclerView.ViewHolder(binding.root){

        fun bindData(subCategory: SubCategory ,isShowList: Boolean,context: Context,action:OnTongleChapter,chapterId: MutableLiveData<String>,testId: String,fragment: Fragment) {
            // Selected state and the nested list's visibility both follow isShow. They are set on
            // every bind because holders are reused across rows.
            binding.subCategoryLayout.isSelected = subCategory.isShow
            binding.subCategory = subCategory
            if (subCategory.isShow){
                Utils.show(binding.quizChapterRecyclerView)
            }else{
                Utils.gone(binding.quizChapterRecyclerView)
            }

            binding.subCategoryLayout.setOnClickListener {
                // absoluteAdapterPosition is read when the click happens, so it is current even
                // after items move. It is NO_POSITION (-1) if the holder has been detached.
                action.ontongleChapter(absoluteAdapterPosition)
            }


                // t ends as the index of the last chapter whose id equals chapterId, or -1 if none
                // match. chapterList must be non-null whenever chapterId is not empty, or the !!
                // throws.
                var t = -1

                if (chapterId.value != ""){
                    for ((index,i) in subCategory.chapterList!!.withIndex()){
                        if (i.chapterId == chapterId.value){
                            t = index
                            Log.e("ASdsadasdadadadarqwefwfwe", "$index")
                        }
                    }
                }

            // A new nested adapter is created on every bind. Binding its rows may navigate away
            // and clear chapterId.
            val adapter =
                ChapterRecyclerAdapter(isShowList, context,chapterId, testId,fragment)
            binding.quizChapterRecyclerView.adapter = adapter
            adapter.submitList(subCategory.chapterList)

                if (chapterId.value != ""){
                    for ((index,i) in subCategory.chapterList!!.withIndex()){
                        if (i.chapterId == chapterId.value){
                            t = index
                        }
                    }
                }
            // The delay gives the nested list time to lay out. getChildAt counts attached child
            // views, so it finds chapter t only if that view sits in slot t. A null result means
            // no scroll happens. For example, a list top of 120 and a child top of 80 gives
            // scrollTo(200).
            Handler(Looper.getMainLooper()).postDelayed({

                if (t != -1){
                    Log.e("sadaderoteioadadadaa", "asdadaqfqcacasdasd")
                    binding.quizChapterRecyclerView.getChildAt(t)?.let {
                        Log.e("sadaderoteioadadadaa)_D", "asdadaqfqcacasdasd")
                            action.scrollTo(binding.quizChapterRecyclerView.top + it.top)
                    }


                }

            }, 500)

        }

        companion object {

            /**
             * Inflates the sub-category row with attachToRoot set to false, leaving RecyclerView
             * to attach it.
             */
            fun from(parent : ViewGroup):MainChapterRecyclerViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding : CustomChapterMainLayoutBinding = DataBindingUtil.inflate(layoutInflater,R.layout.custom_chapter_main_layout,parent,false)
                return MainChapterRecyclerViewHolder(binding)
            }
        }
    }


}
