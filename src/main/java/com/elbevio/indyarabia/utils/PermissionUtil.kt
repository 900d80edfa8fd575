package com.elbevio.indyarabia.utils

import android.content.pm.PackageManager

/**
 * Evaluates a permission result as soon as it is created: callers only instantiate an anonymous
 * subclass inside onRequestPermissionsResult, so the constructor itself reports the outcome.
 * An empty result (the request was interrupted) counts as denied.
 */
abstract class PermissionUtil(grantResults: IntArray) {

    /**
     * Grant results follow the order of the requested permissions, and a single denial makes the
     * outcome false.
     */
    init {
        // Runs before the subclass's own initializers; overrides may only use captured outer
        // state, which is already set at this point.
        permission(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Called once, with true only when every requested permission was granted.
     */
    abstract fun permission(granted: Boolean)
}
