/*
 * Lists the shortcuts that can be added to the workbench, based on the apps handed in through the
 * intent. If any app carries the code CUSTOMER_MANAGEMENT, the list holds an App header row
 * followed by one Shortcut row; otherwise it holds only an empty-state row. A MultiTypeAdapter
 * maps each row class to a component. ListDecoration inspects the component in each visible view
 * holder to draw lines joining the header to its shortcut rows. Pressing add on a shortcut row
 * writes it through WorkbenchDatabase.shortcutDao and sets RESULT_OK on this activity.
 */
package com.dortano.haoban.workbench.mvvm.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.loadAppIcon
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.workbench.R
import com.dortano.haoban.workbench.mvvm.model.Shortcut
import com.dortano.haoban.workbench.mvvm.model.api.WorkbenchDatabase

import kotlin.math.roundToInt

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.space
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * @description 生成快捷方式
 */
class GenerateShortcutAct : BaseAct() {

    /**
     * Read lazily from the "apps" extra, which is the key that start writes, so it is first
     * touched in onCreate after the intent is available.
     */
    private val apps by lazy {
        intent.getParcelableArrayListExtra<InnerApplication>("apps")
    }

    private val adapter = MultiTypeAdapter()

    /**
     * Assigned once in onCreate, before it is handed to the adapter.
     */
    lateinit var data: List<Any>

    /**
     * Row model for the header line; logo is parsed as a Uri when the row is bound.
     */
    class App(val logo: String, val name: String)

    /**
     * Shortcuts treated as permanent. ShortcutLineComponent tests membership with equals, so the
     * Shortcut row built in onCreate, having the same field values, counts as a member.
     */
    private val displays = arrayListOf(Shortcut(logo = "ic_shortcut_add_cst", name = "添加会员", id = "SHORTCUT_ADD_CUSTOMER", appCode = "CUSTOMER_MANAGEMENT"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // True when no passed app has the CUSTOMER_MANAGEMENT code, including when the list is
        // empty.
        val isNull = apps.none { it.appCode == "CUSTOMER_MANAGEMENT" }

        data = if (isNull) {
            arrayListOf(EmptyType.Option("暂无快捷方式", com.dortano.haoban.workbench.R.drawable.data_null_image))
        } else {
            arrayListOf(
                    App("https://cdn.example/images/customer-icon.png", "我的顾客"),
                    Shortcut(logo = "ic_shortcut_add_cst", name = "添加会员", id = "SHORTCUT_ADD_CUSTOMER", appCode = "CUSTOMER_MANAGEMENT")
            )
        }

        // Every row class placed in data must be registered before setData, or the adapter cannot
        // resolve a view type for it.
        adapter.register(EmptyType.Option::class.java, EmptyType())
        adapter.register(App::class.java, object : AnkoType<App, IComponent<App>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<App> {
                return AppLineComponent()
            }
        })

        adapter.register(Shortcut::class.java, object : AnkoType<Shortcut, IComponent<Shortcut>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Shortcut> {
                // A new component is built for each created view holder, and each one snapshots
                // shortcutDao.queryAll() at construction.
                return ShortcutLineComponent(displays) {
                    // A record previously marked deleted is written back as a copy with deleted
                    // cleared, so the stored entry reads as active again.
                    if (it.deleted) {
                        WorkbenchDatabase.shortcutDao.insert(it.copy(deleted = false))
                    } else {
                        WorkbenchDatabase.shortcutDao.insert(it)
                    }

                    // Set on every add, so any number of adds leaves the result as OK.
                    this@GenerateShortcutAct.setResult(Activity.RESULT_OK)

                }
            }
        })

        adapter.setData(data, false)

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                backgroundColor = Color.WHITE
                title = "添加快捷方式"
            }

            ankoView({ RecyclerView(it) }, 0) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(ListDecoration(context))
                verticalPadding = dimen(R.dimen.v_margin)
                // Lets rows scroll through the vertical padding instead of being clipped at it.
                clipToPadding = false
                adapter = this@GenerateShortcutAct.adapter
            }
        }
    }

    /**
     * Draws the connector lines that link the app row to its shortcut rows.
     */
    class ListDecoration(val context: Context) : SimpleDividerDecoration(context) {
        /**
         * Grey 1dp stroke for connector lines; rectPaint copies it and changes only the colour,
         * for the small square at each branch end.
         */
        private val paint = Paint()
        private val rectPaint = Paint()

        init {
            paint.color = Color.parseColor("#E3E3E4")
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DensityUtils.dip2px(dpValue = 1f).toFloat()

            rectPaint.set(paint)
            rectPaint.color = Color.parseColor("#448CFA")
        }

        /**
         * Runs after the children are drawn, so the lines sit on top of the white row backgrounds.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            canvas.save()
            val childCount = parent.childCount
            val bounds = Rect()
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider band attached to rows while they animate;
                // the band is the bottom mDivider.intrinsicHeight pixels of the item.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - mDivider.intrinsicHeight

                val holder = parent.findContainingViewHolder(child)
                if (holder is AnkoViewHolder<*, *>) {
                    when (val com = holder.component) {
                        is AppLineComponent -> {
                            // Limits the divider horizontally to the name column, and draws it
                            // only when getBounds returns a rectangle.
                            getBounds(com.nameView.left, top, com.nameView.right, bottom, child, parent)?.let {
                                mDivider.bounds = it
                                mDivider.draw(canvas)
                            }

                            // x is the horizontal centre of the app icon, where the trunk line
                            // runs.
                            val x = (com.iconView.left + com.iconView.right) * 0.5f
                            val y = com.root.bottom.toFloat()

                            // vertical line from just below the icon down to the row's bottom
                            canvas.drawLine(x, y - (com.root.height - com.iconView.height) * 0.5f + context.dp2px(2), x, y, paint)
                        }
                        is ShortcutLineComponent -> {
                            // The Space uses the same 30dp size and horizontal padding as the
                            // header icon, so its centre lines up with the header's trunk line.
                            val x = (com.space.left + com.space.right) * 0.5f
                            val y = (com.root.top + com.root.bottom) * 0.5f
                            // Draws from the row's top to its middle, continuing the trunk and
                            // forming the elbow for this branch.
                            canvas.drawLine(x, com.root.top.toFloat(), x, y, paint)

                            val offset = context.dp2px(2)
                            val width = context.dp2px(6)
                            val halfWidth = 0.5f * width
                            // The branch stops offset plus width short of the content. For
                            // example, with content.left = 150px, offset 4px and width 12px, end
                            // is 134, the square spans 134–146, and a 4px gap remains.
                            val end = com.content.left - offset - width
                            canvas.drawLine(x, y, end, y, paint)
                            canvas.drawRect(end, y - halfWidth, end + width, y + halfWidth, rectPaint)
                        }
                    }
                }

            }
            canvas.restore()
        }

    }

    /**
     * Header row. nameView and iconView are exposed so ListDecoration can read their positions;
     * they are set in onCreateView, which must run before bindView.
     */
    class AppLineComponent : IComponent<App>() {

        lateinit var nameView: TextView
        lateinit var iconView: ImageView

        override fun onCreateView(ui: AnkoContext<Context>): View {
            return ui.ankoView({ _LinearLayout(it) }, 0) {
                orientation = LinearLayout.HORIZONTAL
                backgroundColor = Color.WHITE
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dimen(R.dimen.h_margin)
                verticalPadding = dip(12)

                val size = dip(30)
                iconView = imageView {
                    layoutParams = LinearLayout.LayoutParams(size, size)
                }

                nameView = textView {
                    textSizeDipInt = 14
                }.lparams(matchParent, wrapContent) {
                    leftMargin = dip(12)
                }

                layoutParams = ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        override fun bindView(data: App, position: Int) {
            iconView.loadAppIcon(Uri.parse(data.logo))
            nameView.text = data.name
        }
    }

    /**
     * One shortcut row with an add button. listener receives the bound Shortcut when add is
     * pressed.
     */
    class ShortcutLineComponent(val displays: List<Shortcut>, val listener: (Shortcut) -> Unit) : IComponent<Shortcut>() {
        /**
         * A snapshot of the stored shortcuts taken when the component is built. Nothing here
         * reloads it after the listener inserts, so the click handler updates the button state
         * itself.
         */
        private val shortcuts: List<Shortcut> = WorkbenchDatabase.shortcutDao.queryAll()

        lateinit var space: Space
        lateinit var nameView: TextView
        lateinit var iconView: ImageView
        /**
         * Holds the icon, the name and the add button; ListDecoration uses its left edge to place
         * the branch end.
         */
        lateinit var content: View
        lateinit var addView: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View {
            return ui.ankoView({ _LinearLayout(it) }, 0) {
                orientation = LinearLayout.HORIZONTAL
                backgroundColor = Color.WHITE
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dimen(R.dimen.h_margin)
                verticalPadding = dip(12)

                val size = dip(30)
                space = space {
                    layoutParams = LinearLayout.LayoutParams(size, size)
                }

                content = relativeLayout {
                    // The generated id is captured here so the inner layout can be placed before
                    // the button. The button receives this id further down.
                    val id = View.generateViewId()
                    val inner = ankoView({ _LinearLayout(it) }, 0) {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        iconView = imageView {
                            layoutParams = LinearLayout.LayoutParams(size, size)
                        }

                        nameView = textView {
                            textSizeDipInt = 14
                        }.lparams {
                            leftMargin = dip(12)
                        }
                    }

                    inner.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        // Keeps the icon and name to the start of the button, so a long name
                        // cannot run under it.
                        addRule(RelativeLayout.START_OF, id)
                        addRule(RelativeLayout.ALIGN_PARENT_START)
                    }

                    addView = textView {
                        this.id = id
                        center()
                        setTextColor(createColorStateList(Color.GRAY, Color.GRAY, normal = color(R.color.deep_green)))

                        val enabled = createGradientDrawable(radius = 2f, stroke = Stroke(0.6f, color(R.color.deep_green)))
                        val disabled = createGradientDrawable(radius = 2f, stroke = Stroke(0.6f, Color.GRAY))

                        // The outline follows the enabled state: deep green by default and grey in
                        // the listed states, matching the text colours above.
                        backgroundDrawable = createStateListDrawable(
                                createGradientDrawable(radius = 2f, stroke = Stroke(0.6f, Color.GRAY)),
                                disabled,
                                normal = enabled)
                        text = "添加"

                        textSizeDipInt = 12
                    }.lparams(dip(60), dip(30)) {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                }.lparams(matchParent, wrapContent) {
                    leftMargin = dip(12)
                }

                layoutParams = ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        override fun bindView(data: Shortcut, position: Int) {

            val logo = "android.resource://${HBApp.packageName}/${HBApp.resources.getIdentifier(data.logo, "mipmap", HBApp.packageName)}"
            iconView.loadAppIcon(Uri.parse(logo))
            nameView.text = data.name

            // Disables and relabels the button at once, because the shortcuts snapshot is not
            // refreshed. This also stops a second press on this view from inserting again.
            addView.setOnClickListener {
                it.isEnabled = false
                addView.text = "已添加"
                listener(data)
            }

            // Matching is by id only, so the stored record's deleted flag decides the permanent
            // case.
            val containsId = shortcuts.firstOrNull { data.id == it.id }
            val containsPermanent = displays.contains(data)

            // addable when never stored, or when a permanent shortcut was stored and then deleted
            addView.isEnabled = if (containsId == null && !containsPermanent) {
                true
            } else containsPermanent && containsId != null && containsId.deleted

            // The label is reset from the enabled state on each bind, since a recycled view may
            // still carry text set by an earlier click.
            addView.text = if (addView.isEnabled) "添加" else "已添加"
        }
    }

    companion object {
        /**
         * Wraps apps in an ArrayList under "apps", matching the getParcelableArrayListExtra read
         * in the activity. onResultOk is handed to navigator.startForResult.
         */
        fun start(navigator: INavigator, apps: List<InnerApplication>, onResultOk: (Intent?) -> Unit) {
            val intent = Intent(HBApp, GenerateShortcutAct::class.java)
            intent.from("apps" to ArrayList(apps))
            navigator.startForResult(intent, onResultOk)
        }
    }
}
