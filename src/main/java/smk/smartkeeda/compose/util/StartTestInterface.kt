/*
 * BaseInterface callbacks: two take an Int, while onRearangeList and onFiterList take none.
 */
package smk.smartkeeda.compose.util

interface StartTestInterface:BaseInterface {

    fun onChangeSection(value: Int)
    fun onPageScroll(value: Int)

    fun onRearangeList()

    fun onFiterList()
}
