/*
 * Built from a story item's id, media url, video flag, text, question and action.
 */
package smk.smartkeeda.ui.main.model

class StoryData(
    id: Int, url: String, isVideo: Boolean, text: String, question: StoryQuestion, action: StoryAction,
)
