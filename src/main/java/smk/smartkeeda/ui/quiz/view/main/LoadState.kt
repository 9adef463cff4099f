/*
 * Footer states of the quiz list: idle, loading, retry, ended.
 */
package smk.smartkeeda.ui.quiz.view.main

enum class LoadState {
    IDLE, LOAD, RETRY, END
}
