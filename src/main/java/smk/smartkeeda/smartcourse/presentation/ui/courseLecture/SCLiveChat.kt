/*
 * Live chat entries are either an HMS chat message or a plain system text, and each carries an id.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import live.hms.video.sdk.models.HMSMessage

/**
 * The base messageId is always the subclass's own id, so any entry can be keyed without checking
 * its type.
 */
sealed class SCLiveChat(val messageId: String) {
    data class Chat(val message: HMSMessage, val id: String) : SCLiveChat(id)
    data class System(val messageText: String, val id: String) : SCLiveChat(id)
}
