package smk.smartkeeda.compose.util

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Custom tag handler of [Html]. Handles no tags itself.
 */
class HtmlTagHandler : Html.TagHandler {

    /**
     * Html passes unsupported tags here; doing nothing keeps their inner text unstyled.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {

    }
}
