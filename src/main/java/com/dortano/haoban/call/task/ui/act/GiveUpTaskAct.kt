/*
 * Shows a screen where the user gives up a Task by entering a reason of at least five characters,
 * then sends that reason to the server. The whole view tree is built in code with Anko inside
 * layout(), which onCreate calls once. Text typed into the edit field, or added by tapping a
 * preset reason in the grid, is written to reasonContent. Observers on that property's LiveData
 * delegate refresh the confirm button's enabled state and the character counter. Callers open the
 * screen through start, which stores the task and optional ids as intent extras, and they get
 * RESULT_OK only after the cancel request succeeds.
 */
package com.dortano.haoban.call.task.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.selectableItemBackgroundBorderless
import com.dortano.haoban.common.extension.toolbarActionStyle
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAnimAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.itemDecoration.GridSpaceDecoration
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class GiveUpTaskAct : BaseAnimAct() {

    /**
     * Read lazily from the "task" extra that start always puts, so it is only available after the
     * activity has its intent.
     */
    private val task by lazy { intent.getParcelableExtra<Task>("task") }

    /**
     * start puts this extra even when the argument is null, so the value reaching cancelTask may
     * be null.
     */
    private val brandId by lazy { intent.get("brandId") }

    private val clerkId by lazy { intent.get("clerkId") }

    /**
     * Eight preset reasons, shown in the two-column grid as four rows; tapping one appends it to
     * the edit field instead of replacing the text.
     */
    private val reasonList = listOf(
            "拨打电话未接", "客人挂断后回拨电话", "客人未接电话后回拨", "已打过电话", "微信通知顾客", "短信通知顾客",
            "多次拨打未接", "手机号为空号"
    )

    /**
     * Backed by KotlinLiveData starting at "", so the counter first shows "0/200" and the confirm
     * button starts disabled; every write also updates the delegate's data, which the observers
     * below react to.
     */
    private var reasonContent by KotlinLiveData("")

    companion object {
        // requestCode comes back to the calling activity's onActivityResult; clerkId and brandId
        // are optional and passed through unchanged to the cancel request.
        fun start(activity: Activity, task: Task, requestCode: Int, clerkId: String? = null, brandId: String? = null) {
            val intent = Intent(activity, GiveUpTaskAct::class.java)
            intent.putExtra("brandId", brandId)
            intent.putExtra("clerkId", clerkId)
            intent.putExtra("task", task)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays null until layout() builds the edit field; the reason grid's action only runs on a
     * tap, which is after that assignment.
     */
    private var reasonEdit: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout()
    }

    private fun layout() {
       verticalLayout {
           layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
           backgroundColorResource = R.color.c9_color
           ankoView({ _Toolbar(it) }, 0) {
               backgroundColor = Color.WHITE
               title = "放弃任务"
               // With no navigation icon, the two text views below are the toolbar's only actions,
               // placed by their START and END gravity.
               navigationIcon = null
               textView {
                   backgroundDrawable = selectableItemBackgroundBorderless()
                   text = "取消"
                   padding = dimen(R.dimen.padding_2)
                   textSizeDimen = R.dimen.text_size_1
                   setOnClickListener {
                       // Finishes without setResult, so the caller receives the default
                       // RESULT_CANCELED.
                       finish()
                   }
               }.lparams(wrapContent, matchParent) {
                   gravity = Gravity.START
               }
               textView {
                   backgroundDrawable = selectableItemBackgroundBorderless()
                   text = "确定"
                   padding = dimen(R.dimen.padding_2)
                   textSizeDimen = R.dimen.text_size_1
                   toolbarActionStyle()
                   typeface = Typeface.DEFAULT_BOLD
                   // a reason needs at least 5 characters
                   isEnabled = reasonContent.length >= 5
                   // getDelegate on the property reference returns the KotlinLiveData instance;
                   // isAccessible must be set first because reasonContent is private, otherwise
                   // kotlin-reflect refuses access.
                   for (property in listOf(this@GiveUpTaskAct::reasonContent)) {
                       property.isAccessible = true
                       (property.getDelegate() as KotlinLiveData<String>).data.observe(this@GiveUpTaskAct, Observer {
                           // Re-evaluated on each change, with the activity as lifecycle owner so
                           // updates stop when it is destroyed.
                           isEnabled = reasonContent.length >= 5
                       })
                   }
                   setOnClickListener {
                       simpleHttp<Boolean> {
                           // Sends the current reasonContent together with the task's id and type;
                           // the button is only enabled once the reason is long enough.
                           f = Api.get().cancelTask(task.taskId, reasonContent, clerkId, brandId, task.taskType)
                           doOnEmptySuccess {
                               showToastMsg("任务放弃成功")
                               // RESULT_OK is set before finish so the caller can tell a
                               // successful give-up from a plain close.
                               setResult(Activity.RESULT_OK)
                               finish()
                           }
                       }
                   }
               }.lparams(wrapContent, matchParent) {
                   gravity = Gravity.END
               }
           }
           recyclerView {
               clipToPadding = true
               horizontalPadding = dimen(R.dimen.size_15)
               verticalPadding = dimen(R.dimen.size_12)
               // The span count of 2 matches the one given to GridSpaceDecoration, so spacing is
               // computed per column.
               layoutManager = GridLayoutManager(this@GiveUpTaskAct, 2)
               val modelAdapter = ReasonAdapter()
               addItemDecoration(GridSpaceDecoration(dimen(R.dimen.size_15), dimen(R.dimen.size_15), 2))
               modelAdapter.action={
                  reasonEdit?.append(" 【$it】")
               }
               modelAdapter.replaceData(reasonList)
               adapter = modelAdapter
           }
           view {
               backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
           }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
           constraintLayout {
               constraintLayout {
                   horizontalPadding = dimen(R.dimen.size_24)
                   reasonEdit = editText ({
                       gravity = Gravity.TOP
                       backgroundColorResource = R.color.c9_color
                       // The 200 limit matches the "/200" shown by the counter.
                       filters = arrayOf(InputFilter.LengthFilter(200))
                       textSizeDimen = R.dimen.text_t4_15pt
                       hint = "请输入任务完成情况，不少于5个字"
                       addTextChangedListener(object : TextWatcher {
                           override fun afterTextChanged(s: Editable?) {
                               // The single point where edit content reaches reasonContent; both
                               // typing and appended reasons pass through here.
                               reasonContent = s.toString()

                           }

                           override fun beforeTextChanged(
                               s: CharSequence?,
                               start: Int,
                               count: Int,
                               after: Int
                           ) {
                           }

                           override fun onTextChanged(
                               s: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int
                           ) {
                           }
                       })
                       for (property in listOf(this@GiveUpTaskAct::reasonContent)) {
                           property.isAccessible = true
                           (property.getDelegate() as KotlinLiveData<String>).data.observe(this@GiveUpTaskAct, Observer {
                           })
                       }
                   }).lparams(matchParent, 0)
                   val textView = textView {
                       textColorResource = R.color.c3_color
                       textSizeDimen = R.dimen.text_t3_14pt
                       gravity = Gravity.END
                       // Set once here for the initial value; the observer below keeps it current.
                       text = "${reasonContent.length}/200"
                       for (property in listOf(this@GiveUpTaskAct::reasonContent)) {
                           property.isAccessible = true
                           (property.getDelegate() as KotlinLiveData<String>).data.observe(this@GiveUpTaskAct, Observer {
                               text = "${reasonContent.length}/200"
                           })
                       }
                   }.lparams(matchParent, wrapContent)
                   generateIdAndApplyConstraintSet {
                       // reasonEdit was assigned just above, so the non-null assertion holds here.
                       reasonEdit!! {

                           connect(
                               TOP to TOP of PARENT_ID,
                               BOTTOM to TOP of textView
                           )
                       }
                       textView {
                           connect(
                               TOP to BOTTOM of reasonEdit!!,
                               BOTTOM to BOTTOM of PARENT_ID margin dimen(R.dimen.size_7),
                               END to END of PARENT_ID
                           )
                       }
                   }
               }.lparams(matchParent, 0) {
                   // Height follows width, for example 1000 px wide gives 400 px tall, so the
                   // input area scales with screen width rather than content.
                   dimensionRatio = "5:2"
               }
           }.lparams(matchParent, wrapContent)
       }
    }

}
