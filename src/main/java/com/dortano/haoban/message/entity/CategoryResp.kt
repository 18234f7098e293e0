/*
 * Wraps a list of Category entries as a single response object.
 */
package com.dortano.haoban.message.entity

class CategoryResp(val list: List<Category>)
