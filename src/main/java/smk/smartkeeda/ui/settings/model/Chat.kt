package smk.smartkeeda.ui.settings.model

/**
 * Every property is required and non-null; none has a default.
 */
data class Chat(
    var Image: String,
    var IsImage: Boolean,
    var IsYou: Boolean,
    var Message: String,
    var SendTime: String,
    var SenderName: String,
)
