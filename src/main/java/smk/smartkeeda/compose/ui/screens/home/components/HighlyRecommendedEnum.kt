/*
 * Lists the highly recommended home entries, each pairing a display title with an optional
 * drawable resource id.
 */
package smk.smartkeeda.compose.ui.screens.home.components

import smk.smartkeeda.R

enum class HighlyRecommendedEnum(val title: String, val icon: Int?) {
    TopicTest("Topic Test", R.drawable.topic_test),
    Sectional("Sectional", R.drawable.sectional),
    CaMockDrills("CA Mock Drills", R.drawable.ca_mock_drill),
    SmartRead("SmartRead", R.drawable.smart_read_home_icon),
    /**
     * This entry has a null icon, which callers must handle.
     */
    SmartDiBook("Smart Di Book", null),
}
