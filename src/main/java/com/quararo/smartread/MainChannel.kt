/*
 * Declares three callbacks: buy-plan navigation, home-event forwarding and text-to-speech
 * requests.
 */
package com.quararo.smartread

import com.quararo.smartread.presentation.ui.home.HomeEvent

interface MainChannel {
    fun navigateToBuyPlan()
    fun homeEvent(event: HomeEvent)
    fun convertTextToSpeech(text:String)

}
