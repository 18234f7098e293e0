/*
 * Abstracts a customer list source: a flag for the nearby-people variant, its filter index for a
 * store, paged member lists, and the title for its index.
 */
package com.dortano.haoban.customer.repository

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.ui.act.CSTFilterAct
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * 客户数据源
 */
interface IDataSource {

  /**
   * 是否是「附近的人」数据源
   */
  fun isNearly(): Boolean

  /**
   * 查询索引结果
   */
  fun fetchIndexResult(store: Store, enterpriseId: String): Flowable<CSTFilterAct.Result>

  /**
   * 查询会员列表
   */
  fun getMemberList(store: Store, params: String, enterpriseId: String, pageNum: Int, pageSize: Int): Single<Page<Customer>>

  /**
   * NearlyDataSource returns "附近的人" here.
   */
  fun indexTitle(): String

}
