/*
 * Shows a store's clerks in a pull-to-refresh list, lets the user pick one, confirms the choice in
 * a dialog and returns the picked Clerk to the caller as the activity result. The caller fills the
 * intent extras through start(). onCreate starts a refresh at once, and each refresh loads clerks
 * over HTTP and passes them to bind(). bind() rebuilds the Adapter, marks the current executive
 * clerk as selected and flags the main clerk, then shows the list through mStatusAdapter. A row
 * tap calls displayDialog(): cancel restores the earlier selection, and confirm sets RESULT_OK and
 * finishes.
 */
package com.dortano.haoban.call.task.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.page.DefaultStatusAdapter
import com.dortano.haoban.common.repository.http.RefreshCallback
import com.dortano.haoban.common.repository.http.listHttp
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.dortano.haoban.common.ui.dialog.BizAlertDialog
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout

class ChooseClerkAct : BaseAct() {

    /**
     * Position of the intent's executiveClerkId in the current list, or -1 if no clerk matches;
     * the cancel button goes back to this position.
     */
    private var executiveClerkIdIndex = -1

    var adapter: Adapter? = null

    private val taskName: String? by lazy { intent.getStringExtra("taskName") }

    /**
     * Wraps the clerk adapter so empty or failed loads show errorText; tapping that error view
     * starts the refresh again.
     */
    internal val mStatusAdapter = DefaultStatusAdapter<RecyclerView.ViewHolder>().apply {
        errorText = "没有可指派店员"
        onErrorClickListener = { findViewById<RefreshLayout>(R.id.rl).setToRefreshDirectly() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_choose_clerk)

        // Every refresh runs a new request, and RefreshCallback gets both the refresh layout and
        // the status adapter so each can follow the load.
        findViewById<RefreshLayout>(R.id.rl).setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                listHttp<Clerk> {
                    f = Api.get().clerkList(storeId = intent.get("storeId"))
                    registerCallback(Int.MAX_VALUE, RefreshCallback(findViewById<RefreshLayout>(R.id.rl), mStatusAdapter))
                    // 过滤掉没有店员id的数据
                    doOnSuccess { list -> bind(list.filter { (it.clerkId?.length ?: 0) > 0 }) }
                }
            }
        })

        // Starts the first load as soon as the page opens, with no pull from the user.
        findViewById<RefreshLayout>(R.id.rl).setToRefreshDirectly()
    }

    /**
     * Runs after each successful refresh and makes a new Adapter each time, so the selection comes
     * again from the intent extra and not from earlier taps.
     */
    private fun bind(clerks: List<Clerk>) {
        adapter = Adapter(clerks) { displayDialog(it) }


        //当前已选择店员索引
        val executiveClerkId = intent.get("executiveClerkId")

        executiveClerkIdIndex = -1
        // Because the list holds only non-empty ids, a null executiveClerkId matches nothing and
        // the index stays -1; if two clerks share an id, the later one wins.
        clerks.forEachIndexed { index, c ->
            if (executiveClerkId == c.clerkId) {
                executiveClerkIdIndex = index
            }
        }
        adapter?.helper?.choosePosition = executiveClerkIdIndex
        mStatusAdapter.wrap(adapter!!)

        //主要店员id
        val mainClerkId = intent.get("mainClerkId")

        // For a list of three clerks where only the second has mainClerkId, only that row shows
        // the main label. The flags are set before the adapter is attached, so the first bind
        // already sees them.
        clerks.forEach { c -> c.isMain = c.clerkId == mainClerkId }

        findViewById<RecyclerView>(R.id.rv).adapter = mStatusAdapter
    }

    private fun displayDialog(c: Clerk) {
        val msg = "【$taskName】移交任务"

        BizAlertDialog(this@ChooseClerkAct).apply {
            subTitle = c.clerkName ?: "--"
            title = "指派任务"
            message = msg
            imageUrl = c.imageUrl
            // Puts the helper back on the position found in bind() and redraws every row, so the
            // tapped row loses its check mark.
            negativeListener = {
                dismiss()
                //取消操作，对于UI设为之前的选择
                adapter?.helper?.choosePosition = executiveClerkIdIndex
                adapter?.notifyDataSetChanged()
            }
            // Gives the chosen clerk to the caller under the "clerk" key and closes this page.
            positiveListener = {
                dismiss()
                val intent = Intent().apply { putExtra("clerk", c) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }.show()
    }

    class Adapter(
        val data: List<Clerk>,
        val click: (Clerk) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Shows or hides the check mark on a holder; INVISIBLE keeps the row's layout the same.
         */
        val helper = object : SingleChooseHelper<RecyclerView.ViewHolder>() {

            override fun onUnSelect(vh: RecyclerView.ViewHolder) {
                vh.itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.INVISIBLE
            }

            override fun onSelect(vh: RecyclerView.ViewHolder) {
                vh.itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object :
                RecyclerView.ViewHolder(parent.inflate(R.layout.item_clerk, false)) {}
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = data[position]
            holder.itemView.findViewById<ImageView>(R.id.iv_avatar)
                .loadClerkAvatar(item.imageUrl, item.clerkName.ifNullOrEmpty("--"))
            holder.itemView.findViewById<TextView>(R.id.tv_name).text =
                item.clerkName.ifNullOrEmpty("--")
            holder.itemView.findViewById<TextView>(R.id.tv_main_clerk).visibility =
                if (item.isMain) View.VISIBLE else View.INVISIBLE

            // Applies the selected or unselected look to this holder, since holders are reused for
            // other positions.
            helper.bind(holder)
            holder.itemView.setOnClickListener {
                // The dialog opens only when trySelect returns true for this holder.
                if (helper.trySelect(holder)) {
                    click.invoke(item)
                }
            }
        }
    }

    companion object {
        /**
         * Opens the picker for a result; the caller gets the clerk back for requestCode. A null
         * executiveClerkId means no row starts selected.
         */
        fun start(
            activity : Activity,
            taskName : String,
            storeId : String? = "5905f9363a9844d78af0788863a0feef",
            executiveClerkId : String? = null,
            mainClerkId : String? = null,
            requestCode : Int
        ) {
            val intent = Intent(activity, ChooseClerkAct::class.java).apply {
                putExtra("taskName", taskName)
                putExtra("storeId", storeId)
                putExtra("mainClerkId", mainClerkId)
                putExtra("executiveClerkId", executiveClerkId)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
