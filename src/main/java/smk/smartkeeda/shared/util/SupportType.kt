/*
 * Maps each support section to the exact-case string the API uses.
 */
package smk.smartkeeda.shared.util

enum class SupportType(val apiValue: String) {
    TEST_ZONE("TestZone"),
    CLAT("Clat"),
    CUET("CUET"),
    SPEED_DRILL("SpeedDrill"),
    SMART_READ("SmartRead")
}
