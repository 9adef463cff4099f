/*
 * Holds one vocabulary revision for the domain layer. Every property has a default, so an instance
 * can be built with any subset of arguments.
 */
package smk.smartkeeda.shared.domain

import smk.smartkeeda.shared.util.VocabRevisionStatus

data class VocabRevision (
    val id : String = "",
    val status : VocabRevisionStatus = VocabRevisionStatus.Start,
    val name : String = "",
    val uniqueWords : Int = 0,
    val ques : Int = 0,
    val type : String = "",
    val fromText : String = "",
    val isLiteMode : Boolean = false
)
