package smk.smartkeeda.compose.data.response.testzone.result

/**
 * All fields default to null, keeping absent values distinct from false or zero.
 */
data class TestZoneCouponCode(
    val CouponCode: String? = null,
    val ShowCouponCode: Boolean? = null,
    val DiscountPercentage: Double? = null,
    val TimeLeft: String? = null,
)
