/*
 * Holds one review: author name, image, numeric rating, comment and age.
 */
package smk.smartkeeda.smartcourse.domain.entities

data class Review(
    val name: String,
    val imageUrl: String,
    val rating: Float,
    val comment: String,
    val timeAgo: String
)
