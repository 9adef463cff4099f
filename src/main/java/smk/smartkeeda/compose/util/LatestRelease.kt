package smk.smartkeeda.compose.util

/**
 * The newest app release the remote config announces; releaseName holds its notes when known.
 */
data class LatestRelease(
    val versionCode: Int,
    val releaseName: String?,
    val isForceUpdate: Boolean,
    val storeUrl: String
)
