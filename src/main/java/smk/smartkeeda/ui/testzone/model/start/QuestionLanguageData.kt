/*
 * Holds one question's direction, explanation, question, summary and five options as HTML strings
 * and splits each into an ordered list of fragments, with every table set apart from the
 * surrounding markup. Gson fills the nine fields from JSON. Each final… method reads only its own
 * field. It parses the field with Jsoup, saves every table's inner markup and puts a text
 * placeholder built from a fixed separator in the table's place. It then serializes the body,
 * splits it on the separator, and puts the saved tables back, in order, where the "table" pieces
 * were. The methods share no state and reparse on every call, so they can be called in any order
 * and as often as needed.
 */
package smk.smartkeeda.ui.testzone.model.start

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

import org.jsoup.Jsoup
import org.jsoup.nodes.TextNode

/**
 * Each property maps to a capitalized JSON key through SerializedName. Every parameter defaults to
 * "", which also gives the class a no-arg constructor, so a key missing from the JSON leaves that
 * field as "". The fields are var, so each final… call works on the field's value at the time of
 * the call. The class is Serializable, and all of its fields are Strings.
 */
data class QuestionLanguageData(
        @SerializedName("Direction") var direction: String = "",
        @SerializedName("Explanation") var explanation: String = "",
        @SerializedName("Question") var question: String = "",
        @SerializedName("Summary") var summary: String = "",
        @SerializedName("OptionA") var optionA: String = "",
        @SerializedName("OptionB") var optionB: String = "",
        @SerializedName("OptionC") var optionC: String = "",
        @SerializedName("OptionD") var optionD: String = "",
        @SerializedName("OptionE") var optionE: String = ""
) : Serializable
{
        /**
         * Splits question into an ordered list of HTML fragments, with each table standing alone
         * as a "<table>…</table>" string. Non-table pieces are added exactly as split, with no
         * tbody wrapping.
         */
        fun finalQuestion():ArrayList<String>
        {
                // Each call builds a fresh list, and an empty question returns it empty.
                val list = arrayListOf<String>()
                // Only the empty string is skipped. A question holding only whitespace is still
                // parsed and gives at least one piece.
                if(question.length>0)
                {
                        // Jsoup normalizes the markup: it closes open tags and adds a tbody to
                        // tables that lack one. The pieces therefore come from Jsoup's
                        // serialization, not from the raw question text.
                        val doc = Jsoup.parse(question).body()
                        // select searches the whole body and returns the tables in document order.
                        val tables = doc.select("table")
                        // Tables are saved in the same order their placeholders appear, which lets
                        // the nth "table" piece in the split be paired with table_list[n].
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        // html() returns only the table's inner markup, such as
                                        // its tbody. Attributes on the table tag itself are
                                        // dropped, and the rewrap below adds a bare <table>.
                                        table_list.add(it.html())
                                        // The placeholder is plain text and holds no characters
                                        // that HTML escapes, so it passes through doc.html()
                                        // unchanged. Splitting on the separator then leaves
                                        // exactly "table" between the placeholder's two halves.
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        // Example: a body with "<p>A</p>", then one table, then "<p>B</p>" splits
                        // into three pieces: the markup before, "table", and the markup after.
                        // Kotlin's split keeps empty strings. So two adjacent tables leave an
                        // empty piece between them, and a field that starts or ends with a table
                        // gives an empty first or last piece, and all of these appear in the
                        // result.
                        val question_list = doc.html().split("//==//??==??//==//")
                        // idx counts how many table pieces have been used so far and is the index
                        // into table_list.
                        var idx = 0
                        for(obj in question_list)
                        {
                                // Only an exact match counts. A fragment that merely contains the
                                // word table stays ordinary markup.
                                if(obj=="table")
                                {
                                        // In the example above, the middle piece becomes
                                        // "<table><tbody>…</tbody></table>", so the list holds
                                        // three entries: the text before, the rebuilt table and
                                        // the text after.
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        // Unlike the other final… methods, this one never wraps a
                                        // question piece in a table, even when it contains tbody.
                                        list.add(obj)
                                }
                        }
                }
                return list
        }

        /**
         * Same split as finalQuestion, applied to explanation, plus the tbody wrapping of
         * non-table pieces.
         */
        fun finalExplanation():ArrayList<String>
        {
                // An empty explanation returns an empty list rather than a list with one blank
                // entry.
                val list = arrayListOf<String>()
                if(explanation.length>0)
                {
                        // Parsing happens on every call, so repeated calls redo the full Jsoup
                        // parse and return new lists.
                        val doc = Jsoup.parse(explanation).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        // The tables are swapped out while the document is being
                                        // walked here, and that must happen before doc.html() is
                                        // called below, or no placeholders would be in the
                                        // serialized text.
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        // With no tables in the explanation, this split returns a single piece,
                        // the whole serialized body.
                        val explanation_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in explanation_list)
                        {
                                if(obj=="table")
                                {
                                        // Table pieces are rebuilt here and skip the tbody check
                                        // below, so they are never wrapped twice.
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // The check is a plain substring test on the whole piece.
                                        // Any piece that has "tbody" anywhere, in a tag or in
                                        // visible text, gets wrapped.
                                        if(item.contains("tbody"))
                                        {
                                                // Example: the piece
                                                // "<tbody><tr><td>1</td></tr></tbody>" becomes
                                                // "<table><tbody><tr><td>1</td></tr></tbody></table>".
                                                // obj still equals item at this point, so using
                                                // either gives the same result.
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to direction.
         */
        fun finalDirection():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // An empty direction yields an empty list, so a caller can test isEmpty() to
                // decide whether there is anything to show.
                if(direction.length>0)
                {
                        val doc = Jsoup.parse(direction).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        // Each table becomes one text node, so the number of
                                        // "table" pieces in the split equals the number of tables
                                        // replaced in the body.
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        // For a direction of "<p>Read</p>" with two tables following it, the split
                        // gives "…<p>Read</p>…", "table", an empty piece, "table", and a trailing
                        // empty piece.
                        val direction_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in direction_list)
                        {
                                if(obj=="table")
                                {
                                        // Table pieces come back in the order they were saved, so
                                        // the first "table" piece gets table_list[0] and the
                                        // second gets table_list[1].
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // A non-table piece such as a heading paragraph is added
                                        // unchanged unless its text contains tbody.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to summary.
         */
        fun finalSummary():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // summary follows the same empty-string rule: "" returns an empty list, and any
                // other value is parsed.
                if(summary.length>0)
                {
                        val doc = Jsoup.parse(summary).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        // The pieces keep the whitespace and line breaks that Jsoup's serializer
                        // puts around the placeholder, so pieces next to a table may begin or end
                        // with a newline.
                        val summary_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in summary_list)
                        {
                                if(obj=="table")
                                {
                                        // The rebuilt table string is added as one list entry,
                                        // however many rows it holds.
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // This wrapping adds a table tag around the piece and
                                        // changes nothing inside it.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to optionA.
         */
        fun finalOptionA():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // optionA is handled alone, and the other option fields do not affect its result.
                if(optionA.length>0)
                {
                        val doc = Jsoup.parse(optionA).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        // An option with no tables returns one entry, the normalized HTML of the
                        // whole option.
                        val optiona_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in optiona_list)
                        {
                                if(obj=="table")
                                {
                                        // The entry is a complete table element whose inner markup
                                        // comes from Jsoup's serialization of the original table.
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // The wrapped form is added in place of the original
                                        // piece, not next to it.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to optionB.
         */
        fun finalOptionB():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // An empty optionB gives an empty list, the same as the other fields.
                if(optionB.length>0)
                {
                        val doc = Jsoup.parse(optionB).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        // Empty pieces from adjacent tables or from tables at either end are kept
                        // in this list as well.
                        val optionb_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in optionb_list)
                        {
                                if(obj=="table")
                                {
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // Only non-table pieces reach this check.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to optionC.
         */
        fun finalOptionC():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // optionC is reparsed on every call, and nothing is cached between calls.
                if(optionC.length>0)
                {
                        val doc = Jsoup.parse(optionC).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        val optionc_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in optionc_list)
                        {
                                if(obj=="table")
                                {
                                        // idx moves forward only on table pieces, so text pieces
                                        // between tables do not shift the pairing.
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // The substring test is case-sensitive, so "TBODY" in a
                                        // piece does not trigger wrapping.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to optionD.
         */
        fun finalOptionD():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // An empty optionD returns an empty list.
                if(optionD.length>0)
                {
                        val doc = Jsoup.parse(optionD).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        val optiond_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in optiond_list)
                        {
                                if(obj=="table")
                                {
                                        // Each saved table string is used once, in order.
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // A piece that is wrapped here is still added as a single
                                        // entry.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                return list
        }

        /**
         * Same split and tbody wrapping as finalExplanation, applied to optionE.
         */
        fun finalOptionE():ArrayList<String>
        {
                val list = arrayListOf<String>()
                // optionE follows the same rules as the other options and returns an empty list
                // when it is "".
                if(optionE.length>0)
                {
                        val doc = Jsoup.parse(optionE).body()
                        val tables = doc.select("table")
                        val table_list = arrayListOf<String>()
                        if(tables.size>0)
                        {
                                tables.forEach {
                                        table_list.add(it.html())
                                        it.replaceWith(TextNode("//==//??==??//==//table//==//??==??//==//"))
                                }
                        }
                        val optione_list = doc.html().split("//==//??==??//==//")
                        var idx = 0
                        for(obj in optione_list)
                        {
                                if(obj=="table")
                                {
                                        list.add("<table>"+table_list[idx]+"</table>")
                                        idx++
                                }
                                else
                                {
                                        var item = obj
                                        // The substring test is the same one every method except
                                        // finalQuestion uses.
                                        if(item.contains("tbody"))
                                        {
                                                item = "<table>$obj</table>"
                                        }
                                        list.add(item)
                                }
                        }
                }
                // The list holds fragments in document order: table entries are full table
                // strings, and the other entries are serialized markup, some of it wrapped in a
                // table.
                return list
        }
}
