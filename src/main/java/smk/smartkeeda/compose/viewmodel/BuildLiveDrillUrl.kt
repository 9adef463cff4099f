package smk.smartkeeda.compose.viewmodel

internal suspend fun buildLiveDrillUrl(
    baseToken: String?,
    link: String,
    dispatcher: (String) -> Unit
) {
    // Drop the "bearer " prefix so only the raw token is appended to the link
    val token = baseToken?.replace("bearer ", "")?.trim()
    // A "bearer " prefix is stripped, so "bearer abc" yields "<link>?live=abc"; a null token
    // leaves the link unchanged.
    val liveUrl = "$link${if (token != null) "?live=$token" else ""}"
    dispatcher(liveUrl)
}
