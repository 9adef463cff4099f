/*
 * Defines the fixed set of feature cards. Each card pairs string resource ids for its title and
 * subtitle with its colors and a pre-styled description. The title and subtitle are ids, so they
 * must be resolved through resources where they are shown. The description is an AnnotatedString
 * built once, when the enum class is initialised. Every use then shares that same immutable text.
 */
package com.quararo.speed_drills.utils

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.theme.featureFirstDescColor
import smk.smartkeeda.ui.theme.featureOneCardColor
import smk.smartkeeda.ui.theme.featureOneTextColor
import smk.smartkeeda.ui.theme.featureSecondCardColor
import smk.smartkeeda.ui.theme.featureSecondDescColor
import smk.smartkeeda.ui.theme.featureSecondTextColor
import smk.smartkeeda.ui.theme.featureThirdCardColor
import smk.smartkeeda.ui.theme.featureThirdDescColor
import smk.smartkeeda.ui.theme.featureThirdTextColor

/**
 * The feature cards of the Speed Drills home carousel; annotatedDesc is the text of the large
 * dialog a card opens.
 */
enum class SdFeature(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val titleTextColor: List<Color>,
    val subtitleTextColor: Color,
    val backgroundColor: List<Color>,
    val annotatedDesc: AnnotatedString,
) {
    /**
     * values() returns the entries in this declaration order.
     */
    SdFeatureFirst(
        title = R.string.sd_feature_1_title,
        subtitle = R.string.sd_feature_1_subtitle,
        titleTextColor = featureOneTextColor,
        subtitleTextColor = featureFirstDescColor,
        backgroundColor = featureOneCardColor,
        annotatedDesc = buildAnnotatedString {
            // Each description alternates a bold lead phrase with a run of normal text. Every
            // string except the last carries its own trailing space.
            featureAppendStyleBold("Solo Drills ")
            featureAppendStyleNormal("give you a set of questions and a few lives. A wrong answer costs a life, a skipped one half a life. ")
            featureAppendStyleBold("Keep your lives ")
            featureAppendStyleNormal("to reach the end and build accuracy.")
        }
    ),
    SdFeatureSecond(
        title = R.string.sd_feature_2_title,
        subtitle = R.string.sd_feature_2_subtitle,
        titleTextColor = featureSecondTextColor,
        subtitleTextColor = featureSecondDescColor,
        backgroundColor = featureSecondCardColor,
        annotatedDesc = buildAnnotatedString {
            // The second card describes the timed marathon drill over picked chapters.
            featureAppendStyleBold("Marathon Drills ")
            featureAppendStyleNormal("run against the clock over the chapters you pick. Answer as many questions as you can before time runs out. ")
            featureAppendStyleBold("Guessing too fast ")
            featureAppendStyleNormal("pauses the drill.")
        }
    ),
    SdFeatureThird(
        title = R.string.sd_feature_3_title,
        subtitle = R.string.sd_feature_3_subtitle,
        titleTextColor = featureThirdTextColor,
        subtitleTextColor = featureThirdDescColor,
        backgroundColor = featureThirdCardColor,
        annotatedDesc = buildAnnotatedString {
            // The third card covers achievements and the performance breakdown.
            featureAppendStyleBold("Achievements ")
            featureAppendStyleNormal("unlock as you keep answer streaks and finish sessions. ")
            featureAppendStyleBold("Performance ")
            featureAppendStyleNormal("shows your accuracy and speed by category and chapter.")
        }
    ),
}
