/*
 * Handles sign-in and what follows it. It wraps the account Retrofit API for verification codes,
 * password, code and WeChat login. After login, loginThen chains enterprise selection, user
 * loading, a login log and instant-messaging setup, with results stored in LoginInformation and
 * tracking properties as side effects of the Rx chains. Once IM setup completes, a TIM listener
 * converts each incoming batch, saves its conversations and messages one batch at a time, forwards
 * it to the message service and posts system notifications unless quiet hours apply. The
 * file-level listener reference and the isInQuery/pendingMessages pair keep that pipeline ordered.
 */
package com.dortano.haoban.account.mvvm.model

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.dortano.haoban.account.R
import com.dortano.haoban.account.mvvm.model.api.AccountApi
import com.dortano.haoban.account.mvvm.model.api.response.LoginEnterpriseInformation
import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.Wechat
import com.dortano.haoban.common.ActivityTaskMgr
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.model.Time
import com.dortano.haoban.common.util.AndroidUtil
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.IMConversationEntity
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.entity.abbreviation
import com.dortano.haoban.im.entity.toPOJO
import com.dortano.haoban.im.strategy.tim.TIMStrategy
import com.dortano.haoban.im.strategy.tim.ext.toIMMessage
import com.dortano.haoban.message.hapi.IMessageService
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessageListener
import io.reactivex.Completable
import io.reactivex.CompletableConverter
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Held at file level, not per instance, so a LoginModel running imActions removes the listener
 * registered by any earlier one before adding its own.
 */
private var imMessageListener: TIMMessageListener? = null

class LoginModel(application: Application) : BaseModel(application) {

    /**
     * Built on first use from the Retrofit instance in Koin's global context, so Koin must be
     * started before any API method here is called.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(AccountApi::class.java)
    }

    fun getVoiceVerifyCode(): Completable = Completable.complete()

    /**
     * One endpoint serves both code kinds: type 1 asks for a text code, and type 0 (below) asks
     * for a voice code. nationCode.toString() sends a null code as the text null.
     */
    fun getTextVerifyCode(phoneNumber: String?, nationCode: String?): Completable =
        api.requestVerifyCode(phoneNumber, type = 1, nationCode = nationCode.toString())

    fun getVoiceVerifyCode(phoneNumber: String?, nationCode: String?): Completable =
        api.requestVerifyCode(phoneNumber, type = 0, nationCode = nationCode.toString())

    /**
     * Code and password login share one endpoint, told apart by type: 1 for a code, 0 for a
     * password.
     */
    fun loginByVerifyCode(phoneNumber: String?, authCode: String?, nationCode: String?): Single<String> =
        api.loginByPhoneNumber(phoneNumber, authCode, type = 1, nationCode = nationCode.toString())

    fun loginByPassword(phoneNumber: String?, password: String?, nationCode: String?): Single<String> =
        api.loginByPhoneNumber(phoneNumber, password, type = 0, nationCode = nationCode.toString())


    //微信登录
    fun getWeChat(code: String?): Single<Wechat> {
        return api.getWeChatMessageByCode(code)
    }

    fun loginByWeChat(code: String?): Single<String> {
       return api.loginByCode(code)
    }


    fun enterpriseList(): Maybe<LoginEnterpriseInformation> = api.enterpriseList()

    fun autoLogin(): Completable = api.tokenLogin()


    /**
     * Meant for Completable.to. Once the source completes, the enterprise list is fetched, and the
     * entry whose id equals the list's enterpriseId is stored as current. An empty Maybe or no
     * match leaves the stored enterprise unchanged; if several entries match, the last one wins.
     */
    fun next(): CompletableConverter<Maybe<LoginEnterpriseInformation>> {
        return CompletableConverter {
            it.andThen(enterpriseList())
                .doOnSuccess {
                    //记录当前所在企业
                    if (it.enterpriseDTOList != null){
                        it.enterpriseDTOList!!.forEach { enterpriseDTO ->
                            if (enterpriseDTO.enterpriseId == it.enterpriseId){
                                LoginInformation.setEnterprise(enterpriseDTO)
                            }
                        }
                    }

                }

        }
    }

    //保存微信用户信息
    fun saveWechatUser(nationCode: String?, phoneNumber: String?, wechat: Wechat?): Single<String> {

        // A null wechat sends every WeChat field as null, so only the phone and nation code carry
        // values.
        return api.saveUser(phoneNumber,
            wechat?.openId,
            wechat?.nickName,
            wechat?.sex,
            wechat?.headImgurl,
            wechat?.unionid,
            nationCode
        )
    }

    /**
     * Always sends type 1, the same kind used for text codes above.
     */
    fun verifyCode(phoneNumber: String?, code: String?, nationCode: String?): Completable =
        api.verifyCode(phoneNumber, code, type = 1, nationCode = nationCode.toString())

    fun changeEnterprise(enterpriseId: String?): Completable = api.changeEnterprise(enterpriseId)


    /**
     * Picks and stores the current enterprise, then switches the server to it. An empty list
     * clears the stored enterprise and completes without the later steps. Errors are printed and
     * passed on.
     */
    fun enterpriseActions(): Completable {
        return enterpriseList()
            .doOnError { it.printStackTrace() }
            .doOnComplete {
                LoginInformation.setEnterprise(null)
            }
            .map {
                val defaultEnter: HBEnterprise? =
                    it.enterpriseDTOList?.firstOrNull { enter -> enter.enterpriseId == it.enterpriseId }

                // If no entry matches enterpriseId, this throws, so the returned Completable fails
                // and loginThen stops before userActions.
                defaultEnter!!
            }
            .flatMap { enter ->
                //查询企业联系人是否隐藏
                api.isContactHidden(enter.enterpriseId).onErrorReturn { mutableMapOf("contactHideFlag" to "0") }
                    .map { map ->
                        return@map enter.copy(isContactHidden = map["contactHideFlag"] == "1")
                    }
            }

            .flatMap { enterpriseDTO ->
                api.getEnterpriseDetail(enterpriseDTO.enterpriseId)
                    .map {
                        // The contact-hidden step has already run: a failed lookup counts as "0",
                        // and only "1" sets isContactHidden. Here that copy takes its groupId from
                        // the detail's department, or null when departmentVO is absent.
                        enterpriseDTO.groupId = it.departmentVO?.departmentId
                        return@map enterpriseDTO
                    }
            }
            .doOnSuccess {
                // Runs only after both lookups succeed, so the stored enterprise already carries
                // isContactHidden and groupId.
                LoginInformation.setEnterprise(it)
                ActionTrack.setCommonProperties(
                    "entID" to it.enterpriseId,
                    "entname" to it.enterpriseName
                )
            }
            .flatMapCompletable { changeEnterprise(it.enterpriseId) }
    }

    fun userActions(): Completable {
        //用户信息
        return api.userInfoResponse()
            .doOnSuccess {
                val user = it.user
                user?.let {
                    // Both names go through ifNullOrEmpty with "--" before they are stored and
                    // tracked.
                    user.staffName = user.staffName.ifNullOrEmpty("--")
                    user.nickName = user.nickName.ifNullOrEmpty("--")
                }
                // A missing user or roleList throws inside doOnSuccess. Because doOnError sits
                // after it, that exception also reaches LoginInformation.clear().
                LoginInformation.setUser(user!!)
                LoginInformation.setRoleList(it.roleList!!)
                ActionTrack.setUserInfo(
                    "channel" to "Android",
                    "accountID" to user.id,
                    "userName" to user.staffName,
                    "userPhone" to user.phoneNumber
                )
            }.doOnError {
                LoginInformation.clear()
            }
            .ignoreElement()
    }


    /**
     * Both fields are read and written only inside synchronized(pendingMessages). isInQuery is
     * true while a batch is being saved, and pendingMessages collects batches that arrive
     * meanwhile.
     */
    private var isInQuery = false
    private val pendingMessages = mutableListOf<IMMessage>()

    //im对接
    fun imActions(): Completable {

        // The listener is registered only once setup completes, on the main thread. Until then,
        // incoming messages are not handled here.
        return IMCenter.imCenter.setup(HBApp)
            .observeOn(AndroidSchedulers.mainThread())//转到主线程执行
            .doOnComplete {
                // Each completed call of imActions replaces the listener added by the last one.
                imMessageListener?.let { TIMManager.getInstance().removeMessageListener(it) }
                val listener = TIMMessageListener {
                    // Messages with businessType 15 are dropped before either the database path or
                    // the message service sees them.
                    it.map { it.toIMMessage() }
                        .filter { it.businessType != 15 }
                        .apply {
                            println("receive messages = $size")
                            handMessage(this)
                            handleBizMessage(this)
                        }
                    return@TIMMessageListener false
                }
                imMessageListener = listener
                TIMManager.getInstance().addMessageListener(listener)
            }

    }

    /**
     * The Disposable from subscribe is dropped, so each chain runs until it ends on its own.
     */
    @SuppressLint("CheckResult")
    private fun handMessage(msgs: List<IMMessage>) {
        // A batch that arrives while an earlier one is still being saved is held and saved
        // after it. handleBizMessage still receives it at once.
        synchronized(pendingMessages) {
            if (isInQuery) {
                pendingMessages.addAll(msgs)
                return
            }
            isInQuery = true
        }

        println("handMessage = ${msgs.size}")
        // Saves the batch, then loads the conversations for its now-resolved ids and keeps only
        // those whose pushState is false. The whole chain is subscribed on the io scheduler.
        initReceiveMessage(msgs)
            .flatMapMaybe {
                IMCenter.imDatabase.conversationDao()
                    .getConversationsByIds(it.map { c -> c.conversationId })
                    .map { pojos ->
                        pojos.filter { !it.pushState }
                    }
            }
            .subscribeOn(Schedulers.io())
            .doOnEvent { _, _ ->
                val next = synchronized(pendingMessages) {
                    // doOnEvent fires on success, error and empty completion alike, so the flag is
                    // always released. Pending batches are merged and started before this batch's
                    // notifications are posted; for example, batches of 2 and 3 arriving during a
                    // save run as one batch of 5.
                    isInQuery = false
                    pendingMessages.toList().also { pendingMessages.clear() }
                }
                if (next.isNotEmpty()) handMessage(next)
            }
            .subscribe({ conversations ->
                println("initReceiveMessage over")
                notify(msgs, conversations)
            }, {
                it.printStackTrace()
            })
    }

    private fun notify(messageList: List<IMMessage>, conversations: List<IMConversationEntity>) {
        // A message is notified only when its conversation is absent from that list: its
        // conversation has pushState true or was not returned. For example, with A at pushState
        // false and B at true, messages in A stay silent while messages in B can notify.
        messageList.filter { it.conversationId !in conversations.map { c -> c.conversationId } }
            .forEach { msg ->
                if (!ServiceFactory.alias(IMessageService::class).isChatActForeground()) {
                    if (IMCenter.imCenter.enableNotification) {

                        //免打扰控制
                        var result = false
                        val duration = IMCenter.imCenter.quietTimeRange
                        // result is true only when quiet mode is on, a range is set and the
                        // current hour and minute fall inside it. Calendar.getInstance(Locale)
                        // still reads the default time zone.
                        result =
                            IMCenter.imCenter.quietNotification && duration != null && run {
                                val calendar = Calendar.getInstance(Locale.CHINA)
                                val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                                val minute = calendar.get(Calendar.MINUTE)
                                val time = Time(hourOfDay, minute)

                                // When start is after end, the range wraps midnight: for 22:00 to
                                // 07:00, 23:30 and 06:00 are quiet but 12:00 is not. For 12:00 to
                                // 14:00, 13:00 is quiet. Both ends are excluded, so 22:00 itself
                                // notifies, and a start equal to the end never silences.
                                when {
                                    //开始时间大于结束时间（跨天）
                                    duration.start.compareTo(duration.end) > 0 -> {
                                        if (time.compareTo(duration.end) < 0 || time.compareTo(
                                                duration.start
                                            ) > 0
                                        ) {
                                            println("condition $duration,$hourOfDay:$minute")
                                            true
                                        } else false
                                    }
                                    //开始时间小于结束时间
                                    duration.start.compareTo(duration.end) < 0 -> {
                                        //当前时间大于开始时间并且小于结束时间
                                        if (time.compareTo(duration.start) > 0 && time.compareTo(
                                                duration.end
                                            ) < 0
                                        ) {
                                            println("condition $duration,$hourOfDay:$minute")
                                            true
                                        } else false
                                    }
                                    else -> false
                                }
                            } == true
                        if (!result) {
                            // A null title is shown as an empty string, and the text is the
                            // message's abbreviation.
                            notify(
                                HBApp,
                                msg.messageTitle ?: "",
                                msg.abbreviation()
                            )
                        }
                    }
                }
            }
    }


    //批量插入多条消息
    private fun initReceiveMessage(messageList: List<IMMessage>): Single<List<IMMessage>> {
        // Each message's conversation is looked up locally first, then on the server: by
        // conversationId when one is set, otherwise by recipient account and title, with type 0
        // for NORMAL messages and 1 for others. flatMapMaybe may emit results in any order, and
        // one failed lookup fails the whole batch before anything is inserted.
        return Flowable.fromIterable(messageList).flatMapMaybe { message ->
            IMCenter.imDatabase.conversationDao()
                .getConversationsById(message.conversationId)
                .map { it.toPOJO() }
                .switchIfEmpty(
                    if (!message.conversationId.isNullOrEmpty())
                        IMCenter.imApi.singleChatConversation(message.conversationId)
                            .toMaybe()
                    else IMCenter.imApi.singleChatConversation(
                        message.toAccountId ?: "",
                        message.messageTitle ?: "",
                        type = when (message.messageType) {
                            MessageType.NORMAL -> 0
                            else -> 1
                        }
                    ).toMaybe()
                )
                .map { conversationPOJO ->
                    val sendDate = message.sendDate
                    // Writes the resolved id back onto the message, so the saved message rows and
                    // handMessage's later lookup both use it. The conversation copy carries this
                    // message as its latest, with the message's send date.
                    message.conversationId = conversationPOJO.conversationId
                    conversationPOJO.copy(msg = message).copy(sendTime = sendDate)
                }
        }.toList()
            // a conversation looked up on the server answers on the main thread: the inserts run on io
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                // Conversations are inserted before messages, under the current loginUserId.
                // Completable.defer delays building the message entities until after the lookups,
                // so they include the rewritten conversationIds; building them at assembly would
                // capture the old ones.
                IMCenter.imDatabase.conversationDao()
                    .insertAll(it.map { c -> c.toEntity(IMCenter.loginUserId) })
            }
            .andThen(Completable.defer { IMMessageSQLHelper.insertAll(messageList.map { it.toEntity() }) })
            .andThen(Single.just(messageList))
    }


    /**
     * The service gets the whole filtered batch at once, without waiting for the database save or
     * the pending queue.
     */
    private fun handleBizMessage(msgs: List<IMMessage>) {
        ServiceFactory.alias(IMessageService::class)
            .onMessagesReceive(msgs)
    }

    //系统消息通知
    private fun notify(context: Context, title: String, content: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O a channel is required. The same text serves as channel id and ticker, and
        // re-creating an existing channel on each call does not add a second one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, "收到一条新消息")
                .apply {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            "收到一条新消息",
                            "消息通知",
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                }
        } else {
            Notification.Builder(context)
        }
        builder.setTicker("收到一条新消息")
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.logo140_140)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)

        // With no activities in the stack, the app starts through its launch intent. Otherwise
        // HomeActivity is opened by class name, which throws if that class is not in the app.
        val intent = when {
            ActivityTaskMgr.isActivityStackEmpty ->
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            else ->
                Intent(HBApp, Class.forName("com.dortano.haoban.basic.mobile.module.mvvm.HomeActivity"))
        }

        // The uptime-based request code differs per call, so FLAG_UPDATE_CURRENT does not
        // overwrite the intent of an earlier notification.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                SystemClock.uptimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val notify = builder.build()
        // The counter on TIMStrategy is read, then incremented, and used under the fixed tag.
        notificationManager.notify(
            "tag",
            TIMStrategy.notifyId++,
            notify
        )//通过通知管理器来发起通知。如果id不同，则每click，在statu那里增加一个提示
    }

    //检查app更新
    fun checkUpdate(currentVersion: String): Single<Update> {
        return api.checkUpdate(currentVersion = currentVersion)
    }

    /**
     * Sends the SIM operator name and network type. Brand and model only go to the log.
     */
    private fun loginLog(): Completable {
        val telephonyManager = HBApp.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrierName: String = telephonyManager.simOperatorName //运营商
        val netMode = AndroidUtil.getNetWorkType(HBApp) //网络类型
        Timber.d(Build.BRAND + "-" + Build.MODEL)
        return api.loginLog(carrierName, netMode)
    }


    //登录成功后执行动作
    fun loginThen(): Completable {
        // Steps run strictly in order, each subscribed only after the previous one completes. Any
        // error ends the chain; for example, a failed enterprise lookup skips user loading, the
        // login log and IM setup.
        return enterpriseActions()
            .concatWith(userActions())
            .concatWith(loginLog())
            .concatWith(imActions())
    }


}
