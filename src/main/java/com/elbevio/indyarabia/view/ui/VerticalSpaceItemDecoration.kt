/*
 * Spaces list rows apart by giving each row an extra bottom offset.
 */
package com.elbevio.indyarabia.view.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds verticalSpaceHeight pixels below every row.
 */
class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only bottom is set, so the last row also gets the gap below it.
        outRect.bottom = verticalSpaceHeight
    }
}
