/*
 * Wraps a list of query conditions in one object.
 */
package com.dortano.haoban.call.task.model

data class Conditions(val list:List<QueryCondition>)
