package smk.smartkeeda.data.service

import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.domain.entities.LiveQuestion

/**
 * One callback per socket event type received during a live drill.
 */
interface LiveDrillSocketEvent {

    fun onMessageReceived(message: LiveChats)

    // send a particular msg delete id to client
    fun deleteMsg(data: List<String>)

    // fires the number of live participants
    fun liveParticipants(count: Int?)

    // executed when a particular client send a message
    // this event is only send to a particular sender
    fun onSingleMsgReceived(data: SingleUserMessage)

    // when instructor shows result of mock test
    fun showResult(data: SocketDefaultResponse<*>)

    // when an error comes at time of sending msg
    fun onSendMsgError(data: SocketDefaultResponse<*>)

    // roomConnected is used to check whether user have been
    // successfully connected to Room or not
    fun onRoomConnected(data: SocketDefaultResponse<*>)

    fun onDrillQuestionReceived(question: LiveQuestion)

    fun showOptionStatus(data: ShowOptionStats)

    fun closeConnection(data: SocketDefaultResponse<*>)

    /**
     * myRank comes apart from toppers, as ownData does in LiveDrillRank.
     */
    fun onUpdatedRank(myRank: LiveLeaderboard, toppers: List<LiveLeaderboard>)
}
