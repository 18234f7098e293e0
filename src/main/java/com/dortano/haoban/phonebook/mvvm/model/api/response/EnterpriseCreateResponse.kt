/*
 * Adds no fields: enterprise creation reuses BaseResponse's shape.
 */
package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.common.arms.modules.http.callAdapter.BaseResponse

class EnterpriseCreateResponse : BaseResponse()
