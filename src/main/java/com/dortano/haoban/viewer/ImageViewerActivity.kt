/*
 * Shows a full-screen, swipeable gallery of the image Uris passed in the launching Intent, with a
 * page counter at the bottom start and a download button at the bottom end. startImageViewer puts
 * the list and start index into the Intent, and onCreate reads them lazily to build a ViewPager
 * whose adapter creates and caches ImageViewerFragment pages in fragmentCollection. Selecting a
 * page writes currentPosition, whose KotlinLiveData delegate drives the counter through an
 * observer; selecting a page also shows or hides the save button by that page's saved flag.
 * Tapping save finds the visible page, asks for storage permission and hands its bitmap to
 * saveToGallery.
 */
package com.dortano.haoban.viewer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Toast
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import kotlin.reflect.jvm.isAccessible

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko.dimen

class ImageViewerActivity : BaseAct() {
    override fun initStatusBar() {
        immerseStatusBar().requestStatusBarMode(false)
    }

    var rxPermissions: RxPermissions? = null
    private val imageList: List<Uri> by lazy { intent.getParcelableArrayListExtra<Uri>("imageList") }
    /**
     * Falls back to page 0 when the Intent carries no start index.
     */
    private val initPosition by lazy { intent.getIntExtra("currentPosition", 0) }
    /**
     * Holds 0 until the page counter block assigns initPosition. Writing this property is what
     * refreshes the counter, because the counter observes the delegate's LiveData.
     */
    private var currentPosition: Int by KotlinLiveData(0)
    /**
     * Maps a page index to its fragment. getItem fills it, and onPageSelected reads it to decide
     * whether the save button shows.
     */
    val fragmentCollection = SparseArray<ImageViewerFragment>()

    lateinit var saveButton: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rxPermissions = RxPermissions(this)
        constraintLayout {
            val viewPager = viewPager {
                backgroundResource = R.color.c1_color
                id = View.generateViewId()
                adapter = ScreenSlidePagerAdapter(supportFragmentManager, imageList)
                // The adapter is set on the line before this one because ViewPager ignores a
                // current item set while it has no adapter.
                currentItem = initPosition

                // The listener is added after currentItem is set, so the starting page does not
                // reach onPageSelected before saveButton is assigned. The button therefore starts
                // visible whatever the first page's saved flag is.
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        currentPosition = position
                        // A page whose fragment is not cached yet gives null here, which counts as
                        // unsaved. For example, saved == true hides the button with GONE.
                        saveButton.visibility = if (fragmentCollection[position]?.saved == true) View.GONE else View.VISIBLE
                    }
                })


            }.lparams(matchParent, matchParent)

            val pageInfoText = textView {
                // The property reference is the way to reach the delegate object behind
                // currentPosition.
                val positionProperty = this@ImageViewerActivity::currentPosition
                // The counter only shows with more than one image. With a single image the text
                // stays empty. For example, page index 2 of 5 reads "3/5".
                if (imageList.size > 1) {
                    text = "${currentPosition + 1}/${imageList.size}"
                }
                // Keep the page counter in sync with the live data behind currentPosition
                positionProperty.isAccessible = true
                // isAccessible is required because currentPosition is private. getDelegate returns
                // an untyped value, so it is cast back to KotlinLiveData<Int>.
                @Suppress("UNCHECKED_CAST")
                val positionLiveData = positionProperty.getDelegate() as KotlinLiveData<Int>
                // The observer is bound to the activity lifecycle and reads the property rather
                // than the emitted value.
                positionLiveData.data.observe(this@ImageViewerActivity, Observer<Int> {
                    if (imageList.size > 1) {
                        text = "${currentPosition + 1}/${imageList.size}"
                    }
                })
                textColorResource = R.color.c9_color
                // Set after the observer is registered so the LiveData emits the starting page.
                // With initPosition 3 of 10, the text goes from "1/10" to "4/10".
                currentPosition = initPosition
            }

            saveButton = cardView {
                backgroundDrawable = cornerDrawable(R.color.color_2c2c2c, R.dimen.size_5)
                setOnClickListener {
                    saveImage()
                }
                frameLayout {
                    backgroundResource = R.drawable.item_click_bg_transparent
                    imageView {
                        setTint(R.color.c9_color)
                        imageResource = R.drawable.ic_vec_download_4d7fd0
                    }.lparams(dimen(R.dimen.size_20), dimen(R.dimen.size_20)) {
                        gravity = Gravity.CENTER
                    }
                }.lparams(dimen(R.dimen.size_40), dimen(R.dimen.size_40))
            }.lparams(wrapContent, wrapContent)


            // Only the counter and the button get constraints, both 50 above the bottom edge and
            // 20 in from their own side. The pager keeps its match-parent size.
            generateIdAndApplyConstraintSet {
                pageInfoText {
                    pageInfoText {
                        connect(
                                START to START of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_20),
                                BOTTOM to BOTTOM of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_50)
                        )
                    }
                    saveButton {
                        connect(
                                END to END of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_20),
                                BOTTOM to BOTTOM of ConstraintSet.PARENT_ID margin dimen(R.dimen.size_50)
                        )
                    }
                }
            }
        }


    }

    @SuppressLint("AutoDispose", "CheckResult")
    fun saveImage() {
        // With FragmentStatePagerAdapter only the current primary page has userVisibleHint set to
        // true, so this picks the page on screen. If there is no such fragment or no bitmap, the
        // tap does nothing.
        supportFragmentManager.fragments.firstOrNull { it.userVisibleHint }?.let {
            if (it is ImageViewerFragment) {
                it.getBitmap()?.let { bitmap ->
                    RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)?.subscribe(
                            Consumer<Boolean> { granted ->
                                if (granted) {
                                    // The name is a fixed prefix plus the current time formatted
                                    // as yy_MM_dd_HH_mm_ss. The success toast follows without
                                    // checking what saveToGallery did.
                                    saveToGallery(bitmap, "好办${System.currentTimeMillis().toDate("yy_MM_dd_HH_mm_ss")}", "好办")
                                    Toast.makeSuccessToast(HBApp, "保存成功", 0).show()
                                } else {
                                    Toast.makeErrorToast(this, "没有权限，保存失败", 0).show()
                                }
                            },
                            Consumer<Throwable> { Toast.makeErrorToast(this, "保存失败，未知错误", 0).show() }
                    )
                }
            }
        }
    }

    /**
     * Pages are served from fragmentCollection when present. Otherwise one is built with
     * newInstance and cached, so a position gets the same fragment instance each time getItem is
     * asked for it.
     */
    private inner class ScreenSlidePagerAdapter(fm: FragmentManager, val list: List<Uri>) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Fragment {
            return fragmentCollection[position] ?: let {
                ImageViewerFragment.newInstance(list[position]).apply {
                    fragmentCollection.put(position, this)
                }
            }
        }

    }

    companion object {
        /**
         * The Intent is built on the application context, and the list is copied into an ArrayList
         * as the extra requires. from adds the start index under the key that initPosition reads.
         */
        fun startImageViewer(navigator: INavigator, images: List<Uri>, currentPosition: Int) {
            navigator.start(Intent(HBApp, ImageViewerActivity::class.java).apply {
                // Uri is Parcelable, not Serializable: the list goes in the way it is read back.
                putParcelableArrayListExtra("imageList", ArrayList(images))
                from("currentPosition" to currentPosition)
            })
        }
    }
}
