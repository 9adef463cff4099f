/*
 * Shows test questions as solution cards in a RecyclerView, one card per VSQuestionData, and lets
 * a wrongly answered question be tried again. The adapter holds four LiveData values shared by
 * every card. Each holder observes three of them with the adapter's lifecycle owner and posts to
 * the fourth, isPageFinished. bindData swaps out the holder's earlier observers, so language and
 * timer updates reach only the question the card now shows. A language value flows into callData,
 * which redraws question, options, explanation and direction. buttonBackgrond draws the stored
 * answer, while reset clears the options and checkAns marks a new choice that arrives through
 * onClick.
 */
package smk.smartkeeda.ui.testzone.view.solution

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomVsTestQuestionNativeItemBinding
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.ui.testzone.model.start.QuestionLanguageData
import smk.smartkeeda.ui.testzone.view.newmode.SolutionEventListener

/**
 * testMode is handed to each card as solutionMode, where the value "ReattamptMode" turns wrong
 * answers into retry cards; action receives every solution, reattempt and timer event the cards
 * raise.
 */
class VsTestQuestionNativeRecylerAdapter(
    private val context: Context,
    private val testMode: String,
    private val lifecycleOwner: LifecycleOwner,
    private val action: SolutionEventListener,
    private val isRetake: Boolean

) : ListAdapter<VSQuestionData, VsTestQuestionNativeRecylerAdapter.VsTestQuestionNativeRecylerViewHolder>(TestQuestionNativeDiffUtil()) {

    /**
     * Shared by all cards: each bound card observes it and redraws its text in Hindi when true,
     * English when false.
     */
    var isLanguageHindiChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Setting this to true makes the bound cards post isPageFinished true and set this back to
     * false.
     */
    var isLanguageChange: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only posted to here, as true: when the card at position 0 binds and after a language change.
     */
    var isPageFinished: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read by a card only right after its own reattempt answer, to fill its current-time label.
     */
    var isStartTimer: MutableLiveData<Int> = MutableLiveData(0)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VsTestQuestionNativeRecylerViewHolder {
        // The binding must be of type CustomVsTestQuestionNativeItemBinding, or the cast below
        // throws.
        val itemBinding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_vs_test_question_native_item, parent, false
        )
        return VsTestQuestionNativeRecylerViewHolder(itemBinding as CustomVsTestQuestionNativeItemBinding)
    }

    override fun onBindViewHolder(
        holder: VsTestQuestionNativeRecylerViewHolder,
        position: Int
    ) {
        // Every card gets the same four LiveData objects, so a value set on the adapter reaches
        // all bound cards at once.
        return holder.bindData(
            context,
            getItem(position),
            testMode,
            isStartTimer,
            lifecycleOwner,
            isLanguageChange,
            isLanguageHindiChecked,
            isPageFinished,
            action,
            isRetake
        )
    }

    /**
     * Acts as its own click listener: onClick turns a click on one of the five option rows into a
     * reattempt answer.
     */
    class VsTestQuestionNativeRecylerViewHolder(val binding: CustomVsTestQuestionNativeItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * question, action and solutionMode are set on every bind; buttonBackgrond and checkAns
         * dereference question and action with !!, so they must not run before the first bindData.
         */
        var question: VSQuestionData? = null
        var action: SolutionEventListener? = null
        var solutionMode: String? = null
        /**
         * The observers added on the last bind are kept so the next bind of this recycled holder
         * can detach them.
         */
        private var languageObserver: Observer<Boolean>? = null
        private var timerObserver: Observer<Int>? = null
        private var languageChangeObserver: Observer<Boolean>? = null
        // Set by this card's own reattempt answer, so only that card takes the next timer value.
        private var awaitsTime = false
        fun bindData(
            context: Context,
            questionData: VSQuestionData,
            solutionMode: String,
            isStartTimer: MutableLiveData<Int>,
            lifecycleOwner: LifecycleOwner,
            isLanguageChange: MutableLiveData<Boolean>,
            isLanguageHindiChecked: LiveData<Boolean>,
            isPageFinished: MutableLiveData<Boolean>,
            action: SolutionEventListener,
            isRetake: Boolean
        ) {
            this.question = questionData
            this.action = action
            this.solutionMode = solutionMode

            // Without this removal a reused holder would keep its old observer, and a language
            // change would also redraw this card with the earlier question captured in that
            // lambda.
            languageObserver?.let { isLanguageHindiChecked.removeObserver(it) }
            val observer = Observer<Boolean> {
                callData(questionData, context, it)
            }
            languageObserver = observer
            // LiveData hands its current value to a new observer once the owner is at least
            // started, so this call also fills the card the first time, in the language already
            // chosen.
            isLanguageHindiChecked.observe(lifecycleOwner, observer)

            binding.level.text = questionData.questionLevel.toString()
            binding.avgSec.text = questionData.avgTimeInSeconds.toString() + " Sec"
            binding.toperTime.text = questionData.topperDone
            binding.topperName.text = questionData.full_TopperName()

            // In a retake the four status and time labels compare the original attempt with the
            // retake, and the help view is shown.
            if (isRetake) {
                binding.originalStatusTitlle.text = "Original Question\nStatus"
                binding.originalstatus.text = questionData.originalQuestionStatus
                binding.yourCurrentStatusTittle.text = "Retake Question\nStatus"
                binding.yourCurrentStatus.text = questionData.retakeQuestionStatus
                binding.yourCurrentTimeTittle.text = "Retake Question\nTime"
                binding.yourCurrentTime.text =
                    questionData.retakeSpendTimeInSeconds.toString() + " Secs"
                binding.yourOriginalTimeTittle.text = "Original Question\nTime"
                binding.yourOriginalTime.text =
                    questionData.originalSpendTimeInSeconds.toString() + " Secs"

                Utils.show(binding.reattempModeHelp)
            } else {
                Utils.gone(binding.reattempModeHelp)
            }

            // A card is a retry card only in "ReattamptMode" and only when the stored answer was
            // wrong, e.g. a correct answer in that mode still goes to the else branch and shows
            // its marked solution.
            if (solutionMode == "ReattamptMode" && !questionData.isRightAnswer) {
                binding.testReattemped = questionData
                binding.reattemptModeLayout.visibility = View.VISIBLE
                binding.solution.visibility = View.GONE
                // reset re-enables all option rows for a new choice and hides reattempModeHelp,
                // even after the retake branch above showed it.
                this.reset()
            } else {
                this.buttonBackgrond()
                binding.reattemptModeLayout.visibility = View.GONE
                binding.solution.visibility = View.VISIBLE
            }


            // Hands the adapter position to the listener and switches the card to the solution
            // view with the explanation hidden, so the user answers before seeing it.
            binding.reattampButton.setOnClickListener {
                action.onReattempQuestion(absoluteAdapterPosition)
                binding.reattemptModeLayout.visibility = View.GONE
                binding.solution.visibility = View.VISIBLE
                Utils.gone(binding.explain)
            }

            // Unlike the reattempt button, this marks the stored answer on the options and shows
            // the explanation.
            binding.viewSolutionButton.setOnClickListener {
                action.onSolution()
                buttonBackgrond()
                Utils.show(binding.explain)
                binding.reattemptModeLayout.visibility = View.GONE
                binding.solution.visibility = View.VISIBLE
            }


            // Only the card bound at position 0 reports a finished page on bind.
            if (absoluteAdapterPosition == 0) {
                isPageFinished.postValue(true)
            }
            // The timer value that follows this card's reattempt answer sets its current-time
            // label, e.g. 12 becomes "12 Sec". The value already held at bind and answers on other
            // cards leave the label as bound.
            awaitsTime = false
            timerObserver?.let { isStartTimer.removeObserver(it) }
            val timer = Observer<Int> {
                if (awaitsTime) {
                    // Cleared at once so only the first timer value after checkAns changes the
                    // label; later ticks leave it alone.
                    awaitsTime = false
                    binding.yourCurrentTime.text = "$it Sec"
                }
            }
            timerObserver = timer
            isStartTimer.observe(lifecycleOwner, timer)

            languageChangeObserver?.let { isLanguageChange.removeObserver(it) }
            val languageChange = Observer<Boolean> {
                if (it) {
                    isPageFinished.postValue(true)
                    // postValue is asynchronous, so the false arrives later. Until it does, each
                    // bound card that receives the true posts isPageFinished again.
                    isLanguageChange.postValue(false)
                }
            }
            languageChangeObserver = languageChange
            isLanguageChange.observe(lifecycleOwner, languageChange)
        }

        /**
         * Redraws every text part of the card from the chosen language. The direction's shown or
         * hidden state is kept on the VSQuestionData, so it survives rebinding and language
         * switches.
         */
        private fun callData(
            vsQuestionData: VSQuestionData,
            context: Context,
            isLanguageHindiChecked: Boolean
        ) {
            val questionInLanguage: QuestionLanguageData
            // Both language versions are asserted non-null; a question missing the chosen one
            // throws here.
            questionInLanguage = if (isLanguageHindiChecked) {
                vsQuestionData.questionInHindi!!
            } else {
                vsQuestionData.questionInEnglish!!
            }
            val direction = questionInLanguage.finalDirection()
            val summery = questionInLanguage.finalSummary()
            val question = questionInLanguage.finalQuestion()
            val optA = questionInLanguage.finalOptionA()
            val optB = questionInLanguage.finalOptionB()
            val optC = questionInLanguage.finalOptionC()
            val optD = questionInLanguage.finalOptionD()
            val optE = questionInLanguage.finalOptionE()
            val explation = questionInLanguage.finalExplanation()

            // Every container is emptied before it is filled, so a redraw after a language switch
            // or on a recycled card holds only the new question's content.
            binding.questionScrollView.scrollTo(0, 0)
            binding.sumray.removeAllViews()
            binding.question.removeAllViews()
            binding.opt1.removeAllViews()
            binding.opt2.removeAllViews()
            binding.opt3.removeAllViews()
            binding.opt4.removeAllViews()
            binding.opt5.removeAllViews()
            binding.direction.removeAllViews()
            binding.explain.removeAllViews()

            // The holder itself is passed along, which ties these views to this card's onClick.
            Utils.VsCheckArray(summery, context, binding.sumray, false, this)
            Utils.VsCheckArray(question, context, binding.question, false, this)
            Utils.VsCheckArray(
                explation,
                context,
                binding.explain,
                false,
                this,
                isSolution = true
            )
            // Each option passes its clickable row with true plus its inner container, where
            // summary, question and explanation pass false and one container.
            Utils.VsCheckArray(optA, context, binding.llOpt1, true, this, binding.opt1)
            Utils.VsCheckArray(optB, context, binding.llOpt2, true, this, binding.opt2)
            Utils.VsCheckArray(optC, context, binding.llOpt3, true, this, binding.opt3)
            Utils.VsCheckArray(optD, context, binding.llOpt4, true, this, binding.opt4)
            Utils.VsCheckArray(optE, context, binding.llOpt5, true, this, binding.opt5)


            // With no direction text the whole direction block and the summary stay hidden and the
            // toggle is never wired.
            if (!direction.isEmpty()) {
                Utils.show(binding.directionLayout)
                Utils.setData(context, binding.direction, direction)
                binding.directionButoon.setOnClickListener {
                    // The toggle flips showSumary on the data object and applies it at once:
                    // direction and summary show or hide together, and the scroll view returns to
                    // the top when they are hidden.
                    if (!vsQuestionData.showSumary) {
                        vsQuestionData.showSumary = true
                        binding.directionButoon.isSelected = true
                        binding.directionButoon.text = "Hide Direction"
                        Utils.show(binding.direction)
                        Utils.show(binding.sumray)
                    } else {
                        vsQuestionData.showSumary = false
                        binding.directionButoon.isSelected = false
                        binding.directionButoon.text = "Show Direction"
                        Utils.gone(binding.direction)
                        Utils.gone(binding.sumray)
                        binding.questionScrollView.scrollTo(0, 0)
                    }
                }

                // Only the first time a question's direction loads does showSumary take
                // isSummaryFirstQuestion; later redraws keep whatever the user toggled.
                if (!vsQuestionData.isDirectionLoaded) {
                    vsQuestionData.showSumary = vsQuestionData.isSummaryFirstQuestion
                    vsQuestionData.isDirectionLoaded = true
                }

                if (vsQuestionData.showSumary) {
                    binding.directionButoon.isSelected = true
                    binding.directionButoon.text = "Hide Direction"
                    Utils.show(binding.direction)
                    Utils.show(binding.sumray)
                } else {
                    binding.directionButoon.text = "Show Direction"
                    binding.directionButoon.isSelected = false
                    Utils.gone(binding.direction)
                    Utils.gone(binding.sumray)
                    binding.questionScrollView.scrollTo(0, 0)
                }
            } else {
                Utils.gone(binding.directionLayout)
                Utils.gone(binding.sumray)
            }
            // Scrolled to the top again after filling, since the new content changes the scroll
            // range.
            binding.questionScrollView.scrollTo(0, 0)
        }

        /**
         * Puts all five options back into an answerable state: result icons hidden, rows enabled
         * and activated, none selected.
         */
        fun reset() {
            val tests = ArrayList<test>()
            tests.add(test(binding.llOpt1, binding.imgOpt1, "liOptAEng"))
            tests.add(test(binding.llOpt2, binding.imgOpt2, "liOptBEng"))
            tests.add(test(binding.llOpt3, binding.imgOpt3, "liOptCEng"))
            tests.add(test(binding.llOpt4, binding.imgOpt4, "liOptDEng"))
            tests.add(test(binding.llOpt5, binding.imgOpt5, "liOptEEng"))
            for (it in tests) {

                Utils.gone(it.imageView)
                // Hidden inside the loop, so it runs five times with the same effect as once.
                Utils.gone(binding.reattempModeHelp)
                it.ll.isSelected = false
                it.ll.isActivated = true
                it.ll.isEnabled = true
            }
        }

        /**
         * Marks the stored answer on disabled rows. E.g. selOpt "liOptBEng", rightOpt "liOptDEng",
         * wrong: row 2 gets the unselected, disabled icon, row 4 a selected row with a selected
         * but disabled icon, rows 1, 3 and 5 plain. A skipped answer whose selOpt matches no key
         * marks only the right row.
         */
        fun buttonBackgrond() {

            val tests = ArrayList<test>()
            tests.add(test(binding.llOpt1, binding.imgOpt1, "liOptAEng"))
            tests.add(test(binding.llOpt2, binding.imgOpt2, "liOptBEng"))
            tests.add(test(binding.llOpt3, binding.imgOpt3, "liOptCEng"))
            tests.add(test(binding.llOpt4, binding.imgOpt4, "liOptDEng"))
            tests.add(test(binding.llOpt5, binding.imgOpt5, "liOptEEng"))

            for (it in tests) {

                it.ll.isEnabled = false

                // A correct answer marks just the chosen row, with an icon both selected and
                // enabled; the right-option branch below only runs for wrong answers.
                if (question!!.isRightAnswer && question!!.selOpt == it.option) {


                    it.imageView.isSelected = true
                    it.imageView.isEnabled = true

                    it.ll.isSelected = true
                    it.ll.isActivated = false
                    Utils.show(it.imageView)

                } else if (!question!!.isRightAnswer && question!!.selOpt == it.option) {

                    it.ll.isSelected = false
                    it.ll.isActivated = false

                    it.imageView.isSelected = false
                    it.imageView.isEnabled = false
                    Utils.show(it.imageView)

                } else if (!question!!.isRightAnswer && question!!.rightOpt == it.option) {

                    it.ll.isSelected = true
                    it.ll.isActivated = false

                    it.imageView.isSelected = true
                    it.imageView.isEnabled = false
                    Utils.show(it.imageView)

                } else {
                    // Rows that are neither chosen nor the right one stay activated with no icon,
                    // as after reset, but are still disabled by the line above.
                    Utils.gone(it.imageView)
                    it.ll.isSelected = false
                    it.ll.isActivated = true
                }

            }

        }

        /**
         * Scores a reattempt choice against rightOpt, rewrites the status and time labels, then
         * marks the options like buttonBackgrond using the new choice. question's own selOpt and
         * isRightAnswer are left as they were, so a later rebind draws the stored answer.
         */
        fun checkAns(selOpt: String) {
            // The flag is set before the listener is called, so if the listener sets isStartTimer
            // synchronously the timer observer already sees it.
            awaitsTime = true
            action!!.onReattempQuestionStartTimer()

            val tests = ArrayList<test>()
            tests.add(test(binding.llOpt1, binding.imgOpt1, "liOptAEng"))
            tests.add(test(binding.llOpt2, binding.imgOpt2, "liOptBEng"))
            tests.add(test(binding.llOpt3, binding.imgOpt3, "liOptCEng"))
            tests.add(test(binding.llOpt4, binding.imgOpt4, "liOptDEng"))
            tests.add(test(binding.llOpt5, binding.imgOpt5, "liOptEEng"))

            val isRightAnswer = (selOpt == question!!.rightOpt)
            // The original column takes spendTimeInSeconds, while the retake branch of bindData
            // used originalSpendTimeInSeconds for the same label.
            binding.yourOriginalTime.text = "${question!!.spendTimeInSeconds} Sec"
            // Original status from the stored answer: "Correct" if it was right, "Skiped" if
            // selOpt is empty, otherwise "Wrong".
            binding.originalstatus.text =
                if (question!!.isRightAnswer) "Correct" else if (question!!.selOpt.isEmpty()) "Skiped" else "Wrong"
            binding.yourCurrentStatus.text = if (isRightAnswer) "Correct" else "Wrong"
            Utils.show(binding.reattempModeHelp)

            // Every row is disabled, so only one reattempt answer can be given until reset runs on
            // a later bind.
            for (it in tests) {
                it.ll.isEnabled = false
                if (isRightAnswer && selOpt == it.option) {
                    it.imageView.isSelected = true
                    it.imageView.isEnabled = true

                    it.ll.isSelected = true
                    it.ll.isActivated = false
                    Utils.show(it.imageView)

                } else if (!isRightAnswer && selOpt == it.option) {

                    it.ll.isSelected = false
                    it.ll.isActivated = false

                    it.imageView.isSelected = false
                    it.imageView.isEnabled = false
                    Utils.show(it.imageView)

                } else if (!isRightAnswer && question!!.rightOpt == it.option) {

                    it.ll.isSelected = true
                    it.ll.isActivated = false

                    it.imageView.isSelected = true
                    it.imageView.isEnabled = false
                    Utils.show(it.imageView)

                } else {
                    Utils.gone(it.imageView)
                    it.ll.isSelected = false
                    it.ll.isActivated = true
                }
            }

        }

        /**
         * Maps the clicked row to its option key, e.g. llOpt3 to "liOptCEng". The explanation is
         * shown after any click that reaches here, even one from a view that is none of the five
         * rows.
         */
        override fun onClick(v: View?) {
            if (v == binding.llOpt1) {
                checkAns("liOptAEng")
            } else if (v == binding.llOpt2) {
                checkAns("liOptBEng")
            } else if (v == binding.llOpt3) {
                checkAns("liOptCEng")
            } else if (v == binding.llOpt4) {
                checkAns("liOptDEng")
            } else if (v == binding.llOpt5) {
                checkAns("liOptEEng")
            }

            Utils.show(binding.explain)
        }

        // An option row, its result icon and the option key it stands for.
        data class test(var ll: LinearLayoutCompat, var imageView: View, var option: String)


    }

}
