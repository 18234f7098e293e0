/*
 * Lets an implementer receive a model of the given type through bind.
 */
package com.dortano.haoban.customer.common

interface VH<Model> {
    fun bind(model: Model)
}
