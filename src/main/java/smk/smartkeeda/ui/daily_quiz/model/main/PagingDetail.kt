package smk.smartkeeda.ui.daily_quiz.model.main

/**
 * Every count defaults to zero, so an unset PageSize or TotalPage reads as 0.
 */
data class PagingDetail(
    var TotalPage: Int = 0,
    var TotalRecord: Int = 0,
    var RemainingRecord: Int = 0,
    var PageNo: Int = 0,
    var PageSize: Int = 0
)
