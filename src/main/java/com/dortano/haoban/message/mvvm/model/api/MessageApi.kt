/*
 * Declares the Retrofit endpoints for messaging: the conversation list and history, pin and
 * do-not-disturb status, deletion and clearing, unread reset, join-application audit, customer
 * chat checks, template messages, and paged share lists of goods, coupons and image-text items.
 * Retrofit generates the implementation, and each call returns an RxJava Single or Completable
 * that sends its request only when subscribed. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance taken from Koin. The companion offers one shared lazy
 * instance, while ConversationModel and InviteJoinEnterpriseModel create their own.
 */
package com.dortano.haoban.message.mvvm.model.api

import com.dortano.haoban.common.model.Page
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.entity.Category
import com.dortano.haoban.message.entity.CategoryResp
import com.dortano.haoban.message.mvvm.model.api.response.CouponModel
import com.dortano.haoban.message.mvvm.model.api.response.CustomerChatAbleResponse
import com.dortano.haoban.message.mvvm.model.api.response.CustomerChatInfoResponse
import com.dortano.haoban.message.mvvm.model.api.response.GoodsModel
import com.dortano.haoban.message.mvvm.model.api.response.IMGroupDetail
import com.dortano.haoban.message.mvvm.model.api.response.ImageTextModel
import com.dortano.haoban.message.mvvm.model.api.response.SendTemplateResp
import com.dortano.haoban.message.mvvm.model.api.response.TemplateEnable
import com.dortano.haoban.message.mvvm.model.api.response.UserDetailResponse

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageApi {

    companion object {
        /**
         * Created on first access from Koin's global Retrofit, so Koin must be started first;
         * later accesses reuse that same instance.
         */
        val api: MessageApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java) }
    }

    /**
     * Takes no parameters and returns the whole conversation list.
     */
    @GET("haoban-mobile-app-web/message-index")
    fun messageIndex(): Single<List<IMConversation>>

    /**
     * Kotlin names differ from the query names: conversationId is sent as messageId, and messageId
     * as userMessageId. Retrofit leaves a null userMessageId out of the URL, while
     * ConversationModel turns a null id or size into an empty string and 0.
     */
    @GET("haoban-mobile-app-web/message-history")
    fun messageContent(@Query("messageId") conversationId: String, @Query("size") size: Int, @Query("userMessageId") messageId: String?): Single<List<IMMessage>>

    /**
     * 置顶或取消置顶
     */
    @GET("haoban-mobile-app-web/set-message-push-status")
    fun setMessagePushState(@Query("messageId") messageId: String?, @Query("flag") flag: Int, @Query("type") messageCategoryFlag: Int?): Completable

    /**
     * 获取置顶或消息免打扰状态
     */
    @GET("haoban-mobile-app-web/get-message-push-status")
    fun messagePushState(@Query("messageId") messageId: String?, @Query("accId") accId: String?, @Query("type") messageCategoryFlag: Int?): Single<Int>


    /**
     * 删除会话
     */
    @GET("haoban-mobile-app-web/del-message-index")
    fun deleteConversation(@Query("messageId") conversationIds: String): Completable

    /**
     * All three parameters are non-null, so every request carries toAccId, toAccName and type.
     */
    @GET("haoban-mobile-app-web/get-single-message")
    fun singleChatConversation(@Query("toAccId") toAccountId: String, @Query("toAccName") toAccName: String, @Query("type") type: Int): Single<IMConversation>

    /**
     * 清除聊天记录
     */
    @GET("haoban-mobile-app-web/clean-user-chat")
    fun clearConversationMessages(@Query("messageId") messageId: String?): Completable

    /**
     * 清除未读消息
     */
    @FormUrlEncoded
    @POST("haoban-mobile-app-web/clean-unread-count")
    fun cleanUnreadCount(@Field("messageId") messageId: String?): Completable

    /**
     * 查看会话对象信息
     */
    @GET("haoban-mobile-app-web/record/app-im-employee-detail")
    fun imGroupDetail(@Query("enterpriseId") enterpriseId: String?, @Query("userId") userId: String?): Single<IMGroupDetail>


    /**
     *  跟进详情
     */
    @GET("haoban-mobile-app-web/employee-clerk-auditing/user-find-detail")
    fun userFindDetail(@Query("employeeClerkAuditingId") employeeClerkAuditingId: String?): Single<UserDetailResponse>

    /**
     * 处理用户申请
     */
    @GET("haoban-mobile-app-web/employee-clerk-auditing/user-audit")
    fun handleUserAudit(@Query("employeeClerkAuditingId") employeeClerkAuditingId: String?, @Query("auditingStatus") auditingStatus: Int?): Completable


    /**
     * 判断会话能否发送消息
     */
    @GET("haoban-app-member-mobile-web/customer/find-member-message-state")
    fun chatAbleState(@Query("enterpriseId") enterpriseId: String?, @Query("messageId") conversationId: String): Single<CustomerChatAbleResponse>


    /**
     * 查找聊天用户信息
     */
    @GET("haoban-app-member-mobile-web/customer/find-member-chat-info")
    fun memberChatInfo(@Query("clerkId") clerkId: String?, @Query("memberId") memberId: String?): Single<CustomerChatInfoResponse>

    /**
     * 模板消息可用性检查
     * @param messageId 会话的 messageId
     */
    @GET("haoban-app-member-mobile-web/customer/is_template_message")
    fun isTemplateEnable(@Query("messageId") messageId: String?): Single<TemplateEnable>


    /**
     *  查看联系人分组
     */
    @GET("haoban-app-member-mobile-web/customer/find_contact_category")
    fun contactCategory(@Query("messageId") messageId: String?): Single<List<Category>>

    /**
     * 发送模板消息
     */
    @GET("haoban-app-member-mobile-web/customer/send_template_message")
    fun sendTemplate(@Query("messageId") messageId: String?): Single<SendTemplateResp>


    ///////////////// 以下是分享信息所提供的接口


    /**
     * 目标用户能收到的积分商品列表
     */
    @GET("haoban-app-member-mobile-web/customer/find_integal_good_list")
    fun integralGoodList(@Query("messageId") messageId: String?, @Query("keyword") keyword: String?, @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = 20): Single<Page<GoodsModel>>

    /**
     * Takes only the conversation messageId, unlike the paged share lists around it.
     */
    @GET("haoban-app-member-mobile-web/customer/find_mall_category")
    fun mallCategory(@Query("messageId") messageId: String?): Single<CategoryResp>

    /**
     * Kotlin callers that omit paging get pageNum 1 and pageSize 20; a null keyword is left out of
     * the query string.
     */
    @GET("haoban-app-member-mobile-web/customer/find_good_list")
    fun goodList(@Query("messageId") messageId: String?, @Query("keyword") keyword: String?, @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = 20): Single<Page<GoodsModel>>

    /**
     * Served under the cardCoup path rather than customer, but takes the same messageId, keyword
     * and paging parameters.
     */
    @GET("haoban-app-member-mobile-web/cardCoup/find-chat-card-coup-page")
    fun couponList(@Query("messageId") messageId: String?, @Query("keyword") keyword: String?, @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = 20): Single<Page<CouponModel>>


    /**
     * Paging works as in goodList: for example imageTextList(id, null) sends messageId, pageNum=1
     * and pageSize=20 with no keyword.
     */
    @GET("haoban-app-member-mobile-web/customer/find_img_list")
    fun imageTextList(@Query("messageId") messageId: String?, @Query("keyword") keyword: String?, @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = 20): Single<Page<ImageTextModel>>

}
