/*
 * Renders the live-class leaderboard screen in Jetpack Compose from a LiveClassMainUiState and a
 * flow of one-off events. LeaderBoardLayout stacks a fixed TopBar, then either a loading animation
 * when the leaderboard list is empty or a scrolling list of rows with an optional pinned row for
 * myLeaderboard, and finally a full-screen confetti overlay. The confetti flag is local remembered
 * state that is set only by the ShowFinalLeaderboard event, and nothing here sets it back to
 * false. LeaderBoardItem is shared by the list, the pinned row and the preview, turning one
 * LiveLeaderboard into a rank-change marker, avatar, name, rank and three stats.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.shared.util.RankStatus
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.colorGreen
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun LeaderBoardLayout(
    uiState: LiveClassMainUiState,
    oneOffEvent: Flow<LiveClassOneOffEvent>
) {

    // Plain remember keeps the flag across recompositions, but it starts as false again whenever
    // this composable leaves and re-enters composition, because it is not saved state.
    val showConfetti = remember { mutableStateOf(false) }

    oneOffEvent.ObserveAsEvents { oneOffEvent ->
        when (oneOffEvent) {
            // ShowFinalLeaderboard is the only event this screen acts on; any other event type
            // falls into the empty else branch and is ignored here.
            LiveClassOneOffEvent.ShowFinalLeaderboard -> {
                showConfetti.value = true
            }

            else -> {}
        }
    }

    // Box draws its children in order, so the TopBar is at the back, the content below it is
    // offset by topBarHeight so the two don't overlap, and the confetti is drawn last so it covers
    // everything.
    Box(contentAlignment = Alignment.TopStart) {
        TopBar()

        // While the list is empty only the placeholder is shown, even if myLeaderboard already
        // holds a value.
        if (uiState.liveLeaderboard.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topBarHeight),
                verticalArrangement = Arrangement.spacedBy(
                    halfGeneralPadding,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                LottieLoader(
                    modifier = Modifier.height(150.dp),
                    tail = Int.MAX_VALUE,
                    shouldShow = true,
                    resId = R.raw.lottie_trophy_podium
                )

                Text(
                    text = "Greatness is loading. Stay tuned!",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4,
                )
            }
        } else {
            Column(
                modifier = Modifier.padding(top = topBarHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list only the height left over after the pinned row, so the
                // user's own row stays visible at the bottom instead of scrolling away with the
                // list.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    contentPadding = PaddingValues(
                        top = quarterGeneralPadding,
                        bottom = 120.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                ) {
                    // The index is ignored and no key is passed, so rows are identified only by
                    // their position in liveLeaderboard.
                    itemsIndexed(uiState.liveLeaderboard) { _, item ->
                        LeaderBoardItem(
                            modifier = Modifier,
                            item
                        )
                    }
                }

                // The pinned row expands in when myLeaderboard becomes non-null and shrinks out
                // when it becomes null.
                AnimatedVisibility(
                    visible = uiState.myLeaderboard != null,
                    modifier = Modifier,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        ElevationLayout(isTop = false)

                        // The fallback entry is needed because AnimatedVisibility keeps composing
                        // this content during the shrink-out animation, after myLeaderboard has
                        // already become null.
                        LeaderBoardItem(
                            modifier = Modifier.padding(
                                horizontal = halfGeneralPadding,
                                vertical = quarterGeneralPadding
                            ),
                            uiState.myLeaderboard ?: LiveLeaderboard("", "", 0.0, "", 0),
                        )
                    }
                }
            }
        }

        // The overlay is composed in every state but only plays once showConfetti is true, and
        // FillBounds stretches it to the whole screen regardless of its aspect ratio.
        LottieLoader(
            modifier = Modifier.fillMaxSize(),
            tail = Int.MAX_VALUE,
            shouldShow = showConfetti.value,
            scale = ContentScale.FillBounds,
            resId = com.quararo.speed_drills.R.raw.lottie_confettie
        )
    }

}

@Composable
private fun TopBar() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title box has exactly topBarHeight, which is the same value the content below uses
        // as its top padding.
        Box(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .height(topBarHeight),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = "Leaderboard",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h2,
            )
        }
        ElevationLayout(isTop = false)
    }
}

/**
 * The caller's modifier is applied first and fillMaxWidth after it, so padding passed in, as the
 * pinned row does, stays inside the full width.
 */
@Composable
fun LeaderBoardItem(
    modifier: Modifier,
    item: LiveLeaderboard,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            when(item.rankStatus){
                // The drop-down arrow is reused for both directions: rotated 180 degrees and green
                // for Up, unrotated and red for Down.
                RankStatus.Up -> {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.rotate(180f),
                        tint = colorGreen
                    )
                }
                RankStatus.Down -> {
                    Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null, tint = colorThemeRed)
                }
                RankStatus.Neutral -> {
                    // The 24dp box matches the default Material Icon size, so the dash takes the
                    // same width as the arrows and the avatars stay lined up.
                    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        Text(
                            "-",
                            color = MaterialTheme.colors.secondaryTextColor,
                            fontSize = 18.scaledSp(),
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }
                }
            }
        }

        MainProfileImage(
            imageUrl = item.profileImage,
            username = item.name,
            size = 40.dp,
            fontSize = 12.sp,
            shape = CircleShape
        )

        // weight(1f) gives this column all the width left after the marker and the avatar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Names of 14 or more characters are cut to their first 14 characters plus "...",
                // so a 20-character name becomes 17 characters, a name of exactly 14 still gets
                // "..." added, and a 13-character name is shown as it is; Ellipsis overflow can
                // still cut a name that doesn't fit.
                val name = if(item.name.length < 14) null else item.name.take(14) + "..."
                Text(
                    text = name ?: item.name,
                    modifier = Modifier,
                    color = MaterialTheme.colors.primaryTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h4,
                )

                // A rank of 0 is shown as "-", and any other value gets a leading hash, so 3
                // becomes "#3".
                val rank = if(item.rank == 0) "-" else "#${item.rank}"

                Text(
                    text = rank,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4,
                )
            }
            // SpaceBetween spreads the three stat groups across the full width, with the first at
            // the start and the last at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Color.Unspecified leaves the drawable's own colors in place instead of
                    // tinting it.
                    Icon(
                        painter = painterResource(id = R.drawable.tick_square_svgrepo_com),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                    // The score is shown through toString with no extra formatting.
                    Text(
                        text = item.score.toString(),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.accuracy),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.Unspecified
                    )
                    // The text comes from the entry's own getAccuracyString, so this row does no
                    // formatting of accuracy itself.
                    Text(
                        text = item.getAccuracyString(),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_time),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                    // The time spent is formatted by Utils.formatMilliseconds rather than printed
                    // raw.
                    Text(
                        text = Utils.formatMilliseconds(item.spentTime),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }

}


/**
 * Previews a single row built from placeholder values under every configuration that ThemePreviews
 * supplies, wrapped in SmartKeedaTheme so the theme colors resolve.
 */
@ThemePreviews
@Composable
private fun LeaderboardPreview() {
    SmartKeedaTheme {
        LeaderBoardItem(
            modifier = Modifier,
            item = LiveLeaderboard("", "", 0.0, "", 0)
        )
    }
}
