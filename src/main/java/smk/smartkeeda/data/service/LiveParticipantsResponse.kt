/*
 * Payload of the liveparticipants hub event; the service reads only the count inside data.
 */
package smk.smartkeeda.data.service

data class LiveParticipantsResponse(
    val status:Boolean,
    val msg:String,
    val data:CountResponse
)
