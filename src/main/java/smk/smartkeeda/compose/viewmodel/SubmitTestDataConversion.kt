package smk.smartkeeda.compose.viewmodel

// Lets a plain callback be passed where a suspend function is expected.
internal suspend fun submitTestDataConversion(callback: (String?) -> Unit, message: String?) =
    callback(message)
