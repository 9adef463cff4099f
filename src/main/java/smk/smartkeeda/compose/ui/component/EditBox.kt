package smk.smartkeeda.compose.ui.component

/**
 * Holds only the TYPE enum of input kinds.
 */
object EditBox {
    enum class TYPE { PASSWORD, NORMAL, EMAIL, NUMBER }
}
