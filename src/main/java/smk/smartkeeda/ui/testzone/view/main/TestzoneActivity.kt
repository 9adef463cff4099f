/*
 * Hosts the test-zone navigation graph and picks its start screen from the DESTINATION extra of
 * the launching intent; an unrecognised value closes the activity. It also receives Razorpay
 * payment callbacks. On success it shows a prepared message dialog, whose dismissal either pops
 * two screens or finishes. On failure it shows a toast and either finishes or signals an
 * activity-scoped PaymentFailedViewModel. Back presses on the start-test and solution screens go
 * to an activity-scoped BackPressViewModel instead of navigating. destination is set once in
 * onCreate and read later by the back, payment and dialog code.
 */
package smk.smartkeeda.ui.testzone.view.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.ActivityTestzoneBinding
import smk.smartkeeda.databinding.DialogMessageBinding
import smk.smartkeeda.ui.testzone.viewmodel.BackPressViewModel
import smk.smartkeeda.ui.testzone.viewmodel.PaymentFailedViewModel

class TestzoneActivity : AppCompatActivity(),PaymentResultListener {
    private lateinit var binding: ActivityTestzoneBinding

    /**
     * Lazy, so the lookup runs only after setContentView in onCreate has put testzoneNavHost into
     * the view hierarchy.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.testzoneNavHost)
    }
    /**
     * These are the destinations on which back closes the activity outright instead of navigating
     * up.
     */
    private val fragments: List<Int> = listOf(
        R.id.testResultFragment,
        R.id.retakeResultFragment
    )

    /**
     * This comes from the required DESTINATION extra. After payments and on dialog dismissal it
     * decides between finishing and navigating.
     */
    lateinit var destination: String

    private lateinit var paymentFailedViewModel: PaymentFailedViewModel
    var callFromHome = false

    private lateinit var backPressStartTestViewModel: BackPressViewModel


    /**
     * Built once in setDialogMessage and reused for every successful payment.
     */
    private lateinit var messageDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestzoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Preloads Razorpay Checkout with the application context before any payment is started
        // from these screens.
        Checkout.preload(applicationContext)
        // !! throws a NullPointerException if the intent has no DESTINATION extra, so every
        // launcher must supply one.
        destination = intent.getStringExtra("DESTINATION")!!
        // Built before the graph is set, so the dialog already exists when a payment callback
        // arrives.
        setDialogMessage()

        // Each branch inflates the same graph and changes only its start destination.
        // intent.extras, including DESTINATION itself, become the start screen's arguments. For
        // example, "Start" and "Resume" both open tipsFragment.
        when (destination) {
            "ACCURACY" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.accuracyFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "CompareMode" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.testCompareResultFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "QUESTION_PREFERNCE" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.quesPrefFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "OVER_ALL_PERFORMACE" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.resultPerformanceFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "TIME_DISTRIBUTION" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.timeFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "STRONG_VS_WEEK" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.strongVsWeakFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "MARKS_PERCENTILE" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.marksVsPercentileFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "SPEED" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.speedAnalysisFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "overView" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.resultOverviewFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "Start", "Resume" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.tipsFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "Result" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.testResultFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "SOLUTION", "solution" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.testSolutionFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "RetakeTestResult" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.retakeResultFragment)
                navController.setGraph(navGraph, intent.extras)
            }

            "ConfirmPlan" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.planConfirmFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "BuyPlan" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.testzone_nav_graph)
                navGraph.setStartDestination(R.id.buyPlanFragment)
                // Unlike the other branches, this assigns the graph without intent.extras, so
                // buyPlanFragment starts with no arguments.
                navController.graph = navGraph
            }
            else -> {
                // Any other value finishes the activity without a graph. Matching is
                // case-sensitive: only SOLUTION is listed in both cases, so "result" lands here.
                finish()
            }
        }

    }

    override fun onBackPressed() {
        // The nav host is not the default one and no page registers its own back handling, so
        // the checks below handle back for the destination on screen.
        if (navController.currentDestination?.id == R.id.testStartFragment ||
            navController.currentDestination?.id == R.id.testSolutionFragment ||
            navController.currentDestination?.id == R.id.newModeSolutionFragment
            ) {
            // ViewModelProvider(this) returns the same instance for the life of this activity, so
            // fragments that request BackPressViewModel with the activity as owner share it. Here
            // the activity itself neither navigates nor finishes.
            backPressStartTestViewModel =
                ViewModelProvider(this).get(BackPressViewModel::class.java)
            backPressStartTestViewModel.isBackPress()
        } else {
            // !! assumes a graph is set, because currentDestination is null until setGraph has
            // run.
            if (fragments.contains(navController.currentDestination!!.id)) {
                finish()
            } else if (!navController.navigateUp()) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * The payment id is ignored; only the outcome matters.
     */
    override fun onPaymentSuccess(p0: String?) {
        onPostPaymentTask(true)
    }

    /**
     * The error code and description are ignored; any error counts as a failure.
     */
    override fun onPaymentError(p0: Int, p1: String?) {
        onPostPaymentTask(false)
    }

    private fun onPostPaymentTask(isSuccess: Boolean) {
        if (isSuccess) {
            messageDialog.show()
        } else {
            Utils.toast(this, getString(R.string.payment_failed))
            // The plan-buying flows end on failure. Elsewhere the failure is passed to the
            // activity-scoped PaymentFailedViewModel, which the current screen can observe.
            if(destination == "BuyPlan" || destination == "ConfirmPlan"){

                finish()
            }
            else{

            paymentFailedViewModel =
                ViewModelProvider(this).get(PaymentFailedViewModel::class.java)
            paymentFailedViewModel.PaymentFailedFinish()
            }
        }
    }

    private fun setDialogMessage() {
        // The parent is given only for layout params; the view is not attached, and it becomes the
        // dialog's content.
        val messageDialogBinding: DialogMessageBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_message,
            binding.testzoneLayout,
            false
        )
        messageDialog = Utils.initializeDialog(
            this,
            messageDialogBinding.root,
            true,
            true
        )
        messageDialogBinding.messageText.text = getString(R.string.payment_successful)
        // destination is read when the dialog is dismissed. For "Start", two navigateUp calls go
        // back two screens. For "BuyPlan", the activity finishes. Any other destination stays on
        // the current screen.
        messageDialog.setOnDismissListener {
            if (destination == "Start") {
                // Exceptions from either navigateUp call are printed and swallowed, so dismissing
                // the dialog does not propagate them.
                try {
                    navController.navigateUp()
                    navController.navigateUp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (destination == "BuyPlan") {

                finish()
            }
        }
    }
}
