/*
 * Holds one e袋洗 order as the server sends it: Gson reads the JSON into the fields, with
 * @SerializedName mapping server keys onto clearer property names, and @Parcelize lets the object
 * be passed between Android components. Derived properties turn raw codes into display values. The
 * main one is state, which maps status into a title, a colour, a five-step progress row and an
 * action pane. Private Anko helpers build the action buttons. Those buttons hand taps to an
 * IExecutor, and they show the member call, cancel and after-sale call actions.
 */
package com.dortano.haoban.app.ewash.model

import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import com.dortano.haoban.app.ewash.R
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.toDate
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * Description:e袋洗订单详情
 */
@Parcelize data class EWashOrderDetail(
    val attentionTime: Long?,
    @SerializedName("preTime") val customerSendTime: Long, // 顾客上门时间
    val birthday: Long?,
    val taskId: String, // 任务ID
    val clerkId: String, // 创建人ID
    val clerkName: String?, // 创建人名称
    val clerkPhone: String?, //创建人电话
    val couponAmount: Double, // 优惠金额
    @SerializedName("couponInfoJson") val couponInfo: List<Coupon>, // 使用的优惠券
    val couponNo: String, // 优惠券号
    val enterpriseId: String, // 商户ID
    val freightAmount: Double, // 运费
    @SerializedName("wash") val orderItems: List<Category>, // 订单选购详情
    val other: List<Category>?, // 其他
    @SerializedName("advance") val preItems: List<Category>, // 先到先得
    val memberCardNo: String?, // 会员卡号
    val memberId: String?, // 会员ID
    val memberName: String?, // 会员名称
    val memberAge: Int?, // 会员年龄
    val memberPhone: String, // 会员电话
    val orderId: String, // 订单ID
    val orderNumber: String, // 订单编号
    val edaixiOrderNumber: String?, // e袋洗订单号
    @SerializedName("orderTypeJson") val orderType: List<OrderType>, // 选择的洗护服务类型
    val payAmount: Double, // 支付金额
    val remark: String?, // 备注
    val status: Int, // 0 全部 1 待接单 2 派单中 3 待称重 4 待揽件 5 待上门 6 已到店 7 支付中 8 支付完成
    val thirdImgUrl: String?, // 订洗衣单时的预览大图
    @SerializedName("reason") val cancelReason: String? = null,
    val cancelTime:Long? = null,
    val mainClerkId: String?, // 左邻师傅id
    val storeAddress: String?, // 商家地址
    @SerializedName("consumeAmount") val costFee: Double?, // 累计消费
    @SerializedName("consumeCount") val costTimes: Int?, // 累计笔数
    @SerializedName("consumeLatelyAmount") val lastCostFee: Double?, // 近一次消费
    val memberGender: Int?, // 0=未知，1=男、2=女
    @SerializedName("cardGivingTime") val openCardTime: Long?, // 开卡时间
    val logistics: EWashLogisticsWrap? = null, // 物流详情
    val fixedPrice: Double?, // 改价
    val fixedReason: String?, // 改价原因
    val fixedStatus: Int?, // 是否改价 1 是 0 否
    val deliverDay: Long?, // 服务时间
    val deliverTime: String?, // 服务时间
    val storeServiceTime: String?, // 营业时间
    val statusName: String?, // 状态描述
    val edaixi_remark: String?,
    val haobanClerkId: String?,
    val usualCancel: Int?, // 0 异常 1 取消
    val expectedTotal: Double = 0.0, // 预估总价
    val totalAmount: Double = 0.0, // 实际总价
    val unpay: Double = 0.0, // 未支付金额
    val processingFee: Double = 0.0 // 加工费
): Parcelable {
    // 订单编号, as the price-difference request names it.
    val orderNum: String
        get() = orderNumber

    // A null deliverTime is concatenated as an empty string.
    val receiveTimeStr: String
        get() = deliverDay.toDate() + " " + deliverTime.orEmpty()


    // A new EWashOrderState is built on every read. Statuses 3 and 4 share a branch, as do 8 and
    // 9, and status 10 splits on usualCancel. Any other code, including 0, 1 and 2, falls into the
    // 待接单 branch. For example, status 5 with edaixiOrderNumber "ex01" counts as an express order,
    // so the first icon is NOT_REACH and the second is NOW.
    val state: EWashOrderState
        get() =
            // 待称重
            when (status) {
                // For an express order the second step is already PASSED while the first is NOW.
                3, 4 -> EWashOrderState(
                    statusName.ifNullOrEmpty("未知状态"),
                    highlightColor,
                    arrayListOf(
                        IconState.NOW,
                        if (isExpressOrder()) IconState.PASSED else IconState.NOT_REACH,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH
                    ), StateLayoutBuilder(this@EWashOrderDetail)
                )
                // 待上门
                5 -> EWashOrderState(
                    statusName.ifNullOrEmpty("未知状态"),
                    highlightColor,
                    arrayListOf(
                        if (isExpressOrder()) IconState.NOT_REACH else IconState.PASSED,
                        IconState.NOW,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH
                    ), EWashOrderDetailState2(this@EWashOrderDetail)
                )
                // 已到店
                6 -> EWashOrderState(
                    statusName.ifNullOrEmpty("未知状态"),
                    highlightColor,
                    arrayListOf(IconState.PASSED, IconState.PASSED, IconState.NOW, IconState.NOT_REACH, IconState.NOT_REACH)
                , EWashOrderDetailState3(this@EWashOrderDetail))
                // 支付中
                7 -> EWashOrderState(
                    statusName.ifNullOrEmpty("未知状态"),
                    highlightColor,
                    arrayListOf(IconState.PASSED, IconState.PASSED, IconState.PASSED, IconState.NOW, IconState.NOT_REACH)
                , EWashOrderDetailState4(this@EWashOrderDetail))
                // 支付完成
                8, 9 -> EWashOrderState(
                    statusName.ifNullOrEmpty("未知状态"),
                    highlightColor,
                    arrayListOf(
                        IconState.PASSED,
                        IconState.PASSED,
                        IconState.PASSED,
                        IconState.PASSED,
                        IconState.PASSED
                    ), EWashOrderDetailState5(this@EWashOrderDetail)
                )
                // 异常单 / 已取消
                10 ->
                    if(usualCancel == null || usualCancel != 1){
                        // The title here ignores statusName. A null usualCancel, or any value
                        // other than 1, lands in this branch. No icon list is passed, so the
                        // constructor's default for that parameter is used.
                        EWashOrderState("异常单",
                            0xffff5152.toInt(), initActionPane = EWashOrderDetailState6)
                    }else{
                        // Only usualCancel == 1 gives 已取消. It uses the grey hintColor instead of
                        // the highlight colour.
                        EWashOrderState(
                            "已取消",
                            hintColor, initActionPane = EWashOrderDetailState7
                        )
                    }
                // 待接单
                else -> EWashOrderState(
                    statusName.ifNullOrEmpty("未知状态"),
                    highlightColor,
                    arrayListOf(
                        IconState.NOW,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH,
                        IconState.NOT_REACH
                    ), EWashOrderDetailState8
                )
            }

    // 1 and 2 map to drawables. 0, null or any other value gives null, so callers must cope with
    // having no icon.
    val sexRes: Int?
        get() = when (memberGender) {
            // Shown for 男.
            1 -> R.drawable.ic_vec_sex_man
            // Shown for 女.
            2 -> R.drawable.ic_vec_sex_women
            else -> null
        }

    // Coupons without a name read as 未知活动, and an empty list gives "". For example, names "A" and
    // null give "A,未知活动".
    val couponName: String
        get() = couponInfo.joinToString (",") { it.name ?: "未知活动" }

    // Same joining as couponName, with 未知服务类型 standing in for a missing name.
    val orderTypeName: String
        get() = orderType.joinToString(",") { it.name ?: "未知服务类型" }

    // A null fixedStatus, or any value other than 1, means no price change.
    val shouldFixedPrice: Boolean
        get() = (fixedStatus != null && fixedStatus == 1)

    // Compares the exact reason text, so any other wording counts as not cancelled by the clerk.
    fun isCanceledByClerk(): Boolean = cancelReason == "调整重新下单"

    // This is the exact complement of isCanceledByClerk, so a null cancelReason counts as
    // cancelled by others.
    fun isCanceledByOther(): Boolean = cancelReason != "调整重新下单"

    // The prefix check ignores case. A null e袋洗 order number is never an express order.
    fun isExpressOrder(): Boolean = edaixiOrderNumber != null && edaixiOrderNumber.startsWith("EX", true)

    // Only usualCancel 0 counts; null does not.
    fun isExceptionOrder(): Boolean = usualCancel != null && usualCancel == 0

    // 已取消的订单只有异常单 (usualCancel == 0) 仍算有效
    fun isValid(): Boolean = status != 10 || usualCancel == 0

    // True for status 1 (待接单) and status 2 (派单中).
    fun isNotReceived(): Boolean = status == 1 || status == 2

    // True for both 异常单 and 已取消, because both share status 10. Use isExceptionOrder or usualCancel
    // to tell them apart.
    fun isCanceled(): Boolean = status == 10

    // "联系会员" 按钮
    private fun ViewManager.callMemberView(executor: IExecutor): View =
        iconView("联系会员", R.drawable.ic_vec_member) {
            // The member's phone comes from the non-null memberPhone field.
            setOnClickListener { executor.call(memberPhone) }
        }

    // 分隔线 + "取消订单" 按钮
    private fun ViewManager.cancelOrderView(executor: IExecutor): View =
        ankoView({ _LinearLayout(it) }, theme = 0) {
            // A divider of line_size width sits on the left, and the button fills the rest of the
            // row.
            orientation = LinearLayout.HORIZONTAL
            // The divider is a bare view whose only content is its background colour.
            view {
                // Colours the divider line.
                backgroundColorResource = R.color.divider_color
            }.lparams(dimen(R.dimen.line_size), matchParent)
            // The button takes matchParent in both directions after the divider.
            button("取消订单") {
                // White background.
                backgroundColor = Color.WHITE
                // Default text colour resource.
                textColorResource = R.color.default_text_colors
                // 17dip text.
                setTextSizeDip(17f)
                // The whole order is passed, so the executor gets every id it needs to cancel.
                setOnClickListener { executor.cancelOrder(this@EWashOrderDetail) }
            }.lparams(matchParent, matchParent)
        }

    // "联系售后" 按钮
    private fun ViewManager.callServiceView(executor: IExecutor): View =
        iconView("联系售后", R.drawable.ic_vec_after_sale) {
            // No order data is passed, unlike the other two actions.
            setOnClickListener { executor.callService() }
        }

    // 图标在上、文字在下的可点击按钮
    private inline fun ViewManager.iconView(title: String, icon: Int, init: View.() -> Unit): View =
        verticalLayout {
            // The selectable background comes from the theme, so the whole column shows tap
            // feedback.
            backgroundDrawable = context.selectableItemBackground()
            // Centres the icon and label together inside the column.
            gravity = Gravity.CENTER
            // The icon is sized 18 by 18 through sizeByRatio, so it scales with the screen.
            imageView {
                // Sets the icon passed in by the caller.
                setImageResource(icon)
            }.lparams(sizeByRatio(18), sizeByRatio(18))
            // The label sits 4 ratio units below the icon.
            textView(title) {
                // Fixed grey-blue label colour.
                setTextColorStr("#657184")
                // 12dip label text.
                setTextSizeDip(12f)
            }.lparams {
                // This margin is the only gap between the icon and the label.
                topMargin = sizeByRatio(4)
            }
            // init runs last, with the column as its receiver. Click listeners set there therefore
            // cover the whole column, not only the icon or the text.
            init()
        }
}

/**
 * The colours are ARGB longs with full alpha. toInt() keeps the low 32 bits, which gives the
 * signed Int that Android colour setters take. Used for 已取消.
 */
internal const val hintColor = 0xffa5afb8.toInt()

/**
 * Used as the colour for every progress state, from 待接单 to 支付完成.
 */
internal const val highlightColor = 0xff448cfa.toInt()

/**
 * Near-black, fully opaque text colour.
 */
internal const val highlightTextColor = 0xff222222.toInt()

/**
 * Same value as the literal used for 异常单 in state.
 */
internal const val unknownColor = 0xffff5152.toInt()
