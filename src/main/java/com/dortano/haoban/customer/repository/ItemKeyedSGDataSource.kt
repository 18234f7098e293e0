/*
 * Produces generated shop-guide pages in memory and delivers each one from a new thread after a
 * two-second sleep. Only forward paging works, because loadBefore never calls its callback.
 */
package com.dortano.haoban.customer.repository

import androidx.paging.PageKeyedDataSource
import com.dortano.haoban.customer.model.ShopGuide
import java.util.ArrayList
import java.util.UUID

class ItemKeyedSGDataSource : PageKeyedDataSource<Int, ShopGuide>() {
  /**
   * Written by loadInitial and read by loadAfter, which can run on different threads.
   */
  @Volatile
  private var initialLoadSize = 0

  override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ShopGuide>) {
    initialLoadSize = params.requestedLoadSize
    Thread {
      Thread.sleep(2000)
      callback.onResult(createData(0, params.requestedLoadSize), null, 1)
    }.start()
  }

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ShopGuide>) {
    // Converts the key into a 0-based page number that follows the initial block. With
    // initialLoadSize 60 and requestedLoadSize 20, key 1 gives 0 + (60 + 19) / 20 = 3, which
    // produces levelIds 60 to 79 right after initial items 0 to 59.
    val page = params.key - 1 + (initialLoadSize + params.requestedLoadSize - 1) / params.requestedLoadSize
    Thread {
      Thread.sleep(2000)
      callback.onResult(createData(page, params.requestedLoadSize), params.key + 1)
    }.start()
  }

  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ShopGuide>) {
  }

  fun createData(page: Int, pageSize: Int): List<ShopGuide> {
    return ArrayList<ShopGuide>().apply {
      repeat(pageSize) {
        val item = ShopGuide(
                userId = UUID.randomUUID().toString(),
                userName = null,
                userPicurl = null,
                userInfo = "这是第${page}页第$it" + "项",
                levelId = page * pageSize + it,
                totalRecommendOrder = 0,
                isInService = false,
                remark = 102,
                isInGroup = null
        )
        add(item)
      }
    }
  }
}
