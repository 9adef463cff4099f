// Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg), which is not served; called members only.
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val status: String, val code: String, val message: String)
