/*
 * Argument passed with both the SendMessage and SingleUserMsg hub invocations.
 */
package smk.smartkeeda.data.service

data class SendMsgRequest(
    val userId:String,
    val drillId:String,
    val msg:String
)
