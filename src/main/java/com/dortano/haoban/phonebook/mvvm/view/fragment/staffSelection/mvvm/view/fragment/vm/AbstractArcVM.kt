/*
 * Keeps a breadcrumb trail as a doubly linked list of AbstractNode from first to end and publishes
 * every change through transaction. The init block loads the starting trail. nextLevel extends it,
 * while subToIndex and onBackPressed cut it back. Each change emits a NodeTransaction holding the
 * new end, labels for the whole trail and any removed nodes. getVM separately caches one component
 * view model per crumb id.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.AbstractNode
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.NodeTransaction

open class AbstractArcVM(
    val app: Application,
    val req: CrumbRequest,
    val option: Option
) {

    /**
     * Set once the initial load has filled first and end. onBackPressed checks it because both are
     * lateinit.
     */
    var dataFetched: Boolean = false

    val hasManagePermission = MutableLiveData<Boolean>()

    val amm = ArchitectureMainModel(app)
    val am = ArchitectureModel(app)

    val vms = hashMapOf<String, AbstractComponentVm>()

    lateinit var first: AbstractNode<BreadCrumb>
    lateinit var end: AbstractNode<BreadCrumb>

    val transaction = MutableLiveData<NodeTransaction<BreadCrumb>>()

    init {
            amm.loadBreadCrumbs(req.enterprise.enterpriseId, req.crumb.id, req.crumb.type)
                .map {
                    it.map(::AbstractNode)
                }
        .fullSubscribe {
            // first() throws if the loaded list is empty.
            first = it.first()
            end = first
            dataFetched = true
            it.forEachIndexed { index, abstractNode ->
                if (index != 0) linkNodeToEnd(abstractNode)
            }
            invalidate(end)
        }
    }

    fun nextLevel(dept: IDepartment) {
        val node = AbstractNode(dept.getBreadCrumb())
        linkNodeToEnd(node)
        invalidate(node)
    }

    /**
     * Truncates after the node at index. For example, trail A,B,C,D with index 1 makes B the end
     * and reports C and D as removed. An index at or past the end changes nothing.
     */
    fun subToIndex(index: Int) {
        forEach { node, i ->
            if (node == end) return@forEach
            if (index == i) {
                val removed = arrayListOf<AbstractNode<BreadCrumb>>()
                var next = node.next
                while (next != null) {
                    removed += next
                    next = next.next
                }
                node.next = null
                end = node
                invalidate(node, removed)
                // Only leaves this lambda, but traversal stops anyway because node.next is now
                // null.
                return@forEach
            }
        }
    }

    private fun linkNodeToEnd(node: AbstractNode<BreadCrumb>) {
        end.next = node
        node.pre = end
        // end.next must be set before end moves, or the old tail would lose its link.
        end = node
    }

    fun onBackPressed(): Boolean {
        // False means nothing was popped, either before loading or at the root.
        if (!dataFetched || end == first) return false

        val end = this.end
        val pre = end.pre
        if (null == pre) {
            return false
        } else {
            pre.next = null
            this.end = pre
            invalidate(pre, arrayListOf(end))
            return true
        }
    }

    fun forEach(action: (abstractNode: AbstractNode<BreadCrumb>, index: Int) -> Unit) {
        var index = 0
        var temp: AbstractNode<BreadCrumb>? = first
        while (null != temp) {
            action(temp, index++)
            temp = temp.next
        }
    }

    private fun invalidate(end: AbstractNode<BreadCrumb>, removed: List<AbstractNode<BreadCrumb>>? = null) {
        val labels = arrayListOf<String>()
        forEach { node, _ ->
            labels.add(node.obj.name.ifNullOrEmpty("--"))
        }
        transaction.value = NodeTransaction(end, labels, removed)
    }

    private fun createVM(crumb: BreadCrumb): AbstractComponentVm {
        // Only types 1 to 5 are handled; any other crumb type throws.
        return when (crumb.type) {
            1 -> EnterpriseVM(req.enterprise, option, crumb, app)
            2 -> BrandVM(req.enterprise, crumb, option, app)
            3 -> DepartmentVM(req.enterprise, option, crumb, app)
            4 -> GroupVM(req.enterprise, option, crumb, app)
            5 -> StoreVM(req.enterprise, option, crumb, app)
            else -> throw RuntimeException("can not create AbstractComponentVm from $crumb")
        }
    }

    fun getVM(crumb: BreadCrumb): AbstractComponentVm {
        // Looked up by id only, so a second crumb with the same id reuses the first one's view
        // model.
        return vms[crumb.id] ?: createVM(crumb).also { vms[crumb.id] = it }
    }
}
