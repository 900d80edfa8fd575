package com.elbevio.indyarabia.view.ui

/**
 * The swipe-to-unfollow helper of the favourite-authors list. Same behaviour as
 * RecyclerItemTouchHelper (which also moves FavoriteAuthorsAdapter.AuthorViewHolder's
 * foreground); it only gives the listener a name under this class.
 */
class AuthorSwipeTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    listener: RecyclerItemTouchHelperListener
) : RecyclerItemTouchHelper(dragDirs, swipeDirs, listener) {

    /**
     * Adds no methods. Callers must implement this subtype, because the constructor asks for it.
     */
    interface RecyclerItemTouchHelperListener : RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
}
