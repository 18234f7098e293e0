/*
 * Groups a list of search result items under a single title.
 */
package com.dortano.haoban.message.hapi.pojo

data class SearchResult(
  val title: String,
  val items: List<SearchResultItem>
)
