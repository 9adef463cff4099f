/*
 * Carries one video's title, publish time and thumbnail; its id, URL and playlist id default to
 * empty strings.
 */
package smk.smartkeeda.domain.entities

data class YoutubeVideoItem (val title :String , val publishedAt : String,
                             val thumbnailUrl: String, val videoId: String = "",
                             val videoUrl: String = "", val playListId : String = "")
