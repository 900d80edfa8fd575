/*
 * Builds the HTML for an article body by loading the dark or light template from assets to match
 * the current theme and inserting the content.
 */
package com.elbevio.indyarabia.view.ui

import android.content.Context

import com.elbevio.indyarabia.utils.GeneralUtils

import java.io.InputStream

class FormatTextWebView(private val context: Context, private val content: String) {

    fun formatTextWebView(): String {
        // format the web view
        val stream: InputStream = if (GeneralUtils.isDarkTheme(context))
            context.assets.open("news_detail_black.html")
        else
            context.assets.open("news_detail.html")


        val html = stream.bufferedReader().use { it.readText() }

        // Every occurrence of the placeholder is replaced with the content as given.
        return html.replace("{{description}}", content)
    }
}
