/*
 * A menu entry whose sub list nests further Menu items, forming a tree.
 */
package com.elbevio.indyarabia.models.data

data class Menu(
    val id: String = "",
    val sub: List<Menu>?,
    var title: String?,
    val type: String?,
    var checked: Int = 0
)
