/*
 * Pairs each order status with a display label and a lowercase API value.
 */
package smk.smartkeeda.shared.util

enum class OrderStatusEnum(val label: String, val apiValue: String) {
    PENDING("Pending", "pending"),
    CANCELLED("Cancelled", "cancelled"),
    FAILED("Failed", "failed"),
    SUCCESS("Success", "success")
}
