/*
 * Plain three-case enum, MOCKDRILL, TOPICTEST and SECTIONAL, without properties.
 */
package smk.smartkeeda.compose.util

enum class TestType(){
    MOCKDRILL,
    TOPICTEST,
    SECTIONAL
}
