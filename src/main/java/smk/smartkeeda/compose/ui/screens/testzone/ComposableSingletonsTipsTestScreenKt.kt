/*
 * Four lazy-list item lambdas, each drawing TipsLayout from one drawable, a title string and a
 * text string, held as single instances that every caller shares.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.R

internal object ComposableSingletonsTipsTestScreenKt {
  /**
   * The LazyItemScope receiver lets each lambda serve as the content of a lazy list item.
   */
  val tip1Item: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_1, R.string.tip1, R.string.tip_text1)
  }

  val tip2Item: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_2, R.string.tip2, R.string.tip_text2)
  }

  val tip3Item: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_3, R.string.tip3, R.string.tip_text3)
  }

  val tip4Item: @Composable LazyItemScope.() -> Unit = {
    TipsLayout(R.drawable.vec_tips_4, R.string.tip4, R.string.tip_text4)
  }
}
