/*
 * Declares click callbacks for the smart analysis screen's sections and its back navigation.
 */
package smk.smartkeeda.compose.ui.screens.testzone

interface SmartAnlysisClicks {
fun Solution()
fun Speed()
fun Accuracy()
fun TimeDist()
fun OverView()
fun QuesPref()
fun OverallPerformace()
fun MarksVsPercentile()
fun StrongVsWeakArea()
fun OnBack()
fun CompareResult()
}
