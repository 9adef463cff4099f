/*
 * Revision states with their API value and button text; Pause shows "Resume", and only Submit is
 * inactive.
 */
package smk.smartkeeda.shared.util

enum class VocabRevisionStatus(val apiValue: String, val text: String , val isActive : Boolean = false) {
    Prepare(apiValue="Prepare", text="Prepare" , isActive = true),
    Start(apiValue="Start", text="Start" , isActive = true),
    Pause(apiValue="Pause", text="Resume" , isActive = true),
    Submit(apiValue="Submit", text="Submit" , isActive = false)
}
