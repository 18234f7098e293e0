/*
 * Holds one evaluation score record; equality, hashing and copying use only the nine constructor
 * properties, not the private base name.
 */
package com.dortano.haoban.app.evaluate.model

data class Score(val createTime:Long,
                 val enterpriseId:String,
                 val evaluateId:String,
                 val evaluateRuleId:String,
                 val evaluateScore:Float,
                 val evaluateScoresId:String,
                 val memberId:String,
                 val status:Int,
                 val updateTime:Long){

    private val baseRuleName = ""

    /**
     * Computed on every read by appending a space to baseRuleName.
     */
    val ruleName:String
    get() = baseRuleName + " "
}
