/*
 * Tabs of the reading stats screen, each with the label text it shows.
 */
package com.quararo.smartread.utils

enum class RcStatsTab(val textValue: String) {
    Stats("My Stats"),
    HowToUseSR("How to use"),
    MyPerformance("My Performance"),
    MyLectures("My Lectures"),
    FreeVocabDrills("Free Vocab Drills"),
    EXPLORE_ALL_CHAPTER("Explore all chapters")
}
