/*
 * Shows a store clerk's daily sign-in state and sends sign-in and sign-out requests tagged with
 * the device's location. On creation it fetches a ServerTime for the clerk into mServerTime, whose
 * observer calls bind to paint the status ring, texts and a ticking clock. Tapping the sign button
 * asks for fine-location permission; onGrant checks the network provider, and requestLocation puts
 * a fix into mLocation. The mLocation observer then asks for confirmation and calls signIn or
 * signOut by status. Their successful responses write an updated ServerTime back to mServerTime,
 * which triggers bind again.
 */
package com.dortano.haoban.app.signin.ui.fm

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.app.signin.R
import com.dortano.haoban.app.signin.model.ServerTime
import com.dortano.haoban.app.signin.repository.Api
import com.dortano.haoban.app.signin.ui.JiTangDialog
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.Http
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.util.CoordinateTransformUtil
import com.dortano.haoban.common.widget.RingView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelveto.lib.dialog.AlertDialog
import com.pelveto.lib.permission.PermissionCompat
import com.pelveto.lib.permission.annotation.OnDeny
import com.pelveto.lib.permission.annotation.OnGrant
import java.util.Calendar
import java.util.Locale

/**
 * Status codes are read as 0 = not signed in, 1 = signed in, 2 = signed out; bind, the mLocation
 * observer and the sign calls all branch on these values.
 */
class SignFm : Fragment() {


    companion object {

        /**
         * Gray marks steps not reached yet, dark marks filled-in time labels, and blue marks
         * completed rings and the connecting line.
         */
        val colorGray = Color.parseColor("#A5AFB8")
        val colorDark = Color.parseColor("#222222")
        val colorBlue = Color.parseColor("#448CFA")

        /**
         * The store is passed through the arguments bundle so it is still there when the fragment
         * is recreated; the store property reads it back under the same "store" key.
         */
        fun newInstance(store: Store): SignFm {
            val fm = SignFm()
            fm.arguments = bundleOf("store" to store)

            return fm
        }

        /**
         * Request code for the system location-settings screen; onActivityResult retries the
         * location lookup only for this code.
         */
        const val REQUEST_CODE_LOCATION = 2000

        /**
         * Preference key that holds the device time when the late-night dialog was last dismissed.
         */
        const val KEY_LAST_JITAN_DISPLAY_TIME = "key_last_jitan_display_time"
    }

    /**
     * Read lazily on first use, so a fragment created without newInstance fails only when a store
     * field is first needed.
     */
    protected val store: Store by lazy {
        arguments?.getParcelable<Store>("store")
            ?: throw RuntimeException("store is null")
    }

    /**
     * Bound to the main looper so the clock runnable can update views directly.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return container?.inflate(R.layout.act_sign_in_index, attachToRoot = false)
    }

    /**
     * Holds the current ServerTime; bind, signIn, signOut and tryDisplayJiTang all read it, and
     * the clock runnable advances its currentDateTime in place.
     */
    private val mServerTime: MutableLiveData<ServerTime> = MutableLiveData()
    private val mLocation: MutableLiveData<Location> = MutableLiveData()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loads the clerk's status and server clock once per view creation; the success result
        // goes to mServerTime rather than straight to bind, so the observer handles all later
        // updates the same way.
        simpleHttp<ServerTime> {
            f = Api.get().getServerTime(store.clerkId)
            // The onEnd callback stops the pull-to-refresh indicator on srl once the request ends.
            registerCallback(Integer.MAX_VALUE - 1, object : Http.Callback<ServerTime> {
                override fun onEnd() {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl)
                        .finishRefresh()
                }
            })
            doOnSuccess { st ->
                mServerTime.value = st
            }
        }

        // Each new ServerTime, whether from the first fetch or from a sign call, repaints the
        // whole screen.
        mServerTime.observe(viewLifecycleOwner, Observer { st ->
            bind(st)
        })

        // A new location fix is what opens the confirmation dialog, so the dialog appears only
        // after permission and provider checks have passed.
        mLocation.observe(viewLifecycleOwner, Observer {
            // Non-null here because the click listener that leads to a location is attached only
            // inside bind, which needs a ServerTime.
            val time = mServerTime.value!!
            val act = activity ?: return@Observer
            // For status 2 neither dialog is shown; the button is already disabled for that
            // status.
            if (time.status == 0) {
                act.let { cx ->
                    AlertDialog.Builder(cx)
                        .setTitle("确认要签到吗？")
                        .setPositiveButton(R.string.ok_button) { dialog ->
                            dialog.dismiss()
                            signIn()
                        }
                        .setNegativeButton(R.string.cancel) {
                            it.dismiss()
                        }.build().show()
                }
            } else if (time.status == 1) {
                act.let { cx ->
                    AlertDialog.Builder(cx)
                        .setTitle("确认要签退吗？")
                        .setPositiveButton(R.string.ok_button) { dialog ->
                            dialog.dismiss()
                            signOut()
                        }
                        .setNegativeButton(R.string.cancel) {
                            it.dismiss()
                        }.build().show()
                }
            }
        })
    }

    /**
     * Repaints every status-dependent view from st and restarts the clock; it is safe to call
     * again after each status change.
     */
    private fun bind(st: ServerTime) {
        // Signed-out (status 2) disables the button, and the listener below is attached only while
        // it is enabled.
        requireView().findViewById<LinearLayout>(R.id.bt_sign).isEnabled = st.status != 2
        requireView().findViewById<ImageView>(R.id.iv_avatar).loadClerkAvatar(st.headPic, st.name)

        requireView().findViewById<TextView>(R.id.tv_name).text = st.name
        requireView().findViewById<TextView>(R.id.tv_current_time).text =
            st.currentDateTime.toDate("yyyy.MM.dd")

        requireView().findViewById<TextView>(R.id.tv_sign_clock).text = st.currentDateTime.toDate("HH:mm:ss")

        // Button title follows the status: sign in for 0, sign out for 1, and a finished label for
        // any other value.
        requireView().findViewById<TextView>(R.id.tv_sign_title).text = if (st.status == 0) {
            "签到"
        } else {
            if (st.status == 1) {
                "签退"
            } else {
                "已签退"
            }
        }

        // Each branch sets both rings, both time labels and the line, so a repaint never keeps
        // colours from the previous status.
        if (st.status == 0) {
            requireView().findViewById<TextView>(R.id.tv_sign_in_time).setTextColor(colorGray)
            requireView().findViewById<TextView>(R.id.tv_sign_out_time).setTextColor(colorGray)
            requireView().findViewById<RingView>(R.id.rv_sing_in).strokeColor = colorGray
            requireView().findViewById<RingView>(R.id.rv_sign_out).strokeColor = colorGray
            requireView().findViewById<View>(R.id.v_sign_line).setBackgroundColor(colorGray)
            requireView().findViewById<TextView>(R.id.tv_sign_in_time).text = "签到时间"
            requireView().findViewById<TextView>(R.id.tv_sign_out_time).text = "签退时间"
        } else if (st.status == 1) {
            requireView().findViewById<TextView>(R.id.tv_sign_in_time).setTextColor(colorDark)
            requireView().findViewById<TextView>(R.id.tv_sign_out_time).setTextColor(colorGray)
            requireView().findViewById<RingView>(R.id.rv_sing_in).strokeColor = colorBlue
            requireView().findViewById<View>(R.id.v_sign_line).setBackgroundColor(colorBlue)
            requireView().findViewById<RingView>(R.id.rv_sign_out).strokeColor = colorGray

            requireView().findViewById<TextView>(R.id.tv_sign_in_time).text =
                "签到时间：${st.signInTime.toDate("HH:mm")}"
            requireView().findViewById<TextView>(R.id.tv_sign_out_time).text = "签退时间"
        } else if (st.status == 2) {
            requireView().findViewById<TextView>(R.id.tv_sign_in_time).setTextColor(colorDark)
            requireView().findViewById<TextView>(R.id.tv_sign_out_time).setTextColor(colorDark)
            requireView().findViewById<RingView>(R.id.rv_sing_in).strokeColor = colorBlue
            requireView().findViewById<RingView>(R.id.rv_sign_out).strokeColor = colorBlue
            requireView().findViewById<View>(R.id.v_sign_line).setBackgroundColor(colorBlue)

            requireView().findViewById<TextView>(R.id.tv_sign_in_time).text =
                "签到时间：${st.signInTime.toDate("HH:mm")}"
            requireView().findViewById<TextView>(R.id.tv_sign_out_time).text =
                "签退时间：${st.signOutTime.toDate("HH:mm")}"
        }

        // Drops any runnable from an earlier bind. Without this, a second bind would leave two
        // tickers and the clock would jump 2 seconds per second.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // Advances the shared ServerTime object, so later copies in signIn and signOut and
                // the hour check in tryDisplayJiTang use the ticked time instead of the time when
                // it was fetched. For example, a fetch at 21:59:30 reads 22:00:00 after 30 ticks.
                st.currentDateTime += 1000
                requireView().findViewById<TextView>(R.id.tv_sign_clock).text =
                    st.currentDateTime.toDate("HH:mm:ss")
                mHandler.postDelayed(this, 1000)
            }
        }, 1000)

        // The listener is attached only when enabled; a disabled button keeps any listener from an
        // earlier bind, but its state stops clicks.
        if (requireView().findViewById<LinearLayout>(R.id.bt_sign).isEnabled) {
            requireView().findViewById<LinearLayout>(R.id.bt_sign).setOnClickListener {
                // The request code 1 given to compactCallBack matches the 1 in @OnGrant and
                // @OnDeny, which routes the result to those methods.
                PermissionCompat.create(requireActivity())
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .compactCallBack(this, 1)
                    .build()
                    .request()
            }
        }
    }

    /**
     * Runs once location permission is granted; only the network provider is used, so it must
     * exist and be switched on before a fix is requested.
     */
    @OnGrant(1)
    @SuppressLint("MissingPermission")
    fun onGrant() {

        // If the provider is off, the user is sent to system location settings and
        // onActivityResult picks up the flow when they return.
        if (!checkNetworkProvider()) {
            AlertDialog.Builder(requireActivity())
                .setTitle("请打开网络定位权限")
                .setPositiveButton(R.string.ok_button) {
                    it.dismiss()

                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult with REQUEST_CODE_LOCATION.
                    startActivityForResult(intent, REQUEST_CODE_LOCATION)

                }
                .setNegativeButton(R.string.cancel) {
                    it.dismiss()
                }.build().show()
            return
        }

        requestLocation()
    }

    /**
     * Returns true only when the device has a network provider and it is enabled; getProvider
     * returning null covers devices without one.
     */
    private fun checkNetworkProvider(): Boolean {
        val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return lm.getProvider(LocationManager.NETWORK_PROVIDER) != null && lm.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    /**
     * Created at most once and reused for every single-update request; kept as a field so
     * onDestroy can unregister it.
     */
    private var mLocationListener: LocationListener? = null

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // A cached fix is used right away when one exists, which skips waiting for a new update.
        val location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) {

            if (mLocationListener == null) {
                mLocationListener = object : LocationListener {

                    override fun onProviderDisabled(provider: String) {
                        //用户关闭了网络或者GPS会触发
                        activity?.showErrorToast("定位权限被禁用")
                    }

                    override fun onLocationChanged(location: Location) {
                        mLocation.value = location
                    }

                    override fun onProviderEnabled(provider: String?) {
                    }

                    override fun onStatusChanged(
                        provider: String?,
                        status: Int,
                        extras: Bundle?
                    ) {
                    }

                }
            }
            // With a null looper the update is delivered on the calling thread's looper, here the
            // main thread, so onLocationChanged can set LiveData value directly.
            lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListener, null)
        } else {
            mLocation.value = location
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The provider is checked again because the user may come back from settings without
        // enabling it; in that case nothing happens.
        if (requestCode == REQUEST_CODE_LOCATION && checkNetworkProvider()) {
            requestLocation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the per-second clock with the view; bind starts it again for a new view.
        mHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        // Also cleared here so no clock tick is left pending after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)

        // A listener exists only if a fresh fix was ever requested; otherwise nothing was
        // registered with LocationManager.
        if (mLocationListener != null) {
            val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            lm.removeUpdates(mLocationListener)
        }
    }

    /**
     * The toast appears only when retry is false; when retry is true nothing is shown.
     */
    @OnDeny(1)
    fun onDeny(pm: String, retry: Boolean) {
        if (!retry) {
            activity?.showErrorToast("没有定位权限")
        }
    }

    /**
     * Sends sign-out with the converted coordinates and, on success, builds the new state locally
     * from the current ServerTime instead of fetching it again.
     */
    private fun signOut() {
        val time = mServerTime.value!!
        val location = mLocation.value!!
        // The returned pair is read as longitude at index 0 and latitude at index 1, matching the
        // argument order.
        val gcj02 = CoordinateTransformUtil.wgs84togcj02(
            location.longitude, location.latitude
        )
        simpleHttp<ServerTime> {
            f = Api.get().signOut(
                haobanStoreId = store.storeId, haobanClerkId = store.clerkId, brandId = store.brandId,
                signLongitude = gcj02[0], signLatitude = gcj02[1]
            ).map { resp ->
                if (resp.isSuccessful) {
                    // The response result becomes signOutTime and status moves to 2. That repaints
                    // the screen as finished and disables the button through bind.
                    Resp.success(
                        time.copy(signOutTime = resp.result!!, status = 2)
                    )
                } else Resp.error(resp)
            }
            doOnSuccess {
                mServerTime.value = it
                // Called after mServerTime is updated, so the hour check reads the signed-out
                // state's clock.
                tryDisplayJiTang()
            }
        }
    }

    /**
     * Shows JiTangDialog after a late-night sign-out, at most about once every 7 days.
     */
    private fun tryDisplayJiTang() {
        val st = mServerTime.value ?: return
        val date = Calendar.getInstance(Locale.CHINA)
        // Calendar.getInstance with a Locale still uses the device's default time zone, so the
        // hour is local device time applied to the server timestamp.
        date.timeInMillis = st.currentDateTime
        val hour = date[Calendar.HOUR_OF_DAY] // 获得小时
        // Covers 22:00 through 04:59; for example, 23:15 gives hour 23 and 04:30 gives hour 4,
        // both of which pass.
        if (hour >= 22 || hour <= 4) {
            val cx = requireActivity()
            val sp = cx.getSharedPreferences("com.dortano.haoban.app.signin", Context.MODE_PRIVATE)
            val lastDisplayTime = sp.getLong(KEY_LAST_JITAN_DISPLAY_TIME, 0)

            // The window is 604,800,000 ms, which fits in Int. The stored value defaults to 0, so
            // the first late-night sign-out always shows the dialog. The check uses the device
            // clock, not server time.
            if (System.currentTimeMillis() - lastDisplayTime > 1000 * 60 * 60 * 24 * 7) {
                val dialog = JiTangDialog(cx, st.currentDateTime.toDate("HH:mm"))

                // The timestamp is saved on dismissal rather than on show, so a dialog that is
                // never dismissed does not start the 7-day wait.
                dialog.setOnDismissListener {
                    sp.edit()
                        .putLong(KEY_LAST_JITAN_DISPLAY_TIME, System.currentTimeMillis())
                        .apply()
                }

                dialog.show()
            }
        }
    }

    /**
     * Like signOut, but sets signInTime from the response and moves status to 1, which switches
     * the button to sign-out on the next bind.
     */
    private fun signIn() {
        val time = mServerTime.value!!
        val location = mLocation.value!!
        val gcj02 = CoordinateTransformUtil.wgs84togcj02(
            location.longitude, location.latitude
        )

        simpleHttp<ServerTime> {
            f = Api.get().signIn(
                haobanStoreId = store.storeId, haobanClerkId = store.clerkId, brandId = store.brandId,
                signLongitude = gcj02[0], signLatitude = gcj02[1]
            ).map { resp ->
                if (resp.isSuccessful) {
                    Resp.success(
                        time.copy(signInTime = resp.result!!, status = 1)
                    )
                } else Resp.error(resp)
            }
            doOnSuccess {
                mServerTime.value = it
            }
        }
    }
}
