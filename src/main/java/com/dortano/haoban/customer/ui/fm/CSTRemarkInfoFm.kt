/*
 * Shows a member's selected tags and remarks as one RecyclerView list loaded from the server.
 * refresh() fetches a RemarkModel, rebuilds the shared data list from Head, Empty, tag group and
 * remark items, and installs a new RemarkInfoAdapter on it. It runs once the activity is created
 * and again whenever an opened screen returns RESULT_OK. Deleting a remark asks for confirmation,
 * calls the delete API, then edits the list in place rather than reloading.
 */
package com.dortano.haoban.customer.ui.fm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.doHttp
import com.dortano.haoban.common.extension.horizontalPadding
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.fm.BaseFm
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.RemarkModel
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.act.EditTagAct
import com.dortano.haoban.customer.ui.act.NewRemarkAct
import com.dortano.haoban.customer.ui.adapter.RemarkInfoAdapter
import com.pelveto.lib.dialog.AlertDialog
import javax.annotation.Resource

class CSTRemarkInfoFm : BaseFm(), IFmRefresh {

    companion object {
        /**
         * Bundle(extra) copies the caller's bundle, so adding bottomMargin leaves extra unchanged;
         * memberId, userId and store are expected among its keys.
         */
        fun newInstance(bottomMargin: Int, extra: Bundle): CSTRemarkInfoFm {
            return CSTRemarkInfoFm().apply {
                this.arguments = Bundle(extra).apply {
                    this.putInt("bottomMargin", bottomMargin)
                }
            }
        }
    }

    lateinit var r: RecyclerView

    /**
     * getInt yields 0 for a missing key; the elvis only covers missing arguments.
     */
    private val bottomMargin by lazy { arguments?.getInt("bottomMargin") ?: 0 }

    /**
     * 会员ID
     */
    private val memberId by lazy { arguments?.getString("memberId") ?: "" }

    private val userId by lazy { arguments?.getString("userId") ?: "" }

    /**
     * arguments!! throws if the fragment was built without arguments.
     */
    private val store by lazy { arguments!!.getParcelable<Store>("store") }

    /**
     * Holds, in order: tag Head, tag groups or an Empty, remark Head, remarks or an Empty. The
     * same list becomes the adapter's data, so removals change what the adapter shows.
     */
    val data = ArrayList<Any>()

    override fun refresh() {
        simpleHttp<RemarkModel> {
            f = Api.releaseInstance.findMemberRemarkInfo(memberId, userId,
                    gicStoreId = store.gicStoreId, gicEnterpriseId = store.gicEnterpriseId)

            doOnSuccess {
                data.clear()

                // 标签
                val tags = ArrayList<RemarkModel.TagGroup>()
                // Keeps only groups with a selected child, copied with just those children, while
                // the original tagList keeps every child for the editor. A group with A selected
                // and B not becomes a group with [A]; a group with nothing selected is dropped.
                if (!it.tagList.isNullOrEmpty()) {
                    val tagGroups = it.tagList!!
                    tagGroups.forEach {
                        val childList = ArrayList<RemarkModel.TagChild>()

                        it.childList.orEmpty().forEach {
                            if (it.isSelected()) {
                                childList.add(it)
                            }
                        }

                        if (childList.isNotEmpty()) {
                            tags.add(it.copy(childList = childList))
                        }
                    }
                }

                // 添加标签Header
                data.add(Head("会员标签", if (tags.isEmpty()) "新增" else "编辑",
                        if (tags.isEmpty()) R.drawable.ic_vec_cst_add else R.drawable.ic_vec_cst_edit,
                        it.isOperAuth == 1) {
                    // Only a null tagList gives the toast; an empty list still opens EditTagAct.
                    if (it.tagList == null) {
                        showToastMsg("没有标签可以编辑")
                    } else {
                        EditTagAct.start(this@CSTRemarkInfoFm, it.tagList, arguments, 1002)
                    }
                })

                if (tags.isEmpty()) {
                    data.add(Empty("木有标签内容~"))
                } else {
                    // Only the final tag group gets isLast set.
                    tags.last().let {
                        it.isLast = true
                    }
                    data.addAll(tags)
                }

                // 添加备注header
                data.add(Head("备注", if (it.remarkList.isNullOrEmpty()) "新增" else "编辑",
                        if (it.remarkList.isNullOrEmpty()) R.drawable.ic_vec_cst_add else R.drawable.ic_vec_cst_edit,
                        it.isOperAuth == 1) {
                    NewRemarkAct.start(this@CSTRemarkInfoFm, arguments, 1003)
                })

                if (it.remarkList.isNullOrEmpty()) {
                    data.add(Empty("木有备注内容~"))
                } else {
                    // Same as for tags: only the last remark is flagged before the remarks are
                    // appended.
                    it.remarkList!!.last().let {
                        it.isLast = true
                    }
                    data.addAll(it.remarkList!!)
                }

                // 列表适配器，删除备注前弹窗确认
                val remarkAdapter = RemarkInfoAdapter(bottomMargin) { remark, positon, data, adapter ->
                    AlertDialog.Builder(context!!)
                            .setTitle("提示")
                            .setMessage("确认删除该备注")
                            .setPositiveButton(R.string.confirm) {
                                it.dismiss()

                                doHttp(Api.releaseInstance.memberRemarkDelete(remark.memberRemarkId),
                                        {
                                            onRemarkRemoveSuccess(data, positon, adapter)
                                        }, {
                                    // A NullException from the delete call is handled as a
                                    // successful removal and returns true; every other error
                                    // returns false.
                                    if (it is BizSubscriber.NullException) {
                                        onRemarkRemoveSuccess(data, positon, adapter)
                                        true
                                    } else {
                                        false
                                    }
                                })
                            }
                            .setNegativeButton(R.string.cancel) {
                                it.dismiss()
                            }
                            .build()
                            .show()
                }
                // Here data is the fragment's list, not the lambda parameter of the same name.
                remarkAdapter.data = data
                // Each refresh replaces the adapter, which rebinds the whole list.
                view!!.findViewById<RecyclerView>(R.id.rv).adapter = remarkAdapter
            }
        }
    }

    /**
     * Example: [tag Head, Empty, remark Head, R1] with R1 at index 3 removed leaves the remark
     * Head last. Because that is not a Remark, an Empty is appended at index 3 and announced. The
     * remark Head keeps its edit label until the next refresh.
     */
    private fun onRemarkRemoveSuccess(dataList: MutableList<Any>, childIndex: Int, adapter: RemarkInfoAdapter) {
        dataList.removeAt(childIndex)
        adapter.notifyItemRemoved(childIndex)

        // dataList always keeps the two Head rows, so it is never empty here.
        val last = dataList[dataList.lastIndex]
        if (last !is RemarkModel.Remark) {
            dataList.add(Empty("木有备注内容~"))
            adapter.notifyItemInserted(dataList.lastIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_recyclerview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view must exist before refresh(), which looks up R.id.rv through view!!.
        val rv = view!!.findViewById<RecyclerView>(R.id.rv)
        rv.horizontalPadding(context!!.dimen(R.dimen.padding_2))
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, so a RESULT_OK from either EditTagAct (1002) or
        // NewRemarkAct (1003) reloads everything.
        if (resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    /**
     * visible comes from isOperAuth == 1; lable and resId switch between the add and edit forms
     * depending on whether the section has items.
     */
    class Head(val title: String,
               val lable: String,
               @Resource val resId: Int,
               val visible: Boolean,
               val click: () -> Unit)

    /**
     * Placeholder row shown when a section has nothing to list.
     */
    class Empty(val tip: String)
}
