/*
 * Runs one chat conversation screen: it reads the conversation and launch options from the intent,
 * hands the conversation to ChatConversationViewModel, and routes the view model's message results
 * to LoadResultObserver and user info to ChatConversationAdapter. onCreate fixes the order: the
 * conversation is set on the view model first, then a layout plugin is chosen from the type extra,
 * the layout is attached, adapter actions are wired and observers registered. Image-text cards,
 * goods, coupons and voice go straight to view model send methods. Images take a longer path:
 * camera capture or gallery pick stores a photo URI in the intent, and onActivityResult rotates,
 * compresses and uploads the image, then sends the message with the uploaded URL. Companion
 * functions build the launch intents and decide whether a custom conversation may open at all.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.annotation.VisibleForTesting
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.loader.content.CursorLoader
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.im.api.api
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.im.entity.IMConversation
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.MessageType
import com.dortano.haoban.im.entity.factory.MessageFactory
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.im.strategy.tim.ext.toIMMessage
import com.dortano.haoban.message.common.AudioPlayer
import com.dortano.haoban.message.mvvm.model.api.response.GoodsModel
import com.dortano.haoban.message.mvvm.view.adapter.ChatConversationAdapter
import com.dortano.haoban.message.mvvm.view.layout.chat.ChatConversationLayout
import com.dortano.haoban.message.mvvm.view.layout.chat.CustomChatPlugin
import com.dortano.haoban.message.mvvm.view.layout.chat.UserChatPlugin
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnResultListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.reflect.jvm.isAccessible
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatConversationActivity : BaseAct() {

    /**
     * 显示的指定消息id
     */
    val initMessageId by lazy {
        this.intent.getStringExtra("messageId")
    }

    /**
     * 固定标题
     */
    val fixTitle by lazy {
        this.intent.getStringExtra("fixTitle")
    }

    /**
     * Provided by Koin's viewModel delegate, so the instance is scoped to this activity.
     */
    @VisibleForTesting
    val viewModel by viewModel<ChatConversationViewModel>()

    val conversation by lazy {
        // Read lazily from the launching intent; the !! throws on first access if the
        // conversationCollection extra is missing, and every start function in the companion
        // supplies it.
        this.intent.getParcelableExtra<IMConversation>("conversationCollection")!!
    }

    val listener: TIMMessageListener = object : TIMMessageListener {
        override fun onNewMessages(msgs: MutableList<TIMMessage>): Boolean {
            // Only a batch holding at least one message for this conversation triggers loadAfter,
            // so traffic for other conversations is ignored; loadAfter is called once per batch
            // however many messages match.
            msgs.firstOrNull { it.toIMMessage().conversationId == conversation.conversationId }
                ?.let {
                    loadAfter()
                }
            return false
        }
    }

    @SuppressLint("AutoDispose", "CheckResult")
    fun initialLoad() {

        viewModel.initLoad(initMessageId, conversation, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        TIMManager.getInstance().removeMessageListener(this.listener)
        AudioPlayer.destroy()
    }

    @VisibleForTesting
    val layout: ChatConversationLayout by lazy {
        // Built on first access, which in onCreate happens inside initLayoutPlugin, before
        // setContentView attaches it.
        ChatConversationLayoutFactory(this).invoke()
    }

    val adapter: ChatConversationAdapter by lazy {
        ChatConversationAdapter(this)
    }

    fun loadBefore() {
        // Uses the send date of the oldest message shown as the paging boundary; with an empty
        // adapter the boundary is 0L.
        val minMessage = adapter.messages.firstOrNull()?.sendDate ?: 0L
        viewModel.loadBefore(conversation.conversationId, minMessage)
    }

    fun loadAfter() {
        // Uses the send date of the newest message shown as the boundary, so only later messages
        // are asked for; an empty adapter gives 0L.
        val maxMessage = adapter.messages.lastOrNull()?.sendDate ?: 0L
        viewModel.loadAfter(conversation.conversationId, maxMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // putExtra only changes this instance's intent object, so a capture in progress would lose
        // its URI if the activity were recreated; onSaveInstanceState saves it and it is put back
        // here before onActivityResult can read it.
        savedInstanceState?.getParcelable<Uri>(KEY_CURRENT_PHOTO_URI)?.let {
            intent.putExtra(KEY_CURRENT_PHOTO_URI, it)
        }

        AudioPlayer.init()

        // Must run first: viewModel.conversation is set here, and the later steps and adapter
        // actions read it.
        loadData()
        initLayoutPlugin()
        layout.setContentView(this)
        ui()
        imCenter()
        observe()

    }

    private fun observe() {
        // userInfoMap is backed by a KotlinLiveData delegate; observe its LiveData
        val userInfoProperty = viewModel::userInfoMap
        // getDelegate reads the property's private delegate field, which Kotlin reflection refuses
        // to expose unless the property is made accessible first.
        userInfoProperty.isAccessible = true
        (userInfoProperty.getDelegate() as KotlinLiveData<Map<Boolean, UserInfo>>).data.observe(this, Observer {
            adapter.setupUserInfo(it)
        })

        viewModel.messages.observe(this, LoadResultObserver(this))

        // Replaces any failedAction set earlier. The failed message is located by messageId,
        // removed from the list and re-sent; if no shown message has that id (index -1), nothing
        // is removed and nothing is re-sent.
        adapter.failedAction = { msg ->
            adapter.messages.indexOfFirst { m -> m.messageId == msg.messageId }.let {
                if (it != -1) {
                    adapter.messages.removeAt(it)
                    adapter.notifyItemRemoved(it)
                    viewModel.reSendMessage(msg)
                }
            }
        }

        IMMessageSQLHelper.observe(this, ChatMessageTableObserver(this))
    }

    override fun initStatusBar() {

        window.statusBarColor = Color.WHITE
        requestStatusBarMode(true)
    }

    private fun initLayoutPlugin() {
        // Type 0 is sent by startChatConversation and type 1 by startCustomConversation. Any other
        // value returns before a plugin is assigned, so init is never called.
        when (this.intent.getIntExtra("type", 0)) {
            0 -> {
                layout.layoutPlugin = UserChatPlugin()
            }
            1 -> {
                layout.layoutPlugin = CustomChatPlugin(ChatCountHandler(this))
            }
            else -> return
        }
        layout.layoutPlugin.init(this)
    }

    fun sendImageMessage() {
        // Storage permission gates the gallery picker; a denial is ignored silently and only
        // errors from the permission request are printed.
        RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    if (it) {
                        pickAndSendMessage()
                    }
                }, {
                    it.printStackTrace()
                })
    }

    fun pickAndSendMessage() {
        // Limited to one JPEG or PNG with in-picker capture switched off; camera photos go through
        // capture instead.
        Matisse.from(this)
                .choose(
                        MimeType.of(MimeType.JPEG, MimeType.PNG),
                        false
                )
                .capture(false)
                .captureStrategy(CaptureStrategy(false, "com.dortano.haoban.fileProvider"))
                .maxSelectable(1)
                .setOnResultListener(OnResultListener { uriList, _ ->
                    uriList.firstOrNull()?.let {
                        // The picked URI goes where capture stores its photo URI, and
                        // onActivityResult is then called directly with the camera request code
                        // and RESULT_OK, so gallery images share the camera path of rotate,
                        // compress, upload and send.
                        intent.putExtra(KEY_CURRENT_PHOTO_URI, it)
                        onActivityResult(REQUEST_CODE_CAMERA, Activity.RESULT_OK, null)
                    }
                })
                .thumbnailScale(0.85f)
                .start()
    }

    private fun sendImageMessage(imageMessage: IMMessage) {
        // Sends the already uploaded image through IMCenter's extension on the view model's
        // conversation; success needs no handling here, and errors are only printed.
        with(IMCenter.imCenter) { viewModel.conversation.sendMessage(imageMessage) }
                .`as`(autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                }, {
                    it.printStackTrace()
                })
    }

    private fun loadData() {
        viewModel.conversation = conversation
    }

    private fun imCenter() {
        viewModel.loadUserInfo()
    }


    private fun ui() {

        adapter.imageAction = ImageMessageClickHandler(this)

        // Only GIC_MEMBER conversations react to a tap on a head; the message's toAccountId, or an
        // empty string when null, opens the customer detail page.
        adapter.headAction = {
            when (viewModel.conversation.messageType) {
                MessageType.GIC_MEMBER -> {
                    ServiceFactory
                            .alias(ICustomerService::class)
                            .startDetail(navigator, it.toAccountId.orEmpty(), "聊天页面")
                }
                else -> {}
            }
        }

        adapter.failedAction = {
            viewModel.sendMessage(it)
        }
    }

    override fun onBackPressed() {
        // While layout.kl reports isExpanded, back first hides a visible keyboard, otherwise calls
        // adjustAnim(false); only when it is not expanded does back reach the default handling.
        if (layout.kl.isExpanded) {

            if (layout.kl.isKeyboardShow) {
                layout.kl.hideKeyBoard(false)
            } else {
                layout.kl.adjustAnim(false)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set true in onResume and false in onPause, so other code can read whether a chat screen
        // is in the foreground; the setter is private to this class.
        Companion.isiForeground = true
    }

    override fun onPause() {
        super.onPause()
        Companion.isiForeground = false
    }

    private fun getRealPathFromURI(contentUri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(
                application, contentUri, proj, null, null,
                null
        )
        val cursor = loader.loadInBackground()
        val column_index: Int?
        var result: String? = null

        if (cursor != null) {
            column_index = cursor
                    .getColumnIndexOrThrow(
                            MediaStore.Images.Media.DATA
                    )
            cursor.moveToFirst()
            result = cursor.getString(column_index ?: 0)
        }
        cursor?.close()
        return result ?: ""
    }

    fun capture() {
        // All work happens in doOnNext once the permissions are granted; with a denial the camera
        // is not opened.
        RxPermissions(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .doOnNext {
                    if (it) {
                        //调用系统相机拍照
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // Named by the current time in milliseconds so repeated captures do not
                        // overwrite each other; falls back to cacheDir when external cache is
                        // unavailable.
                        val tempFile = File(externalCacheDir ?: cacheDir, "${System.currentTimeMillis()}.png")
                        val photoUri = FileProvider.getUriForFile(this, "com.dortano.haoban.fileProvider", tempFile)
                        //指定存储路径，这样就可以保存原图了
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        // From Lollipop on, the EXTRA_OUTPUT URI is carried as clip data, so the
                        // intent's grant flag is enough; on older versions each camera app that
                        // can handle the intent must be granted access explicitly.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            for (resolveInfo in resInfoList) {
                                val packageName = resolveInfo.activityInfo.packageName
                                grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        }
                        //保存路径
                        this@ChatConversationActivity.intent.putExtra(KEY_CURRENT_PHOTO_URI, photoUri)
                        startActivityForResult(intent, REQUEST_CODE_CAMERA)
                    }
                }
                .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                }, {
                    it.printStackTrace()
                })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Puts the URI, or null when none is pending, into the bundle that onCreate restores from.
        outState.putParcelable(KEY_CURRENT_PHOTO_URI, intent.getParcelableExtra<Uri>(KEY_CURRENT_PHOTO_URI))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photoUri = this.intent.getParcelableExtra<Uri>(KEY_CURRENT_PHOTO_URI)
        // Runs only for the camera request code with RESULT_OK and a stored URI; this covers both
        // a real camera result and the direct call from pickAndSendMessage.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && photoUri != null) {
            val bmp = contentResolver.openInputStream(photoUri).use { BitmapFactory.decodeStream(it) }

            // The image is read a second time, fully into memory, so the orientation tag can be
            // parsed apart from the decoded bitmap.
            val exif = ExifInterface(contentResolver.openInputStream(photoUri).use { it.readBytes() }.inputStream())

            // Maps the EXIF orientation to clockwise degrees; for ORIENTATION_ROTATE_90 the bitmap
            // is turned 90 degrees, so a 4000 by 3000 capture becomes 3000 by 4000. Mirrored or
            // missing tags give 0.
            val rotate = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    270
                }
                else -> 0
            }

            val type = MediaType.parse("multipart/form-data")

            // The upload part is named file and uses the URI path as file name; its body is the
            // rotated bitmap re-encoded as JPEG with a target of 2 MiB, that is 2,097,152 bytes.
            val file = MultipartBody
                    .Part
                    .createFormData("file",
                            photoUri.path,
                            RequestBody.create(type, rotate(bmp, rotate.toFloat()).compressBitmapToSize(1024 * 1024 * 2))
                    )

            // Created with the logged-in user's id, or an empty string when no user is set, and
            // the local photo URI as content until the upload returns a remote URL.
            val imageMessage = MessageFactory
                    .createImageMessage(
                            LoginInformation.user?.id.orEmpty(),
                            "",
                            photoUri.toString(),
                            viewModel.conversation,
                            "-1"
                    )

            // The message is stored locally before the upload starts, so a record exists even
            // while the upload runs or if it fails.
            IMCenter
                    .imDatabase
                    .messageDao()
                    .insertSingle(imageMessage.toEntity())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe({
                        uploadImageApi.uploadImage(file)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe({
                                    // The first upload result's qcloudImageUrl replaces the local
                                    // URI as the content, and only then is the message sent to the
                                    // conversation.
                                    sendImageMessage(imageMessage.apply { msgContent = it[0].qcloudImageUrl })
                                }, {
                                    // On upload failure the stored message's status is set to 6
                                    // and written back through the view model; the message is not
                                    // sent.
                                    imageMessage.status = 6
                                    viewModel.updateMessage(imageMessage)
                                })
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    private fun rotate(source: Bitmap, rotate: Float): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(rotate)
        // Builds a new bitmap through the rotation matrix, with filtering off; the source bitmap
        // is left unchanged.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, false)
    }

    val uploadImageApi by api<FunctionApi>()

    @Throws(IOException::class)
    private fun Bitmap.compressBitmapToSize(size: Int): ByteArray {
        val baos = ByteArrayOutputStream()
        var options = 80
        try {
            compress(Bitmap.CompressFormat.JPEG, options, baos)
            // The loop repeats while the output is larger than size bytes. Each pass lowers the
            // JPEG quality by 10 from a start of 80, stopping at 0.
            while (baos.size() > size && options > 0) {
                baos.reset()
                options -= 10
                compress(Bitmap.CompressFormat.JPEG, options, baos)
            }
            // Holds the bytes of the last pass, which can still exceed size when quality has
            // dropped to 0.
            return baos.toByteArray()
        } finally {
            baos.close()
        }
    }

    fun startMessageSetting() {
        val type = intent.getIntExtra("type", 0)

        // The department text is only forwarded for user conversations, type 0; custom
        // conversations pass null.
        val departmentText = if (type == 0) intent.getStringExtra("departmentText") else null
        val collection = ConversationCollection(
                listOf(viewModel.conversation),
                viewModel.conversation.conversationId,
                conversation
        )

        MessageSettingActivity.startMessageSetting(this,
                collection, viewModel.userInfoMap[false]?.accountHeadpic, viewModel.userInfoMap[false]?.accountName, departmentText)
    }

    fun selectImageAndText() {
        SelectChatImageTextAct.start(navigator, viewModel.conversation.conversationId) {
            // Each selected item is sent as its own message, with the item's content written under
            // the description key.
            it.forEach {
                viewModel.sendImageTextMessage(JSONObject().apply {
                    put("image", it.image)
                    put("description", it.content)
                    put("id", it.id)
                    put("title", it.title)
                }.toString())
            }
        }
    }

    fun selectGoods() {
        SelectChatGoodsAct.start(navigator, viewModel.conversation.conversationId) { ids: List<GoodsModel>, type: Int? ->
            ids.forEach {
                viewModel.sendGoodsMessage(JSONObject().apply {
                    put("image", it.image)
                    put("title", it.desc)
                    put("id", it.id)
                    put("price", it.price)
                    // type is a nullable Int, so a null value is written as the string null.
                    put("type", type.toString())
                }.toString())
            }
        }
    }

    fun sendVoiceMessage(output: File, duration: Long) {
        System.out.println("output = $output,duration = $duration")
        // Integer division truncates the duration, so a duration of 2999 is sent as 2.
        viewModel.sendVoiceMessage(output.absolutePath, duration / 1000)
    }

    fun sendCouponMessage(json: JSONObject) {
        System.out.println("json = $json")
        viewModel.sendCouponMessage(json)
    }

    fun selectCoupon() {
        WebAct.start(navigator,
                "https://www.app.example/haoban-html/consumer/coupon/record/voucherselect.html",
                "卡券列表", arrayListOf("getVoucherModel" to object : WebAct.JSCallback {
            override fun callback(act: WebAct, params: String?, callback: IApiForJS.Callback) {
                // The web page is closed before its result is parsed and sent.
                act.finish()
                System.out.println("getVoucherModel = $params")

                JSONObject(params).let {
                    // effectDateString is moved to cardDateString, and a missing value becomes
                    // "--" before the coupon is sent.
                    it.put("cardDateString", it.optString("effectDateString", "--"))
                    it.remove("effectDateString")
                    sendCouponMessage(it)
                }

            }
        }), pairs = arrayListOf("messageId" to conversation.conversationId))
    }

    companion object {

        /**
         * Key of the photo uri kept in this activity's intent by capture and pickAndSendMessage, and
         * read by onActivityResult.
         */
        const val KEY_CURRENT_PHOTO_URI = "current_photo_uri"

        /**
         * Request code passed to startActivityForResult and checked in onActivityResult.
         */
        const val REQUEST_CODE_CAMERA = 1

        var isiForeground = false
            private set


        /**
         * Opens a conversation with type 0, so initLayoutPlugin uses UserChatPlugin.
         */
        fun startChatConversation(context: Context, conversation: IMConversation,
                                  departmentText: String, fixTitle: String?) {
            context.startActivity<ChatConversationActivity>(
                    "conversationCollection" to conversation,
                    "type" to 0,
                    "departmentText" to departmentText,
                    "fixTitle" to fixTitle
            )
        }

        fun startCustomConversation(context: Activity, conversation: IMConversation,
                                    chatFlag: Int, chatCountdown: Long, canChat: Boolean, sendTemplateMessage: Boolean = false) {
            // Same as the overload below, with no message id to show.
            startCustomConversation(context, conversation, chatFlag, chatCountdown, canChat, null, sendTemplateMessage)
        }

        fun startCustomConversation(context: Activity, conversation: IMConversation,
                                    chatFlag: Int, chatCountdown: Long, canChat: Boolean, messageId: String?, sendTemplateMessage: Boolean = false) {

            val prompt = Prompt(context)

            // When canChat is true the conversation opens with type 1 and the given message id,
            // whatever chatFlag holds.
            if (canChat) {
                context.startActivity<ChatConversationActivity>(
                        "conversationCollection" to conversation,
                        "messageId" to messageId,
                        "type" to 1,
                        "chatCountdown" to chatCountdown,
                        "sendTemplateMessage" to sendTemplateMessage
                )
            } else {
                // Without chat permission, flags 1 to 6 each show their own error toast, flag 7
                // still opens the conversation, though without a message id, and any other value
                // shows a generic error toast.
                when (chatFlag) {
                    1 -> {
                        prompt.errorToast("没开启聊天")
                    }
                    2 -> {
                        prompt.errorToast("会员状态不可主动聊")
                    }
                    3 -> {
                        prompt.errorToast("无主门店或者非附近的人")
                    }
                    4 -> {
                        prompt.errorToast("主门店非当前门店")
                    }
                    5 -> {
                        prompt.errorToast("会员没有主导购，只有店长可聊")
                    }
                    6 -> {
                        prompt.errorToast("您非会员主导购，不可以聊")
                    }
                    7 -> context.startActivity<ChatConversationActivity>(
                            "conversationCollection" to conversation,
                            "chatCountdown" to chatCountdown,
                            "type" to 1,
                            "sendTemplateMessage" to sendTemplateMessage
                    )
                    else -> {
                        prompt.errorToast("未知错误")
                    }
                }
            }
        }
    }
}
