/*
 * Gives each answer option, or None, three string forms; sdApiValue matches dbValue, while
 * srApiValue has a capital first letter.
 */
package smk.smartkeeda.shared.util

enum class OptionIndex(
    val dbValue: String,
    val srApiValue: String,
    val sdApiValue: String
) {
    None(dbValue = "none", srApiValue = "None", sdApiValue = "none"),
    A(dbValue = "optA", srApiValue = "OptA", sdApiValue = "optA"),
    B(dbValue = "optB", srApiValue = "OptB", sdApiValue = "optB"),
    C(dbValue = "optC", srApiValue = "OptC", sdApiValue = "optC"),
    D(dbValue = "optD", srApiValue = "OptD", sdApiValue = "optD"),
    E(dbValue = "optE", srApiValue = "OptE", sdApiValue = "optE")
}
