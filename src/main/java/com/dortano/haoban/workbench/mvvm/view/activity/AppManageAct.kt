/*
 * Lets the user reorder workbench apps and manage shortcuts on one screen, opened through start
 * with the app list passed as the "apps" extra. The app grid holds a copy of that list, and drag
 * gestures reorder the copy in place. The toolbar "完成" action calls complete, which writes the new
 * app order as JSON into shared preferences under a key tied to the enterprise and the user.
 * Shortcut deletions and additions go straight to WorkbenchDatabase and rebuild the grid through
 * refreshShortcuts, but shortcut drag order is saved only by complete. A trailing ShortcutEx tile
 * opens GenerateShortcutAct and cannot be dragged.
 */
package com.dortano.haoban.workbench.mvvm.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.loadAppIcon
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.extension.selectableItemBackgroundBorderless
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.ForceChildSquareLayout
import com.dortano.haoban.common.widget.HBImageGridSelectView
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.workbench.R
import com.dortano.haoban.workbench.mvvm.model.Shortcut
import com.dortano.haoban.workbench.mvvm.model.api.WorkbenchDatabase
import com.dortano.haoban.workbench.mvvm.view.fragment.AppLayout
import com.pelveto.lib.dialog.AlertDialog

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.json.JSONObject

import java.util.LinkedList

class AppManageAct : BaseAct() {
    /**
     * Built-in shortcuts shown when none are saved. A built-in that the user deletes is kept as a
     * row with deleted = true rather than removed, so refreshShortcuts can tell it apart from one
     * the user never touched.
     */
    private val displays = arrayListOf<Shortcut>(
            Shortcut(0, "ic_shortcut_add_cst", "添加会员", "SHORTCUT_ADD_CUSTOMER", "CUSTOMER_MANAGEMENT")
    )

    /**
     * Read from the extra that start fills. This list keeps its original order. It is the baseline
     * onBackPressed compares against and the set of apps a shortcut may point to.
     */
    private val apps by lazy { intent.getParcelableArrayListExtra<InnerApplication>("apps") }

    private val appAdapter = MultiTypeAdapter()

    private val shortcutAdapter = MultiTypeAdapter()

    /**
     * Builds a key per enterprise and user: enterprise 7 and user 42 give "apps_sorted_7_42". A
     * missing id is concatenated as the text "null".
     */
    private fun getAppsSortedKey() = "apps_sorted_" +
            LoginInformation.enterpriseLiveData.value?.enterpriseId + "_" +
            LoginInformation.user?.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appAdapter.register(InnerApplication::class.java, object : AnkoType<InnerApplication, IComponent<InnerApplication>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<InnerApplication> {
                return AppComponent()
            }
        })
        shortcutAdapter.register(Shortcut::class.java, object : AnkoType<Shortcut, IComponent<Shortcut>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Shortcut> {
                // Handles the shortcut's delete badge.
                return ShortcutComponent {
                    // Set before the change, so the caller reloads even if the user then backs out
                    // without completing.
                    setResult(Activity.RESULT_OK)
                    // A built-in is stored as a deleted copy so it stays hidden after the refresh.
                    // The row of a user-made shortcut is simply removed.
                    if (displays.contains(it)) {
                        WorkbenchDatabase.shortcutDao.insert(it.copy(deleted = true))
                    } else {
                        WorkbenchDatabase.shortcutDao.delete(it)
                    }
                    refreshShortcuts(true, apps)
                }
            }
        })
        shortcutAdapter.register(ShortcutEx::class.java, object : AnkoType<ShortcutEx, IComponent<ShortcutEx>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<ShortcutEx> {
                // The add tile opens the shortcut generator.
                return ShortcutExComponent {
                    requestAddShortcut()
                }
            }
        })

        // The adapter gets its own copy, so drags reorder that copy while apps keeps the order
        // that onBackPressed compares against.
        appAdapter.setData(ArrayList(apps), false)
        // notify is false because neither grid is attached to a RecyclerView yet.
        refreshShortcuts(false, apps)

        verticalLayout {
            backgroundColor = Color.WHITE

            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                title = "工作台管理"

                // The save action sits at the toolbar's end and saves through complete.
                textView {
                    text = "完成"
                    backgroundDrawable = context.selectableItemBackgroundBorderless()
                    centerVertical()
                    horizontalPadding = dip(12)
                    textSizeDipInt = 16
                    setOnClickListener {
                        complete()
                    }
                }.layoutParams = Toolbar.LayoutParams(wrapContent, matchParent).apply {
                    gravity = Gravity.END
                }
            }

            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

            nestedScrollView {
                verticalLayout {
                    titleView("应用").lparams {
                        topMargin = dip(20)
                        horizontalMargin = widthPercent(0.05f)
                    }

                    ankoView({ RecyclerView(it) }, 0) {
                        val gridLayoutManager = XSGridLayoutManager(context, 4)
                        gridLayoutManager.setStyle(XSGridLayoutManager.SPACE_BETWEEN)
                        layoutManager = gridLayoutManager
                        gridLayoutManager.setHorizontalSpace(widthPercent(0.1f))
                        horizontalPadding = widthPercent(0.05f)
                        // Drag and drop reorders appAdapter's list directly; see
                        // AbstractItemTouchHelper.onMoved.
                        ItemTouchHelper(AbstractItemTouchHelper(appAdapter)).attachToRecyclerView(this)
                        adapter = appAdapter
                    }.lparams(matchParent, wrapContent)

                    titleView("快捷方式").lparams {
                        topMargin = dip(20)
                        horizontalMargin = widthPercent(0.05f)
                    }

                    ankoView({ RecyclerView(it) }, 0) {
                        val gridLayoutManager = XSGridLayoutManager(context, 4)
                        gridLayoutManager.setStyle(XSGridLayoutManager.SPACE_BETWEEN)
                        layoutManager = gridLayoutManager
                        // shortcut items carry an 8dp inset for the delete badge
                        gridLayoutManager.setHorizontalSpace(widthPercent(0.1f) - dip(8))
                        horizontalPadding = widthPercent(0.05f) - dip(8)
                        // ShortcutCallback keeps the add tile from being dragged.
                        ItemTouchHelper(ShortcutCallback(shortcutAdapter)).attachToRecyclerView(this)
                        adapter = shortcutAdapter
                    }.lparams(matchParent, wrapContent)
                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, matchParent)
        }
    }

    /**
     * Only the app order is checked. Shortcut deletions and additions are already in the database
     * by now, and shortcut drag order is not compared.
     */
    override fun onBackPressed() {
        // An empty or missing app list means nothing can be lost, so the normal back handling
        // runs.
        val current = appAdapter.data
                ?.filterIsInstance<InnerApplication>()
                ?.takeIf(List<*>::isNotEmpty)
                ?: return super.onBackPressed()

        // Compares the lists index by index. current is a reordered copy of apps, so both have the
        // same length. For example, [A,B,C] dragged to [B,A,C] differs at index 0.
        val needs = apps.indices.any {
            current[it] != apps[it]
        }

        if (needs) {
            AlertDialog.Builder(this)
                    .setTitle("工作台调整尚未保存，确定退出？")
                    .setNegativeButton("取消") { d ->
                        d.dismiss()
                    }
                    .setPositiveButton("确定") {
                        it.dismiss()
                        // super is called inside the click handler, so the activity closes only
                        // after the user confirms.
                        super.onBackPressed()
                    }.build().show()
        } else {
            super.onBackPressed()
        }
    }

    internal fun requestAddShortcut() {
        // On a result, the callback reports RESULT_OK and rebuilds the grid with notify, so the
        // new shortcut shows at once.
        GenerateShortcutAct.start(ActivityNavigator(this@AppManageAct), apps) {
            setResult(Activity.RESULT_OK)
            refreshShortcuts(true, apps)
        }
    }

    /**
     * Rebuilds the shortcut grid from the database, the built-ins and the add tile. notify is
     * false only for the first fill in onCreate.
     */
    internal fun refreshShortcuts(notify: Boolean, apps: List<InnerApplication>) {
        val originConfig = LinkedList<Any>()

        val hadConfigs = WorkbenchDatabase.shortcutDao.queryAll()

        if (!hadConfigs.isNullOrEmpty()) {
            // drop saved shortcuts whose app is no longer available
            val notContainsInApps = hadConfigs.filterNot { shortcut ->
                apps.any {
                    it.appCode == shortcut.appCode
                }
            }.toTypedArray()

            WorkbenchDatabase.shortcutDao.delete(*notContainsInApps)

            // Queries again after the purge, so only rows for apps still present remain.
            val savedConfigs = WorkbenchDatabase.shortcutDao.queryAll()

            // Rows the user deleted are not shown. They are kept only to suppress matching
            // built-ins.
            val resultTemp = savedConfigs.filterNot { it.deleted }.toMutableList()

            val deletds = savedConfigs.filter { it.deleted }

            // Appends the built-ins the user has not deleted. contains relies on Shortcut
            // equality.
            resultTemp += displays.filterNot { deletds.contains(it) }

            // distinct drops a built-in that also exists as a saved row, for example after
            // complete inserted it. The list is then sorted highest sort first, matching the size
            // - index - 1 values that complete writes.
            originConfig.addAll(resultTemp.distinct()
                    .sortedByDescending(Shortcut::sort))
        } else {
            // With nothing saved, only the built-ins are shown, in their declared order.
            originConfig.addAll(displays)
        }

        // The add tile is always appended last; onMoved and ShortcutCallback keep it there.
        originConfig += ShortcutEx()

        shortcutAdapter.setData(originConfig, notify)
    }

    private fun complete() {
        // Maps each appCode to a rank where the first app gets the highest number. For [A,B,C], A
        // gets 2, B gets 1 and C gets 0.
        val appsSorted = JSONObject()
        appAdapter.data
                ?.takeUnless(List<*>::isEmpty)
                ?.filterIsInstance<InnerApplication>()
                ?.let {
                    it.run {
                        forEachIndexed { index, item ->
                            appsSorted.put(item.appCode, size - index - 1)
                        }
                    }
                } ?: run {
            // With no apps, nothing is saved and the activity stays open.
            return
        }

        // The ranks are stored as a JSON string under getAppsSortedKey in the private preferences
        // file "com.dortano.haoban.workbench".
        getSharedPreferences("com.dortano.haoban.workbench", Context.MODE_PRIVATE).run {
            edit {
                putString(getAppsSortedKey(), appsSorted.toString())
            }
        }

        shortcutAdapter.data
                ?.filterIsInstance<Shortcut>()
                ?.takeIf(List<Shortcut>::isNotEmpty)
                ?.let {
                    // filterIsInstance leaves out the ShortcutEx tile, and only real shortcut rows
                    // are written: the first gets the highest sort, as the apps do, and a built-in
                    // shortcut not saved yet (_id 0) is inserted, so its place is kept too.
                    it.forEachIndexed { index, item -> item.sort = it.size - index - 1 }
                    it.forEach(WorkbenchDatabase.shortcutDao::insert)
                }

        // Reports success to the caller before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Section header: a title followed by a "drag to sort" hint
    private inline fun ViewManager.titleView(title: String, init: () -> Unit = {}): _LinearLayout {
        // Bottom gravity lines the 12sp hint up along the bottom of the 16sp title. init runs
        // after both text views are added, so anything it adds ends up at the end of the row.
        return ankoView({ _LinearLayout(it) }, 0) {
            gravity = Gravity.BOTTOM

            textView {
                text = title
                textSizeDip = 16f
            }

            textView {
                hint = "拖拽可以排序"
                textSizeDip = 12f
                textColorStr = "#88949C"
            }.lparams {
                leftMargin = dip(10)
            }

            init()
        }
    }

    /**
     * A Parcelable holding a name, an optional icon Uri and an id. The parcel constructor must
     * read the fields in the same order writeToParcel writes them: name, icon, id.
     */
    class Item(val name: String, val icon: Uri?, val id: String) : Parcelable {
        constructor(source: Parcel) : this(
                source.readString(),
                source.readParcelable<Uri>(Uri::class.java.classLoader),
                source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeParcelable(icon, 0)
            writeString(id)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel): Item = Item(source)
                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Drag callback shared by both grids. It rewrites the adapter's backing list on each move.
     */
    open class AbstractItemTouchHelper(
            val adapter: MultiTypeAdapter
    ) : ItemTouchHelper.Callback() {
        /**
         * Never runs, because getMovementFlags passes 0 for the swipe directions.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        /**
         * Returning true accepts every target, so ItemTouchHelper goes on to call onMoved, where
         * the list is actually reordered.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = true

        override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder, fromPos: Int,
                target: RecyclerView.ViewHolder, toPos: Int,
                x: Int,
                y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

            // With no data list there is nothing to reorder.
            val items = adapter.data as? MutableList<Any> ?: return

            // Refuses a drop onto the add tile, so it stays last.
            if (items.isEmpty() || items.getOrNull(toPos) is ShortcutEx) {
                return
            }

            // Moving from 0 to 2 in [A,B,C,D]: removing A gives [B,C,D], and inserting at 2 gives
            // [B,C,A,D].
            items.add(toPos, items.removeAt(fromPos))
            // The list is handed back without a full refresh, and notifyItemMoved animates only
            // the one move.
            adapter.setData(items, false)
            adapter.notifyItemMoved(fromPos, toPos)
        }

        /**
         * Allows dragging in all four directions and no swiping.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    class ShortcutCallback(adapter: MultiTypeAdapter) : AbstractItemTouchHelper(adapter) {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // The add tile gets 0 flags, so it cannot be picked up.
            return if (adapter.data?.get(viewHolder.adapterPosition) is ShortcutEx) {
                0
            } else {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }
        }
    }

    /**
     * Grid cell for an app: an icon above its name inside AppLayout, with 10dp above each cell.
     */
    class AppComponent : IComponent<InnerApplication>() {
        private lateinit var iconView: ImageView
        private lateinit var nameView: TextView

        override fun onCreateView(ui: AnkoContext<Context>): View {
            return with(ui) {
                AppLayout(ctx).apply {
                    iconView = imageView()
                    nameView = textView {
                        textSizeDip = 12f
                        centerHorizontal()
                    }
                    nameView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = dip(4)
                    }
                    layoutParams = ViewGroup.MarginLayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = dip(10)
                    }
                }
            }
        }

        override fun bindView(data: InnerApplication, position: Int) {
            // A null logo passes null to loadAppIcon.
            iconView.loadAppIcon(data.logo?.let(Uri::parse))
            nameView.text = data.name
        }
    }

    /**
     * Grid cell for a shortcut. It carries a delete badge whose clicks go to listener.
     */
    class ShortcutComponent(val listener: (Shortcut) -> Unit) : IComponent<Shortcut>() {
        private lateinit var iconView: ImageView
        private lateinit var nameView: TextView
        private lateinit var deleteView: ImageView

        override fun onCreateView(ui: AnkoContext<Context>): View {
            return with(ui) {
                frameLayout {
                    verticalLayout {
                        gravity = Gravity.CENTER_HORIZONTAL

                        ankoView({ ForceChildSquareLayout(it) }, 0) {
                            iconView = imageView().apply {
                                layoutParams = FrameLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        }.lparams(matchParent)

                        nameView = textView {
                            textSizeDip = 12f
                            centerHorizontal()
                        }.lparams {
                            topMargin = dip(4)
                        }
                    }.lparams(matchParent) {
                        topMargin = dip(8)
                        leftMargin = dip(8)
                    }
                    // The delete badge is 16dp and sits at the frame's top-left. The content is
                    // offset by 8dp at the top and left, so the badge overlaps the icon's corner
                    // by half its size.
                    val size = dip(16)

                    deleteView = imageView {
                        scaleType = ImageView.ScaleType.FIT_XY
                        backgroundResource = R.drawable.shape_circle_solid_ffffff
                        imageResource = R.drawable.ic_vec_close_8_a5afb8
                        padding = dip(4)
                    }.lparams(size, size)
                }.apply {
                    layoutParams = ViewGroup.MarginLayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = ui.ctx.dip(10)
                    }
                }
            }
        }

        override fun bindView(data: Shortcut, position: Int) {
            // Resolves the logo name as a mipmap in the app package and loads it through an
            // android.resource URI. getIdentifier returns 0 when no such mipmap exists.
            val icon = Uri.parse("android.resource://${HBApp.packageName}/${HBApp.resources.getIdentifier(data.logo, "mipmap", HBApp.packageName)}")

            iconView.loadAppIcon(icon)
            nameView.text = data.name

            // The listener is set again on every bind, so a recycled view deletes the shortcut it
            // currently shows.
            deleteView.setOnClickListener {
                listener(data)
            }
        }
    }

    /**
     * The square "添加" tile at the end of the shortcut grid. A click on it calls listener.
     */
    class ShortcutExComponent(val listener: () -> Unit) : IComponent<ShortcutEx>() {
        override fun onCreateView(ui: AnkoContext<Context>): View {
            return with(ui) {
                ankoView({ ForceChildSquareLayout(it) }, 0) {
                    ankoView({ HBImageGridSelectView(it) }, 0) {
                        hint = "添加"
                    }.layoutParams = FrameLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The 18dp top margin equals ShortcutComponent's 10dp cell margin plus its
                        // 8dp content offset, and the 8dp left margin matches too. This lines the
                        // add tile up with the shortcut icons.
                        topMargin = dip(18)
                        leftMargin = dip(8)
                    }

                    setOnClickListener {
                        listener()
                    }
                }.apply {
                    layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                }
            }
        }

        /**
         * Nothing to bind, because the tile looks the same every time.
         */
        override fun bindView(data: ShortcutEx, position: Int) {}
    }

    /**
     * Marker type for the add tile. It carries no data and tells the adapter and the drag
     * callbacks which cell is not a shortcut.
     */
    class ShortcutEx

    companion object {
        /**
         * Opens this screen for a result. apps is copied into an ArrayList for the "apps" extra
         * that the lazy apps field reads, and onResultOk is handed to the navigator's
         * startForResult.
         */
        fun start(
                navigator: INavigator,
                apps: List<InnerApplication>,
                onResultOk: (Intent?) -> Unit
        ) {
            val intent = Intent(HBApp, AppManageAct::class.java)
            intent.from("apps" to ArrayList(apps))
            navigator.startForResult(intent, onResultOk)
        }
    }
}
