/*
 * Live chat reply wrapper: a status flag, message text and one LiveChatDto payload.
 */
package smk.smartkeeda.data.service

import androidx.annotation.Keep
import smk.smartkeeda.data.dto.live_class.LiveChatDto

@Keep
data class LiveChatRankResponse(
    val status: Boolean,
    val msg: String,
    val data: LiveChatDto
)
