/*
 * ItemTouchHelper calls these hooks in turn during a swipe. onSelectedChanged runs when a row is
 * picked, and onChildDraw and onChildDrawOver run on each frame with the offset dX. clearView runs
 * when the gesture ends or is undone, and onSwiped runs once the row has left. Each hook asks
 * foregroundOf for the layer to move and hands it to the default UI util; with null, it falls back
 * to the base behaviour on the whole row. The listener hears only of completed swipes, and what
 * happens to the row afterwards is left to it.
 */
package com.elbevio.indyarabia.view.ui

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.view.adapters.FavoriteAuthorsAdapter
import com.elbevio.indyarabia.view.adapters.holders.CellViewHolder

/**
 * Swipe-to-delete: only the row's foreground layer slides, uncovering the background behind it;
 * the swipe itself is handed to the listener with the row's adapter position. Rows of
 * CellViewHolder and FavoriteAuthorsAdapter.AuthorViewHolder have that foreground; other rows
 * move as a whole. Dragging is not supported.
 */
open class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Returning false means no row ever changes place, whatever dragDirs the caller passes.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // viewHolder is null when the selection ends, in which case the base class handles the
        // call.
        val foreground = viewHolder?.let { foregroundOf(it) }
        if (foreground != null) getDefaultUIUtil().onSelected(foreground)
        else super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val foreground = foregroundOf(viewHolder)
        if (foreground != null)
            // Only the foreground is translated. A swipe of dX = -120 moves the foreground 120
            // pixels left, while the background stays put and shows through the gap.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        else super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onChildDrawOver(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val foreground = foregroundOf(viewHolder)
        if (foreground != null)
            getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        else super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Resets the foreground's translation so a recycled or restored row shows no leftover offset.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = foregroundOf(viewHolder)
        if (foreground != null) getDefaultUIUtil().clearView(foreground)
        else super.clearView(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read when the swipe completes. It is -1 (NO_POSITION) if the adapter no
        // longer holds the row, and the listener has to allow for that.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    /**
     * Add a branch here to give another holder type a sliding foreground; rows of any other type
     * move as a whole.
     */
    private fun foregroundOf(viewHolder: RecyclerView.ViewHolder): View? = when (viewHolder) {
        is CellViewHolder -> viewHolder.viewForeground
        is FavoriteAuthorsAdapter.AuthorViewHolder -> viewHolder.viewForeground
        else -> null
    }

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }
}
