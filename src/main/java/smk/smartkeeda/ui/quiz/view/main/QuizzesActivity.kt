/*
 * Starts the quiz navigation graph at a screen chosen by the "DESTINATION" intent extra. The graph
 * is inflated fresh, its start destination is set to the matching fragment, and the intent's
 * extras become the start arguments. Any other value closes the activity.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import smk.smartkeeda.R
import smk.smartkeeda.databinding.ActivityQuizzesBinding

class QuizzesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQuizzesBinding
    /**
     * Lazy, so the lookup runs only after setContentView has placed quizNavHost; accessing it
     * earlier would fail.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.quizNavHost) }

    lateinit var destination: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizzesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, getStringExtra returns null and this cast throws.
        destination = intent.getStringExtra("DESTINATION") as String

        // Pick the start destination of the quiz graph from the intent
        when(destination) {
            "Start" -> {
                val navGraph: NavGraph = navController.navInflater.inflate(R.navigation.quiz_nav_graph)
                navGraph.setStartDestination(R.id.quizStartFragment)
                // Every intent extra, DESTINATION included, is passed as an argument to the start
                // fragment.
                navController.setGraph(navGraph, intent.extras)
            }
            "List" -> {
                val navGraph: NavGraph = navController.navInflater.inflate(R.navigation.quiz_nav_graph)
                navGraph.setStartDestination(R.id.quizzesFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            "Result" -> {
                val navGraph: NavGraph = navController.navInflater.inflate(R.navigation.quiz_nav_graph)
                navGraph.setStartDestination(R.id.quizResultFragment)
                navController.setGraph(navGraph, intent.extras)
            }
            else -> {
                // Matching is exact and case-sensitive, so a value such as "start" also ends here
                // and closes the activity.
                finish()
            }
        }
    }
}
