package com.dortano.haoban.personalcenter.mvvm.model

import android.app.Application
import com.dortano.haoban.base.BaseModel

/**
 * 我的钱包model
 **/
class MyWalletModel(application: Application) : BaseModel(application)
