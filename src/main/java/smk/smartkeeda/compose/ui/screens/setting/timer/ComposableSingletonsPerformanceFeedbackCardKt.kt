package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.runtime.Composable

/**
 * Sample card for an excellent session.
 */
internal val excellentFeedbackCardSample: @Composable () -> Unit = {
    PerformanceFeedbackCard(
      PerformanceFeedback(
	PerformanceTier.EXCELLENT,
	"Excellent Work!",
	"Fantastic! You tackled 18/20 questions (90%) at an on pace speed, using most of the allocated time effectively.",
	listOf(
	  "Maintaining such high coverage with good pace is excellent.",
	  "Question 3 took you 2 min 30 sec, which seems a bit long.",
	  "You answered some questions very quickly (e.g., Question 7 in 30 sec). Ensure you're not rushing.",
	),
	"You're doing great. Continue to refine your strategies for even better results."
      )
    )
  }

/**
 * Sample card for a session that needs improvement.
 */
internal val needsImprovementFeedbackCardSample: @Composable () -> Unit = {
    PerformanceFeedbackCard(
      PerformanceFeedback(
	PerformanceTier.NEEDS_IMPROVEMENT,
	"Focus on Coverage",
	"You attempted 8/20 questions (40%). While your pace on these was a bit slow, try to cover more ground.",
	listOf(
	  "Your pacing on attempted questions is okay, let's try to answer more.",
	  "Question 2 took you 3 min 00 sec, which seems a bit long.",
	),
	"Don't get stuck on difficult questions. Learn to move on and come back if time permits."
      )
    )
  }

/**
 * Sample card for a poor session.
 */
internal val poorFeedbackCardSample: @Composable () -> Unit = {
    PerformanceFeedbackCard(
      PerformanceFeedback(
	PerformanceTier.POOR,
	"Time to Refocus!",
	"This session, you attempted 3/20 questions (15%). Your overall pace was very slow. The timer ended after 30 min 00 sec.",
	listOf(
	  "Every attempt is a learning opportunity.",
	),
	"Don't worry, improvement comes with practice! Review the questions you found challenging."
      )
    )
  }

/**
 * Sample card for an exceptional session.
 */
internal val exceptionalFeedbackCardSample: @Composable () -> Unit = {
    PerformanceFeedbackCard(
      PerformanceFeedback(
	PerformanceTier.EXCEPTIONAL,
	"Absolutely Stellar!",
	"Wow! You attempted 20/20 questions (100%) at an exceptionally fast pace, finishing with 5 min 00 sec to spare. Truly exceptional!",
	listOf(
	  "Finishing early with such high coverage and speed is outstanding!",
	),
	"You're a star! Keep challenging yourself."
      )
    )
  }
