/*
 * The three states a live class can have: live, upcoming, completed.
 */
package smk.smartkeeda.shared.util

enum class LiveClassStatus {
    Live,
    Upcoming,
    Completed
}
