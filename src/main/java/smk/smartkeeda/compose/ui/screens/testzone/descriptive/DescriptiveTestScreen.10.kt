package smk.smartkeeda.compose.ui.screens.testzone.descriptive

/** Demo performance data for six tests. */
fun demoDescPerformanceData(): List<DescTestPerformance> = listOf(
    DescTestPerformance(testName = "Test 1", sections = listOf(
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Precis Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 2", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 7.5, 10.0)
        )),
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 6.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 3", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 8.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 7.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 9.05, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 4", sections = listOf(
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Precis Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 5", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 7.5, 10.0)
        )),
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 6.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 6", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 8.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 7.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 9.05, 10.0)
        )),
    )),
)
