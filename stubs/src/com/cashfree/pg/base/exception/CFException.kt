// Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg), which is not served; called members only.
package com.cashfree.pg.base.exception

open class CFException(message: String) : Exception(message)
