package com.elbevio.indyarabia.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Turns a picked image's Uri into a filesystem path, so the file can be read and re-encoded.
 */
class GetFullPath {
    companion object {
        /**
         * Handles file:// Uris, document Uris of the external-storage, downloads and media providers,
         * and other content:// Uris through their "_data" column. Returns null when no path is known.
         */
        fun getPath(context: Context, uri: Uri?): String? {
            if (uri == null) return null
            // A file Uri already carries a filesystem path, so no query is needed.
            if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path

            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // An id with no ':' gives a single element, which is why the branches below check
                // split.size.
                val split = docId.split(":")
                // An unknown provider returns null here; document Uris never reach the generic
                // _data query below.
                return when (uri.authority) {
                    "com.android.externalstorage.documents" ->
                        // Only the primary volume has a known mount point, e.g. "primary:DCIM/a.jpg".
                        if ("primary".equals(split[0], ignoreCase = true) && split.size > 1)
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        else null
                    "com.android.providers.downloads.documents" ->
                        // Newer providers give "raw:/storage/..." ids, older ones a numeric row id.
                        if (docId.startsWith("raw:")) docId.removePrefix("raw:")
                        else docId.toLongOrNull()?.let {
                            // An id that is neither "raw:" nor numeric becomes null through
                            // toLongOrNull, so no NumberFormatException is thrown.
                            getDataColumn(
                                context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it),
                                null, null
                            )
                        }
                    "com.android.providers.media.documents" -> {
                        // Ids look like "image:1234".
                        val contentUri = when (split[0]) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        if (contentUri != null && split.size > 1)
                            // The id goes in as a bound argument for "_id=?" rather than being
                            // pasted into the selection text.
                            getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                        else null
                    }
                    else -> null
                }
            }

            // Plain content Uris, such as ones from a gallery app, are tried through their _data
            // column.
            if ("content".equals(uri.scheme, ignoreCase = true)) return getDataColumn(context, uri, null, null)
            // Any other scheme, http for example, has no local path.
            return null
        }

        /**
         * Reads the "_data" column of the first matching row; null if absent or the query fails.
         */
        private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
            return try {
                // If query() returns null the result is null; use{} closes the cursor on every
                // path.
                context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
                    val index = cursor.getColumnIndex("_data")
                    // getColumnIndex gives -1 when the column is absent, and moveToFirst fails on
                    // an empty cursor; both give null.
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            } catch (e: Exception) {
                // Any failure, including a SecurityException without read access, is reported as
                // no path at all.
                e.printStackTrace()
                null
            }
        }
    }
}
