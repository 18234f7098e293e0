package com.dortano.haoban.account.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

/**
 * The entrance screen's model; the entrance view model works through LoginModel.
 */
class EntranceModel(application: Application) : BaseModel(application)
