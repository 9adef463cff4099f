/*
 * Enum whose cases each carry a short text value; for example, FreeQuizzes holds "Quizzes".
 */
package smk.smartkeeda.compose.util

enum class TestSeriesType(val value: String){
    FreeQuizzes("Quizzes"),
    TestSeries("Test"),
    MockDrill("Mock")

}
