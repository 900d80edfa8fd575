/*
 * Mutable holder for a nullable list of ParentSection entries, null until assigned.
 */
package com.elbevio.indyarabia.models.data

class SectionResult {
    var data: List<ParentSection>? = null
}
