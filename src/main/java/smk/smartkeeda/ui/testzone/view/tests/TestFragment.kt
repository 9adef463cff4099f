/*
 * Shows one exam's test screen. It reads the exam's arguments and the stored user id, fills a
 * two-tab pager with a test list and a performance graph, and updates summary texts from the exam
 * info view model. onViewCreated runs initializeResources before observing, because the pager's
 * pages are built from examId, userId and testId. Back and note clicks go through onClick, and the
 * note popup shows the text the observer last saved in noteMessage.
 */
package smk.smartkeeda.ui.testzone.view.tests

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPagerAdapter
import smk.smartkeeda.databinding.FragmentTestBinding
import smk.smartkeeda.ui.testzone.viewmodel.ExamInfoViewModel

class TestFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentTestBinding
    private lateinit var examInfoViewModel: ExamInfoViewModel
    private  var isBack: Boolean =  false
    private  var testId: Int =  0
    private lateinit var viewPager: ViewPager
    private var examId = -1
    private var examName = ""
    private var userId = -1
    private var noteMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate and scoped to the fragment, so it outlives view recreation and each
        // new view's observer reattaches to the same data.
        examInfoViewModel = ViewModelProvider(this).get(ExamInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(requireContext(), binding.testCollapsingToolbar, binding.testAppBar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()
        observeTestListResponse()
    }

    private fun initializeResources() {
        requireArguments().apply {
            examId = getInt("ExamID")
            // ExamName is required: if the key is missing, the cast throws.
            examName = getString("ExamName") as String
            isBack = getBoolean("Back")
        }
        testId = requireArguments().getInt("TestId")
        // UserId must be stored as a numeric string, otherwise toInt throws.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()

        binding.titleText.text = examName
        // Both buttons share this fragment as listener; onClick tells them apart by view identity.
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noteMessageButton, this)

        viewPager = binding.testPager
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager)

        // Page order fixes tab order: the list is tab 0 and the graph is tab 1, and the strings
        // become the tab labels.
        adapter.addFragment(AllTestFragment.newInstance(userId, examId, examName,testId), "All Tests")
        adapter.addFragment(PerformanceGraphFragment.newInstance(examId, userId), "Performance Graph")

        viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        viewPager.offscreenPageLimit = 2
        binding.testTabLayout.setupWithViewPager(viewPager)
    }

    private fun observeTestListResponse(){
        // Bound to the view lifecycle, so the observer detaches when the view is destroyed; null
        // emissions are skipped.
        examInfoViewModel.examInfo.observe(viewLifecycleOwner) { info ->
            info?.let {
                binding.totalTestsText.text = getString(R.string.total_test_text, info.totalTest)
                binding.totalQuesText.text = getString(R.string.total_ques_text, info.totalQuestion)

                binding.testDurationText.text = getString(R.string.total_duration_text, info.totalHrs)

                // Visibility is set again on each emission, so it follows the latest info.
                if(it.showNoteMessage) Utils.show(binding.noteMessageButton)
                else Utils.hide(binding.noteMessageButton)
                noteMessage = it.noteMessage
            }
        }
    }


    private fun onButtonShowPopupWindowClick() {
        val inflater = LayoutInflater.from(requireContext())

        // testLayout only supplies layout params; false keeps the popup view out of that
        // hierarchy.
        val popupView = inflater.inflate(R.layout.custom_test_note_popup, binding.testLayout, false)

        val noteText: TextView = popupView.findViewById(R.id.noteText)!!
        noteText.text = getString(R.string.note_message, noteMessage)
        popupView.animation = AnimationUtils.loadAnimation(requireContext(), R.anim.popup_enter)

        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Placed in the button's window at the top end corner, with both offsets converted through
        // Utils.toPx.
        popupWindow.showAtLocation(binding.noteMessageButton, Gravity.END or Gravity.TOP, Utils.toPx(16), Utils.toPx(86))

        // Tapping anywhere on the popup closes it.
        Utils.setOnSingleClickListener(popupView) {
            popupWindow.dismiss()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
            binding.noteMessageButton -> {
                onButtonShowPopupWindowClick()
            }
        }
    }



}
