/*
 * Pairs an outer title with its record templates; the list starts empty, not null.
 */
package com.dortano.haoban.base.entitiy

//最外面一层标题数据结构
class ParentRecordTemplate {

      var title:String?=null
      var recordTemplateList: List<RecordTemplate> = ArrayList()
}
