/*
 * Shows a full-screen splash video and, when it finishes, opens the tutorial on first launch or
 * the main screen otherwise, reading the firstTime flag from Prefs at that moment. At the same
 * time it starts a Branch session with the launching intent's data and only logs the result.
 */
package com.elbevio.indyarabia.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.local.Prefs
import io.branch.referral.Branch

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        // Hides the status and navigation bars. The LAYOUT_ flags let content draw behind them so
        // the layout does not shift, and IMMERSIVE keeps the bars hidden until the user swipes
        // from an edge.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                )

        Prefs.getInstance(applicationContext).load = true

        val videoView = findViewById<VideoView>(R.id.videoView)
        // Builds an android.resource URI from the package name and the raw resource id so
        // VideoView can play the bundled clip.
        val uri = Uri.parse("android.resource://${packageName}/${R.raw.splash_video}")
        videoView.setVideoURI(uri)
        videoView.start()
        videoView.setOnCompletionListener {
            // firstTime is read only when playback completes; TutorialActivity clears it, so later
            // launches go to MainActivity.
            if (Prefs.getInstance(applicationContext).firstTime)
                startActivity(Intent(applicationContext, TutorialActivity::class.java))
            else
                startActivity(Intent(applicationContext, MainActivity::class.java))
            // Finishing removes the splash from the back stack so Back does not replay it.
            finish()
        }

        // Branch init
        Branch.getInstance().initSession(Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null) {
                Log.e("BRANCH SDK", referringParams.toString())
            } else {
                Log.e("BRANCH SDK", error.message)
            }
        }, this.intent.data, this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest launch data rather
        // than the intent that created the activity.
        this.intent = intent
    }
}
