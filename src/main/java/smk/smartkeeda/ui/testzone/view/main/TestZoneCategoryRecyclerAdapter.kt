/*
 * Shows exam categories in a RecyclerView and opens the exams screen for a category, either when a
 * row is tapped or when a notification targets that category. ListAdapter uses
 * TaskDiffCallbackTestZone to work out list updates. Each bind fills the row binding, shows or
 * hides the question view based on mainCatId, loads the icon, and sets up both navigation paths.
 * All rows share the adapter's notificationDataModel LiveData. Each holder keeps exactly one
 * observer on it, tied to the fragment's lifecycle, and only the row whose examCatId matches the
 * posted value navigates.
 */
package smk.smartkeeda.ui.testzone.view.main

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.NotificationDataModel
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.CustomExamCategoryLayoutBinding
import smk.smartkeeda.domain.entities.ExamCategory

class TestZoneCategoryRecyclerAdapter(private val context: Context, private val mainCatId: Int, val fragment: Fragment)
    :ListAdapter<ExamCategory, TestZoneCategoryRecyclerAdapter.TestZoneCategoryRecyclerViewHolder>(
    TaskDiffCallbackTestZone()
) {
    /**
     * Setting a value whose examCatId matches a bound row makes that row open the exams screen.
     * Because this is a var, a replacement LiveData reaches only rows bound after the change.
     */
    var notificationDataModel: MutableLiveData<NotificationDataModel> = MutableLiveData()
    val isOpen = MutableLiveData(false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestZoneCategoryRecyclerViewHolder {
            return TestZoneCategoryRecyclerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TestZoneCategoryRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(context,item,mainCatId, isOpen,notificationDataModel, fragment)
    }

    class TestZoneCategoryRecyclerViewHolder private constructor(val binding : CustomExamCategoryLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds this holder's current observer so a rebind can detach it first. Otherwise a
         * recycled holder would still react for the category it showed before, because the old
         * lambda captured that category.
         */
        private var notificationObserver: Observer<NotificationDataModel>? = null
        fun bind(context: Context, examCategory: ExamCategory, mainCatId: Int, isOpen: MutableLiveData<Boolean>,notificationDataModel: MutableLiveData<NotificationDataModel>,fragment: Fragment){
            binding.examCategory = examCategory

            // The question view is visible only when mainCatId is 1; any other value hides it.
            if(mainCatId==1)
                Utils.show(binding.question)
            else
                Utils.gone(binding.question)

            // A notification for this category opens its exams screen
            notificationObserver?.let { notificationDataModel.removeObserver(it) }
            val observer = Observer<NotificationDataModel> {
                Log.e("SAdkalsdjkahdjadas", "asdadadadadadad" + it)
                // A notification examCatId of 0 never navigates. For example, a value of 5
                // triggers only the row bound to category 5, and every other row ignores it.
                if (it.examCatId != 0 && it.examCatId == examCategory.examCatId) {
                    val bundle = bundleOf(
                        "DESTINATION" to "Start",
                        "CatId" to examCategory.examCatId.toString(),
                        "CATEGORY_NAME" to examCategory.examCategory,
                        "CATEGORY_POSITION" to this.bindingAdapterPosition,
                        "CATEGORY_ICON" to examCategory.imageIcon,
                        "CATEGORY_ICON_BACK_COLOR" to examCategory.iconBackColor,
                        "IsShowCatURL" to examCategory.isShowCatURL,
                        "CatURL" to examCategory.catURL,
                        "ExamID" to notificationDataModel.value!!.examId,
                        "TestId" to notificationDataModel.value!!.testId
                    )
                    fragment.findNavController()
                        .navigate(R.id.action_testzoneFragment_to_examFragment, bundle)
                }
            }
            notificationObserver = observer
            // With the fragment as lifecycle owner, the observer receives values only while the
            // fragment is started and is removed when it is destroyed. LiveData delivers a value
            // it already holds to a new observer, so a notification posted before the matching row
            // is bound still fires when that row binds.
            notificationDataModel.observe(fragment, observer)

            Utils.setSVGDrawable(binding.quizImageView,context,examCategory.imageIcon)
            Utils.setOnSingleClickListener(binding.root){
                val bundle = bundleOf(
                    "DESTINATION" to "Start",
                    "CatId" to examCategory.examCatId.toString(),
                    "CATEGORY_NAME" to examCategory.examCategory,
                    "CATEGORY_POSITION" to this.bindingAdapterPosition,
                    "CATEGORY_ICON" to examCategory.imageIcon,
                    "CATEGORY_ICON_BACK_COLOR" to examCategory.iconBackColor,
                    "IsShowCatURL" to examCategory.isShowCatURL,
                    "CatURL" to examCategory.catURL
                )
                // The tap path uses the row view's NavController, since the row is attached when
                // it is clicked.
                it.findNavController().navigate(R.id.action_testzoneFragment_to_examFragment, bundle)
            }
        }


        companion object {
            fun from(parent: ViewGroup) : TestZoneCategoryRecyclerViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Inflating by layout id returns a generic ViewDataBinding, which is cast to the
                // class generated for that layout. attachToRoot is false because RecyclerView adds
                // the row to the list itself.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.custom_exam_category_layout,
                    parent,
                    false
                ) as CustomExamCategoryLayoutBinding
                return TestZoneCategoryRecyclerViewHolder(binding)
            }
        }
    }

}
