/*
 * Declares only two private argument key constants; no other code follows.
 */
package smk.smartkeeda.ui.questionofday.view

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
