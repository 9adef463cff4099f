/*
 * Holds plan state and round-trips it through "key:value" strings, so a stored string set can be
 * reloaded, have a tries count lowered, and be re-encoded.
 */
package com.quararo.speed_drills.domain.entities

import com.quararo.speed_drills.utils.QuizType

data class PlanValidity(
    var isActive: Boolean = false,
    var daysLeft: Int = 0,
    var remainingMarathonTries: Int = 0,
    var remainingSoloTries: Int = 0,
    var totalTrials: Int = 0,
    var isLoaded: Boolean = false
) {
    /**
     * Encodes five fields; isLoaded is left out, so it never survives a round trip.
     */
    fun toPreferenceSet(): Set<String> {
        val set = mutableSetOf<String>()
        set.add("isActive:$isActive")
        set.add("daysLeft:$daysLeft")
        set.add("marathonTries:$remainingMarathonTries")
        set.add("soloTries:$remainingSoloTries")
        set.add("totalTrials:$totalTrials")
        return set.toSet()
    }

    fun fromPreferenceSet(set: Set<String>): PlanValidity {
        // Each entry needs a colon and numbers must parse as Int, or this throws; a repeated key
        // keeps its last value.
        set.map { it.split(":") }.associate { it[0] to it[1] }.forEach { (k, v) ->
            when {
                k.contains("isActive") -> {
                    isActive = v.contains("true")
                }
                k.contains("daysLeft") -> {
                    daysLeft = v.toInt()
                }
                k.contains("marathonTries") -> {
                    remainingMarathonTries = v.toInt()
                }
                k.contains("soloTries") -> {
                    remainingSoloTries = v.toInt()
                }
                k.contains("totalTrials") -> {
                    totalTrials = v.toInt()
                }

            }
        }
        return this
    }

    /**
     * Overwrites this instance from the set first. Example: isActive:false, soloTries:3 with
     * SoloDrill yields soloTries:2; other quiz types lower marathonTries.
     */
    fun updatedCountSet(quizType: QuizType, set: Set<String>): Set<String> {
        this.fromPreferenceSet(set)
        if (!this.isActive) {
            if (quizType == QuizType.SoloDrill) {
                this.remainingSoloTries -= 1
            } else {
                this.remainingMarathonTries -= 1
            }
        }
        return this.toPreferenceSet()
    }
}
