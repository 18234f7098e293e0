/*
 * Builds an activity screen in code with a toolbar, a divider, a fragment container and a two-tab
 * bottom bar. All of it is driven by two LiveData values. Setting fm swaps the fragment in the
 * container and updates which tab is selected. Setting titleLD retitles the toolbar. The toolbar's
 * exchange button lets the user pick another store and then restarts this screen with that store.
 * The first tab is clicked during onCreate, so a fragment is queued before the screen is ever
 * shown.
 */
package com.dortano.haoban.app.signin.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.app.signin.R
import com.dortano.haoban.app.signin.ui.fm.SignFm
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.biz.ui.WebFm2
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import kotlin.math.roundToInt

/**
 * Both tabs and the exchange button read enterpriseId, userId and store, which are captured once
 * per instance, so switching store means starting a new instance rather than mutating this one.
 */
class IndexAct : BaseAct() {
    private val enterpriseId = LoginInformation.enterpriseIdSafely

    private val userId = LoginInformation.userIdSafely

    /**
     * Lazy because the intent is only available once the activity is attached; the first tab click
     * in onCreate is what first reads it.
     */
    private val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    /**
     * Single source of truth for the shown page: the container observer commits it, and each tab
     * observer derives its selected state from its type.
     */
    private val fm = MutableLiveData<Fragment>()

    /**
     * Written by the tab click handlers and observed by the toolbar, so the title follows
     * whichever tab was last chosen.
     */
    private val titleLD = MutableLiveData<String>()

    /**
     * Stays NO_ID until onCreate assigns the container's id; onSaveInstanceState persists it for
     * recreation.
     */
    private var containerId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            val act = this@IndexAct

            val toolbar = _Toolbar(context).apply {
                setBackgroundColor(Color.WHITE)
                title = "\u7b7e\u5230"
                // The literal title set just above only covers the time before the first titleLD
                // value arrives.
                titleLD.observe(act, Observer {
                    title = it
                })

                imageView {
                    backgroundDrawable = getSelectableItemBackground()
                    imageResource = R.drawable.ic_vec_title_exchange
                    horizontalPadding = 12.xdp.roundToInt()
                    // Width scales with the screen, e.g. 44.xdp on a 1080-pixel-wide screen is
                    // 1080 / 375 * 44 = 126.72, rounded to 127 pixels.
                    layoutParams = Toolbar.LayoutParams(
                        44.xdp.roundToInt(),
                        matchParent
                    ).apply {
                        gravity = Gravity.END
                    }

                    // The callback receives the result intent; a null intent or one without a
                    // store leaves this screen unchanged.
                    setOnClickListener {
                        AppEntryActImpl.request(navigator, userId, enterpriseId, "com.dortano.haoban.app.signin",
                            storeId = store.storeId) {
                            val store = it?.getParcelableExtra<Store>(KeyConst.KEY_STORE)
                            if (store != null) {
                                // A fresh IndexAct is started with the chosen store under the
                                // "store" key, the same key the store property reads, and this one
                                // finishes so only one instance stays in the back stack.
                                navigator.start(Intent(HBApp, IndexAct::class.java).apply {
                                    from("store" to store)
                                })
                                finish()
                            }
                        }
                    }
                }
            }
            // Added after its child button is configured; the toolbar is the first child of the
            // vertical layout.
            addView(toolbar)

            // One-line divider whose height comes from the shared line_size dimension.
            view {
                backgroundColorResource =
                    com.dortano.haoban.common.R.color.divider_color
            }.lparams(
                matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size)
            )

            frameLayout {
                // A generated id gives the fragment transactions below a container to target; this
                // layout is built in code, not inflated, so it has no id of its own. A recreated
                // activity reuses the saved id so restored fragments find their container.
                id = savedInstanceState?.getInt("containerId", View.NO_ID)
                    ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
                // Kept in a field because onSaveInstanceState runs outside this builder and needs
                // the id.
                containerId = id
                // Weight 1 lets the container take the height left over after the toolbar, divider
                // and fixed-height bottom bar.
                layoutParams = LinearLayout.LayoutParams(
                    matchParent, matchParent
                ).apply {
                    weight = 1f
                }

                // commitNow applies the replace synchronously, so the fragment is attached before
                // later observers run. LiveData only delivers to observers once the activity is
                // started, so the value queued during onCreate is committed then.
                fm.observe(act, Observer {
                    supportFragmentManager.beginTransaction().
                        replace(id, it).commitNow()
                })
            }

            val bottomBar = _LinearLayout(context).apply horizontalLayout@{
                orientation = LinearLayout.HORIZONTAL
                // Fixed 50dp height, e.g. 150 pixels at density 3.
                layoutParams = LinearLayout.LayoutParams(
                    matchParent,
                    50.dp.roundToInt()
                )

                verticalLayout {
                    backgroundDrawable = getSelectableItemBackground()
                    center()

                    // Each tab asks for widthPercent(0.5f) of the bar, splitting it between the
                    // two tabs.
                    layoutParams = LinearLayout.LayoutParams(
                        this@horizontalLayout.widthPercent(0.5f),
                        matchParent
                    )

                    imageView {
                        // The state-list drawable and the color list below both key on isSelected,
                        // which the fm observer sets, so icon and label switch together.
                        backgroundDrawable = createStateListDrawable(
                            selected = getDrawable(R.drawable.ic_vec_sign_cover),
                            normal = getDrawable(R.drawable.ic_vec_sign_line)!!)

                        layoutParams = LinearLayout.LayoutParams(
                            22.xdp.roundToInt(), 22.xdp.roundToInt()
                        )
                    }

                    textView {
                        text = "\u7b7e\u5230"
                        setTextSizeDip(10f)
                        setTextColor(createColorStateList(
                            selected = color(R.color.c1_color), normal = color(R.color.c2_color)
                        ))
                        layoutParams = LinearLayout.LayoutParams(
                            -2, -2
                        ).apply {
                            topMargin = 4.dp.roundToInt()
                        }
                    }

                    // Registered before performClick, but LiveData holds the value until the
                    // activity is started, so this observer and the later ones all receive it.
                    fm.observe(act, Observer {
                        isSelected = it is SignFm
                    })

                    setOnClickListener {
                        // The guard keeps a second tap on the current tab from creating and
                        // committing a new fragment.
                        if (!isSelected) {
                            fm.value = SignFm.newInstance(store)
                            titleLD.value = "\u7b7e\u5230"
                        }
                    }
                    // Show the sign-in tab first
                    this.performClick()
                }

                verticalLayout {
                    backgroundDrawable = getSelectableItemBackground()
                    center()

                    layoutParams = LinearLayout.LayoutParams(
                        this@horizontalLayout.widthPercent(0.5f),
                        matchParent
                    )

                    imageView {
                        backgroundDrawable = createStateListDrawable(
                            selected = getDrawable(R.drawable.ic_vec_sign_statistics_cover),
                            normal = getDrawable(R.drawable.ic_vec_sign_statistics_line)!!)

                        layoutParams = LinearLayout.LayoutParams(
                            22.xdp.roundToInt(), 22.xdp.roundToInt()
                        )
                    }

                    textView {
                        text = "\u7edf\u8ba1"
                        setTextSizeDip(10f)
                        setTextColor(createColorStateList(
                            selected = color(R.color.c1_color), normal = color(R.color.c2_color)
                        ))
                        layoutParams = LinearLayout.LayoutParams(
                            -2, -2
                        ).apply {
                            topMargin = 4.dp.roundToInt()
                        }
                    }

                    // Mirrors the first tab: it sets the title and fragment only when not already
                    // selected.
                    setOnClickListener {
                        if (!isSelected) {

                            titleLD.value = "\u7edf\u8ba1"
                            // The bundle carries store and enterprise identifiers for the web
                            // page. isManager falls back to 0 when null and is sent as text, so
                            // null becomes "0" and 1 becomes "1".
                            fm.value =
                                    WebFm2.newInstance(
                                        bundleOf(
                                            "storeId" to store.storeId,
                                            "enterpriseId" to enterpriseId,
                                            "gicClerkId" to store.gicClerkId,
                                            "clerkId" to store.clerkId,
                                            "isManager" to (store.isManager ?: 0).toString(),
                                            "gicStoreId" to store.gicStoreId
                                        ), "http://www.sample.example/haoban-html/signIn/html/count.html"
                                    )
                        }
                    }

                    // Registered after the first tab's performClick, yet it still sees the queued
                    // SignFm once started, so it correctly starts unselected.
                    fm.observe(act, Observer {
                        isSelected = it is WebFm2
                    })
                }
            }
            // Added last, so the bar sits below the weighted container at the bottom of the
            // screen.
            addView(bottomBar)

        }
    }
}

// Scales a length from a 375-wide design to the screen width
private val Int.xdp: Float
    get() = HBApp.resources.displayMetrics.widthPixels / 375f * this

// Converts dp to pixels
private val Int.dp: Float
    get() = HBApp.resources.displayMetrics.density * this
