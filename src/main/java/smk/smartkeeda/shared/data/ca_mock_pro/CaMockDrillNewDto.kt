/*
 * Wraps a required drill list with two flags that default to false.
 */
package smk.smartkeeda.shared.data.ca_mock_pro

data class CaMockDrillNewDto(val drills:List<CAMockDrillDto>,
                             val isReViceVocab: Boolean = false,
                             val isCombo:Boolean = false)
