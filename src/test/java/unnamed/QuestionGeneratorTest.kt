package unnamed

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class QuestionGeneratorTest {

    @Test
    fun everyQuestionMarksTheOptionThatHoldsTheAnswer() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            main()
        } finally {
            System.setOut(stdout)
        }
        val records = out.toString().substringBefore("*********").trim().split(Regex("\\n\\s*\\n\\s*\\n"))
        assertEquals(500, records.size)
        val questions = records.map { record ->
            record.lines().associate { it.substringBefore(":").trim() to it.substringAfter(":").trim() }
        }
        assertEquals(500, questions.map { it["Que"] }.toSet().size)
        for (q in questions) {
            val (a, op, b) = Regex("""(\d+) (\+|-|\*|/|% of) (\d+) = \?""").matchEntire(q.getValue("Que"))!!.destructured
            val x = a.toInt()
            val y = b.toInt()
            val answer = when (op) {
                "+" -> (x + y).toString()
                "-" -> (x - y).toString()
                "*" -> (x * y).toString()
                "/" -> "%.2f".format(x / y.toDouble())
                else -> "%.2f".format(x / 100.0 * y)
            }
            val options = listOf("OptA", "OptB", "OptC", "OptD").map { q.getValue(it) }
            when (val right = q.getValue("RigA")) {
                "OptE" -> assertFalse(q.toString(), answer in options)
                else -> assertEquals(q.toString(), answer, q.getValue(right))
            }
            assertEquals(q.getValue("Que").replace("?", answer), q.getValue("Exp"))
        }
    }
}
