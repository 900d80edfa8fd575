/*
 * Carries the side menu entries as a non-null list under menu.
 */
package com.elbevio.indyarabia.models.data

data class SideMenuResult(
    val menu: List<Menu>,
)
