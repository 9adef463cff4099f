/*
 * Runs the package's top-level main with standard output captured and parses the printed text into
 * question records. Everything before a row of asterisks is split at two blank lines, and each
 * record line is read as a "key: value" pair. The first test recomputes each arithmetic answer and
 * checks that the option named by RigA holds it, or for OptE that no option does. The second
 * reruns main under a German default locale and checks that numbers keep their dot and no record
 * repeats an option. System.out and the locale are restored in finally blocks so later tests see
 * the defaults.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionGeneratorTest {

    @Test
    fun everyQuestionMarksTheOptionThatHoldsTheAnswer() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Autoflush is on, so each printed line reaches the buffer before it is read.
        System.setOut(PrintStream(out, true))
        try {
            main()
        } finally {
            System.setOut(stdout)
        }
        // The split needs a newline, blank space, newline, blank space, newline, i.e. two blank
        // lines; a single blank line stays inside a record.
        val records = out.toString().substringBefore("*********").trim().split(Regex("\\n\\s*\\n\\s*\\n"))
        assertEquals(500, records.size)
        // A line's key is the text before its first colon and its value the rest; associate keeps
        // the last value when a key repeats.
        val questions = records.map { record ->
            record.lines().associate { it.substringBefore(":").trim() to it.substringAfter(":").trim() }
        }
        assertEquals(500, questions.map { it["Que"] }.toSet().size)
        for (q in questions) {
            // matchEntire must cover the whole question, so any other shape fails at !!; "% of"
            // means x percent of y.
            val (a, op, b) = Regex("""(\d+) (\+|-|\*|/|% of) (\d+) = \?""").matchEntire(q.getValue("Que"))!!.destructured
            val x = a.toInt()
            val y = b.toInt()
            // For example "7 / 2" gives "3.50" and "20 % of 50" gives 20 / 100.0 * 50 = 10.0,
            // printed as "10.00".
            val answer = when (op) {
                "+" -> (x + y).toString()
                "-" -> (x - y).toString()
                "*" -> (x * y).toString()
                "/" -> "%.2f".format(x / y.toDouble())
                else -> "%.2f".format(x / 100.0 * y)
            }
            val options = listOf("OptA", "OptB", "OptC", "OptD").map { q.getValue(it) }
            // RigA names the option key holding the answer; OptE means none of the four holds it.
            when (val right = q.getValue("RigA")) {
                "OptE" -> assertFalse(q.toString(), answer in options)
                else -> assertEquals(q.toString(), answer, q.getValue(right))
            }
            // For example "3 + 4 = ?" must be explained as "3 + 4 = 7".
            assertEquals(q.getValue("Que").replace("?", answer), q.getValue("Exp"))
        }
    }

    /** Under a decimal-comma locale the answers keep the dot their options use; no question shows an option twice. */
    @Test
    fun answersKeepTheDotAndOptionsDiffer() {
        val (out, stdout, locale) = Triple(ByteArrayOutputStream(), System.out, Locale.getDefault())
        System.setOut(PrintStream(out, true))
        // German formatting uses a decimal comma, so any number printed with the default locale
        // would show one.
        Locale.setDefault(Locale.GERMANY)
        try {
            main()
        } finally {
            System.setOut(stdout)
            Locale.setDefault(locale)
        }
        val text = out.toString()
        assertFalse("a comma in: ${text.lines().firstOrNull { ',' in it }}", ',' in text)
        // The output must contain at least one division answered with two decimals, so the dot
        // check above cannot pass merely because no division was printed.
        assertTrue("no division answered", Regex("""\d / \d+ = \d+\.\d\d\b""").containsMatchIn(text))
        for (record in text.substringBefore("*********").trim().split(Regex("\\n\\s*\\n\\s*\\n"))) {
            val options = record.lines().filter { it.startsWith("Opt") }.map { it.substringAfter(":").trim() }
            assertEquals(record, options.size, options.map { it.toDoubleOrNull() ?: it }.toSet().size)
        }
    }
}
