/*
 * Supplies a keyword string on demand to whoever holds this provider.
 */
package com.dortano.haoban.base.api

interface IKeywordsProvider {
    fun keywords(): String
}
