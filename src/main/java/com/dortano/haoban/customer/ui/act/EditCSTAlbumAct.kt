/*
 * Shows a three-column grid of the image Uris passed in through the intent and, when editable,
 * lets the user toggle images and return the chosen keys as the activity result. The static start
 * method packs the title, Uri list and editable flag into the intent, then parses the
 * comma-separated result back into Ints for the callback. The selected array is shared state:
 * ImageComponent reads it to draw each item and writes it on each tap. The delete button reads
 * selected when the user confirms, and the isEnable LiveData carries the selection state to the
 * button's enabled flag.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.toArrayList
import com.dortano.haoban.common.ui.act.BaseAnimAct
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.ui.component.ImageComponent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class EditCSTAlbumAct : BaseAnimAct() {
    companion object {
        fun start(
            navigator: INavigator, uris: List<Uri>?, editable: Boolean, title: String,
            onResult: ((List<Int>) -> Unit)? = null
        ) {
            navigator.startForResult(
                Intent(getHBApp(), EditCSTAlbumAct::class.java).apply {
                    from(
                        "title" to title, "uris" to uris.toArrayList(), "editable" to editable
                    )
                }
            ) {
                // Runs only when a result Intent with an "index" extra comes back, so a cancelled
                // screen never calls onResult; "1,6" becomes [1, 6].
                it?.getStringExtra("index")
                    ?.split(",")
                    ?.map { Integer.parseInt(it) }
                    ?.let { onResult?.invoke(it) }
            }
        }
    }

    private val pageTitle by lazy { intent.getStringExtra("title") }
    /**
     * Editing is allowed when the caller omits the flag, because the default is true.
     */
    private val editable by lazy { intent.getBooleanExtra("editable", true) }

    private val uris = MutableLiveData<List<Uri>>()
    private val isEnable = MutableLiveData<Boolean>()
    private val adapter = MultiTypeAdapter()
    /**
     * Turning a key off stores false instead of removing the entry, so every reader must check
     * valueAt, not just the presence of a key.
     */
    private val selected = SparseBooleanArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uris.value = intent.getParcelableArrayListExtra("uris")
        // Nothing is selected yet, so the delete button starts disabled.
        isEnable.value = false

        // every Uri subclass shares the view type of Uri
        adapter.mViewType = object : MultiTypeAdapter.IViewType {
            // Concrete Uri objects are subclasses of the abstract Uri, so they all map to one key
            // that matches the Uri registration below.
            override fun getKey(clazz: Class<*>): Int {
                return if (Uri::class.java.isAssignableFrom(clazz))
                    System.identityHashCode(Uri::class.java)
                else
                    System.identityHashCode(clazz)
            }
        }
        adapter.register(Uri::class.java, object : AnkoType<Uri, IComponent<Uri>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Uri> {
                // The component gets the editable flag, a 2dp spacing value, a lambda that reports
                // whether a key is selected, and the tap handler below.
                return ImageComponent(
                    this@EditCSTAlbumAct,
                    editable,
                    dip(2),
                    { selected.get(it, false) }
                ) {
                    // toggle the tapped image; delete is enabled while any image stays selected
                    selected.put(it, !selected.get(it, false))
                    // For example, after keys 2 and 5 are tapped on and 2 is tapped off, the array
                    // holds {2:false, 5:true}; the loop stops at 5 and the button is enabled.
                    var flag = false
                    for (index in 0 until selected.size()) {
                        flag = selected.valueAt(index)
                        if (flag) break
                    }
                    isEnable.value = flag
                }
            }
        })
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE
                if (!pageTitle.isNullOrEmpty())
                    title = pageTitle
            }

            ankoView({ RecyclerView(it) }, theme = 0) {
                // The grid has three columns, and 118 sets the same 2dp gap that each component
                // receives.
                val gridLayoutManager = XSGridLayoutManager(this.context, 3).apply {
                    setStyle(XSGridLayoutManager.SPACE_BETWEEN)
                }
                layoutManager = gridLayoutManager
                gridLayoutManager.setHorizontalSpace(dip(2))
                this.adapter = this@EditCSTAlbumAct.adapter
            }.lparams(width = matchParent, height = 0) {
                // A height of 0 with weight 1 makes the grid fill the space between the toolbar
                // and the bottom bar.
                weight = 1F
            }

            // The bottom bar exists only in editable mode, so a read-only screen never observes
            // isEnable.
            if (editable)
                frameLayout {
                    button("删除") {
                        setTextSizeDip(13F)
                        textColor = Color.WHITE
                        // The button background follows isEnabled: red while enabled, and the
                        // c2_color resource while disabled.
                        backgroundDrawable = createStateListDrawable(
                            normal = createGradientDrawable(
                                color = Color.parseColor("#FF5152"),
                                radius = 4F,
                                density = density
                            ),
                            disable = createGradientDrawable(
                                color = color(R.color.c2_color),
                                radius = 4F,
                                density = density
                            )
                        )
                        setOnClickListener {
                            // The result is built only after the user confirms, and it uses the
                            // selection at that moment.
                            alert("确认删除？") {
                                it.dismiss()
                                // reply with the selected indexes, comma-separated
                                val indexes = StringBuffer()
                                // For {1:true, 4:false, 6:true} this builds "1,6,", and the delete
                                // call then removes the trailing comma to give "1,6".
                                repeat(selected.size()) {
                                    val index = selected.keyAt(it)
                                    if (selected.valueAt(it))
                                        indexes.append(index).append(",")
                                }
                                indexes.delete(indexes.lastIndex, indexes.length)
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    from("index" to indexes.toString())
                                })
                                finish()
                            }
                        }
                        // The observer is bound to this activity's lifecycle, and it applies each
                        // selection change from the tap handler to the button.
                        isEnable.observe(this@EditCSTAlbumAct, Observer {
                            isEnabled = it
                        })
                    }.lparams(sizeByRatio(60), sizeByRatio(30)) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        rightMargin = sizeByRatio(15)
                    }
                }.lparams(width = matchParent, height = dip(45))
        }.apply {
            // Each new Uri list replaces the adapter's data with a fresh ArrayList copy.
            uris.observe(this@EditCSTAlbumAct, Observer {
                adapter.setData(ArrayList(it))
            })
        }
    }
}
