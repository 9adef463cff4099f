package smk.smartkeeda.ui.settings.model

/**
 * Groups Chat entries under one SendDate string; both fields are required.
 */
data class ChatModel(
    var ChatList : List<Chat>,
    var SendDate : String
)
