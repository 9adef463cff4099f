/*
 * Hosts the settings navigation graph and picks its start screen from the "DESTINATION" extra, so
 * other screens can open a specific settings fragment directly. The graph is inflated, given a
 * start destination, and then set with a bundle of DESTINATION plus all intent extras, which
 * becomes the start fragment's arguments.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import smk.smartkeeda.R
import smk.smartkeeda.databinding.ActivitySettingBinding

class SettingActivity : AppCompatActivity() {

    private lateinit var binding : ActivitySettingBinding
    /**
     * Lazy, because the nav host view exists only after setContentView runs in onCreate.
     */
    private val navController : NavController by lazy {
        findNavController(R.id.settingNavHost)
    }

    private lateinit var startDestination : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, the default "SettingsFragment" matches no branch below, so else
        // picks settingsFragment. Matching is case-sensitive, so "mobile" also falls through to
        // else.
        startDestination = intent.getStringExtra("DESTINATION") ?: "SettingsFragment"
        val navGraph = navController.navInflater.inflate(R.navigation.setting_nav_graph)

        // "Mobile" and "ClaimFragment" both start at changeMobileFragment.
        when (startDestination) {
            "Mobile" -> navGraph.setStartDestination(R.id.changeMobileFragment)
            "MyPlan" -> navGraph.setStartDestination(R.id.myPlanFragment)
            "downloadPdf" -> navGraph.setStartDestination(R.id.pdfFragment)
            "profile" -> navGraph.setStartDestination(R.id.profileFragment)
            "Feedback" -> navGraph.setStartDestination(R.id.feedbackFragment)
            "ChangePassword" -> navGraph.setStartDestination(R.id.verificationFragment)
            "ClaimFragment" -> navGraph.setStartDestination(R.id.changeMobileFragment)
            "reviewFragment" -> navGraph.setStartDestination(R.id.reviewFragment)
            "ChatSupport" -> navGraph.setStartDestination(R.id.chatFragment)
            else -> navGraph.setStartDestination(R.id.settingsFragment)
        }

        val bundle = bundleOf("DESTINATION" to startDestination)

        // The intent's extras are added after DESTINATION, so any key they share with it takes the
        // intent's value.
        intent.extras?.let {
            bundle.putAll(it)
        }

        // The bundle passed here becomes the arguments of the start destination, which
        // ProfileFragment later reads through requireArguments.
        navController.setGraph(navGraph, bundle)

    }
}
