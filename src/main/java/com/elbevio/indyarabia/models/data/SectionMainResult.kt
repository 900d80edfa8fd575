/*
 * Pairs optional section data with an integer total read from JSON.
 */
package com.elbevio.indyarabia.models.data

data class SectionMainResult(
    val data: SectionData?,
    val total: Int,
)
