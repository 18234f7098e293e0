/*
 * Caches user details in the userInfo table, read in bulk by account id or for one account at a
 * time.
 */
package com.dortano.haoban.im.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortano.haoban.im.entity.UserInfoEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface UserInfoDao{

    /**
     * An empty array gives an empty list; ids with no stored row are simply absent, so the result
     * can be shorter than the input.
     */
    @Query("SELECT * FROM userInfo WHERE accountId IN(:ids)")
    fun getUserInfoList(ids: Array<String>): Single<List<UserInfoEntity>>

    /**
     * REPLACE overwrites an existing account row, so newer details for that account are written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg conversations: UserInfoEntity): Completable

    /**
     * Runs synchronously instead of returning an RxJava type, so Room rejects it on the main
     * thread unless the database allows such queries; SQLite ignores case in table names, so
     * userinfo names the same table.
     */
    @Query("select * from userinfo where accountId=:id")
    fun getUserInfoByAccountId(id: String): List<UserInfoEntity>
}
