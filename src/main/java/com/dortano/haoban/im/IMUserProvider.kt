/*
 * Caches in memory, for three hours, the other party of each conversation. getUser returns the
 * cached user while its deadline is still ahead of the clock. Otherwise it asks imApi and keeps
 * the first user whose accountId is not the signed-in TIM identifier. It stores that user only
 * after success, so two concurrent misses both fetch and the later write wins.
 */
package com.dortano.haoban.im

import com.dortano.haoban.im.entity.UserInfoEntity
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

object IMUserProvider {

    private val userCache = ConcurrentHashMap<String, Pair<Long, UserInfoEntity>>()

    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 ms, which is three hours.
     */
    private const val EXPIRE_DURATION = 3 * 60 * 60 * 1000L

    fun getUser(conversationId: String): Single<UserInfoEntity> {
        // Expired entries are not removed; they are skipped here and overwritten by the next
        // successful fetch.
        userCache[conversationId]?.let { (deadline, userInfo) ->
            if (deadline > System.currentTimeMillis()) return Single.just(userInfo)
        }

        return IMCenter.imApi.userInfo(conversationId)
            .map { users ->
                // the other party of the conversation, not the logged-in account
                users.map(UserInfo::toEntity).first { it.accountId != TIMStrategy.timSign?.identifier }
            }
            .doAfterSuccess {
                // For example, a fetch at t = 1,000 ms stores the deadline 10,801,000.
                userCache[conversationId] = System.currentTimeMillis() + EXPIRE_DURATION to it
            }
    }

}
