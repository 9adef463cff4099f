/*
 * A RecyclerView list adapter where each section item holds a ViewPager2 of questions, fed by a
 * nested VsTestQuestionNativeRecylerAdapter. Each bind runs as a coroutine in a main-thread scope,
 * and that scope is cancelled when the lifecycle owner is destroyed. Each holder keeps its own
 * bind job, and a rebind or recycle cancels the older one. All bound holders watch two shared
 * LiveData values: the question index moves each pager, and the Hindi flag passes to each inner
 * adapter. Page swipes go to the SolutionEventListener.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smk.smartkeeda.R
import smk.smartkeeda.databinding.CustomSolutionViewpagerLayoutBinding
import smk.smartkeeda.ui.testzone.model.solution.VSTestSection
import smk.smartkeeda.ui.testzone.view.solution.VsTestQuestionNativeRecylerAdapter

class NewSolutionAdapter(
    private val context: Context,
    private val testMode: String,
    val lifecycleOwner: LifecycleOwner,
    val action: SolutionEventListener,
) : ListAdapter<VSTestSection, NewSolutionAdapter.NewSolutionViewHolder>(VSTestSectionDiffUtil()) {

    /**
     * Shared by every bound holder, so setting it moves each bound section's pager to that index
     * without animation.
     */
    var curentQuestion = MutableLiveData<Int>(0)
    var isLanguageHindiChecked = MutableLiveData<Boolean>(false)

    /**
     * A SupervisorJob means one failed bind does not cancel the binds of other holders.
     */
    private val bindScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // Stops pending binds from touching views after the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bindScope.cancel()
        })
    }

    fun setCurentQuestionValue(value :Int) {
        curentQuestion.value = value
    }

    inner class NewSolutionViewHolder(
        val binding: CustomSolutionViewpagerLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These are kept so a rebind can unregister the previous ones first. Otherwise a reused
         * holder would pile up observers and react twice to each change.
         */
        private var languageObserver: Observer<Boolean>? = null
        private var questionObserver: Observer<Int>? = null
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        var bindJob: Job? = null

        suspend fun bindData(
            item: VSTestSection,
            questionLiveData: MutableLiveData<Int>,
            onQuestionSelected: (Int) -> Unit,
            owner: LifecycleOwner,
            languageHindiChecked: MutableLiveData<Boolean>
        ) {

            // A new inner adapter is built on every bind and filled from item.questionData.
            val testQuestionAdapterViewPager =
                VsTestQuestionNativeRecylerAdapter(context,testMode,owner,action,false)
            binding.testViewPager.adapter = testQuestionAdapterViewPager
            testQuestionAdapterViewPager.submitList(item.questionData)

            withContext(Dispatchers.Main) {
                // The limit is set to the page count so every question page is kept. ViewPager2
                // takes only a positive limit here, so questionData must not be empty.
                binding.testViewPager.offscreenPageLimit = item.questionData.size
            }

            withContext(Dispatchers.Main) {

                languageObserver?.let { languageHindiChecked.removeObserver(it) }
                languageObserver = Observer<Boolean> { islanguagehindichecked ->
                    testQuestionAdapterViewPager.isLanguageHindiChecked.value=islanguagehindichecked
                }.also { languageHindiChecked.observe(owner, it) }

                questionObserver?.let { questionLiveData.removeObserver(it) }
                // This observer is registered on the adapter's lifecycleOwner, not the owner
                // parameter. onBindViewHolder passes the same object for both.
                questionObserver = Observer<Int> { currentQuestion ->
                    binding.testViewPager.setCurrentItem(currentQuestion, false)
                }.also { questionLiveData.observe(lifecycleOwner, it) }

                // Writes the pager's current index back through the callback into curentQuestion.
                // Every holder observing that value is notified.
                onQuestionSelected(binding.testViewPager.currentItem)

            }

            // Unregistering first keeps a rebound holder from reporting each swipe more than once.
            pageChangeCallback?.let { binding.testViewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Swipes go only to the listener, and curentQuestion is not updated here.
                    action.onPageSelected(position)
                }
            }.also { binding.testViewPager.registerOnPageChangeCallback(it) }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSolutionViewHolder {
         // The cast is needed because inflate is typed to ViewDataBinding.
         return NewSolutionViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.custom_solution_viewpager_layout,
                parent,
                false
            ) as CustomSolutionViewpagerLayoutBinding
        )
    }

    override fun onBindViewHolder(holder: NewSolutionViewHolder, position: Int) {
        Log.e("onBindViewHolder","adasdadadasd")

        // Cancels a bind still in progress so two binds cannot interleave on the same holder.
        holder.bindJob?.cancel()
        holder.bindJob = bindScope.launch {
            // getItem(position) runs when the coroutine starts. On Dispatchers.Main, that happens
            // after this method returns.
            holder.bindData(
                getItem(position),
                curentQuestion,
                {
                   setCurentQuestionValue(it)
                },
                lifecycleOwner,
                isLanguageHindiChecked
            )
        }
    }

    override fun onViewRecycled(holder: NewSolutionViewHolder) {
        super.onViewRecycled(holder)
        // Stops an unfinished bind from writing into a holder that is about to be reused.
        holder.bindJob?.cancel()
    }


}
