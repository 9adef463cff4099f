/*
 * Builds the daily quiz home screen inside HomeActivity, with a collapsing toolbar, a settings
 * button that opens SettingActivity, and a tabbed ViewPager holding live quiz, terms and quiz
 * history pages. onCreateView inflates the layout and wires the toolbar, and onViewCreated then
 * attaches the click listener and the pager. On each resume the fragment recolors the status bar
 * and consumes the application's switchToHistory flag.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import smk.smartkeeda.R
import smk.smartkeeda.SmartKeedaApplication
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.ViewPagerAdapter
import smk.smartkeeda.databinding.FragmentDailyQuizBinding
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.settings.view.SettingActivity

class DailyQuizFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentDailyQuizBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_daily_quiz, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.dailyQuizCollapsingToolbar,
            binding.dailyQuizAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this routes taps to onClick, which identifies the tapped view by comparing it
        // with the binding's views.
        binding.settingButton.setOnSingleClickListener(this)
        setupViewPager(binding.dailyQuizViewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Using childFragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        val fragment1 = LiveQuizFragment()
        val fragment2 = TermsFragment()
        val fragment3 = QuizHistoryFragment()
        adapter.addFragment(fragment1, "Live Quiz")
        adapter.addFragment(fragment2, "Terms")
        adapter.addFragment(fragment3, "Quiz History")
        viewPager.adapter = adapter
        // With three pages, a limit of 3 keeps every page alive instead of recreating it when the
        // user swipes back.
        viewPager.offscreenPageLimit = 3
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        binding.dailyQuizTabLayout.setupWithViewPager(viewPager)
    }


    override fun onClick(v: View) {
        when (v) {
            binding.settingButton -> startActivity(
                Intent(
                    requireContext(),
                    SettingActivity::class.java
                )
            )
        }
    }

    override fun onResume() {
        (requireActivity() as HomeActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkSecondary)
        if ((requireActivity().application as SmartKeedaApplication).switchToHistory) {
            (requireActivity().application as SmartKeedaApplication).switchToHistory = false
            binding.dailyQuizViewPager.setCurrentItem(3, false)
        }
        super.onResume()
    }
}
