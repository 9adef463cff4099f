package smk.smartkeeda.ui.videofeeds.model.videofeeds

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable as a whole only because Video is Serializable too.
 */
data class VideoFeedsCategory(
    var CatId: Int,
    var CategoryName: String,
    var OrderNo: Int,
    var VideoList: ArrayList<Video> = arrayListOf()
) : Serializable
