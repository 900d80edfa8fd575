/*
 * Applies one of four named text sizes, in sp, to a TextView, using sizes four sp larger on
 * tablets.
 */
package com.elbevio.indyarabia.utils

import android.util.TypedValue
import android.widget.TextView

class LoadFontSize {
    companion object {
        fun setFontSize(size: String, text: TextView) {
            val tablet = GeneralUtils.isTablet()
            // Matching is case-sensitive, and any other string leaves the TextView's current size
            // unchanged.
            when (size) {
                "small" -> text.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    if (tablet) 14f else 10f)
                "medium" -> text.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    if (tablet) 16f else 12f)
                "large" -> text.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    if (tablet) 18f else 14f)
                "xlarge" -> text.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    if (tablet) 20f else 16f)
            }
        }
    }
}
