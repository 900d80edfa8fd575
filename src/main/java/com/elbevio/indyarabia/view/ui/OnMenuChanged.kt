package com.elbevio.indyarabia.view.ui

import com.elbevio.indyarabia.models.data.Menu

/**
 * Notifies a listener that the menu list changed.
 */
interface OnMenuChanged {
    fun triggerChange(menus: List<Menu>)
}
