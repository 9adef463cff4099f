/*
 * Describes one vocabulary word with media links, time spent and three counters that getWeight
 * uses.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.safeDivide

data class VocabRevisionWord(
        val id : String?=null,
        val name: String="",
        val summaryArray : ArrayList<String> ?= null,
        val wordReferArray : ArrayList<String> ?= null,
        val first : Int = 0, val second : Int = 0, val moreThen : Int = 0,
        val timeSpend : Long = 0L, val isMockDrill: Boolean = false,
        val meaningAudio: String? = null,
        val videoUrl: String? = null,
        val videoRotation: String? = null
){

    /**
     * Divides count by the sum of the three counters through safeDivide, e.g. counters 2, 1, 1
     * give safeDivide(count, 4); any thrown exception yields 0f.
     */
    fun getWeight(count : Int) : Float{
        return try{
            safeDivide(count, (first + second + moreThen)).toFloat()
        }catch (e: Exception){
            0.0f
        }

    }
}
