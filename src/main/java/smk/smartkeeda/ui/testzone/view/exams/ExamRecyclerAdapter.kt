/*
 * Lists Exam items in a RecyclerView and sends the user to the tests screen for an exam, either
 * when a row is tapped or automatically when a pending exam id matches a bound row. ListAdapter
 * uses TaskDiffCallbackExam to work out list changes, and the holder's companion factory inflates
 * each row. onBindViewHolder passes each item, plus the adapter's fixed settings, to bind. The
 * shared examId LiveData acts as a one-shot request: the first bound row whose examID equals it
 * navigates and sets it back to 0. isList decides which navigation action a tap uses.
 */
package smk.smartkeeda.ui.testzone.view.exams

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomExamLayoutBinding
import smk.smartkeeda.ui.testzone.model.exams.Exam

/**
 * examId defaults to a new LiveData holding 0, which means no pending request; testId goes only
 * into the automatic-open bundle.
 */
class ExamRecyclerAdapter(private val isList: Boolean, private val context: Context, val examId: MutableLiveData<Int> = MutableLiveData(0), val testId : Int = 0, val fragment: Fragment) :
    ListAdapter<Exam, ExamRecyclerAdapter.ExamRecyclerViewHolder>(TaskDiffCallbackExam()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamRecyclerViewHolder {
        return ExamRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ExamRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,isList,context,examId,testId,fragment)
    }

    class ExamRecyclerViewHolder private constructor(val binding: CustomExamLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(exam : Exam, isList: Boolean, context: Context, examId: MutableLiveData<Int>, testId: Int,fragment: Fragment){
            binding.exam=exam
            Log.d("LOAD_EXAM_LIST",exam.examName)
            // Open the requested exam's tests directly, then clear the request
            if (examId.value == exam.examID) {
                // Without this guard, an exam whose examID is 0 would match the idle value 0 and
                // navigate on every bind.
                if (examId.value != 0) {
                    val bundle = bundleOf(
                        "ExamID" to exam.examID,
                        "ExamName" to exam.examName,
                        "Back" to false,
                        "TestId" to testId
                    )
                    // Navigates through the fragment's NavController, because during bind the row
                    // view may not be attached yet and a lookup based on the view could fail.
                    fragment.findNavController().navigate(R.id.action_examFragment_to_testFragment, bundle)
                    // Resetting the request to 0 stops later rebinds of the same row from
                    // navigating again.
                    examId.value = 0
                }
            }
            // The tap bundle has no TestId, unlike the automatic path above.
            Utils.setOnSingleClickListener(binding.root){
                    val bundle = bundleOf(
                    "ExamID" to exam.examID,
                    "ExamName" to exam.examName,
                    "Back" to false
                )

                try {
                    // When isList is true, the action from the test zone screen is used; otherwise
                    // the action from the exam screen is used.
                    if (isList)
                        it.findNavController()
                            .navigate(R.id.action_testzoneFragment_to_testFragment, bundle)
                    else
                        it.findNavController()
                            .navigate(R.id.action_examFragment_to_testFragment, bundle)

                }
                catch (e:Exception)
                {
                    // NavController.navigate throws when the action is not valid from the current
                    // destination. It is caught here, so a repeated tap logs a stack trace instead
                    // of crashing.
                    e.printStackTrace()
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup) : ExamRecyclerViewHolder {
                val inflater =  LayoutInflater.from(parent.context)
                val binding = CustomExamLayoutBinding.inflate(inflater,parent,false)
                return ExamRecyclerViewHolder(binding)
            }
        }
    }

}
