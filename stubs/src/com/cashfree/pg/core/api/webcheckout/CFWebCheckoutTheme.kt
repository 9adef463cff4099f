// Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg), which is not served; called members only.
package com.cashfree.pg.core.api.webcheckout

class CFWebCheckoutTheme private constructor(val navigationBarBackgroundColor: String, val navigationBarTextColor: String) {

    class CFWebCheckoutThemeBuilder {
        private var background = "#6A3FD3"
        private var text = "#FFFFFF"

        fun setNavigationBarBackgroundColor(color: String) = apply { background = color }
        fun setNavigationBarTextColor(color: String) = apply { text = color }
        fun build() = CFWebCheckoutTheme(background, text)
    }
}
