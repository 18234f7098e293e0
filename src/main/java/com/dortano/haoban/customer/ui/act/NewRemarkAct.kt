/*
 * Shows a screen for writing a remark about one member and saves it to the server. A fragment
 * opens it for a result and passes memberId and store as extras. Save stays disabled until the
 * trimmed input is long enough. A successful save returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.Fragment

import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAnimAct

import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.repository.http.Api

import kotlinx.android.synthetic.main.act_new_remark.*

class NewRemarkAct: BaseAnimAct() {
    companion object {
        fun start(fragment: Fragment, args: Bundle?, requestCode: Int) {
            val intent = Intent(fragment.context, NewRemarkAct::class.java)
            args?.let {
                // replaceExtras drops any existing extras and uses the given bundle, so the
                // caller's args become the only source of memberId and store.
                intent.replaceExtras(it)
            }

            fragment.startActivityForResult(intent, requestCode)
        }
    }

    // This is read lazily on first use in save, and !! throws there if the caller left out
    // memberId.
    private val memberId by lazy { intent["memberId"]!! }
    private val store by lazy { intent.getParcelableExtra<Store>("store") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_new_remark)

        input.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Save is enabled only when the trimmed length is above 5. For example, "  hello "
                // trims to 5 characters and stays disabled, while "hello!" is 6 and enables it.
                tv_save.isEnabled = s != null && TextUtils.getTrimmedLength(s) > 5
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun back(v: View) {
        onBackPressed()
    }

    fun save(v: View) {
        // Trimming here sends the same text whose length the watcher checked.
        val info = input.text.toString().trim()

        simpleHttp<String> {
            f = Api.releaseInstance.memberRemarkSave(info, memberId, store.gicClerkId, store.clerkId)
            // Only an empty successful reply is handled here. It sets RESULT_OK before finish, so
            // the calling fragment gets the result along with its requestCode.
            doOnEmptySuccess {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
