/*
 * Built from an owner's id, name, picture url and list of StoryData.
 */
package smk.smartkeeda.ui.main.model

class StoryDataResponce(
    id: Int, name: String, profilePicUrl: String, data: List<StoryData>
)
