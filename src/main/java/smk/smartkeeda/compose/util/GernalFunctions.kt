/*
 * Holds fixed exam and topic name lists, onboarding resource triples and a grouped exam catalogue
 * as shared values, alongside small helpers: regex checks for email and phone input, a Compose
 * modifier that paints an inner shadow over an element, and a bitmap round trip through PNG bytes.
 * All values are built once, when the object is first used.
 */
package smk.smartkeeda.compose.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import java.io.ByteArrayOutputStream

object GernalFunctions {
    val homeSearchList = listOf("MockTests", "PDFs", "Quizzes")
    val mockTestSearchList = listOf("SBI Clerk Pre", "IBPS PO Pre", "LIC AAO Pre", "SBI PO Mains")
    val topicTestSearchList = listOf("Simplification", "Syllogism", "Find the Error", "Cloze Test")
    val quizSearchList = listOf("Simple Interest", "Syllogism", "Data Interpretation", "Find the Error")
    val pdfsSearchList = listOf("Profit and Loss", "Puzzle", "Blood Relation", "Cloze Test")
    val bankingList = listOf("SBI Clerk Pre", "IBPS PO", "RRB", "SBI PO Mains", "IBPS SO", "RBI")
    val insuranceList = listOf("LIC ADO", "ESIC UDC", "ESIC MTS", "NIACL AO")
    val sscList = listOf("SSC CGL", "SSC CHSL", "SSC MTS", "SSC GD")
    val railwayList = listOf("RRB NTPC", "RRB ALP Stage 1", "RRB Group D")
    val lawList = listOf("CLAT", "CLAT")
    val teachingList = listOf("UGC NET Paper", "UGC NET Paper")
    val uPSSSCList = listOf("UPSSSC PET", "UPSSSC PET")
    val slEList = listOf("OMC Jr Executive Asst", "OMC Jr Executive Asst")
    val otherList = listOf("IB ACIO", "ECGC PO")


    /**
     * Each triple holds, in order, a drawable resource id, a title string id and a message string
     * id for one onboarding entry.
     */
    val onBoardingArray =
        arrayListOf<Triple<Int, Int, Int>>(
            Triple(
                R.drawable.vec_onboard_practice,
                R.string.first_onboard_title,
                R.string.first_onboard_message
            ),
            Triple(
                R.drawable.vec_onboard_mock,
                R.string.second_onboard_title,
                R.string.second_onboard_message
            ),
            Triple(
                R.drawable.vec_onboard_pdfs,
                R.string.third_onboard_title,
                R.string.third_onboard_message
            )
        )

    fun isValidEmail(s: String): Boolean {
        val regex = Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
        return regex.matches(s)
    }

    /**
     * Only digits and spaces are allowed, with no length limit, so "98765 43210" passes and "+91
     * 98765" fails; an empty string also passes because the pattern allows zero characters.
     */
    fun isValidPhoneNo(s: String): Boolean {
        val regex = Regex("[0-9 ]*")
        return regex.matches(s)
    }

    /**
     * Groups that leave out expanded or topics get whatever defaults ExamGroup declares; only the
     * first and third groups list topics here.
     */
    val groupList: List<ExamGroup> = listOf(
        ExamGroup(
            id = 1,
            title = "Bank & Insurance",
            expanded = true,
            exams = listOf(
                "SBI Clerk Pre",
                "IBPS PO Pre",
                "NIACL",
                "LIC AAO Pre",
                "RBI Assistant"
            ),
            topics = listOf(
                "Simplification",
                "Syllogism",
                "Find The Error",
                "Cloze Test",
            )
        ),
        ExamGroup(
            id = 2,
            title = "SSC & Railways",
            expanded = false,
            exams = listOf(
                "SSC CGL",
                "SSC CHSL",
                "SSC GD",
                "RRB NTPC",
                "RRB ALP Stage 1",
                "RRB Group D"
            )
        ),
        ExamGroup(
            id = 3,
            title = "Law Exams",
            expanded = true,
            exams = listOf(
                "CLAT",
            ),
            topics = listOf(
                "Criminal Law",
                "Indian Constitution",
                "Percentage",
                "Average",
                "International Affairs"
            )
        ),
        ExamGroup(
            id = 5,
            title = "Teaching Exams",
            exams = listOf(
                "UGC NET Paper I"
            )
        ),
        ExamGroup(
            id = 6,
            title = "State Exams",
            exams = listOf(
                "UPSSSC PET"
            )
        ),
        ExamGroup(
            id = 7,
            title = "Other Exams",
            exams = listOf(
                "IB ACIO",
                "ECGC PO"
            )
        )
    )

    // Draws the content, then a shadow-coloured layer with a (blurred, offset) rounded rect punched out of it
    fun Modifier.innerShadow(
        color: Color = Color.Black,
        cornersRadius: Dp = 0.dp,
        spread: Dp = 0.dp,
        blur: Dp = 0.dp,
        offsetY: Dp = 0.dp,
        offsetX: Dp = 0.dp,
    ) = drawWithContent {
        // Drawing the content first lets the shadow layer cover it, so the shadow shows on top of
        // the element rather than behind it.
        drawContent()

        val rect = Rect(Offset.Zero, size)
        val paint = Paint()
        val canvas = drawContext.canvas

        paint.color = color
        paint.isAntiAlias = true

        // The layer isolates the next two draws, so the punch-out erases only the shadow fill and
        // leaves the already drawn content untouched.
        canvas.saveLayer(rect, paint)
        canvas.drawRoundRect(
            left = rect.left,
            top = rect.top,
            right = rect.right,
            bottom = rect.bottom,
            radiusX = cornersRadius.toPx(),
            radiusY = cornersRadius.toPx(),
            paint = paint,
        )

        val frameworkPaint = paint.asFrameworkPaint()
        // With DST_OUT the next shape erases the fill wherever it is opaque, turning the full fill
        // into a frame around a rounded hole.
        frameworkPaint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT)

        // Zero or negative blur sets no mask filter, so the hole keeps a sharp edge.
        if (blur.toPx() > 0) {
            frameworkPaint.maskFilter = (android.graphics.BlurMaskFilter(blur.toPx(), android.graphics.BlurMaskFilter.Blur.NORMAL))
        }

        // A positive offset moves only the near edge of the hole inward and a negative one pulls
        // in only the far edge, thickening the shadow on that side. Example: width 100px, offsetX
        // 10px and spread 8px give a hole from x 14 to 96.
        val left = if (offsetX > 0.dp) rect.left + offsetX.toPx() else rect.left
        val top = if (offsetY > 0.dp) rect.top + offsetY.toPx() else rect.top
        val right = if (offsetX < 0.dp) rect.right + offsetX.toPx() else rect.right
        val bottom = if (offsetY < 0.dp) rect.bottom + offsetY.toPx() else rect.bottom

        // Only source alpha counts for DST_OUT, so an opaque colour erases fully, whatever shadow
        // colour was set before.
        paint.color = Color.Black
        canvas.drawRoundRect(
            left = left + spread.toPx() / 2,
            top = top + spread.toPx() / 2,
            right = right - spread.toPx() / 2,
            bottom = bottom - spread.toPx() / 2,
            radiusX = cornersRadius.toPx(),
            radiusY = cornersRadius.toPx(),
            paint = paint
        )

        frameworkPaint.xfermode = null
        frameworkPaint.maskFilter = null
        // Restoring composites the layer, now a shadow frame around a hole, over the content.
        canvas.restore()
    }


    /**
     * Encodes the bitmap into an in-memory PNG and decodes it back into a new Bitmap. Because PNG
     * is lossless, the quality value 40 is ignored and no detail is lost.
     */
    fun compress(yourBitmap:Bitmap,url:String): Bitmap
    {
        val iStream = ByteArrayOutputStream()
        yourBitmap.compress(Bitmap.CompressFormat.PNG, 40, iStream)
        val byteArray = iStream.toByteArray()
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }
}
