/*
 * Maps the DTO to a domain entity by argument position, dropping id and userId.
 */
@file:JvmName("LinkWordToRealLifeDtoKt")

package com.quararo.smartread.data.dto

import com.quararo.smartread.domain.entities.LinkWordToRealLife

/**
 * Two empty strings fill the arguments between tipHin and result.
 */
fun LinkWordToRealLifeDto.toLinkWordToRealLife() = LinkWordToRealLife(
    vocabId, rating, userSentence,tip,tipHin,"", "",result
)
