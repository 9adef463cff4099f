package smk.smartkeeda.ui.component

/**
 * Where quiz HTML is shown: the general quiz screens or SmartRead, which styles it its own way.
 */
enum class HtmlQuizType {
    General,
    SmartRead
}
