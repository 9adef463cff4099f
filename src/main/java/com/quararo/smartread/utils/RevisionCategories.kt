/*
 * Revision modes, each with the text displayed for it.
 */
package com.quararo.smartread.utils

enum class RevisionCategories(val displayText: String) {
    VocabRevision("Vocab Revision"),
    ComboRevision("Combo Revision"),
    MasteryTest("Mastery Test")
}
