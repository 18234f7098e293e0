/*
 * A view model that passes getHBApp() to Base2ViewModel and adds nothing.
 */
package com.dortano.haoban2.verification.mvvm.viewModel

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.common.arms.modules.getHBApp

class VerifycationCancelHistoryVM : Base2ViewModel(getHBApp())
