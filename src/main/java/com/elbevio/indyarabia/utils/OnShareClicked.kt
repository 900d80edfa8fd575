package com.elbevio.indyarabia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

/**
 * Shares the given link as plain text through the system chooser. A null context (detached
 * fragment) makes the click do nothing.
 */
class OnShareClicked(private val context: Context?, private val url: String) : View.OnClickListener {

    override fun onClick(v: View?) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        // A null title leaves the chooser with its default title.
        val chooser = Intent.createChooser(sendIntent, null)
        // Starting from a non-activity context (for example the application context) needs a
        // new task.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With a null context nothing starts, even though the intent and its flag were already
        // built.
        context?.startActivity(chooser)
    }
}
