/*
 * Shows an invite screen for a shared enterprise, choosing its layout by the enterprise's status.
 * The companion launcher passes the enterprise and an optional QR code as extras; onCreate reads
 * them and builds a view model from the QR code. It then points a ViewStub at one of three layouts
 * and registers an inflate listener that binds the view model to the matching binding class. The
 * order is required: the layout resource and listener must both be set before the final inflate()
 * call.
 */
package com.dortano.haoban.base.biz.ui

import android.app.Activity
import android.os.Bundle
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dortano.haoban.base.R
import com.dortano.haoban.base.biz.vm.ShareInviteViewModel
import com.dortano.haoban.base.databinding.FragmentShareInviteBinding
import com.dortano.haoban.base.databinding.FragmentShareInviteErrorBinding
import com.dortano.haoban.base.databinding.FragmentShareInviteSuccessBinding
import com.dortano.haoban.base.entitiy.shared.SharedEnterprise
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.act.BaseAct
import org.jetbrains.anko.startActivity

class ShareInviteActivity: BaseAct() {
    companion object {
        /**
         * qrCode may be null; onCreate turns a missing value into an empty string.
         */
        fun startShareInvite(activity: Activity, enterprise: SharedEnterprise, qrCode: String?) {
            activity.startActivity<ShareInviteActivity>(KeyConst.KEY_SHARED_ENTERPRISE to enterprise, KeyConst.KEY_QRCODE to qrCode)
        }
    }

    lateinit var mViewModel: ShareInviteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_invite)

        // Assigning the platform-typed extra to a non-null type makes this line throw if the
        // enterprise extra is absent.
        val se: SharedEnterprise = intent.getParcelableExtra(KeyConst.KEY_SHARED_ENTERPRISE)
        val qrCode: String = intent.getStringExtra(KeyConst.KEY_QRCODE) ?: ""

        mViewModel = ShareInviteViewModel(qrCode, "")

        // Choose the layout to inflate from the enterprise's share status
        when (se.status) {
            // Statuses 1, 2, 3 and 99 share the error layout and 4 uses the success layout; any
            // other status leaves the stub's layout as declared in activity_share_invite.
            0 -> {
                val vs = findViewById<ViewStub>(R.id.view_stub)
                vs.layoutResource = R.layout.fragment_share_invite
            }

            1, 2, 3 -> {
                val vs = findViewById<ViewStub>(R.id.view_stub)
                vs.layoutResource = R.layout.fragment_share_invite_error
            }

            4 -> {
                val vs = findViewById<ViewStub>(R.id.view_stub)
                vs.layoutResource = R.layout.fragment_share_invite_success
            }

            99 -> {
                val vs = findViewById<ViewStub>(R.id.view_stub)
                vs.layoutResource = R.layout.fragment_share_invite_error
            }
        }
        // Bind the view model to whichever layout was inflated
        findViewById<ViewStub>(R.id.view_stub).setOnInflateListener { stub, inflated ->
            when (se.status) {
                // Each branch must mirror the layout chosen above, since binding an inflated view
                // with a different generated binding class would not match its layout.
                0 -> {
                    val binding = DataBindingUtil.bind<FragmentShareInviteBinding>(inflated)
                    binding?.viewModel = mViewModel
                    // Setting the lifecycle owner lets LiveData expressions in the layout refresh
                    // while this activity is active.
                    binding?.lifecycleOwner = this
                }

                1, 2, 3 -> {
                    val binding = DataBindingUtil.bind<FragmentShareInviteErrorBinding>(inflated)
                    binding?.viewModel = mViewModel
                    binding?.lifecycleOwner = this
                }

                4 -> {
                    val binding = DataBindingUtil.bind<FragmentShareInviteSuccessBinding>(inflated)
                    binding?.viewModel = mViewModel
                    binding?.lifecycleOwner = this
                }

                99 -> {
                    val binding = DataBindingUtil.bind<FragmentShareInviteErrorBinding>(inflated)
                    binding?.viewModel = mViewModel
                    binding?.lifecycleOwner = this
                }
            }
        }

        // FINISH is the only event handled; any other value is ignored.
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                ShareInviteViewModel.UIEvent.FINISH -> finish()
            }
        })

        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)

        // Inflating removes the stub from the hierarchy, so this must be the last lookup of
        // view_stub.
        findViewById<ViewStub>(R.id.view_stub).inflate()
    }
}
