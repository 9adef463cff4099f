/*
 * Payload of the updatedrank hub event; the service reads toppers and ownData from data.
 */
package smk.smartkeeda.data.service

data class RankResponse(
    val status:Boolean,
    val msg:String,
    val data:LiveDrillRank
)
