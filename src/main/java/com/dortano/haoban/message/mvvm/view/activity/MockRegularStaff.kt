/*
 * A fixed staff entry whose positive time is 10,000,000 ms (about 2.8 hours) before each call, and
 * whose avatar URL is empty.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter

// Sample item for previewing the staff list
class MockRegularStaff : RegularStaffAdapter.IRegularStaff {
    override fun getPositiveTime(): Long = System.currentTimeMillis() - 10000000

    override fun getAvatarUrl(): String = ""

    override fun getName(): String = "Mika"

    override fun getPosition(): String = "城西银泰店员"
}
