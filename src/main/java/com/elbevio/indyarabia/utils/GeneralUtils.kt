/*
 * Small helpers for the tablet check, the scribble flag and night mode.
 */
package com.elbevio.indyarabia.utils

import android.content.Context
import android.content.res.Configuration
import com.elbevio.indyarabia.IndyArabia
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article

class GeneralUtils {
    companion object {
        /**
         * Returns false when no application context is available; otherwise reads the is_tablet
         * boolean resource.
         */
        fun isTablet() = IndyArabia.getAppContext()?.let {
            it.resources.getBoolean(R.bool.is_tablet)
        } ?: false

        /**
         * A null article and a null flag both give false.
         */
        fun hasScribble(article: Article?) = article?.hasScribble == true

        fun isDarkTheme(activity: Context): Boolean {
            // Masks uiMode down to its night bits so other mode flags don't affect the comparison.
            return (activity.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
    }
}
