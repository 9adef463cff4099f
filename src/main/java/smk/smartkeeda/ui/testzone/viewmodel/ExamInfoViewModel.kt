/*
 * Holds an ExamInfo in LiveData; it starts unset and may also be set to null.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import smk.smartkeeda.ui.testzone.model.tests.ExamInfo

class ExamInfoViewModel : ViewModel() {
    val examInfo = MutableLiveData<ExamInfo?>()
}
