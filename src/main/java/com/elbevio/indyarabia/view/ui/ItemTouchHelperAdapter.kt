/*
 * Callbacks for moving and dismissing list items by position.
 */
package com.elbevio.indyarabia.view.ui

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
}
