/*
 * Opens the phone book screens and runs its searches. Screen methods start activities through a
 * navigator or an Activity and pass their arguments as intent extras under KeyConst keys. Search
 * methods return RxJava Singles from three Retrofit interfaces, each built on first use from the
 * Retrofit instance registered in Koin. Only searchShare reshapes its response before returning
 * it. The others hand the API result straight back.
 */
package com.dortano.haoban.phonebook

import android.app.Activity
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.phonebook.mvvm.model.api.ArchitectureApi
import com.dortano.haoban.phonebook.mvvm.model.api.ContactApi
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.EnterpriseCreateActivity
import com.dortano.haoban.phonebook.mvvm.view.activity.SelectionRequestAct
import com.dortano.haoban.phonebook.ui.act.GroupSingleSelectionAct
import io.reactivex.Single
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class PhoneBookServiceImpl : IPhoneBookService {

    // Retrofit services are created lazily from the globally registered Retrofit instance
    private val mFunApi: FunctionApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java)
    }

    private val mArcApi: ArchitectureApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ArchitectureApi::class.java)
    }

    private val mConApi: ContactApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ContactApi::class.java)
    }

    override fun selectGroup(navigator: INavigator, requestCode: Int) {

        val enterprise = LoginInformation.enterprise

        // Throws IllegalStateException with this message when no enterprise is logged in, so the
        // selection screen never opens without one. It also smart-casts enterprise to non-null for
        // CrumbRequest.
        checkNotNull(enterprise, { "enterprise is null" })

        GroupSingleSelectionAct.start(
            navigator, CrumbRequest(enterprise), requestCode,
            27
        )
    }

    override fun requestCreateEnterprise(navigator: INavigator, requestCode: Int) {
        // Unlike selectGroup, this needs no logged-in enterprise before it opens the creation
        // screen.
        navigator.startForResult(EnterpriseCreateActivity::class.java, requestCode)
    }

    override fun startStaffDetail(activity: Activity, id: String) {
        // Only staffId is filled in on the HBStaff sent under KEY_STAFF. Every other field keeps
        // its default, so the opened screen starts from the id alone.
        activity.startActivity<BusinessCardActivity>(KeyConst.KEY_STAFF to HBStaff().apply {
            this.staffId = id
        })
    }

    override fun searchStaffs(
        enterpriseId: String?,
        keyWord: String?,
        searchType: String?
    ): Single<List<HBStaff>> {
        // Arguments pass through unchanged, nulls included. The Single comes back unsubscribed, so
        // the caller chooses threading and when the request runs.
        return mArcApi.searchStaffs(enterpriseId, keyWord, searchType)
    }

    override fun searchShare(
        relationId: String?,
        groupId: String?,
        keyword: String?
    ): Single<List<HBStaff>> {
        // A null employeeStoreList becomes an empty list, so the Single emits an empty list
        // instead of failing. Each entry becomes an HBStaff with id, name and head picture set, in
        // the same order.
        return mFunApi
            .searchShareStaff(relationId, groupId, keyword)
            .map {
                (it.employeeStoreList ?: listOf()).map { staff ->
                    HBStaff().apply {
                        staffId = staff.employeeClerkId
                        staffName = staff.name
                        imageUrl = Image.createNetImage(staff.headPic)
                    }
                }
            }
    }

    override fun findTopContracts(keyword: String?): Single<List<TopContact>> {
        return mConApi.findTopContracts(keyword)
    }

    override fun request(
        activity: Activity,
        request: CrumbRequest,
        option: Option,
        requestCode: Int
    ) {
        // Option and request travel as extras under KEY_STAFF_OPTION and KEY_CRUMB_REQUEST. The
        // result returns to this activity's onActivityResult under requestCode.
        activity.startActivityForResult<SelectionRequestAct>(
            requestCode, KeyConst.KEY_STAFF_OPTION to option,
            KeyConst.KEY_CRUMB_REQUEST to request
        )
    }
}
