/*
 * Holds prebuilt composable lambdas for the book cart screen. Three of them call
 * ProductCartScreen, CheckoutButton and PriceCard with fixed ProductCartModel data and empty event
 * handlers. The rest are small pieces of cart UI: a title, an arrow icon, a delivery address row
 * and a delivery notice with a tappable phrase. Each lambda is a property of the object, so it is
 * created once and composed wherever it is invoked. The samples that call remember must run inside
 * composition, which their @Composable function types require.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.AppendAnnotatedString
import smk.smartkeeda.compose.ui.component.clickListener
import smk.smartkeeda.domain.entities.book.ProductCartModel
import smk.smartkeeda.domain.entities.book.ProductModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.openSocialLinks
import smk.smartkeeda.compose.viewmodel.ProductCartUiState

@Suppress("EnumEntryName", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
internal object ComposableSingletonsProductCartScreen {
  /**
   * A one-item cart in Success status. Its price and discounted price are both 299.0, so the
   * sample carries no price difference.
   */
  val productCartScreenSample: @Composable (PaddingValues) -> Unit = {
      ProductCartScreen(
          productCartUiState = ProductCartUiState(
              status = Status.Success, productCartDetail = ProductCartModel(
                  productCart = listOf(
                      ProductModel(
                          productId = "asda",
                          productName = "SMART DI: Comprehensive Data Interpretation Practice Book for Bank and Insurance Exams (Prelims)",
                          productQuantity = 1,
                          productPrice = 299.0,
                          productDiscountedPrice = 299.0,
                          isCheckedOut = "",
                      )
                  )
              )
          ),
          progressBarState = remember {
              // remember keeps one MutableState across recompositions, so the progress state
              // starts at Idle and keeps any change. Without it, every recomposition would hand
              // the screen a fresh Idle state.
              mutableStateOf(Status.Idle)
          },
          onUiEvent = {}
      )
  }

  /**
   * Typed to take an AnimatedVisibilityScope, matching the content shape of AnimatedVisibility.
   * The cart is zeroed throughout: all amounts are 0.0 and the single item has quantity 0.
   */
  val checkoutButtonSample: @Composable (AnimatedVisibilityScope) -> Unit = {
      CheckoutButton(
          productCart = ProductCartModel(
              deliveryDate = "",
              totalCheckoutAmount = 0.0,
              shippingCharges = 0.0,
              taxAmount = 0.0,
              productCart = listOf(
                  ProductModel(
                      productId = "",
                      productName = "",
                      productQuantity = 0,
                      productPrice = 0.0,
                      productDiscountedPrice = 0.0,
                      isCheckedOut = ""
                  )
              )
          ),
          progressBarState = remember {
              // Same pattern as the screen sample: the remembered state survives recomposition and
              // starts at Idle.
              mutableStateOf(Status.Idle)
          },
          onUiEvent = {}
      )
  }

  /**
   * PriceCard takes the price as an already formatted string, so no number formatting happens
   * here.
   */
  val priceCardSample: @Composable (LazyItemScope) -> Unit = {
      PriceCard(
          label = "Total Item Price",
          price = "00.00"
      )
  }

  /**
   * contentDescription is null, so accessibility services treat the icon as decorative. The tint
   * is the theme red at 80% alpha.
   */
  val arrowIcon: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = colorThemeRed.copy(alpha = 0.8f)
      )
  }

  val cartTitle: @Composable () -> Unit = {
      Text(
          text = "Cart",
          fontWeight = FontWeight.Bold,
      )
  }

  val deliveryAddressRow: @Composable () -> Unit = {
      Row(
          verticalAlignment = Alignment.CenterVertically
      ) {
          Text(
              text = "Delivery Address",
              fontWeight = FontWeight.Bold,
          )
          // weight(1f) gives the Spacer all the width left in the Row. This pushes the arrow icon
          // to the row's right edge, with the label on the left.
          Spacer(
              modifier = Modifier.weight(1f)
          )
          Icon(
              imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
              contentDescription = null,
              modifier = Modifier.size(24.dp),
              tint = colorThemeRed.copy(alpha = 0.8f)
          )
      }
  }

  /**
   * Builds one annotated string from two segments and renders it as ClickableText. Taps report a
   * character offset, which clickListener checks against the clickable segment before opening the
   * external link in the given app.
   */
  val deliveryUnavailableText: @Composable (AnimatedVisibilityScope) -> Unit = {
      val multiColorText = buildAnnotatedString {
          AppendAnnotatedString(
              text = "Delivery unavailable at your address. "
          )
          // Only this segment is marked clickable. The same literal is passed to clickListener as
          // clickableText, so the two must be changed together.
          AppendAnnotatedString(
              text = "Click to continue with Amazon.",
              isClickable = true
          )
      }
      val context = LocalContext.current
      ClickableText(
          text = multiColorText,
          onClick = { offset ->
              clickListener(
                  multiColorText = multiColorText,
                  clickableText = "Click to continue with Amazon.",
                  offset
              ) { openSocialLinks(context, link = "https://www.amazon.in/dp/B0DF2PMXCL", app = "in.amazon.mShop.android.shopping") }
          },
          modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
          style = MaterialTheme.typography.body2,
      )
  }
}
