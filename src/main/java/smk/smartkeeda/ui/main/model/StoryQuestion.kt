/*
 * Built from a question, four options, an answer, a poll-type flag and four poll values.
 */
package smk.smartkeeda.ui.main.model

class StoryQuestion constructor(
    id: Int,
    question: String,
    option1: String,
    option2: String,
    option3: String,
    option4: String,
    answer: String,
    isPolltype: String,
    option1Poll: Double,
    option2Poll: String,
    option3Poll: String,
    option4Poll: String
){
}
