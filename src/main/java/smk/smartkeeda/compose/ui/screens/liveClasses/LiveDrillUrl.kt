package smk.smartkeeda.compose.ui.screens.liveClasses

// Strips the "bearer " prefix from the token and appends it to the link as a query parameter.
inline fun liveDrillUrl(
    baseToken: String?,
    link: String,
    onSuccess: (String) -> Unit
) {
    // A token of "bearer abc" becomes "abc", giving link?smarttoken=abc.
    val token = baseToken?.replace("bearer ", "")?.trim()
    // With a null token the link is passed on unchanged.
    val url = link + "${if (token != null) "?smarttoken=$token" else ""}"
    onSuccess(url)
}
