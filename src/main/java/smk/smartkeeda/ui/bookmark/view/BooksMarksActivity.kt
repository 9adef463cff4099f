/*
 * Inflates the bookmark navigation graph in code so that its start destination can be forced to
 * bookMarksQuestion. The launching intent's extras are then passed to that destination as its
 * arguments.
 */
package smk.smartkeeda.ui.bookmark.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation

import smk.smartkeeda.R

class BooksMarksActivity : AppCompatActivity()  {
    /**
     * Lazy, so the lookup runs only after setContentView has created the view with id
     * bookMarkNavHost.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.bookMarkNavHost)
    }
    lateinit var destination: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_books_marks)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.book_mark_nav_graph)
        graph.setStartDestination(R.id.bookMarksQuestion)
        navController.setGraph(graph, intent.extras)
    }
}
