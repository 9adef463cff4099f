/*
 * Loads a bundled HTML page from a raw resource as one string. If reading fails, it builds a
 * fallback page that shows the error text instead, so callers always get HTML to load.
 */
package smk.smartkeeda.smartcourse.presentation.component.webFrame

import android.content.Context
import androidx.annotation.RawRes

fun readHTMLFromRaw(context: Context, @RawRes rawResId: Int): String {
    // Any exception, such as a missing resource id, yields the error page instead of being thrown.
    // A null message shows as the text "null".
    return try {
        context.resources.openRawResource(rawResId)
            .bufferedReader()
            .use { it.readText() }
    } catch (e: Exception) {
        htmlError(error = e.message.toString())
    }
}

/**
 * Returns a centered card page with the given text inserted as is into the markup.
 */
fun htmlError(error: String): String {
    // trimIndent strips the common leading indentation, so the doctype starts at column zero.
    val errorPage = """
        <!DOCTYPE html>
        <html lang="en">
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <title>Error Loading Page</title>
            <style>
                body {
                    font-family: sans-serif;
                    display: flex;
                    justify-content: center;
                    align-items: center;
                    min-height: 100vh;
                    background-color: #f4f4f4;
                    color: #333;
                    text-align: center;
                }
                .error-container {
                    background-color: #fff;
                    border-radius: 8px;
                    box-shadow: 0 2px 4px rgba(0, 0, 0, 0.1);
                    padding: 30px;
                    max-width: 500px;
                    width: 90%;
                }
                h1 {
                    color: #d9534f;
                }
                .error-message{
                  color: #d9534f;
                  margin-bottom: 20px;
                }
            </style>
        </head>
        <body>
            <div class="error-container">
                <h1 id="errorTitle">Oops!</h1>
                <p id="errorMessage" class="error-message">$error</p>
                <p>Please try again later or contact support.</p>
            </div>
        </body>
        </html>
    """.trimIndent()

    return errorPage
}
