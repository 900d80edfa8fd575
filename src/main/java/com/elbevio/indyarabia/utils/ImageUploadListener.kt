package com.elbevio.indyarabia.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elbevio.indyarabia.R
import com.google.android.material.snackbar.Snackbar

/**
 * Click listener for "add image": runs startIntent() when storage access is granted, otherwise
 * asks for it through the fragment with request code 3, whose onRequestPermissionsResult opens the
 * picker on grant. Write access is needed too, because the compressed copies go to DCIM.
 */
abstract class ImageUploadListener(
    private val context: Context,
    private val fragment: Fragment,
    private val layout: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            // Both permissions must be granted; one missing sends the user through the request.
            PERMISSIONS.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            } -> startIntent()
            // Denied before: explain first, the OK action asks again.
            PERMISSIONS.any { fragment.shouldShowRequestPermissionRationale(it) } ->
                Snackbar.make(layout, R.string.image_upload_permission_rationale, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok) {
                        // The outcome arrives in the fragment's onRequestPermissionsResult with
                        // code REQUEST_STORAGE, not in this listener.
                        fragment.requestPermissions(PERMISSIONS, REQUEST_STORAGE)
                    }
                    .show()
            else -> fragment.requestPermissions(PERMISSIONS, REQUEST_STORAGE)
        }
    }

    /**
     * Opens the image picker; called only with storage access granted.
     */
    abstract fun startIntent()
}

// Request code of the storage request, and the permissions that "add image" needs.
const val REQUEST_STORAGE = 3
/**
 * Grant results come back in this array's order; adding an entry changes both what is checked and
 * what is requested.
 */
private val PERMISSIONS = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
