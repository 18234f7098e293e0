/*
 * Holds one store's profile, read by Gson and passed between Android components as a Parcelable,
 * and presents it as an IDepartment with a breadcrumb, a display name and an operate-permission
 * flag. Identity rests only on the store, enterprise and brand IDs, so two instances with
 * different profile fields still compare equal.
 */
package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.lang.Image
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, and Gson fills storeName
 * from either "name" or "storeName".
 */
@Parcelize
data class HBStore(
    var storeId: String? = null,//主键ID
    @SerializedName(value = "name", alternate = ["storeName"])
    var storeName: String? = null,//门店名称
    var enterpriseId: String? = null,//企业ID
    var brandId: String? = null,//品牌id
    var storeGroupId: String? = null,//门店群组id
    var groupChainName: String? = null,//门店群组名称
    var sort: Int = 0,//排序
    var storeCode: String? = null,//门店编码
    var phoneNumber: String? = null,//门店联系电话
    var storeType: String? = null,//门店类型
    var countryId: String? = null,//国家
    var provinceId: String? = null,//省级
    var cityId: String? = null,//市级
    var areaId: String? = null,//区县级
    var areaChainName: String? = null,//地址
    var postAddress: String? = null,//邮寄地址
    var longitude: String? = null,//经度
    var latitude: String? = null,//纬度
    var storeArea: String? = null,//门店面积
    var specialService: String? = null,//提供特色服务
    var personCost: String? = null,//人均消费
    var recommendGoods: String? = null,//推荐商品
    var storeManagerId: String? = null,//店长ID
    var qrcodeUrl: String? = null,//二维码
    var channelType: Int = 0,//渠道类型
    var status: String? = null,//状态
    var createTime: Long = 0,//创建时间
    var updateTime: Long = 0,//更新时间
    var clerkCount: Int = 0,//员工数量
    var isOperPression: Boolean = false,
    var isHasPression: Boolean = false,
    var open: String? = null,
    var close: String? = null,
    @SerializedName("imageUrl")
    var imageDetail: Image? = null,
) : Parcelable, IDepartment {

    /**
     * Throws when storeId is null, so only stores with an ID can produce a breadcrumb.
     */
    override fun getBreadCrumb() = BreadCrumb(
            5,
            storeName,
            storeId ?: throw RuntimeException("HBStore storeId can not be null")
        )

    override fun hasOperatePermission(): Boolean {
        return isOperPression
    }

    /**
     * A null part is written as "null", e.g. enterpriseId "e1", brandId null and storeId "s9" give
     * "e1-null-s9".
     */
    override fun uniqueId(): String = "$enterpriseId-$brandId-$storeId"

    override fun getDisplayName(): String = storeName.ifNullOrEmpty("--")

    // Stores are identified by storeId, enterpriseId and brandId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HBStore
        if (storeId != other.storeId) return false
        if (enterpriseId != other.enterpriseId) return false
        return brandId == other.brandId
    }

    /**
     * Uses the same three fields as equals, with null as 0; because they are var, changing one
     * while the store sits in a hashed set or map breaks lookups.
     */
    override fun hashCode(): Int {
        var result = storeId?.hashCode() ?: 0
        result = 31 * result + (enterpriseId?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        return result
    }
}
