/*
 * Hosts the daily quiz navigation graph and picks its first screen from the DESTINATION string
 * extra. Any unrecognised value falls back to the quiz-await screen. The start destination must be
 * set on the inflated graph before setGraph, which also passes the intent's extras to that first
 * screen as arguments.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.Navigation
import smk.smartkeeda.R
import smk.smartkeeda.databinding.ActivityDailyQuizBinding

class DailyQuizActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDailyQuizBinding
    /**
     * The lookup is lazy so it runs only after setContentView has placed dailyQuizNavHost in the
     * window, since an earlier access would not find it.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this@DailyQuizActivity, R.id.dailyQuizNavHost)
    }
    lateinit var destination: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDarkSecondary)
        binding = ActivityDailyQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required: if DESTINATION is missing, this throws before any graph is set.
        destination = intent.getStringExtra("DESTINATION")!!

        // Start the quiz graph at the screen requested by the caller
        val inflater: NavInflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.daily_quiz_nav_graph)

        when (destination) {
            "leaderBoard" -> graph.setStartDestination(R.id.leaderboardFragment)
            "resultAwait" -> graph.setStartDestination(R.id.resultAwaitFragment)
            "share" -> graph.setStartDestination(R.id.shareFragment)
            "solution" -> graph.setStartDestination(R.id.solutionFragment)
            else -> graph.setStartDestination(R.id.quizAwaitFragment)
        }
        navController.setGraph(graph, intent.extras)
    }
}
