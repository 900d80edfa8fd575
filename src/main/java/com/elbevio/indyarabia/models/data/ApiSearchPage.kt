/*
 * Search result page whose nullable article list Gson fills from the JSON key articles by field
 * name.
 */
package com.elbevio.indyarabia.models.data

class ApiSearchPage(
  val articles: List<Article>?
)
