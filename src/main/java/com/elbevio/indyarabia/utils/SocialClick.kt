package com.elbevio.indyarabia.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.elbevio.indyarabia.R

/**
 * Opens the news outlet's page on "facebook", "instagram" or "twitter" (page URLs from
 * pages_strings.xml). The link is an https URL, so the outlet's app handles it when installed
 * and the browser otherwise. Any other network name does nothing.
 */
class SocialClick(private val context: Context, private val network: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The match is case-sensitive: "Facebook" falls into else, and the click does nothing.
        val page = when (network) {
            "facebook" -> R.string.facebook_page
            "instagram" -> R.string.instagram_page
            "twitter" -> R.string.twitter_page
            else -> return
        }
        // The page string must be a full URL with its scheme; otherwise no app resolves it and the
        // catch below runs.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(page)))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open web links; nothing else to offer.
            e.printStackTrace()
        }
    }
}
