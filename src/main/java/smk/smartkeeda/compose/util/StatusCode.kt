/*
 * Four plain states, START, ERROR, SUCCESS and NETWORK_ERROR, with no attached data.
 */
package smk.smartkeeda.compose.util

enum class StatusCode{
    START,
    ERROR,
    SUCCESS,
    NETWORK_ERROR
}
