/*
 * Shows one staff member's business card, built from the HBStaff passed in by start and loaded
 * through BusinessCardViewModel. initData sizes the header and the overlapping card, then ties the
 * toolbar icon and title colors to how far the app bar has collapsed. registerLiveData wires three
 * things. A staff-record observer swaps in a routed record fragment. A UI-event observer turns
 * view-model events into SMS, call, chat, finish or action-sheet actions. Form status is handed to
 * FormObserver. Calling goes through the CALL_PHONE runtime permission, and the number is carried
 * across the request in the activity's intent.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.personalCenter.PersonalCenterConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.callDirectly
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.measure
import com.dortano.haoban.common.extension.openSMSApp
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.personalcenter.hapi.IPersonalCenterService
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityBusinessCardBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel
import com.google.android.material.appbar.AppBarLayout
import com.pelveto.lib.dialog.ActionSheetDialog
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 员工名片
 **/
@Route(path = ManageCenterConst.BusinessCardConst.URL)
class
BusinessCardActivity : BaseActivity<ActivityBusinessCardBinding, BusinessCardViewModel>(BusinessCardViewModel::class) {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to tell the CALL_PHONE request
         * apart from others.
         */
        const val REQUEST_PHONE = 1001
        fun start(context: Context, staff: HBStaff?) {
            // A null staff starts nothing; otherwise the staff goes into the intent under
            // KEY_STAFF for the view model to read.
            staff?.let {
                context.startActivity(AnkoInternals.createIntent(context, BusinessCardActivity::class.java, arrayOf(
                        KeyConst.KEY_STAFF to it
                )))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_business_card
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Height of the info card layout, measured on its own before layout so the card's offset
        // can be computed here.
        val bottomView = measure(R.layout.container_business_card_1, View.MeasureSpec.EXACTLY).measuredHeight
        // The ratio 3.2/7.5, about 0.427, is passed to getScreenWidthByRatio to get the header
        // background height.
        val bgHeight = getScreenWidthByRatio(3.2f / 7.5f)

        binding.vBg.apply { layoutParams.height = bgHeight }

        // Pulls the card up so its vertical middle sits on the bottom edge of the background. For
        // example, bgHeight 480 and a card of 200 give a top margin of 380.
        binding.infoCard.root.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = bgHeight - bottomView / 2
        }

        val naviD = getDrawable(R.drawable.ic_vec_navi)
        val menuD = getDrawable(R.drawable.ic_vec_title_menu)

        // mutate gives each drawable its own state, so the tints set below do not leak to other
        // views that use the same resources.
        val naviWrap = DrawableCompat.wrap(naviD!!.mutate())
        val menuWrap = DrawableCompat.wrap(menuD!!.mutate())

        binding.toolbar.navigationIcon = naviWrap
        binding.ivMenu.setImageDrawable(menuWrap)
        val endColor = 0xFF222222.toInt()
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            val percentage = -verticalOffset.toFloat() / appBar.totalScrollRange
            val curColor = Color.WHITE.evaluateOfArgb(percentage, endColor)
            DrawableCompat.setTint(naviWrap, curColor)
            DrawableCompat.setTint(menuWrap, curColor)
            // The title starts from transparent rather than white, so it only appears as the bar
            // collapses.
            binding.toolbar.setTitleTextColor(Color.TRANSPARENT.evaluateOfArgb(percentage, endColor))
        })
        binding.viewModel = mViewModel
        // Runs after the binding has its view model, so bound views see the values that init
        // loads.
        mViewModel.init()
    }


    override fun registerLiveData() {
        super.registerLiveData()
        messageDetail()
        registerUIEvent()
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    fun registerUIEvent() {
        mViewModel.uiEvent.observe(this, Observer {
            // Null events are ignored, so a cleared LiveData value triggers nothing.
            it ?: return@Observer
            when (it) {
                BusinessCardViewModel.UIEvent.MESSAGE -> message()
                BusinessCardViewModel.UIEvent.CALL -> call()
                BusinessCardViewModel.UIEvent.FINISH -> finish()
                BusinessCardViewModel.UIEvent.CONVERSATION -> conversation()
                BusinessCardViewModel.UIEvent.MORE -> {
                    val builder = ActionSheetDialog.Builder(this)
                    // The sheet depends on this value. If it is null, the sheet is still shown,
                    // but with no actions.
                    val permission = mViewModel.permission.value

                    if (permission != null) {
                        if (!permission.isTopContact) {
                            builder.addAction(getString(R.string.add_frequent_contacts)) { dialog, _ ->
                                dialog.dismiss()
                                mViewModel.addFrequent()
                            }
                        }
                        if (permission.editable) {
                            builder.addAction(getString(R.string.display_arc_of_staff)) { dialog, _ ->
                                dialog.dismiss()
                                val staffId = mViewModel.staff.value?.staffId
                                // Opening the record editor needs a staff id, so a missing or
                                // empty id only shows an error toast.
                                if (staffId.isNullOrEmpty()) {
                                    showErrorToast("staffId is NULL")
                                } else {
                                    ServiceFactory.alias(IPersonalCenterService::class).editRecord(this, staffId)
                                }
                            }
                        }
                    }
                    builder.build().show()
                }
            }
        })
    }

    private fun conversation() {
        with(ServiceFactory.alias(IMessageService::class)) {
            // Falls back to empty strings when the staff is not loaded.
            startConversation(mViewModel.staff.value?.id ?: "", mViewModel.staff.value?.staffName
                    ?: "", 0)
        }
    }

    private fun messageDetail() {
        mViewModel.staffRecord.observe(this, Observer {
            // Each staffRecord emission replaces the fragment in frame_layout with a new routed
            // record fragment, passing it the record and the staff id as arguments.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout,
                            ARouter.getInstance().build(PersonalCenterConst.BusinessRecordConst.URL)
                                    .withParcelable(KeyConst.KEY_STAFF_RECORD, mViewModel.staffRecord.value)
                                    .withSerializable(KeyConst.KEY_STAFF_ID, mViewModel.staff.value?.staffId)
                                    .navigation() as Fragment)
                    .commit()
        })
    }

    @SuppressLint("MissingPermission")
    private fun call() {
        val phone = mViewModel.staffRecord.value?.clerkPhone
        when {
            // With the permission already held, the number is dialed at once. Without it, on M and
            // above, a request goes out and dialing waits for onRequestPermissionsResult.
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) -> {
                callDirectly(phone)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // Keep the number so it can be dialed once the permission is granted
                intent.putExtra("tel", phone)
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_PHONE)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, pms: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, pms, grantResults)
        if (grantResults.isNotEmpty() && pms.isNotEmpty()) {
            // Only the first result is checked, since call() requests just CALL_PHONE. The number
            // is read back from the "tel" extra that call() stored in the intent.
            if (requestCode == REQUEST_PHONE && grantResults[0] == PackageManager.PERMISSION_GRANTED) callDirectly(intent["tel"])
            else Toast.makeText(this, "没有电话权限", 0).show()
        }
    }

    /**
     * 给该员工发短信
     */
    private fun message() {
        // Uses the clerk phone from the staff record, the same number that call() dials.
        openSMSApp(mViewModel.staffRecord.value?.clerkPhone)
    }

}
