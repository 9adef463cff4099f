/*
 * Lists the arithmetic question kinds, each with its displayed operator text and the inclusive
 * range both operands are drawn from.
 */
package unnamed

enum class QuestionType(val text: String, val lowestRange: Int, val heighestRange: Int) {
    Plus(text = "+", lowestRange = 100, heighestRange = 300),
    Minus(text = "-", lowestRange = 100, heighestRange = 300),
    PercentageOf(text = "% of", lowestRange = 10, heighestRange = 100),
    Multiplication(text = "*", lowestRange = 11, heighestRange = 99),
    Division(text = "/", lowestRange = 11, heighestRange = 99),
}
