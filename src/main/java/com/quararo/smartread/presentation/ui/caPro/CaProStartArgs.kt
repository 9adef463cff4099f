/*
 * Bundles a CaMockDrill with an isNewsOnly flag, false unless set.
 */
package com.quararo.smartread.presentation.ui.caPro

import smk.smartkeeda.domain.entities.CaMockDrill

data class CaProStartArgs(
    val isNewsOnly: Boolean = false,
    val data: CaMockDrill,
)
