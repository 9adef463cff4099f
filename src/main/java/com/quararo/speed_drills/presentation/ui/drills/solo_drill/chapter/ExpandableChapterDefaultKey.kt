package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

// Default for lazy items: no content type for any item
object ExpandableChapterDefaultKey : (Any?) -> Nothing? {
    /**
     * Takes Any? so one shared instance fits any item type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null;
    }
}
