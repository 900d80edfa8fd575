/*
 * Wraps the list of article nodes found under a page's data key.
 */
package com.elbevio.indyarabia.models.data

class NodeData(
        val articles: List<Node>
)
