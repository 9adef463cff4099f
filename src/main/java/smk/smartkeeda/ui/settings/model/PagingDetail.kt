package smk.smartkeeda.ui.settings.model

/**
 * No defaults here, so all five paging values must be supplied at construction.
 */
data class PagingDetail(
    val PageNo: Int,
    val PageSize: Int,
    val RemainingRecord: Int,
    val TotalPage: Int,
    val TotalRecord: Int
)
