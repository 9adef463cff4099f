/*
 * Top-level division helpers, seen from Java as UtilsKt, that return 0.0 whenever either operand
 * is zero, so a zero denominator gives 0.0 rather than infinity.
 */
@file:JvmName("UtilsKt")

package smk.smartkeeda.shared.util

fun safeDivide(numerator : Float , denominator : Float): Double {
    return when {
        numerator == 0f || denominator == 0f -> 0.0
        else -> numerator.toDouble() / denominator
    }
}

fun safeDivide(numerator : Int , denominator : Int): Double {
    return when {
        numerator == 0 || denominator == 0 -> 0.0
        else -> numerator.toDouble() / denominator
    }
}

fun safeDivide(numerator : Long , denominator : Long): Double {
    return when {
        numerator == 0L || denominator == 0L -> 0.0
        else -> numerator.toDouble() / denominator
    }
}

/**
 * Each extension form compiles to the same JVM signature as the two-argument function above it, so
 * each needs its own JvmName.
 */
@JvmName("safeDivideInt")
fun Int.safeDivide(denominator: Int): Double = safeDivide(this, denominator)

@JvmName("safeDivideLong")
fun Long.safeDivide(denominator: Long): Double = safeDivide(this, denominator)

@JvmName("safeDivideFloat")
fun Float.safeDivide(denominator: Float): Double = safeDivide(this, denominator)
