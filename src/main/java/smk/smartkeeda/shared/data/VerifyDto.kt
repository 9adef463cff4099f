/*
 * Immutable holder of five non-null strings; data-class equality compares all five.
 */
package smk.smartkeeda.shared.data

data class VerifyDto (val name:String,
                      val profile:String,
                      val id:String,
                      val examId:String,
                      val token:String)
