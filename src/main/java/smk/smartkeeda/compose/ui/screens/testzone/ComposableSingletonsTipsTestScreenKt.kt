package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.R

/**
 * Each value is one lazy-list item showing a tip. Its drawable, title and text resources must
 * share the same number, 1 through 4.
 */
internal object ComposableSingletonsTipsTestScreenKt {
  val `lambda$1792469921`: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_1, R.string.tip1, R.string.tip_text1)
  }

  val `lambda$-261198582`: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_2, R.string.tip2, R.string.tip_text2)
  }

  val `lambda$1415824745`: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_3, R.string.tip3, R.string.tip_text3)
  }

  val `lambda$-1202119224`: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_4, R.string.tip4, R.string.tip_text4)
  }
}
