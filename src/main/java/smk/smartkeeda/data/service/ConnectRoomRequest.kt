/*
 * Body for joining a drill room; @Keep keeps these field names under code shrinking.
 */
package smk.smartkeeda.data.service

import androidx.annotation.Keep

@Keep
data class ConnectRoomRequest(
    val UserId: String,
    val DrillId: String
)
