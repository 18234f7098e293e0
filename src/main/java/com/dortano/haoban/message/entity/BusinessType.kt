/*
 * Maps each numeric business type carried by an IM message to a handler that decides what happens
 * when the message arrives and what happens when the user taps it. Each constant pairs its Int
 * code with an anonymous IMessageEvent. onReceive runs when the message is delivered, and canJump
 * reports whether the message can be tapped. jumpEvent opens the matching screen from bizId, the
 * ext JSON, the user and enterprise ids, and the calling Activity. Only FIRST_JOIN and FIRE_NOTICE
 * act on receipt: they refresh enterprise data through IAccountService and show a dialog over the
 * top Activity. Codes are not in declaration order, so a constant's ordinal is not its type
 * (ENTERPRISE_JOIN has ordinal 5 but type 9).
 */
package com.dortano.haoban.message.entity

import android.app.Activity
import android.content.Intent

import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.IEWashServices
import com.dortano.haoban.base.api.IStoreActivityService
import com.dortano.haoban.base.api.ITargetService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.api.INoticeDetail
import com.dortano.haoban.common.api.ITaskDetail
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.schedule
import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.daily.hapi.IDailyService
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.mvvm.view.activity.EnterpriseJoinApplyActivity
import com.dortano.haoban.message.mvvm.view.activity.InviteJoinEnterpriseActivity
import com.dortano.haoban.personalcenter.hapi.IPersonalCenterService
import com.pelveto.lib.dialog.AlertDialog

import org.json.JSONObject

/**
 * type is the constant's numeric code. Codes are unique across all constants, DEFAULT holds 0, and
 * there is no constant for 21 or 24. Both properties are var, so assigning either one changes the
 * single shared constant for every caller.
 */
enum class BusinessType(var type: Int, var event: IMessageEvent){
    /**
     * Handler that does nothing on receipt or on tap, and reports the message as not tappable.
     */
    DEFAULT(0, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    /**
     * bizId is nullable and is handed on unchecked to the invite screen.
     */
    ENTERPRISE_ADD_STAFF_CONFIRM(1, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            InviteJoinEnterpriseActivity.startInviteJoin(activity, bizId)
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    /**
     * Ignores bizId and ext and opens the join-apply screen with only the Activity.
     */
    ADD_STORE_STAFF_CONFIRM(2, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            EnterpriseJoinApplyActivity.startJoinApply(activity)
        }

        override fun canJump(): Boolean {
            return true
        }

    }),
    /**
     * FIRE_CONFIRM and EMPLOYEE_TRANSFER_CONFIRM make the same call. The bizType they pass (3
     * here, 4 there) is the only thing that distinguishes them.
     */
    FIRE_CONFIRM(3, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // The service is reached through ServiceFactory rather than the activity argument,
            // which goes unused here.
            ServiceFactory.alias(IPersonalCenterService::class).startDepartureEdit(bizId, bizType)
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    EMPLOYEE_TRANSFER_CONFIRM(4, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            ServiceFactory.alias(IPersonalCenterService::class).startDepartureEdit(bizId, bizType)
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    /** 成功加入企业*/
    ENTERPRISE_JOIN(9, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    /** 拒绝加入企业*/
    REJECT_JOIN(6, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    /** 成功返回证书*/
    CERTIFICATE_RESULT(7, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    /** 共享手机簿事件*/
    SHARED_PHONEBOOK_EVENTS(8, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    FIRST_JOIN(5, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
            // The top Activity is read before the refresh starts. If the task stack is empty, the
            // enterprise refresh still runs but no dialog appears.
            val activity = ActivityTaskMgr.peekTopActivity()
            // The refresh result is not read here; fullSubscribe only starts the stream. The
            // dialog shows at once and does not wait for the refresh.
            ServiceFactory.alias(IAccountService::class).enterpriseActions()
                    .fullSubscribe()
            activity?.let {
                AlertDialog.Builder(it)
                        .setTitle(msg.messageTitle)
                        .setMessage(msg.msgContent)
                        .setPositiveButton("知道了") { dialog ->
                            dialog.dismiss()
                        }
                        .build()
                        .show()
            }
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // When no user is logged in, the staffId falls back to an empty string instead of
            // aborting the jump.
            ServiceFactory.alias(IPersonalCenterService::class).editRecord(activity, LoginInformation.user?.staffId ?: "")
        }

        override fun canJump(): Boolean {
            return true
        }


    }),
    /** 建立企业*/
    ENTERPRISE_CREATE(10, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    /** 会员门店变更*/
    MEMBER_CHANGE_EVENT(11, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // optString returns an empty string when storeId is absent, so the customer index
            // opens with that value rather than failing.
            ServiceFactory.alias(ICustomerService::class).startIndex(activity.navigator, ext.optString("storeId"), "应用通知")
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    MEMBER_CHAT(12, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {

        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    TARGET_EVENT(13, object : IMessageEvent {

        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // Both ids come from ext with optString, so missing keys reach the service as empty
            // strings instead of throwing.
            val storeId = ext.optString("storeId")
            val taskId = ext.optString("taskId")

            val service = ServiceFactory.alias(ITargetService::class)
            // The pair's first value is the Activity class to launch and its second is the extras
            // Bundle, as the Intent built below shows. Nothing launches until the stream emits.
            service.createDetailArgs(storeId, userId, enterpriseId, taskId)
                    .schedule()
                    .subscribe({
                        activity.startActivity(Intent(activity, it.first).putExtras(it.second))
                    }, {
                        // A failure in building the args becomes an error toast with the
                        // throwable's prompt message, and no screen opens.
                        Toast.makeErrorToast(activity, it.getPromptMessage(), 0)
                                .show()
                    })
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    ENTERPRISE_NOTICE(14, object : IMessageEvent {

        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            val service = ServiceFactory.alias(INoticeDetail::class)
            // The notice screen is keyed by ext's announcementId together with the current userId.
            service.start(activity, ext.optString("announcementId"), userId)
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    /**任务创建*/
    TASK_CREATE(15, object : IMessageEvent {

        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            val service = ServiceFactory.alias(ITaskDetail::class)
            // optInt gives 0 when taskType is missing or not numeric, so the detail screen
            // receives 0 in that case.
            service.startDetail(activity.navigator, ext.optString("storeId"), userId, enterpriseId, ext.optString("taskId"), ext.optInt("taskType"))
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    ARCHIVE_COMPLETE(16, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // Same destination as FIRST_JOIN's jump: the current user's record editor, with an
            // empty staffId when logged out.
            ServiceFactory.alias(IPersonalCenterService::class)
                    .editRecord(activity, LoginInformation.user?.staffId ?: "")
        }

        override fun canJump(): Boolean {
            return true
        }

    }),
    DAILY(17, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {

            val service = ServiceFactory.alias(IDailyService::class)
            // Unlike TARGET_EVENT, the daily screen opens directly from the storeId and taskId in
            // ext, with no async lookup.
            service.startDaily(activity, ext.optString("storeId"), userId, enterpriseId, ext.optString("taskId"))
        }

        override fun canJump(): Boolean {
            return true
        }
    }),
    /**
     * Monthly messages are listed but cannot be tapped, and nothing happens on receipt.
     */
    MONTHLY(18, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
        }

        override fun canJump(): Boolean {
            return false
        }
    }),
    STORE_ACT(19, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            val service = ServiceFactory.alias(IStoreActivityService::class)
            // The detail screen depends only on ext's activityId; bizId, userId and enterpriseId
            // are not used.
            service.startStoreActivityDetail(activity, ext.optString("activityId"))
        }

        override fun canJump(): Boolean {
            return true
        }

    }),

    FIRE_NOTICE(20, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {
            // The dialog is shown only when the message's enterpriseId equals the current
            // enterprise. For example, ext {"enterpriseId":"A"} while enterprise "B" is active
            // shows nothing, and so does the case where no enterprise is loaded (null never equals
            // "A"). When businessExt is null or is not valid JSON, the dialog is shown regardless.
            val ext = msg.businessExt
            if (ext != null){
                try {
                    val json = JSONObject(ext)
                    val enterpriseId = json.optString("enterpriseId")
                    if ( LoginInformation.enterpriseLiveData.value?.enterpriseId == enterpriseId ){
                        handleEnterpriseChange(msg)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    // After a parse failure the enterprise cannot be checked, so the notice is
                    // treated as applying to the current enterprise.
                    handleEnterpriseChange(msg)
                }
            }else{
                handleEnterpriseChange(msg)
            }
        }

        // Refreshes enterprise data and shows the message title and content. Because setCancelable
        // is false, this dialog, unlike FIRST_JOIN's, can only be closed with its button.
        private fun handleEnterpriseChange(msg: IMMessage) {
            ServiceFactory.alias(IAccountService::class)
                    .enterpriseActions()
                    .fullSubscribe()
            ActivityTaskMgr.peekTopActivity()?.let {
                AlertDialog.Builder(it)
                        .setTitle(msg.messageTitle)
                        .setMessage(msg.msgContent)
                        .setCancelable(false)
                        .setPositiveButton("知道了") { dialog ->
                            dialog.dismiss()
                        }
                        .build()
                        .show()
            }
        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
          TODO("not implemented")
        }

        // Fire notices act only through onReceive and are never tappable.
        override fun canJump(): Boolean {
            return false
        }
    }),
    FEEDBACK(22, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // optString never returns null, so the check below rejects only an empty or absent
            // issueId. The catch turns any exception from the feedback service into an error
            // toast.
            try {
                val issueId = ext.optString("issueId")
                if (!issueId.isNullOrEmpty()) {
                    ServiceFactory.alias(IPersonalCenterService::class).startFeedbackDetail(issueId, activity)
                } else {
                    activity.showErrorToast("没有issueId")
                }
            } catch (e: Exception) {
                activity.showErrorToast(e.message ?: "消息异常")
            }
        }

        override fun canJump(): Boolean {
            return true
        }

    }),
    /** eWash推送*/
    EWASH(23, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // Order and store ids are read from ext, and absent keys become empty strings.
            val orderId = ext.optString("orderId")
            val storeId = ext.optString("storeId")
            val taskId = ext.optString("taskId")
            ServiceFactory.alias(IEWashServices::class).startDetail(
                activity.navigator,
                orderId,
                storeId,
                "通知详情"
            )
        }

        override fun canJump(): Boolean {
            return true
        }

    }),
    CUSTOMER_TO_STORE(25, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // memberId and storeId come from ext, and absent keys become empty strings passed to
            // the customer detail screen.
            val memberId = ext.optString("memberId")
            val storeId = ext.optString("storeId")
            ServiceFactory.alias(ICustomerService::class).startDetail(
                    activity.navigator,
                    memberId, storeId, "通知")
        }

        override fun canJump(): Boolean {
            return true
        }

    }),
    HAOBAN_REPORT(26, object : IMessageEvent {
        override fun onReceive(msg: IMMessage) {

        }

        override fun jumpEvent(bizType: Int, bizId: String?, ext: JSONObject, userId: String, enterpriseId: String, activity: Activity) {
            // Fallbacks are an empty url, the name "--" and size 0, so the attachment viewer
            // always receives non-null values.
            val url = ext.optString("url", "")
            val filename = ext.optString("name", "--")
            val size = ext.optLong("size", 0L)
            val extension = ext.optString("ext")
            val service = ServiceFactory.alias(INoticeDetail::class)
            // The attachment opens through the notice service with size, url, filename and
            // extension, in that argument order.
            service.openAppendix(activity.navigator, size, url, filename, extension)
            println("ext = $ext")

        }

        override fun canJump(): Boolean {
            return true
        }

    })
}
