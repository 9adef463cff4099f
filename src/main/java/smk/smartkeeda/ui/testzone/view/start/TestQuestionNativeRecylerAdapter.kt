/*
 * Shows test questions as a scrolling list in which each row draws a question, an optional
 * direction and summary, and up to five option rows, in Hindi or English. The adapter inflates a
 * data-binding row per holder and hands every bind the same adapter-wide LiveData flags, so one
 * flag change reaches every bound row. Each holder keeps the QuestionData it shows, observes the
 * language flag to redraw its text, and writes the picked option back into that QuestionData.
 * Because the selection and the direction toggle live on QuestionData, a recycled row shows them
 * again when its item is bound.
 */
package smk.smartkeeda.ui.testzone.view.start

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.checkArray
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.setData
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.CustomTestQuestionNativeItemBinding
import smk.smartkeeda.ui.testzone.model.start.QuestionData
import smk.smartkeeda.ui.testzone.model.start.QuestionLanguageData

/**
 * Rows are compared with TestQuestionNativeDiffUtil, and each bind gets the context, test mode and
 * lifecycle owner given here.
 */
class TestQuestionNativeRecylerAdapter(
    private val context: Context,
    private val testMode: String,
    private val lifecycleOwner: LifecycleOwner
) :
    ListAdapter<QuestionData, TestQuestionNativeRecylerAdapter.TestQuestionNativeRecylerViewHolder>(
        TestQuestionNativeDiffUtil()
    ) {

    /**
     * Shared by every holder: each bound row observes it and redraws from questionInHindi when
     * true and from questionInEnglish when false.
     */
    var isLanguageHindiChecked = MutableLiveData(false)
    /**
     * When set to true, each row's observer posts isPageFinished true and then posts this flag
     * back to false.
     */
    var isLanguageChange = MutableLiveData(false)
    /**
     * Posted true after every bind and after every handled language change, for outside observers
     * to react to.
     */
    var isPageFinished = MutableLiveData(false)
    var isStartTimer = MutableLiveData(0)


    /**
     * Holds one row's binding and the question it shows, and is passed as the last-but-one
     * argument to each checkArray call.
     */
    class TestQuestionNativeRecylerViewHolder(
        val binding: CustomTestQuestionNativeItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        // Set at the start of bindData. onClick and buttonBackgrond read it with !!, so they throw
        // if called before any bind.
        var question: QuestionData? = null
        // Kept so the next bind can remove this holder's old observer before adding a new one;
        // without that, a reused holder would keep redrawing a question it no longer shows.
        private var languageObserver: Observer<Boolean>? = null
        private var languageChangeObserver: Observer<Boolean>? = null

        // Maps option row 1..5 to the code "liOptAEng".."liOptEEng", stores it in selOpt, and
        // refreshes the highlight.
        override fun onClick(v: View?) {
            when (v) {
                binding.llOpt1 -> {
                    question!!.selOpt = "liOptAEng"
                    buttonBackgrond()
                }
                binding.llOpt2 -> {
                    question!!.selOpt = "liOptBEng"
                    buttonBackgrond()
                }
                binding.llOpt3 -> {
                    question!!.selOpt = "liOptCEng"
                    buttonBackgrond()
                }
                binding.llOpt4 -> {
                    question!!.selOpt = "liOptDEng"
                    buttonBackgrond()
                }
                binding.llOpt5 -> {
                    question!!.selOpt = "liOptEEng"
                    buttonBackgrond()
                }
            }
            // Runs for any clicked view, not only the five option rows, and sets the question's a
            // and s fields to "Y" and "N".
            question!!.a = "Y"
            question!!.s = "N"
        }

        // Every branch sets all five rows, so only the row matching selOpt stays selected. For
        // example, "liOptCEng" leaves only llOpt3 selected, and any other code clears all five.
        // Throws if selOpt is null.
        fun buttonBackgrond() {
            if (question?.selOpt!!.equals("liOptAEng")) {
                binding.llOpt1.isSelected = true
                binding.llOpt2.isSelected = false
                binding.llOpt3.isSelected = false
                binding.llOpt4.isSelected = false
                binding.llOpt5.isSelected = false
            } else if (question?.selOpt!!.equals("liOptBEng")) {
                binding.llOpt1.isSelected = false
                binding.llOpt2.isSelected = true
                binding.llOpt3.isSelected = false
                binding.llOpt4.isSelected = false
                binding.llOpt5.isSelected = false
            } else if (question?.selOpt!!.equals("liOptCEng")) {
                binding.llOpt1.isSelected = false
                binding.llOpt2.isSelected = false
                binding.llOpt3.isSelected = true
                binding.llOpt4.isSelected = false
                binding.llOpt5.isSelected = false
            } else if (question?.selOpt!!.equals("liOptDEng")) {
                binding.llOpt1.isSelected = false
                binding.llOpt2.isSelected = false
                binding.llOpt3.isSelected = false
                binding.llOpt4.isSelected = true
                binding.llOpt5.isSelected = false
            } else if (question?.selOpt!!.equals("liOptEEng")) {
                binding.llOpt1.isSelected = false
                binding.llOpt2.isSelected = false
                binding.llOpt3.isSelected = false
                binding.llOpt4.isSelected = false
                binding.llOpt5.isSelected = true
            } else {
                binding.llOpt1.isSelected = false
                binding.llOpt2.isSelected = false
                binding.llOpt3.isSelected = false
                binding.llOpt4.isSelected = false
                binding.llOpt5.isSelected = false
            }
        }


        // Must run before clicks reach onClick. It replaces both observers of this holder, so
        // rebinding a recycled holder leaves one observer per flag per holder.
        @SuppressLint("SetTextI18n")
        fun bindData(
            context: Context,
            questionData: QuestionData,
            testMode: String,
            isStartTimer: MutableLiveData<Int>,
            lifecycleOwner: LifecycleOwner,
            isLanguageChange: MutableLiveData<Boolean>,
            isLanguageHindiChecked: MutableLiveData<Boolean>,
            isPageFinished: MutableLiveData<Boolean>
        ) {
            // Stored before the highlight and observers run, since both read this field.
            question = questionData
            binding.llOpt1.isSelected = true
            binding.llOpt2.isSelected = true
            binding.llOpt3.isSelected = true
            binding.llOpt4.isSelected = true
            binding.llOpt5.isSelected = true
            buttonBackgrond()
            // Each bind replaces this holder's observer on the shared flag. If the owner is
            // started, observe delivers the current value at once, which draws the first text.
            languageObserver?.let { isLanguageHindiChecked.removeObserver(it) }
            val language = Observer<Boolean> {
                callData(questionData, context, it)
            }
            languageObserver = language
            isLanguageHindiChecked.observe(lifecycleOwner, language)

            // The match is exact and case-sensitive. Only "Suggestion" shows the level and the
            // average and topper times, the times suffixed with " Sec".
            if (testMode.equals("Suggestion")) {
                Utils.show(binding.suggestionMode);
                binding.level.text = questionData.questionLevel.toString();
                binding.avgSec.text = questionData.avgTimeInSeconds.toString() + " Sec"
                binding.toperTime.text = questionData.topperTimeInSeconds.toString() + " Sec"
            } else {
                Utils.gone(binding.suggestionMode)
            }
            // postValue hands the value to the main thread later, so observers see it after this
            // bind returns.
            isPageFinished.postValue(true);

            // Same replace-then-observe pattern as the language observer, for the same reason.
            languageChangeObserver?.let { isLanguageChange.removeObserver(it) }
            val languageChange = Observer<Boolean> a@{
                // Ignores false, which also stops the loop caused by posting false a few lines
                // below.
                if (!it)
                    return@a
                isPageFinished.postValue(true);
                isLanguageChange.postValue(false);
            }
            languageChangeObserver = languageChange
            isLanguageChange.observe(lifecycleOwner, languageChange)


        }


        // Picks the Hindi or English data for the flag, clears all containers, refills them
        // through checkArray and setData, then applies the direction state. Throws if the chosen
        // language data is null.
        private fun callData(question: QuestionData, context: Context, isHindiChecked: Boolean) {
            var questionData: QuestionLanguageData?
            if (isHindiChecked) {
                questionData = question.questionInHindi!!;
            } else {
                questionData = question.questionInEnglish!!;
            }


            val direction = questionData.finalDirection();
            val summary = questionData.finalSummary();
            val queset = questionData.finalQuestion(); // question
            val optA = questionData.finalOptionA(); // option A
            val optB = questionData.finalOptionB(); // option B
            val optC = questionData.finalOptionC(); // option C
            val optD = questionData.finalOptionD(); // option D
            val optE = questionData.finalOptionE(); // option E

            // Cleared first so that a language switch or rebind does not add new content on top of
            // the old.
            binding.sumray.removeAllViews();
            binding.question.removeAllViews();
            binding.opt1.removeAllViews();
            binding.opt2.removeAllViews();
            binding.opt3.removeAllViews();
            binding.opt4.removeAllViews();
            binding.opt5.removeAllViews();
            binding.direction.removeAllViews();

            checkArray(
                summary,
                context,
                binding.sumray,
                false,
                this@TestQuestionNativeRecylerViewHolder
            )
            checkArray(
                queset,
                context,
                binding.question,
                false,
                this@TestQuestionNativeRecylerViewHolder
            )
            // Option calls differ from the summary and question calls: they pass the clickable
            // option row, the flag true, and a separate inner container for the text.
            checkArray(
                optA,
                context,
                binding.llOpt1,
                true,
                this@TestQuestionNativeRecylerViewHolder,
                binding.opt1
            )
            checkArray(
                optB,
                context,
                binding.llOpt2,
                true,
                this@TestQuestionNativeRecylerViewHolder,
                binding.opt2
            )
            checkArray(
                optC,
                context,
                binding.llOpt3,
                true,
                this@TestQuestionNativeRecylerViewHolder,
                binding.opt3
            )
            checkArray(
                optD,
                context,
                binding.llOpt4,
                true,
                this@TestQuestionNativeRecylerViewHolder,
                binding.opt4
            )
            checkArray(
                optE,
                context,
                binding.llOpt5,
                true,
                this@TestQuestionNativeRecylerViewHolder,
                binding.opt5
            )


            // The direction block is used only when finalDirection returns items. Otherwise
            // directionLayout and sumray are passed to gone.
            if (direction.size > 0) {
                show(binding.directionLayout);
                setData(context, binding.direction, direction)
                // Set again on every callData, so the newest listener replaces the old one. It
                // flips showSumary on the QuestionData, so the state survives recycling and
                // language switches.
                binding.directionButoon.setOnClickListener {
                    if (question.showSumary) {
                        question.showSumary = false
                        binding.directionButoon.isSelected = false
                        binding.directionButoon.text = "Show Direction"
                        gone(binding.direction);
                        gone(binding.sumray);
                        binding.questionScrollView.scrollTo(0, 0)
                    } else {
                        question.showSumary = true
                        binding.directionButoon.isSelected = true
                        binding.directionButoon.text = "Hide Direction"
                        show(binding.direction);
                        show(binding.sumray);
                    }
                }
                // The first time a question with a direction is drawn, showSumary starts from
                // isSummaryFirstQuestion. Later draws keep the user's toggle. For example, when
                // isSummaryFirstQuestion is true, the first draw shows direction and summary, and
                // after one tap every later draw keeps them hidden.
                if (!question.isDirectionLoaded) {
                    question.showSumary = question.isSummaryFirstQuestion
                    question.isDirectionLoaded = true;
                }
                // Button text, selected state and the direction and summary calls are brought in
                // line with showSumary on each draw.
                if (question.showSumary) {
                    binding.directionButoon.isSelected = true
                    binding.directionButoon.text = "Hide Direction"
                    show(binding.direction);
                    show(binding.sumray);
                } else {
                    binding.directionButoon.text = "Show Direction"
                    binding.directionButoon.isSelected = false
                    gone(binding.direction);
                    gone(binding.sumray);
                    binding.questionScrollView.scrollTo(0, 0)
                }
            } else {
                gone(binding.directionLayout)
                gone(binding.sumray)
            }
            // Resets the scroll on every draw, so a recycled row or a language switch starts at
            // the top.
            binding.questionScrollView.scrollTo(0, 0)


        }


    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestQuestionNativeRecylerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return TestQuestionNativeRecylerViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.custom_test_question_native_item,
                parent,
                false
            ) as CustomTestQuestionNativeItemBinding
        )
    }

    override fun onBindViewHolder(holder: TestQuestionNativeRecylerViewHolder, position: Int) {
        // Passes the adapter's shared flags, so every row reacts to the same language and
        // page-finished state.
        holder.bindData(
            context,
            getItem(position),
            testMode,
            isStartTimer,
            lifecycleOwner,
            isLanguageChange,
            isLanguageHindiChecked,
            isPageFinished
        )
    }
}
