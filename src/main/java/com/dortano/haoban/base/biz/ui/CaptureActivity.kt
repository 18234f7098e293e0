/*
 * Runs a camera barcode and QR scanner and sends each decoded string to a ScanVM, which chooses
 * what happens next. The camera opens only once the preview surface exists and the preview layout
 * has a size. CaptureHandler then pulls frames, which are rotated and cropped to the on-screen
 * scan box before decoding. Results return through handleDecode, and ScanVM's LiveData outputs
 * trigger navigation to another screen, usually followed by finish(). A bottom bar of tabs, built
 * after GlobalBizApi.getApps emits, decides which ScanVM dispatcher receives results posted to
 * unknownResult. Vertical scroll gestures anywhere on the screen step the camera zoom.
 */
package com.dortano.haoban.base.biz.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.common.constant.common.CommonConst
import com.dortano.haoban.common.constant.function.FunctionConst
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.R
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.base2.drawable.tint
import com.dortano.haoban.base.base2.drawable.tintRes
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.vm.ScanVM
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.api.INoticeDetail
import com.dortano.haoban.common.api.ITaskDetail
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.workbench.WorkbenchConst
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.daily.hapi.IDailyService
import com.google.zxing.client.android.CaptureHandler
import com.google.zxing.client.android.FinishListener
import com.google.zxing.client.android.ScanBoxView
import com.google.zxing.client.android.ViewfinderView
import com.google.zxing.client.android.camera.CameraConfigurationManager
import com.google.zxing.client.android.camera.CameraManager
import com.google.zxing.client.android.decoder.Frame
import com.google.zxing.client.android.utils.ByteUtils
import com.google.zxing.client.android.widget.AutoFitLayout
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.IOException
import kotlin.math.roundToInt
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.childrenRecursiveSequence
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding

@Route(path = FunctionConst.ScanConst.URL)
open class CaptureActivity : BaseAct(), SurfaceHolder.Callback {

    override fun initStatusBar() {
        immerseStatusBar(0).requestStatusBarMode(false)
    }

    /**
     * Set true in surfaceCreated and cleared in surfaceDestroyed. It stops the camera from being
     * initialised twice for one surface and tells onResume/onPause whether the SurfaceHolder
     * callback needs to be added or removed.
     */
    private var hasSurface: Boolean = false

    /**
     * Built lazily from the application context and shared by camera setup, the torch, zoom and
     * onPause, so all of them act on the same camera session.
     */
    private val cameraManager by lazy { CameraManager(application) }

    /**
     * Created in initCamera and set back to null in onPause, so the next initCamera builds a new
     * one. restartSpot goes through this field and does nothing while it is null.
     */
    private var handler: CaptureHandler? = null

    val viewfinderView: ViewfinderView by lazy { findViewById<ViewfinderView>(R.id.viewfinderView) }

    val vScanArea: ScanBoxView by lazy { findViewById<ScanBoxView>(R.id.v_scan_area) }
    val bottomBar: LinearLayout by lazy { findViewById<LinearLayout>(R.id.bottombar) }
    var bottomBarTipView: View? = null

    /**
     * Constructed directly by the activity, so its LiveData and state last only as long as this
     * activity instance.
     */
    private val vm = ScanVM()


    companion object {
        private val TAG = CaptureActivity::class.java.simpleName

        // Asks for the CAMERA permission through RxPermissions and starts the scanner only if it
        // is granted. A denial does nothing, and an error in the stream is only printed.
        fun start(activity: FragmentActivity) {
            RxPermissions(activity)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(Consumer<Permission> { permission ->
                        if (permission.granted) {
                            activity.startActivity(Intent(activity, CaptureActivity::class.java))
                        }
                    }, Consumer<Throwable> { it.printStackTrace() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while the camera preview is running.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.act_capture)

        FormObserver.observeFormLiveData(this, this, vm.formStatusLiveData)

        //Web扫码登录结果，返回是否有权限
        vm.hasPermission.observe(this, Observer {
            showLoginHasPermission(it)
        })

        //扫码得到的企业关系数据，进入分享邀请页
        vm.sharedEnterprise.observe(this, Observer {
            showRelationShip(it)
        })

        //H5链接跳转，进入微应用
        vm.recordUrl.observe(this, Observer {
            recordUrl(it)
        })

        //工作圈日报预览
        vm.dailyPreview.observe(this, Observer {
            dailyPreview(it)
        })

        //工作圈日报详情
        vm.dailyDetail.observe(this, Observer {
            dailyDetail(it)
        })

        // A task result opens the task detail screen through the ITaskDetail service alias, then
        // closes the scanner.
        vm.taskPreview.observe(this, Observer {
            ServiceFactory
                    .alias(ITaskDetail::class)
                    .start(navigator, it)
            finish()
        })

        vm.noticePreview.observe(this, Observer {
            ServiceFactory
                    .alias(INoticeDetail::class)
                    .start(this, it, checkNotNull(LoginInformation.user?.id))
            finish()
        })

        vm.unknownResult.observe(this, Observer {
            handleUnknownResult(it)
        })

        // The bar is filled asynchronously; until getApps emits, it has no tabs, and
        // handleUnknownResult drops results.
        initBottomBar(bottomBar)
    }

    /**
     * action receives a scanned string while this tab is selected; click runs only when the tab
     * becomes newly selected.
     */
    class BottomTab(val icon: Int, val text: String, val action: (String) -> Unit, val click: () -> Unit)

    /**
     * Adds the hint bubble above the bottom of frame_layout at most once, because the early return
     * makes repeated calls do nothing. The view starts visible, matching the first tab being
     * preselected, and later tab clicks show or hide it.
     */
    internal fun addBottomBarTipView() {
        if (bottomBarTipView != null) return
        val frameLayout = findViewById<FrameLayout>(R.id.frame_layout)
        bottomBarTipView = frameLayout.run {
            textView {
                textColor = Color.WHITE
                textSizeDip = 14f
                horizontalPadding = dip(14)
                verticalPadding = dip(4)
                backgroundDrawable = createGradientDrawable(
                        color = Color.parseColor("#77000000"),
                        radius = dip(50).toFloat(),
                        stroke = Stroke(size = 0.4f, color = Color.WHITE)
                )
                text = "支持扫码快速登录电脑版好办"
            }
        }.apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
                // The bottom margin comes from frameLayout.widthPercent(0.32f), so the hint's
                // height scales with the layout width instead of using a fixed dp value.
                bottomMargin = frameLayout.widthPercent(0.32f)
            }
        }
    }

    /**
     * Open so subclasses can supply their own tabs. The value emitted by getApps is ignored and
     * only used as a trigger, and the tabs are built on the main thread. List order matters: index
     * 0, the front barcode tab, is the one preselected.
     */
    open fun initBottomBar(bottomBar: LinearLayout) {
        GlobalBizApi.getApps()
                .observeOn(AndroidSchedulers.mainThread())
                .fullSubscribe({ _ ->
                    val tabs = mutableListOf(
                            BottomTab(R.drawable.global_front, "前台条码", { code ->
                                vm.quickScanDispatcher(code, Priority.Front)
                            }) {
                                // Only the front tab shows the login hint. Every tab re-arms
                                // decoding through restartSpot(5000), so scanning resumes five
                                // seconds after switching.
                                bottomBarTipView?.visibility = View.VISIBLE
                                restartSpot(5000)
                            }
                    )

                    BottomTab(R.drawable.global_back, "后台条码", { code ->
                        vm.quickScanDispatcher(code, Priority.Back)
                    }) {
                        bottomBarTipView?.visibility = View.GONE
                        restartSpot(5000)
                    }.apply { tabs.add(this) }

                    BottomTab(R.drawable.global_task, "收取任务", { code ->
                        vm.taskDispatcher(code)
                    }) {
                        bottomBarTipView?.visibility = View.GONE
                        restartSpot(5000)
                    }.apply { tabs.add(this) }

                    BottomTab(R.drawable.global_attendance, "收取考勤", { code ->
                        vm.attendanceDispatcher(code)
                    }) {
                        bottomBarTipView?.visibility = View.GONE
                        restartSpot(5000)
                    }.apply { tabs.add(this) }

                    BottomTab(R.drawable.global_notice, "宣传通知", { code ->
                        vm.noticeDispatcher(code)
                    }) {
                        bottomBarTipView?.visibility = View.GONE
                        restartSpot(5000)
                    }.apply { tabs.add(this) }

                    tabs.forEachIndexed { index, bottomTab ->
                        bottomBar.iconView(bottomTab) {
                            // The tag carries the BottomTab so handleUnknownResult can find the
                            // selected tab's action from the view alone.
                            it.tag = bottomTab
                            if (index == 0) {
                                it.isSelected = true
                                handleUnknownResult(bottomTab.text)
                            }
                        }.apply {
                            // Zero width with weight 1 gives each tab an equal share of the bar's
                            // width.
                            layoutParams = LinearLayout.LayoutParams(
                                    0, android.view.ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                weight = 1f
                            }
                        }
                    }
                    // Added after the tabs so the hint exists once the bar is ready.
                    addBottomBarTipView()
                })
    }

    // 底部标签：图标加文字，选中时着色
    @SuppressLint("NewApi")
    private fun ViewManager.iconView(tab: BottomTab, init: (_LinearLayout) -> Unit = {}) = linearLayout {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        backgroundDrawable = context.selectableItemBackground()
        // Two separately mutated wrappers are used so the white tint on the normal state does not
        // recolor the green drawable. selectedIcon serves both selected and pressed.
        val selectedIcon = DrawableCompat.wrap(this.getDrawable(tab.icon)!!.mutate())
        val normalIcon = DrawableCompat.wrap(this.getDrawable(tab.icon)!!.mutate())
        val state = createStateListDrawable(
                selected = selectedIcon.tintRes(R.color.deep_green),
                pressed = selectedIcon.tintRes(R.color.deep_green),
                normal = normalIcon.tint(Color.WHITE)
        )
        imageView {
            isDuplicateParentStateEnabled = true
            setImageDrawable(
                    state
            )
        }.layoutParams = LinearLayout.LayoutParams(
                context.dip(20),
                context.dip(20)
        )

        textView {
            isDuplicateParentStateEnabled = true
            textSizeDipInt = 12
            setTextColor(
                    createColorStateList(
                            selected = color(R.color.deep_green),
                            normal = Color.WHITE
                    )
            )
            text = tab.text
        }.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.dip(4)
        }

        // Clicking the tab that is already selected is ignored. Otherwise every view under the
        // parent is deselected recursively before this one is selected, which leaves exactly one
        // selected tab, and then the tab's click runs.
        setOnClickListener {
            if (!it.isSelected) {
                (parent as? ViewGroup)?.childrenRecursiveSequence()?.forEach { view -> view.isSelected = false }
                it.isSelected = true
                tab.click()
            }
        }
        // The caller's init hook runs after the icon and label exist, so it can set the tag or
        // selection on the finished tab.
        init(this)
    }

    // 把扫码结果交给当前选中的底部标签处理
    private fun handleUnknownResult(result: String) {
        val childCount = bottomBar.childCount
        for (i in 0 until childCount) {
            val child = bottomBar.getChildAt(i)
            if (child.isSelected) {
                (child.tag as? BottomTab)?.apply {
                    action(result)
                }
                break
            }
        }
    }


    private fun testScale() {
        val proportionW = 1000f / 1080f
        val proportionH = 1600f / 1920f
        val min = Math.min(proportionW, proportionH)
        val max = Math.max(proportionW, proportionH)
        println("min = $min , [${1080 * min},${1920 * min}]")
        println("max = $max , [${1080 * max},${1920 * max}]")
    }

    /**
     * 手电筒
     */
    fun controlFlashlight(v: View) {
        v.isSelected = !v.isSelected
        cameraManager.setTorch(v.isSelected)
    }

    override fun onResume() {
        super.onResume()
        // With no surface yet, the camera opens later, when surfaceCreated fires on this callback.
        if (!hasSurface) {
            findViewById<SurfaceView>(R.id.preview_view).holder.addCallback(this)
        }
    }

    override fun onPause() {
        // Decoding is stopped and the handler dropped before the driver closes, so the next
        // initCamera builds a new handler for the reopened camera.
        handler?.quitSynchronously()
        handler = null
        cameraManager.closeDriver()
        if (!hasSurface) {
            findViewById<SurfaceView>(R.id.preview_view).holder.removeCallback(this)
        }
        super.onPause()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    /**
     * Only the flag is reset here; the camera itself is released in onPause.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }


    /**
     * Open so subclasses can handle raw results differently; by default each result goes to
     * ScanVM's QR code dispatcher.
     */
    open fun handleDecode(result: String) {
        vm.qrCodeDispatcher(result)
    }

    private fun showRelationShip(enterprise: SharedEnterprise) {
        // vm.qrCodeId.value is passed as it is and may be null if the view model never set it.
        ShareInviteActivity.startShareInvite(this, enterprise, vm.qrCodeId.value)
        finish()
    }

    private fun showLoginHasPermission(hasPermission: Boolean) {
        ARouter.getInstance().build(CommonConst.WebLoginResult.URL)
                .withString(KeyConst.KEY_QRCODE, vm.qrCodeLogin.value)
                .withBoolean(KeyConst.KEY_HAS_PERMISSION, hasPermission)
                .navigation()
        finish()
    }

    private fun recordUrl(url: String) {
        ARouter.getInstance()
                .build(WorkbenchConst.InnerApplicationConst.URL)
                .withString(KeyConst.KEY_URL, url)
                .navigation()
        finish()
    }

    private fun dailyDetail(data: String) {
        // Removes every occurrence of "taskId=", so "taskId=42" becomes the id "42".
        val taskId = data.replace("taskId=", "")

        //启动详情
        ServiceFactory
                .alias(IDailyService::class)
                .startDailyDetail(this, taskId)
        finish()
    }

    private fun dailyPreview(data: String) {
        //启动预览
        ServiceFactory
                .alias(IDailyService::class)
                .startDailyPreview(this, data)
        finish()
    }

    /**
     * Returns early when the camera is already open. Opening the driver is delayed until
     * autoFitLayout has been laid out, because openDriver reads its width and height, which are
     * zero before layout. The handler is still created straight away even if opening is delayed.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        if (cameraManager.isOpen) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            if (findViewById<AutoFitLayout>(R.id.autoFitLayout).isLaidOut) {
                openDriver(surfaceHolder)
            } else {
                OneShotPreDrawListener.add(findViewById(R.id.autoFitLayout), Runnable {
                    openDriver(surfaceHolder)
                })
            }
            if (handler == null) {
                handler = CaptureHandler(cameraManager, CaptureHandler.FrameTransform { bytes ->
                    val rect = Rect(vScanArea.scanArea)
                    val cameraResolution = cameraManager.configManager.cameraResolution
                    val defPreviewSize = cameraManager.configManager.previewSizeOnScreen
                    //因为相机的nv21是逆时针旋转90度的，这里需要转回来
                    val readyData = ByteUtils.rotateNV21(bytes, cameraResolution.x, cameraResolution.y, 90)

                    // After the 90° rotation the frame is cameraResolution.y wide and
                    // cameraResolution.x tall, so screen coordinates are scaled by frame size over
                    // preview size. For example, a 1920x1080 camera shown in a 540x960 preview
                    // gives propW = 1080/540 = 2 and propH = 1920/960 = 2, so a box left edge at
                    // 100 becomes 200.
                    val propW = cameraResolution.y / defPreviewSize.x.toFloat()
                    val propH = cameraResolution.x / defPreviewSize.y.toFloat()

                    rect.left = (rect.left * propW).roundToInt()
                    rect.right = (rect.right * propW).roundToInt()
                    rect.top = (rect.top * propH).roundToInt()
                    rect.bottom = (rect.bottom * propH).roundToInt()

                    // Width and height are given swapped relative to cameraResolution to match the
                    // rotated buffer. Only the scaled box area is described for decoding.
                    Frame(readyData, cameraResolution.y, cameraResolution.x,
                            rect.left, rect.top, rect.width(), rect.height())
                }, CaptureHandler.OnResultListener {
                    this.handleDecode(it)
                })
            }
        } catch (ioe: IOException) {
            Log.w(TAG, ioe)
            displayFrameworkBugMessageAndExit()
        } catch (e: RuntimeException) {
            Log.w(TAG, "Unexpected error initializing camera", e)
            displayFrameworkBugMessageAndExit()
        }
    }

    // 以预览布局的尺寸打开相机
    internal fun openDriver(surfaceHolder: SurfaceHolder) {
        val point = Point(
                findViewById<AutoFitLayout>(R.id.autoFitLayout).width,
                findViewById<AutoFitLayout>(R.id.autoFitLayout).height
        )
        cameraManager.openDriver(surfaceHolder, CameraConfigurationManager.ICameraResolutionCall { point })
    }

    /**
     * Both the OK button and cancelling the dialog are given a FinishListener bound to this
     * activity.
     */
    private fun displayFrameworkBugMessageAndExit() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.msg_camera_framework_bug))
        builder.setPositiveButton(R.string.button_ok, FinishListener(this))
        builder.setOnCancelListener(FinishListener(this))
        builder.show()
    }

    /**
     * A zero delay restarts at once. Otherwise the restart is posted to the decor view, and the
     * handler is read only when the post runs, so if onPause cleared it in the meantime nothing
     * happens. Earlier pending posts are not cancelled.
     */
    protected fun restartSpot(delay: Long = 0) {
        if (delay == 0L) {
            handler?.restartSpot()
        } else {
            window.decorView.postDelayed({ handler?.restartSpot() }, delay)
        }

    }

    lateinit var mGestureDetector: GestureDetectorCompat
    /**
     * Tracks whether the lateinit detector has been assigned, since it is created on the first
     * touch rather than in onCreate.
     */
    var mGestureDetectorInit: Boolean = false
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!mGestureDetectorInit) {
            mGestureDetector =
                    GestureDetectorCompat(this, CameraZoomGestureListener { cameraManager.updateCameraZoom(it) })
            mGestureDetectorInit = true
        }
        // Every touch goes to the zoom detector first. Its return value is ignored, so normal
        // dispatch to the views still happens.
        mGestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each scroll event becomes a zoom step of +1, -1 or none, depending only on the sign of
     * distanceY. Android reports a positive distanceY when the finger moves up, so dragging up
     * sends +1 per event, and how fast the zoom changes depends on the number of events, not the
     * distance.
     */
    class CameraZoomGestureListener(val cb: (Int) -> Unit) : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val step = if (distanceY > 0) {
                1
            } else if (distanceY < 0) {
                -1
            } else {
                0
            }
            if (step != 0) {
                cb(step)
            }
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }
}
