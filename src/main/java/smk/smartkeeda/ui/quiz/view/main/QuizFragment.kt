/*
 * Shows the quiz screen as two swipeable tabs under a collapsing toolbar. onCreateView inflates
 * the data-bound layout, and onViewCreated then gets the activity-scoped view models, wires the
 * settings button and the layout touch listener, and builds the pager. Tab order and tab titles
 * both follow the order of the addFragment calls. While resumed, the fragment sets the status bar
 * colour and makes its own toolbar the activity's action bar, and onPause detaches that toolbar.
 * The soft keyboard is dismissed on every page change and on every touch of the quiz layout.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.ViewPager2Adapter
import smk.smartkeeda.databinding.FragmentQuizBinding
import smk.smartkeeda.network.NotificationViewModel
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.home.viewmodel.OpenSettingFragmentViewModel

class QuizFragment : Fragment(), View.OnClickListener, View.OnTouchListener {

    private lateinit var binding: FragmentQuizBinding
    private lateinit var openSettingViewModel: OpenSettingFragmentViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var allQuizzesFragment: AllQuizzesFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_quiz, container, false
        )
        // Using the view's lifecycle rather than the fragment's stops binding observers when the
        // view is destroyed, even if the fragment instance survives on the back stack.
        binding.lifecycleOwner = this.viewLifecycleOwner

        Utils.setCollapsingToolbar(requireContext(), binding.quizCollapsingToolbar, binding.quizAppBar, binding.separatorLine)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to the activity, so the activity and its other fragments
        // share the same instances; open() here is seen by whatever observes that shared model.
        openSettingViewModel = ViewModelProvider(requireActivity()).get(OpenSettingFragmentViewModel::class.java)
        notificationViewModel = ViewModelProvider(requireActivity()).get(NotificationViewModel::class.java)

        // Clicks reach onClick through this wrapper, which compares the view against
        // settingButton.
        Utils.setOnSingleClickListener(binding.settingButton, this)

        // onTouch returns false, so the touch is not consumed and the layout still handles it
        // normally.
        binding.quizLayout.setOnTouchListener(this)

        setupViewPager(binding.quizViewPager)
    }

    private fun setupViewPager(viewPager2: ViewPager2) {
        val adapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        allQuizzesFragment = AllQuizzesFragment()
        // The title list is index-aligned with the fragments: position 0 is "All Quizzes" and
        // position 1 is "Latest Quizzes".
        adapter.addFragment(allQuizzesFragment, "All Quizzes")
        adapter.addFragment(LatestQuizzesFragment(), "Latest Quizzes")
        viewPager2.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments created, so the hidden tab is not
        // rebuilt when the user swipes back.
        viewPager2.offscreenPageLimit = 2

        // attach() needs the adapter already set on the pager. Each tab's text is looked up by
        // position, for example 1 gives "Latest Quizzes".
        TabLayoutMediator(binding.quizTabLayout, viewPager2) { tab, position ->
            tab.text = adapter.mFragmentTitle[position]
        }.attach()

        // Hide the soft keyboard when switching tabs
        viewPager2.registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (Utils.keyboardIsVisible(requireContext())) {
                    val imm: InputMethodManager = requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(viewPager2.windowToken, 0)
                }
            }
        })
    }

    override fun onClick(v: View) {
        if (v == binding.settingButton) {
            openSettingViewModel.open()
        }
    }

    /**
     * The cast requires the host to be HomeActivity; any other host throws ClassCastException
     * here.
     */
    override fun onResume() {
        (requireActivity() as HomeActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.quizToolbar)
        super.onResume()
    }

    override fun onPause() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onPause()
    }

    // Hides the soft keyboard when the quiz layout is touched
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (Utils.keyboardIsVisible(requireContext())) {
            val imm: InputMethodManager = requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.quizViewPager.windowToken, 0)
        }
        // Returning false leaves the event unconsumed.
        return false
    }
}
