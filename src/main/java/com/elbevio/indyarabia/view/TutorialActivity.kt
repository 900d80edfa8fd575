/*
 * Shows the tutorial pages in a right-to-left pager with a dot indicator and a skip link to
 * MainActivity. Opening it clears the firstTime flag in Prefs, which SplashActivity checks to
 * decide whether to route here. As a HasSupportFragmentInjector it hands Dagger's fragment
 * injector to its fragments.
 */
package com.elbevio.indyarabia.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.adapters.TutorialPagerAdapter
import com.elbevio.indyarabia.view.ui.ViewPagerRTL
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator

class TutorialActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tutorial_activity)
        // Fills supportFragmentInjector before the pager adapter is set. Reading the lateinit
        // field before injection throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val viewPager = findViewById<ViewPagerRTL>(R.id.tutorial_pager)
        viewPager.setRtlOriented(true)
        viewPager.adapter = TutorialPagerAdapter(supportFragmentManager)
        // Opens on page index 4 rather than 0, set after the adapter, which defines the valid page
        // range.
        viewPager.currentItem = 4
        // Attached after the adapter and start page are set, so the indicator reads the page count
        // and the current page.
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(viewPager)

        // Cleared as soon as the tutorial opens, not when it ends, so leaving early still counts
        // as seen.
        Prefs.getInstance(applicationContext).firstTime = false

        // Skip goes straight to MainActivity and finishes this screen so Back does not return to
        // the tutorial.
        findViewById<TextView>(R.id.skip).setOnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        }

    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

}
