/*
 * Lists five WebP image URLs in a fixed order, all under the same book-images asset folder, for
 * callers to read by index or in sequence.
 */
@file:JvmName("SmartDiBookImageKt")

package smk.smartkeeda.ui.util

val SmartDiBookImage = listOf(
    "https://www.cdn-host.example/assets/book-images/data-interpretation-smart-di.webp",
    "https://www.cdn-host.example/assets/book-images/img1-min.webp",
    "https://www.cdn-host.example/assets/book-images/img2-min.webp",
    "https://www.cdn-host.example/assets/book-images/img3-min.webp",
    "https://www.cdn-host.example/assets/book-images/backside-min.webp",
)
