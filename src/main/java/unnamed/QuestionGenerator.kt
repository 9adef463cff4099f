/*
 * Generates 500 random arithmetic multiple-choice questions with distinct text and prints them
 * twice, as labelled plain text and as tagged HTML lines. Each loop pass picks a QuestionType,
 * draws two operands from its range, computes the result, builds four options and stores a
 * QuestionModel. A pass that throws or repeats an existing question is discarded, and the loop
 * tries again.
 */
package unnamed

import java.util.Locale

fun main() {
    val questions = mutableListOf<QuestionModel>()

    do {
        val type = QuestionType.entries.random()
        val no1 = (type.lowestRange..type.heighestRange).random()
        val no2 = (type.lowestRange..type.heighestRange).random()

        try {
            // Plus, Minus and Multiplication yield Int while PercentageOf and Division yield
            // Double, so the runtime type of result picks the formatting and distractor branch
            // below.
            val result = when (type) {
                QuestionType.Plus -> no1 + no2
                QuestionType.Minus -> no1 - no2
                QuestionType.PercentageOf -> no1 / 100.0 * no2
                QuestionType.Multiplication -> no1 * no2
                QuestionType.Division -> no1 / no2.toDouble()
            }

            val answer = if (result is Double) "%.2f".format(Locale.ROOT, result) else result

            val ques = "$no1 ${type.text} $no2 = ?"
            val exp = "$no1 ${type.text} $no2 = $answer"


            val options = mutableListOf<String>()
            // When the draw is 1, about one pass in eleven, the correct answer is left out of the
            // options.
            if ((0..10).random() != 1) {
                options.add(answer.toString())
            }

            do {
                // distractor with the same number of integer digits as the result
                val op = when (result) {
                    is Double -> {
                        // An integer part of 0 gets a distractor between 0.0 and 1.99; the
                        // fraction is not zero-padded, so ii = 5 gives "0.5".
                        if (result.toInt() == 0) {
                            val i = (0..1).random()
                            val ii = (0..99).random()
                            "$i.$ii"
                        } else {
                            // The bounds are the smallest and largest numbers with as many digits
                            // as the unsigned integer part: for 3.85 they are 1 and 9, for 250.00
                            // they are 100 and 999.
                            val resultStr = result.toInt().toString().replace("-", "")
                            var str1 = "1"
                            for (i in 0 until (resultStr.length - 1)) {
                                str1 += "0"
                            }
                            var str2 = ""
                            for (i in 0 until resultStr.length) {
                                str2 += "9"
                            }
                            val decimal2 = (0..99).random()
                            val decimal1 = (str1.toInt()..str2.toInt()).random()
                            "$decimal1.$decimal2"
                        }
                    }

                    is Int -> {
                        // Same digit bounds for Int results; e.g. a Minus result of -45 strips to
                        // "45", giving a value in 10..99 that gets its sign back below.
                        val resultStr = result.toInt().toString().replace("-", "")
                        var str1 = "1"
                        for (i in 0 until (resultStr.length - 1)) {
                            str1 += "0"
                        }
                        var str2 = ""
                        for (i in 0 until resultStr.length) {
                            str2 += "9"
                        }
                        val decimal1 = (str1.toInt()..str2.toInt()).random()
                        "$decimal1"
                    }

                    else -> {
                        ""
                    }

                }
                val isNegative = when (result) {
                    is Double -> result < 0.0
                    is Int -> result < 0
                    else -> false
                }
                val sign = if (isNegative) "-" else ""
                val candidate = sign + op
                // A candidate is kept only if it is numerically different from the answer and from
                // every option so far, so "3.5" and "3.50" clash.
                if ((options + answer.toString()).none { it.toDouble() == candidate.toDouble() }) {
                    options.add(candidate)
                }
            } while (options.size < 4)

            // skip duplicate questions
            if (questions.any { it.ques == ques }) {
                continue
            }

            val shuffledOptions = options.shuffled()
            val correctIndex = shuffledOptions.indexOf(answer.toString())
            // If the answer was left out, indexOf returns -1 and the right option becomes OptE,
            // "None of these".
            val correctAnswer = when (correctIndex) {
                0 -> "OptA"
                1 -> "OptB"
                2 -> "OptC"
                3 -> "OptD"
                else -> "OptE"
            }

            questions.add(
                QuestionModel(
                    ques = ques,
                    optA = shuffledOptions[0],
                    optB = shuffledOptions[1],
                    optC = shuffledOptions[2],
                    optD = shuffledOptions[3],
                    optE = "None of these",
                    rightOption = correctAnswer,
                    exp = exp,
                    level = ""
                )
            )
        } catch (e: Exception) {
            // discard this attempt and generate another question
        }
    } while (questions.size < 500)


    // print q n a
    questions.forEach {
        println("Que : ${it.ques}")
        println("OptA: ${it.optA}")
        println("OptB: ${it.optB}")
        println("OptC: ${it.optC}")
        println("OptD: ${it.optD}")
        println("OptE: None of these")
        println("RigA: ${it.rightOption}")
        println("Exp: ${it.exp}")
        println()
        println()
    }

    println()
    println("********* Formatted Ques ****** ")
    println()
    // print formatted ques and ans
    questions.forEach {
        println("@MQ@<br />")
        println("@QC@Speed Maths<br />")
        println("@QL@Moderate<br />")
        println("@QT@<div style=\"text-align: center\">${it.ques}</div><br />")
        println("@OA@${it.optA}<br />")
        println("@OB@${it.optB}<br />")
        println("@OC@${it.optC}<br />")
        println("@OD@${it.optD}<br />")
        println("@OE@None of these<br />")
        println("@OR@${it.rightOption}<br />")
        println("@QE@${it.exp}<br />")
    }
}
