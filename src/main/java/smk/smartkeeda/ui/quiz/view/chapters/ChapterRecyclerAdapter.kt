/*
 * Lists chapters through a diffing ListAdapter and opens the quizzes screen in two ways: when the
 * user taps a row, or automatically when a row binds whose chapter id equals the shared chapterId
 * LiveData. The adapter only forwards its constructor values to each holder's bindData, and the
 * holder does the navigation. isShowList chooses which of two navigation actions is used. After an
 * automatic navigation the LiveData is set to an empty string, so later binds of the same row do
 * not navigate again.
 */
package smk.smartkeeda.ui.quiz.view.chapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomChapterLayoutBinding
import smk.smartkeeda.ui.quiz.model.chapters.Chapter

/**
 * chapterId defaults to a new LiveData holding an empty string. The automatic branch then fires
 * only for a chapter whose own id is also empty, so in practice rows open only on a tap.
 */
class ChapterRecyclerAdapter(
    private val isShowList: Boolean,
    private val context: Context,
    private val chapterId: MutableLiveData<String> = MutableLiveData(""),
    private val testId :String = "",
    private val fragment: Fragment
) :
    ListAdapter<Chapter, ChapterRecyclerAdapter.ChapterRecyclerViewHolder>(
        TaskDiffCallbackChapter()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterRecyclerViewHolder {
        return ChapterRecyclerViewHolder.from(parent = parent)
    }

    override fun onBindViewHolder(holder: ChapterRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, isShowList, context,chapterId,testId,fragment)
    }

    class ChapterRecyclerViewHolder private constructor(val binding: CustomChapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        var isOpen = false
        fun bindData(
            chapter: Chapter,
            isShowList: Boolean,
            context: Context,
            chapterId: MutableLiveData<String>,
            testId: String,
            fragment: Fragment
        ) {
            binding.chapter = chapter
            // This check runs on every bind, including rebinds while scrolling. That is why
            // chapterId is cleared at the end of the branch.
            if (chapterId.value == chapter.chapterId) {

                Log.e("adasdadadsadsaEQQQ", "ASdasdasdsa "  +chapterId  +  "     "+ chapter)
                // Unlike the tap path below, this bundle also carries TestId.
                val bundle = bundleOf(
                    Pair("ChapterId", chapter.chapterId),
                    Pair("ChapterName", chapter.chapterName),
                    Pair("TestId", testId)
                )
                // navigate throws, for example IllegalArgumentException when the current
                // destination does not have the action. Such errors are recorded in Crashlytics
                // instead of crashing the app.
                try {
                    // When true, the quizFragment action is used and DESTINATION=List is added.
                    // When false, the quizChapterFragment action is used. Both branches set Back
                    // to false.
                    if (isShowList) {
                        bundle.putString("DESTINATION", "List")
                        bundle.putBoolean("Back",false)
                        fragment.findNavController().navigate(
                            R.id.action_quizFragment_to_quizzesFragment,
                            bundle
                        )
                    } else {
                        bundle.putBoolean("Back",false)
                        fragment.findNavController().navigate(
                            R.id.action_quizChapterFragment_to_quizzesFragment,
                            bundle
                        )
                    }
                } catch (e:Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // This runs even when navigation threw, so each matching value triggers at most
                // one attempt.
                chapterId.value = ""
            }

            // The tap path gets the NavController from the clicked view rather than from the
            // fragment, and it sends no TestId.
            Utils.setOnSingleClickListener(binding.root) {
                val bundle = bundleOf(
                    Pair("ChapterId", chapter.chapterId),
                    Pair("ChapterName", chapter.chapterName)
                )
                try {
                    if (isShowList) {
                        bundle.putString("DESTINATION", "List")
                        bundle.putBoolean("Back",false)
                        it.findNavController().navigate(
                            R.id.action_quizFragment_to_quizzesFragment,
                            bundle
                        )
                    } else {
                        bundle.putBoolean("Back",false)
                        it.findNavController().navigate(
                            R.id.action_quizChapterFragment_to_quizzesFragment,
                            bundle
                        )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        companion object {
            /**
             * Inflates the row with attachToRoot set to false, because RecyclerView attaches
             * holder views itself.
             */
            fun from(parent: ViewGroup): ChapterRecyclerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: CustomChapterLayoutBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.custom_chapter_layout,
                        parent,
                        false
                    )
                return ChapterRecyclerViewHolder(binding)
            }
        }

    }

}
