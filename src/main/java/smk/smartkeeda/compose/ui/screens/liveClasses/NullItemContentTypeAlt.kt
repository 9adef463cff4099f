/*
 * Returns null as the content type for any drill it receives.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

private object NullItemContentTypeAlt: (LiveDrill) -> Any? {
    override fun invoke(item: LiveDrill): Any? = null
}
