/*
 * Groups one passage and its vocabulary, both question lists, the current passage and vocab
 * indexes, and the chosen reading and attempt times; every field has a default.
 */
package com.quararo.smartread.domain.entities

data class TestData(val passageId : String = "",
                    val currentPassageIndex : Int = 0, val currentVocabIndex : Int = 0,
                    val selectedReadingTime : Long = 0,val selectedQuestionAttemptTime : Long = 0,
                    val vocab : List<VocabModel> = emptyList(), val passage : PassageModel? = null,
                    val passageQues : List<Question> = emptyList(), val vocabQues : List<Question> = emptyList())
