/*
 * Immutable record pairing four non-null strings with two Int counts, all required at
 * construction.
 */
package smk.smartkeeda.shared.data

data class VocabRevItemDto (val id:String,
                            val name:String,
                            val wordCount:Int,
                            val ques:Int,
                            val type:String,
                            val status:String)
