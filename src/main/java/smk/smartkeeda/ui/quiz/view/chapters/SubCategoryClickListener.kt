/*
 * Callback contract through which a tapped sub-category row reports its adapter position.
 */
package smk.smartkeeda.ui.quiz.view.chapters

interface SubCategoryClickListener {
    fun onSubCategoryClick (selectedPosition:Int)
}
