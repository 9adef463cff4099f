/*
 * Holds a passage with its questions and a vocabulary list with its questions; every field
 * defaults to null or empty.
 */
package com.quararo.smartread.domain.entities

data class TestDataNewModel(
    val passage : PassageModel? = null,
    val passageQues : List<Question> = emptyList(),
    val vocab : List<VocabModel> = emptyList(),
    val vocabQues : List<Question> = emptyList()
)
