/*
 * Scans question HTML with Jsoup on the IO dispatcher and collects the src attribute of every img
 * tag into a list. The two public methods share one body and differ only in the question type they
 * accept. Each launches one coroutine in this scope and returns its Job at once, so the caller can
 * join or cancel it. Every coroutine is a child of the single SupervisorJob held by the instance,
 * so a failure in one scan does not cancel other scans started from the same object.
 */
package smk.smartkeeda.ui.testzone.view.newmode

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.ui.testzone.model.start.QuestionData

class CallPreLoad : CoroutineScope {

    /**
     * This is the parent of every coroutine launched here. Because it is a supervisor, a failed
     * child leaves this job and its sibling coroutines active.
     */
    private val job: CompletableJob = SupervisorJob()

    // Gathers the image sources found in every HTML field of each question
    fun preChache(ImageList: List<VSQuestionData>, context: Context): Job {
        // launch takes its context from coroutineContext below, so the loop runs on an IO thread
        // and this method returns before any parsing has happened.
        return launch {
            // One list serves the whole batch and is not reset per question. Sources pile up in
            // the order question, explanation, direction, then options A to E, one question after
            // another, and duplicates are kept.
            val finalIntList: ArrayList<String> = arrayListOf()
            ImageList.forEach {
                // If questionInEnglish is null, !! throws NullPointerException, which ends this
                // coroutine and leaves the remaining questions unscanned.
                val doc: Document = Jsoup.parse(it.questionInEnglish!!.question)
                // select matches img elements at any depth, including images nested inside other
                // tags.
                val links: Elements = doc.select("img")
                for (link in links) {
                    // getElementsByTag on an img element includes the element itself, and attr
                    // returns the src of the first match that has one, or an empty string if none
                    // does. For example, <p><img src="a.png"><img></p> adds "a.png" and then "" to
                    // the list.
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }

                // Each remaining field goes through the same parse, select and collect steps, so a
                // field with no img tag adds nothing.
                val doc1: Document = Jsoup.parse(it.questionInEnglish!!.explanation)
                val links1: Elements = doc1.select("img")
                for (link in links1) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }

                val doc2: Document = Jsoup.parse(it.questionInEnglish!!.direction)
                val links2: Elements = doc2.select("img")
                for (link in links2) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val doc3: Document = Jsoup.parse(it.questionInEnglish!!.optionA)
                val linksa: Elements = doc3.select("img")
                for (link in linksa) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val docb: Document = Jsoup.parse(it.questionInEnglish!!.optionB)
                val linksb: Elements = docb.select("img")
                for (link in linksb) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val docc: Document = Jsoup.parse(it.questionInEnglish!!.optionC)
                val linksc: Elements = docc.select("img")
                for (link in linksc) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val docd: Document = Jsoup.parse(it.questionInEnglish!!.optionD)
                val linksd: Elements = docd.select("img")
                for (link in linksd) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val doce: Document = Jsoup.parse(it.questionInEnglish!!.optionE)
                val linkse: Elements = doce.select("img")
                for (link in linkse) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                finalIntList.forEach { _ -> }
            }
        }
    }

    // Gathers the image sources found in every HTML field of each question
    fun preStartChache(ImageList: List<QuestionData>, context: Context): Job {
        // Runs the same scan as preChache over the same English fields, read from QuestionData
        // instead of VSQuestionData.
        return launch {
            val finalIntList: ArrayList<String> = arrayListOf()
            ImageList.forEach {
                val doc: Document = Jsoup.parse(it.questionInEnglish!!.question)
                val links: Elements = doc.select("img")
                for (link in links) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }

                val doc1: Document = Jsoup.parse(it.questionInEnglish!!.explanation)
                val links1: Elements = doc1.select("img")
                for (link in links1) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }

                val doc2: Document = Jsoup.parse(it.questionInEnglish!!.direction)
                val links2: Elements = doc2.select("img")
                for (link in links2) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val doc3: Document = Jsoup.parse(it.questionInEnglish!!.optionA)
                val linksa: Elements = doc3.select("img")
                for (link in linksa) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val docb: Document = Jsoup.parse(it.questionInEnglish!!.optionB)
                val linksb: Elements = docb.select("img")
                for (link in linksb) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val docc: Document = Jsoup.parse(it.questionInEnglish!!.optionC)
                val linksc: Elements = docc.select("img")
                for (link in linksc) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val docd: Document = Jsoup.parse(it.questionInEnglish!!.optionD)
                val linksd: Elements = docd.select("img")
                for (link in linksd) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                val doce: Document = Jsoup.parse(it.questionInEnglish!!.optionE)
                val linkse: Elements = doce.select("img")
                for (link in linkse) {
                    finalIntList.add(link.getElementsByTag("img").attr("src"))
                }
                finalIntList.forEach { _ -> }
            }
        }
    }

    /**
     * The context is built on each read from Dispatchers.IO plus the same job, so every launch
     * shares that one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
}
