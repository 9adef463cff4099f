/*
 * Contract for binding, unbinding and reconnecting a live drill socket service that may be absent.
 */
package smk.smartkeeda.compose.ui

import smk.smartkeeda.data.service.LiveDrillSocketService

interface LiveDrillChannel {
    fun liveService(): LiveDrillSocketService?
    fun bindLiveDrillService()
    fun unbindLiveDrillService()
    fun reconnect()
}
