/*
 * Immutable record with every field nullable; the first twelve have no default and must be passed.
 */
package smk.smartkeeda.shared.data.ca_mock_pro

data class CAMockDrillDto(
    val id:String?,
    val isActive:Boolean?,
    val isDeleted:Boolean?,
    val name:String?,
    val isFree:Boolean?,
    val launchDate:String?,
    val level:String?,
    val utsr:String?,
    val status:String?,
    val oldId:String?,
    val vocabCount:Int?,
    val lang:String?,
    val news:Int? = null,
    val ques:Int? = null,
    val videoUrl:String? = null,
    val isChapterWise:Boolean? = false


)
