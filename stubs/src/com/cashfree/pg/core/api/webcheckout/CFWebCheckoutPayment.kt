// Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg), which is not served; called members only.
package com.cashfree.pg.core.api.webcheckout

import com.cashfree.pg.base.exception.CFException
import com.cashfree.pg.core.api.CFSession

class CFWebCheckoutPayment private constructor(val session: CFSession, val theme: CFWebCheckoutTheme?) {

    class CFWebCheckoutPaymentBuilder {
        private var session: CFSession? = null
        private var theme: CFWebCheckoutTheme? = null

        fun setSession(session: CFSession) = apply { this.session = session }
        fun setCFWebCheckoutUITheme(theme: CFWebCheckoutTheme) = apply { this.theme = theme }
        fun build() = CFWebCheckoutPayment(session ?: throw CFException("session is missing"), theme)
    }
}
