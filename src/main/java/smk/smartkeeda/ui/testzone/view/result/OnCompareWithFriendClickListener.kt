/*
 * Single-method callback that hands an Int to its implementer on a click.
 */
package smk.smartkeeda.ui.testzone.view.result

interface OnCompareWithFriendClickListener {
    fun onClick(compareUtSrNo: Int)
}
