/*
 * Outer search response; Gson matches data by its field name, as there is no annotation.
 */
package com.elbevio.indyarabia.models.data

class SearchMainResult (
    val data: SearchData?
)
