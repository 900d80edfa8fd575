/*
 * A top-level page response whose data object holds the node list.
 */
package com.elbevio.indyarabia.models.data

class NodePage(
        val data : NodeData
)
