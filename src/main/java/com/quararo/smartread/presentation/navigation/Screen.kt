package com.quararo.smartread.presentation.navigation

import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryDrillArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.drill.DrillMainScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarListScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarStartScreenArgs

import smk.smartkeeda.shared.domain.VocabRevision

/**
 * Each ScreenArgument object's route and deep link are built from its own simple name, not from
 * route or link here. Renaming an object changes its route, and objects sharing an argument type,
 * such as SRSolution and SRGrammarSolution, still get distinct routes.
 */
sealed class Screen(val route: String, val link: String = "")
{

    /*Splash*/
    data object SRSplash : ScreenNormal()

    /*Home*/
    data object SRHome : ScreenNormal()

    /*My Test*/
    data object SRMyTest : ScreenNormal()
    /**
     * Example: routeModel() gives "SRStartTest/{SRStartTestArgs}", and getRoute(data) puts the
     * encoded MyTestData where that placeholder is.
     */
    data object SRStartTest : ScreenArgument<MyTestData>(MyTestData::class.java)

    /*Solution*/
    data object SRSolution : ScreenArgument<SolutionScreenArgs>(SolutionScreenArgs::class.java)

    /*Videos List*/
    data object SRVideosList : ScreenNormal()

    //Soln Main Screen Route
    data object SRGrammarSolution : ScreenArgument<SolutionScreenArgs>(SolutionScreenArgs::class.java)

    /*Drill Main Screen*/
    data object SRMainTest : ScreenArgument<DrillMainScreenArgs>(DrillMainScreenArgs::class.java)



    /*SRGrammar Start*/
    data object SRGrammarStart : ScreenArgument<GrammarStartScreenArgs>(GrammarStartScreenArgs::class.java)

    //SRGrammar Main Screen Route
    data object SRGrammarList : ScreenArgument<GrammarListScreenArgs>(GrammarListScreenArgs::class.java)

    //SRGrammar Quiz Accuracy Route
    data object SRGrammarMastery : ScreenArgument<GrammarQuizScreenArgs>(GrammarQuizScreenArgs::class.java)

    //SRGrammar Quiz Screen Route
    data object SRGrammarQuiz : ScreenArgument<GrammarQuizScreenArgs>(GrammarQuizScreenArgs::class.java)

    //SRGrammar Rapid Screen Route
    data object SRGrammarRapid : ScreenArgument<GrammarQuizScreenArgs>(GrammarQuizScreenArgs::class.java)

    //SRGrammar Analysis Screen Route
    data object SRGrammarAnalysis : ScreenArgument<MasteryAnalysisArgs>(MasteryAnalysisArgs::class.java)






    //SRVocabRev Main Screen Route
    data object SRVocabRevision : ScreenNormal()

    //SRVocabRev Quiz Accuracy Route
    data object SRMasteryAnalysis : ScreenArgument<MasteryAnalysisArgs>(MasteryAnalysisArgs::class.java)

    //SRVocabRev Quiz Screen Route
    data object SRVocabRevQuiz : ScreenArgument<VocabRevArgs>(VocabRevArgs::class.java)

    //SRVocabRev Start Screen Route
    data object SRVocabRevStart : ScreenArgument<VocabRevision>(VocabRevision::class.java)

    //SRVocabRev Analysis Screen Route
    data object SRVocabRevAnalysis : ScreenArgument<RevisionAnalysisArgs>(RevisionAnalysisArgs::class.java)

    //SRBuy Plan
    data object SRBuyPlan : ScreenNormal()



    //SRDetailed
    data object SRDetailed : ScreenNormal()

    //SRFree Drills List
    data object SRFreeDrillList : ScreenNormal()

    //SRMastery Test Start
    data object SRMasteryTestStart : ScreenArgument<MasteryDrillData>(MasteryDrillData::class.java)

    //SRFree Drill Start
    data object SRFreeDrillStart : ScreenArgument<FreeVocab>(FreeVocab::class.java)

    //SRDrill Analysis
    data object SRDrillAnalysis : ScreenArgument<String>(String::class.java)

    //SRFree Drill Result
    data object SRFreeDrillResult : ScreenArgument<RevisionAnalysisArgs>(RevisionAnalysisArgs::class.java)

    //SRFree Drill Quiz
    data object SRFreeDrillQuiz : ScreenArgument<CaQuizArgs>(CaQuizArgs::class.java)

    //SRMastery Test Drill
    data object SRMasteryTestDrill : ScreenArgument<TestMasteryDrillArgs>(TestMasteryDrillArgs::class.java)
}
