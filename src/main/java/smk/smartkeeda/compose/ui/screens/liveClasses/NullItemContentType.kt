/*
 * Content-type lambda that gives every drill a null type.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

private object NullItemContentType: (LiveDrill) -> Any? {
    override fun invoke(item: LiveDrill): Any? = null
}
