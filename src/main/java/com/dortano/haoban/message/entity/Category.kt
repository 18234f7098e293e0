/*
 * Holds a category's numeric code, display name and image value.
 */
package com.dortano.haoban.message.entity

data class Category(
  val code: Int,
  val name: String,
  val image: Int
)
