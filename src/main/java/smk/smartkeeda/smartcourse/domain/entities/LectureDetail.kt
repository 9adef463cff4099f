package smk.smartkeeda.smartcourse.domain.entities

import smk.smartkeeda.smartcourse.util.LectureViewType

/**
 * [LectureDetail] type classes which have [title] to show and what is [timeFrame] i.e. timestamp of video
 * [id] will contain id of video
 * [videoUrl] and [pdfUrl] can be empty based on what types of contents it contains.
 */
data class LectureDetail(
    val id: String,
    val title: String,
    val type: LectureViewType = LectureViewType.BunnyNet,
    val videoUrl: String = "",
    val pdfUrl: Map<String, String> = emptyMap(),
    val isFree: Boolean = false,
    val timeFrame: Double = 0.0,
    val hmsToken: String = ""
)
