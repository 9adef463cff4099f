/*
 * Ignores its argument and always returns null, so when used as an item content-type function it
 * gives every item the same null type.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

internal fun nullItemType(item: Any?): Nothing? = null
