package com.dortano.haoban.app.ewash.model

import android.os.Parcelable
import com.dortano.haoban.common.gson.gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * @Description:
 * e水洗下单成功的结果
 */
@Parcelize
class EWashCreateOrderResult(
    val orderNumber: String,
    val orderId: String,
    val storeName: String,
    val clerkPhone: String,
    val storeAddress: String,
    val orderType: String,
    val edaixiOrderNumber: String?,
    val clerkName: String
) : Parcelable {

    // parsed from the orderType JSON on every access
    val orderTypeObj: List<OrderType>
        get() = gson.fromJson<List<OrderType>>(orderType, TypeToken.getParameterized(ArrayList::class.java, OrderType::class.java).type)

}
