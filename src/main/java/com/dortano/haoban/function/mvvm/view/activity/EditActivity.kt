/*
 * Lets the user edit one text value and returns it to the caller as an activity result. A caller
 * starts it through start with a type, the current content and a request code. The view model's
 * type picks the screen title and, for types 5 and 7, the keyboard type. The edit text and the
 * view model's data are kept in step in both directions, and each side writes only when the values
 * differ, so the two listeners do not keep triggering each other. A SAVE event asks for
 * confirmation in a dialog, then hands data back under KEY_CONTENT and finishes.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ActivityEditBinding
import com.dortano.haoban.function.mvvm.viewModel.EditViewModel
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/function/edit")
class EditActivity : BaseActivity<ActivityEditBinding, EditViewModel>(EditViewModel::class) {

    /**
     * Read lazily from the intent and false when the extra is absent; it only decides which
     * confirmation message SAVE shows.
     */
    val needAudit by lazy {
        intent.getBooleanExtra("needAudit",false)
    }

    val originText by lazy {
        intent.getStringExtra("KEY_CONTENT")
    }

    companion object {
        fun start(activity: Activity, type: Int, content: String,requestCode: Int,needAudit:Boolean = false) {
            // The extras go under KEY_TYPE, KEY_CONTENT and needAudit, and the result comes back
            // to the caller's onActivityResult with the given requestCode.
            AnkoInternals.internalStartActivityForResult(activity, EditActivity::class.java, requestCode, arrayOf("KEY_TYPE" to type, "KEY_CONTENT" to content,"needAudit" to needAudit))
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_edit

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        registerObservers()

        mViewModel.originText = originText
    }

    private fun registerObservers() {
        mViewModel.data.observe(this, Observer {
            // The text is replaced only when its trimString result differs from the new value, so
            // a value that came from this same edit text does not reset what the user is typing.
            if (binding.editText.trimString() != it) {
                binding.editText.setText(it)
                // setText leaves the cursor at the start, so it is moved to the end of the new
                // text.
                binding.editText.setSelection(it.length)
            }
        })

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The view model gets the trimmed text, so typing "abc " stores "abc".
                val str = s?.toString()?.trim() ?: ""
                // This guard stops a setText from the data observer above from posting the same
                // value to data again.
                if (str != mViewModel.data.value) {
                    mViewModel.data.value = str
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // This maps type numbers to titles, and any other number leaves the title unchanged. Only
        // types 7 and 5 change the input type; the others keep the layout's setting.
        mViewModel.type.observe(this, Observer {
            when (it) {
                1 -> {
                    mViewModel.title.value = getString(R.string.qq)
                }
                3 -> {
                    mViewModel.title.value = getString(R.string.wechat)
                }
                2 -> {
                    mViewModel.title.value = getString(R.string.nick_name)
                }
                4 -> {
                    mViewModel.title.value = getString(R.string.store_name)
                }
                6 -> {
                    mViewModel.title.value = getString(R.string.store_address)
                }
                7 -> {
                    with(binding.editText) {
                        inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    mViewModel.title.value = getString(R.string.store_area)
                }
                5 -> {
                    with(binding.editText) {
                        inputType = InputType.TYPE_CLASS_PHONE
                    }
                    mViewModel.title.value = getString(R.string.store_phone_number)
                }
            }
        })

        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                EditViewModel.UIEvent.CLEAN -> {
                    // Clearing data is enough, because the data observer then empties the edit
                    // text.
                    mViewModel.data.value = ""
                }
                EditViewModel.UIEvent.SAVE -> {
                    // With needAudit the message names the edited field through columnText;
                    // otherwise a fixed message is shown. In both cases save runs only after the
                    // user confirms.
                    if(needAudit){
                        Prompt(this).determineDialog(this, getString(R.string.ensure_edit,columnText())) {
                            save()
                        }
                    }else{
                        Prompt(this).determineDialog(this, getString(R.string.ensure_edit_2)) {
                            save()
                        }
                    }
                }
                else -> Unit
            }
        })
    }

    /**
     * This uses the same type-to-label mapping as the type observer and returns an empty string
     * for an unlisted or unset type.
     */
    private fun columnText():String{
          return when(mViewModel.type.value){
              1 -> getString(R.string.qq)
              3 -> getString(R.string.wechat)
              2 -> getString(R.string.nick_name)
              4 -> getString(R.string.store_name)
              6 -> getString(R.string.store_address)
              7 -> getString(R.string.store_area)
              5 -> getString(R.string.store_phone_number)
              else-> ""
          }
    }

    private fun save() {
        //KEY_CONTENT
        val intent = Intent()
        // The returned value is the view model's data, which the text watcher has already trimmed.
        intent.putExtra("KEY_CONTENT", mViewModel.data.value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
