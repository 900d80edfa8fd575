/*
 * A node in a section tree with optional child sections; the secondary constructor stores the name
 * in both name and tid, and leaves vid empty and type null.
 */
package com.elbevio.indyarabia.models.data

class ParentSection() {
    var type: String? = null
    var tid: String = ""
    var vid: String = ""
    var icon: Int? = null
    var children: List<ParentSection>? = null
    var name: String? = null

    constructor(name: String, icon: Int?, children: List<ParentSection>?) : this() {
        this.tid = name
        this.icon = icon
        this.children = children
        this.name = name
    }
}
