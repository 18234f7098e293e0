/*
 * Parcelable product line of a verification record. It builds display text for its SKU list and
 * for the order's cost, using the record's Origin to pick the cost string.
 */
package com.dortano.haoban2.verification.mvvm.model.pojo

import android.os.Parcelable
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban2.verification.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Product(var proImage:String? = null
              ,var proName:String? = null
              ,var proCode:String? = null
              ,var proSku:List<ProSku?>? = null
              ,var proNumber:String? = null
              ,var proPrice:Float? = null
              ,var proIntegral:Int? = null):Parcelable{

    /**
     * Joins each SKU as "name:value" with spaces between them, dropping a missing name and showing
     * a missing value as "--". For example, (Color, Red) and (null, L) give "Color:Red L". A null
     * or empty result is passed to ifNullOrEmpty("--").
     */
    fun proSku() = proSku?.joinToString(" "){
        StringBuilder().append("${it?.proName?.plus(":") ?: ""}${it?.valueName ?: "--"}").toString()
    }.ifNullOrEmpty("--")

    /**
     * 提供核销订单的支付描述
     */
    fun getPayText(verificancel: VerificationCancel?):String{
        // WeChat origins show only the price. Every other case, including a null record or origin,
        // uses the second format with the integral count and the price.
        return if(verificancel?.origin?.isWechat() == true){
            HBApp.getString(R.string.pay_cost_format1,proPrice.format("0.00"))
        }else if(verificancel?.origin?.isIntegral() == true){
            HBApp.getString(R.string.pay_cost_format2,proIntegral,proPrice.format("0.00"))
        }else{
            HBApp.getString(R.string.pay_cost_format2,proIntegral,proPrice.format("0.00"))
        }
    }


}
