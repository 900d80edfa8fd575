/*
 * Wraps a TermPage of articles under the data key; data is non-null.
 */
package com.elbevio.indyarabia.models.data

class Widget (
    val data: TermPage
)
