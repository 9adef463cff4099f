/*
 * Renders the feedback panel for a grammar quiz question: a streak caption, a row of fire
 * animations shown only at certain streak counts, and a card that hides the question's explanation
 * behind a prompt. The caller owns the `revelExplanation` flag. Tapping "Show" flips that flag,
 * and Compose then recomposes the card to show the explanation.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.Question

import kotlin.Pair

import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.srTextBlueColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * `streak.first` is the count that drives the fire row, and `streak.second` is the text shown as
 * the headline. `revelExplanation` is read and written here but held by the caller, so its value
 * lives on across recompositions of this function.
 */
@Composable
fun AnimatedVisibilityScope.GrammarQuizContent(
    streak: Pair<Int, String>,
    revelExplanation: MutableState<Boolean>,
    question: Question,
) {
    // `animateContentSize` smooths the height change when the fire row appears or disappears, or
    // when the prompt is swapped for the longer explanation.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(
            text = streak.second,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h1
        )
        // The row shows only at exactly 3 or 5. For example, 4 or 6 hides it, so going from 5 to 6
        // animates the row out.
        AnimatedVisibility(visible = streak.first in listOf(3,5)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    quarterGeneralPadding
                )
            ) {
                // One 24dp fire animation is drawn per streak point, so the row holds either 3 or
                // 5 of them.
                repeat(streak.first) {
                    LottieLoader(
                        modifier = Modifier.size(24.dp),
                        shouldShow = true,
                        resId = R.raw.lottie_fire
                    )
                }
            }
        }
        Card {
            Row(
                modifier = Modifier
                    .padding(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    quarterGeneralPadding
                )
            ) {
                // Reading `.value` inside composition subscribes this card to the flag, so
                // changing it swaps the prompt for the explanation.
                if (!revelExplanation.value) {
                    Text(
                        text = "Want to see explanation?",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = "Show",
                        modifier = Modifier
                            .clickable {
                                // This only ever sets the flag to true, because nothing in this
                                // function resets it. The caller must set it back to false for the
                                // next question, or the explanation stays open.
                                revelExplanation.value = true
                            },
                        color = srTextBlueColor,
                        style = MaterialTheme.typography.body1
                    )
                }else{
                    // `question.explanation` is passed to `ParseHtml`, which renders it with its
                    // own horizontal padding inside the card's row.
                    ParseHtml(
                        Modifier
                            .padding(horizontal = halfGeneralPadding)
                            .padding(bottom = quarterGeneralPadding),
                        question.explanation,
                        horizontal = Alignment.CenterHorizontally,
                    )
                }
            }
        }
    }
}
