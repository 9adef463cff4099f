package smk.smartkeeda.ui.quiz.model.main

/**
 * Every field defaults to an empty string and is typed non-null.
 */
data class AllQuizzes (

    var CatId: String = "",
    var CategoryName: String = "",
    var ImageIcon: String = "",
    var IconBackColor: String = "",


    )
