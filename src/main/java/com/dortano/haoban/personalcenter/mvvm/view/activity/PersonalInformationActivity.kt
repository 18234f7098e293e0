/*
 * Shows the staff member's profile and saves each field as soon as it is changed. The view model
 * emits UI events, and registerObservers turns each event into one of three things: a shared edit
 * screen opened through ARouter with request codes 201 to 203, the album presenter, or a date
 * picker. Edit results come back in onActivityResult. They are saved either through the view
 * model's save, which sends a whole copied staff object, or through the local save, which sends a
 * single field to RecordApi.saveStaff. After a save, staff LiveData is replaced with a copy;
 * nickname and avatar changes also become this activity's result under KeyConst.KEY_STAFF.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.net.toFile
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.presenter.SimpleAlbumPresenter
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityPersonalInformationBinding
import com.dortano.haoban.personalcenter.mvvm.model.api.RecordApi
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PersonalInformationActivity :
    BaseActivity<ActivityPersonalInformationBinding, PersonalInformationViewModel>(
        PersonalInformationViewModel::class
    ) {

    /**
     * Built lazily from the Retrofit instance held by Koin on first use; shared by the local save
     * and the avatar upload.
     */
    private val api by lazy {
        GlobalContext.get().koin.get<Retrofit>()
            .create(RecordApi::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // These codes pair with the navigation calls in registerObservers: 201 for QQ, 202 for
        // WeChat, 203 for nickname. A cancelled edit or a missing Intent changes nothing.
        when (requestCode) {
            201 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val qq = data.getStringExtra("KEY_CONTENT")
                    // The view model receives a copy of the current staff with only the QQ field
                    // replaced, and its callback value becomes the new staff.
                    mViewModel.save(
                        mViewModel.staff.value?.copy(
                            qqNumber = qq
                        )
                    ) {
                        mViewModel.staff.value = it
                    }
                }
            }

            202 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val wechat = data.getStringExtra("KEY_CONTENT")
                    mViewModel.save(
                        mViewModel.staff.value?.copy(
                            wechatNumber = wechat
                        )
                    ) {
                        mViewModel.staff.value = it
                    }
                }
            }

            203 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val nickName = data.getStringExtra("KEY_CONTENT")
                    // Nickname goes through the single-field save, so local staff changes only
                    // inside the callback passed to the request.
                    save("nickName" to nickName) {
                        val newStaff = mViewModel.staff.value?.copy(nickName = nickName)

                        mViewModel.staff.value = newStaff

                        // Hands the updated staff back to whichever screen opened this one.
                        setResult(Activity.RESULT_OK, Intent().putExtra(
                            KeyConst.KEY_STAFF, newStaff))
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        registerObservers()

        return R.layout.activity_personal_information
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel

        binding.sexLayout.sexSelector
            .addSexSelectorListener {
                // Each selection in the sex selector is saved immediately, with no confirm step.
                mViewModel.save(
                    mViewModel.staff.value?.copy(sex = it)
                ) {
                    mViewModel.staff.value = it
                }
            }

        mViewModel.init()
    }

    private fun registerObservers() {
        bindPrompt(mViewModel.mStateLiveData)

        mViewModel.uiEvent.observe(this, Observer {
            when (it) {

                PersonalInformationViewModel.UIEvent.FINISH -> finish()

                PersonalInformationViewModel.UIEvent.EDIT_QQ -> {
                    // All three fields use the same edit route, told apart by KEY_TYPE and the
                    // request code. KEY_CONTENT pre-fills the current value, or an empty string
                    // when it is null.
                    ARouter.getInstance()
                        .build("/function/edit")
                        .withInt("KEY_TYPE", 1)
                        .withString("KEY_CONTENT",
                            mViewModel.staff.value?.qqNumber ?: "")
                        .navigation(this, 201)
                }

                PersonalInformationViewModel.UIEvent.EDIT_WECHAT -> {
                    ARouter.getInstance()
                        .build("/function/edit")
                        .withInt("KEY_TYPE", 3)
                        .withString("KEY_CONTENT",
                            mViewModel.staff.value?.wechatNumber ?: "")
                        .navigation(this, 202)
                }

                PersonalInformationViewModel.UIEvent.EDIT_NICK_NAME -> {
                    ARouter.getInstance()
                        .build("/function/edit")
                        .withInt("KEY_TYPE", 2)
                        .withString("KEY_CONTENT",
                            mViewModel.staff.value?.nickName ?: "")
                        .navigation(this, 203)
                }

                PersonalInformationViewModel.UIEvent.EDIT_IMAGE -> {
                    mAlbumPresenter.start()
                }

                PersonalInformationViewModel.UIEvent.EDIT_BIRTHDAY -> {
                    // A missing birthday falls back to 1990-1-1. Lenient parsing with "MM" and
                    // "dd" also accepts single-digit parts such as "2001-3-5".
                    val dateString = mViewModel.staff.value?.birthday ?: "1990-1-1"
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

                    val myCalendar = Calendar.getInstance(Locale.CHINA)

                    // An unparseable stored birthday falls back to the same default date instead
                    // of throwing.
                    val date = try {
                        dateFormatter.parse(dateString)
                    } catch (e: ParseException) {
                        null
                    } ?: dateFormatter.parse("1990-1-1")

                    // todo 防止转换异常
                    myCalendar.timeInMillis = date.time

                    val year = myCalendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so the default date yields month 0, which is
                    // the form DatePickerDialog expects.
                    val month = myCalendar.get(Calendar.MONTH)
                    val day = myCalendar.get(Calendar.DAY_OF_MONTH)

                    DatePickerDialog(
                        this, R.style.HBDialogTheme,
                        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                            val newDateString = "$year-${month+1}-$dayOfMonth"
                            save("birthday" to newDateString) {
                                mViewModel.staff.value =
                                    mViewModel.staff.value?.copy(birthday = newDateString)
                            }
                        },
                        year, month, day
                    ).show()
                }
            }
        })

        mViewModel.mLocalImageLiveData.observe(this, Observer {
            // A locally chosen image is handed to the view model to be saved.
            mViewModel.saveImage(it)
        })

        mViewModel.mRemoteImageLiveData.observe(this, Observer {
            // Each new remote image URL reloads the avatar view, passing the nickname or "--" when
            // it is null or empty.
            findViewById<ImageView>(R.id.image_view).loadClerkAvatar(
                it, mViewModel.staff.value?.nickName.ifNullOrEmpty("--"))
        })

    }


    /**
     * The presenter's callback uploads only the first of the picked uris.
     */
    val mAlbumPresenter = SimpleAlbumPresenter(this, true, callback =  {
        doUploadFile(uris.first())
    })

    private fun doUploadFile(uri: Uri) {
        // toFile accepts only file-scheme uris and throws for any other scheme.
        val file = uri.toFile()
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // Uploads the image, takes the URL from the first result, and saves it as headPic. It then
        // emits that URL downstream; a null URL makes checkNotNull throw and fails the chain.
        GlobalBizApi.get()
            .uploadImage(part)
            .flatMap { results ->
                val imageUrl = results.first().qcloudImageUrl

                api.saveStaff(mapOf("headPic" to checkNotNull(imageUrl)))
                    .toSingle { imageUrl }
            }
            .bindPrompt(this)
            .fullSubscribe {
                // Setting the remote URL triggers the observer registered in registerObservers,
                // which reloads the avatar.
                mViewModel.mRemoteImageLiveData.value = it

                val staff = mViewModel.staff.value?.copy(headPic = it)

                if (staff != null) {
                    // kept, so a later edit (the nickname) hands back the new picture too
                    mViewModel.staff.value = staff
                    setResult(
                        Activity.RESULT_OK, Intent().putExtra(
                            KeyConst.KEY_STAFF, staff
                        )
                    )
                }


                // Also updates the global login user's image so it carries the new avatar; this is
                // skipped when no user is stored.
                val user = LoginInformation.user?.copy(
                    imageUrl = Image.createNetImage(it)
                )

                user?.let { user -> LoginInformation.setUser(user) }
            }
    }

    private fun save(
        arg: Pair<String, String>,
        action: (() -> Unit)
    ) {
        // Sends a one-entry map, for example "birthday" to "2001-3-5". action is only the callback
        // given to fullSubscribe, so local state changes through it alone.
        api.saveStaff(mapOf(arg))
            .bindPrompt(this)
            .fullSubscribe { action.invoke() }
    }

    companion object {
        private const val REQUEST_CODE_CHOOSE = 23
        val PERMISSION_CAMERA_NOT_GRANTED = 0
    }
}
