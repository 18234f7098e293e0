/*
 * Shows a customer list with a confirm button fixed at the bottom, lets the user select one
 * customer, and binds the face ID passed in the arguments to that customer's member. The selection
 * listener registered in setupAdapter stores the chosen customer in current, clears the highlight
 * on the row chosen before, and enables the button. Tapping the button runs bind, which first asks
 * the server whether the member already has a FaceID. If it does, the user confirms in an alert;
 * bindFaceId then binds, and on success it finishes the hosting activity with RESULT_OK.
 */
package com.dortano.haoban.customer.ui.fm

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.repository.http.FaceIdApi
import com.dortano.haoban.customer.ui.component.CSTSelectableItem
import org.jetbrains.anko.*
import org.jetbrains.anko.support.v4.UI
import kotlin.math.roundToInt

class CSTFilterFaceIdBindFm : CSTFilterIndexFm() {

  /**
   * Read from the arguments on first access; it is null if the arguments lack a faceId key.
   */
  protected val faceId by lazy { arguments?.getString("faceId") }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = UI {
    relativeLayout {
      // The generated id lets the list be laid out ABOVE the bottom bar, which is why the vertical
      // layout below is given the same id.
      val bid = View.generateViewId()
      addView(inflate(R.layout.layout_cst_main, false).apply {
        layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
          addRule(RelativeLayout.ABOVE, bid)
          addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
      })

      verticalLayout {
        backgroundColor = Color.WHITE
        id = bid

        view {
          backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
        }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
        // The button is stored in the lateinit field so the selection listener can enable it; it
        // starts disabled so binding cannot start before a customer is picked.
        this@CSTFilterFaceIdBindFm.button = button("确认绑定") {
          setTextSizeDip(14f)
          isEnabled = false
          setOnClickListener { bind() }
        }.lparams(matchParent, (HBApp.resources.displayMetrics.density * 44).roundToInt()) {
          // margins scale with the screen width against a 375-wide design
          horizontalMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()
          // On a 1080 px wide screen this gives 1080 / 375 * 8 = 23.04, rounded to 23 px, and the
          // horizontal margin 1080 / 375 * 15 = 43.2, rounded to 43 px.
          verticalMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 8).roundToInt()
        }
      }.lparams(matchParent, wrapContent) {
        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
      }
      layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
    }
  }.view

  override fun setupAdapter() {
    adapter.register(Customer::class.java, object : AnkoType<Customer, IComponent<Customer>>() {
      override fun onCreateComponent(parent: ViewGroup): IComponent<Customer> {
        // The listener enables the button on every tap, and the isSelected callback marks as
        // selected only the row equal to current.
        return CSTSelectableItem(
          lifecycle = viewLifecycleOwner,
          listener = { item, isSelected ->
            button.isEnabled = true

            if (current == null || current != item) {
              if (current != null) {
                // indexOf is -1 when the previous customer is no longer in the data.
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // only an attached row has its selection cleared here.
                val idx = adapter.data?.indexOf(current!!)
                if (idx != null && idx != -1) {
                  requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    .findViewHolderForAdapterPosition(idx)?.itemView?.isSelected = false
                }
              }

              current = item
            }
          }, isSelected = {
            it == current
          }
        )
      }

    })
  }

  fun bind() {
    activity?.apply {
      // The query returns a Boolean that tells whether this member already has a FaceID.
      FaceIdApi.instance.queryFaceIdIsBind(
        store.gicStoreId, store.storeId, store.gicEnterpriseId, enterpriseId, current?.memberId
      ).bindPrompt(this).fullSubscribe {
        // a member that already has a FaceID needs confirmation before it is replaced
        if (it) {
          alert("绑定会员", message = "该会员已绑定FaceID，确定替换？") {
            // The dialog is dismissed before binding starts.
            it.dismiss()
            bindFaceId()
          }
        } else {
          bindFaceId()
        }
      }
    }
  }

  fun bindFaceId() {
    activity?.apply {
      // This sends the faceId from the arguments together with the selected member's id.
      FaceIdApi.instance.faceIdBind(
        store.gicStoreId, store.storeId, store.gicEnterpriseId, enterpriseId, faceId,
          current?.memberId
      ).bindPrompt(this).fullSubscribe {
        showSuccessToast("绑定成功")
        // RESULT_OK tells the activity that launched this one that the bind succeeded.
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  override fun handleEmpty() {
    // The data is replaced with a single placeholder row, so the list shows a message instead of
    // staying blank.
    adapter.register(EmptyType.Option::class.java, EmptyType())
    adapter.data = arrayListOf(EmptyType.Option("暂无数据"))
  }

  lateinit var button: Button

  /**
   * This is null until the first tap, and it is compared with equals in both the listener and the
   * isSelected callback.
   */
  var current: Customer? = null

  companion object {

    fun newInstance(
      sortList: ArrayList<SortAndFilterModel.Sort>,
      filterList: ArrayList<SortAndFilterModel.Filter>,
      enterpriseId: String,
      userId: String,
      dataSource: Class<*>,
      noBelongCount: Int,
      faceId: String,
      store: Store
    ): Fragment {
      return CSTFilterFaceIdBindFm().apply {
        // These keys must match those read through arguments, for example "faceId" by the lazy
        // field above.
        arguments = createBundleFromPairs(
          "userId" to userId,
          "faceId" to faceId,
          "enterpriseId" to enterpriseId,
          "store" to store,
          "dataSource" to dataSource,
          "noBelongCount" to noBelongCount,
          "filterList" to filterList,
          "sortList" to sortList
        )
      }
    }
  }

}
