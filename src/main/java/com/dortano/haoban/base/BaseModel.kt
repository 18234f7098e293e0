/*
 * Abstract model base that passes the Application straight to MVVMModel.
 */
package com.dortano.haoban.base

import android.app.Application
import com.dortano.haoban.common.mvvm.MVVMModel

abstract class BaseModel(application: Application) : MVVMModel(application)
