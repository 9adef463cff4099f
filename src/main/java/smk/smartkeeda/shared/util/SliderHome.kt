/*
 * Maps each slider placement to its lowercase API string; only Common has a mixed-case name, so
 * valueOf lookups must use that spelling.
 */
package smk.smartkeeda.shared.util

enum class SliderHome(val apiValue: String) {
    NONE(apiValue = "none"),
    HOME(apiValue = "home"),
    HOMESECOND(apiValue = "homesecond"),
    HOMETHIRD(apiValue = "homethird"),
    HOMEFOURTH(apiValue = "homefourth"),
    EXAMCATEGORY(apiValue = "examcategory"),
    APPPOPUP(apiValue = "apppopup"),
    Common(apiValue = "common"),
    SMARTREAD(apiValue = "smartread"),
    GRAMMAR(apiValue = "grammar")
}
