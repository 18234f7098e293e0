/*
 * Shows a customer's member album as a three-column image grid loaded by memberId, and saves it
 * back after the user adds or removes pictures. refresh() fetches the images into albumUris, and
 * an observer on albumUris rebuilds albumAdapter's rows: a title row, an upload tile while there
 * are fewer than nine images, then one Uri per image. Adding through AlbumPresenter and deleting
 * through EditCSTAlbumAct both end in submit(). submit() uploads local files, saves the whole
 * list, and then writes it back into albumUris, which redraws the grid. onActivityCreated must run
 * before any click, because it creates the lateinit presenter and registers the adapter view
 * types.
 */
package com.dortano.haoban.customer.ui.fm

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerHorizontal
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.dipF
import com.dortano.haoban.common.extension.filesCompressSync
import com.dortano.haoban.common.extension.flp
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.mlp
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.gson.gson
import com.dortano.haoban.common.page.BlockEmptyType
import com.dortano.haoban.common.presenter.AlbumPresenter
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.ForceChildSquareLayout
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.ImageDesc
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.act.EditCSTAlbumAct
import com.dortano.haoban.customer.ui.component.ImageComponent
import com.dortano.haoban.viewer.ImageViewerActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CSTClosetFm : Fragment(), IFmRefresh {

    private lateinit var mAlbumPresenter: AlbumPresenter<ImageDesc>

    /**
     * Lazily read on first access; the non-null assertion means arguments must be set before this
     * is touched.
     */
    private val store by lazy { arguments!!.getParcelable<Store>("store") }

    /**
     * Falls back to an empty string when arguments are absent or have no memberId.
     */
    private val memberId by lazy { arguments?.getString("memberId") ?: "" }

    /**
     * Bundle.getInt already yields 0 for a missing key; newInstance always stores this value.
     */
    private val bottomMargin by lazy { arguments?.getInt("bottomMargin") ?: 0 }

    /**
     * Loads the album for memberId and pushes it into albumUris; the observer in onActivityCreated
     * turns that into grid rows.
     */
    override fun refresh() {
        // doOnEvent fires on both success and error, and on error the list argument is null; the
        // observer treats null as an empty album.
        Api.releaseInstance
                .queryCustomerImages(memberId)
                .result
                .bindPrompt(activity)
                .doOnEvent { t, _ ->
                    albumUris.updateValue(t)
                }
                .fullSubscribe()
    }

    /**
     * Kept internal so code outside this class in the same module can read the adapter and the
     * album list.
     */
    internal val albumAdapter = MultiTypeAdapter()

    private val orderAlbumAdapter = MultiTypeAdapter()

    /**
     * The single source for the member album; submit() and the image click handlers read the
     * current list from here.
     */
    internal val albumUris = MutableLiveData<List<ImageDesc>>()

    private val orderPictureUris = MutableLiveData<List<Uri>>()

    /**
     * Builds the whole screen in code; the bottom padding comes from the arguments and
     * clipToPadding is off so the grid can scroll under that padding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = UI {
        nestedScrollView {
            topPadding = sizeByRatio(10)
            bottomPadding = bottomMargin

            clipToPadding = false

            verticalLayout {
                ankoView({ RecyclerView(it) }, 0) {
                    // Three columns; the span lookup lets Title rows and the empty-placeholder
                    // option fill a whole row, while every other item takes one cell.
                    layoutManager = XSGridLayoutManager(context, 3).apply {
                        style = XSGridLayoutManager.SPACE_AROUND
                        setHorizontalSpace(sizeByRatio(10))
                        spanSizeLookup = object : XSGridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val item = albumAdapter.getItem(position)
                                return if (item is Title || item is BlockEmptyType.Option) 3 else 1
                            }
                        }
                    }

                    backgroundColor = Color.WHITE

                    bottomPadding = sizeByRatio(15)

                    // Clips the white grid background to 4dp rounded corners.
                    RoundRectViewOutlineProvider.attach(this, dipF(4))

                    adapter = albumAdapter
                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent) {
                horizontalMargin = sizeByRatio(15)
            }
        }
    }.view

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The picker turns each chosen Uri into an ImageDesc; its callback passes the current
        // album and the nine-image cap to handle() and submits the outcome.
        mAlbumPresenter = AlbumPresenter(
                requireActivity(),
                true,
                transform = {
                    ImageDesc(it)
                }) {
            submit(handle(albumUris.value, 9))
        }

        // Registers the view types and seeds the title rows before any observer can deliver data.
        initAdapter()

        albumUris.observe(viewLifecycleOwner, Observer {
            albumAdapter.setData(arrayListOf<Any>().apply {
                // The last flag hides the edit button when there is nothing to edit.
                add(Title("会员相册", "编辑", R.drawable.ic_vec_cst_edit, it.isNullOrEmpty()))

                // The upload tile appears only below the cap; with 9 images it is dropped, which
                // shifts image positions by one.
                if (it == null || it.size < 9) {
                    add(SelectImage())
                }

                if (!it.isNullOrEmpty()) {
                    // The adapter holds the bare Uri rather than the ImageDesc, so it uses the Uri
                    // view type.
                    addAll(it.map { it.uri })
                }
            })
        })
        orderPictureUris.observe(viewLifecycleOwner, Observer {
            orderAlbumAdapter.setData(arrayListOf<Any>().apply {
                // Shows at most three order thumbnails, or a full-width placeholder when there are
                // none.
                add(Title("订单图册", "查看全部", gone = it.isNullOrEmpty()))

                if (it.isNotEmpty()) {
                    addAll(it.take(3))
                } else {
                    add(BlockEmptyType.Option("暂无图片~"))
                }
            })
        })

        // First load once the observers are attached.
        refresh()
    }

    /**
     * Runs on the io scheduler because compression, upload and the blockingGet call are
     * synchronous; an exception thrown inside create is delivered as an error.
     */
    private fun submit(res: List<ImageDesc>) {
        Single.create<List<ImageDesc>> {
            // Upload local files, keep remote images as they are, then restore the original order
            val result = res
                    .mapIndexed { index, uri -> Pair(index, uri) }
                    .let { all ->
                        val uris = all.filter { it.second.uri.scheme == "file" }
                        // Only file-scheme entries are compressed and uploaded; remote URLs are
                        // kept unchanged.
                        val dist = filesCompressSync(uris
                                .map { it.second.uri })
                        // Upload results are paired by position with uris, so result i takes the
                        // original index of local file i. With no local files, no upload request
                        // is made.
                        val uploaded = if (dist.isNotEmpty()) GlobalBizApi
                                .get()
                                .uploadImage(*dist)
                                .blockingGet()
                                .mapIndexed { i, item ->
                                    Pair(uris[i].first, ImageDesc(Uri.parse(item.qcloudImageUrl.orEmpty()), System.currentTimeMillis().toString(), "", item.imageFiledCode, type = "png"))
                                } else listOf()

                        // Example: [remote A, file B, remote C] has indices 0, 1, 2; uploaded B'
                        // keeps 1, and the merged list [(1,B'),(0,A),(2,C)] sorts back to A, B',
                        // C.
                        uploaded.toMutableList().apply {
                            addAll(all.filter { it.second.uri.scheme != "file" })
                        }
                    }
                    .sortedBy { it.first }
                    .map { it.second }

            it.onSuccess(result)
        }
                .flatMap { result ->
                    val jsonStr = gson.toJson(result)

                    // albumUris changes only after the save succeeds, so a failed save leaves the
                    // grid as it was.
                    Api.releaseInstance.saveCustomerImages(memberId, jsonStr).doAfterSuccess {
                        albumUris.updateValue(result)
                    }
                }
                .subscribeOn(Schedulers.io())
                .bindPrompt(
                        activity
                )
                .fullSubscribe {
                    // Uses the server message, or the fixed success text when the message is null.
                    activity?.showSuccessToast(it.message ?: "保存成功")
                }
    }

    private fun initAdapter() {
        // Uri is abstract and Uri.parse returns subclasses, so every Uri subclass shares Uri's
        // key; this lets one registration for Uri::class.java cover all of them.
        albumAdapter.mViewType = object : MultiTypeAdapter.IViewType {
            override fun getKey(clazz: Class<out Any>): Int = if (Uri::class.java.isAssignableFrom(clazz)) System.identityHashCode(Uri::class.java) else System.identityHashCode(clazz)
        }
        orderAlbumAdapter.mViewType = object : MultiTypeAdapter.IViewType {
            override fun getKey(clazz: Class<out Any>): Int = if (Uri::class.java.isAssignableFrom(clazz)) System.identityHashCode(Uri::class.java) else System.identityHashCode(clazz)
        }
        // Tapping the upload tile opens the album picker, whose callback then goes to submit().
        albumAdapter.register(SelectImage::class.java, object : AnkoType<SelectImage, IComponent<SelectImage>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<SelectImage> = SelectImageComponent {
                mAlbumPresenter.start()
            }
        })
        albumAdapter.register(Uri::class.java, object : AnkoType<Uri, IComponent<Uri>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Uri> {
                return ImageComponent(viewLifecycleOwner, false, requireActivity().dip(10)) {
                    // Converts the adapter position to an album index by skipping the title row,
                    // and the upload tile when fewer than nine images are present. With 4 images,
                    // position 3 gives 3 − 2 = 1, the second image.
                    ImageViewerActivity.startImageViewer(navigator, albumUris.value.orEmpty().map { it.uri }, it - if (albumUris.value.orEmpty().size < 9) 2 else 1)
                }
            }

        })
        albumAdapter.register(Title::class.java, object : AnkoType<Title, IComponent<Title>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Title> {
                return TitleComponent(viewLifecycleOwner, true) {
                    // The editor returns the indices to delete; submit keeps every other entry.
                    // With five images and [1, 3] returned, entries 0, 2 and 4 are saved.
                    EditCSTAlbumAct.start(navigator, albumUris.value?.map { it.uri }, true, "编辑会员相册") {
                        submit(albumUris.value.orEmpty().filterIndexed { index, _ -> it.none { it == index } })
                    }
                }
            }
        })


        orderAlbumAdapter.register(BlockEmptyType.Option::class.java, BlockEmptyType())
        orderAlbumAdapter.register(Uri::class.java, object : AnkoType<Uri, IComponent<Uri>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Uri> {
                return ImageComponent(viewLifecycleOwner, false, requireActivity().dip(10)) {
                    // Only the title row precedes the order images, so the offset is 1.
                    ImageViewerActivity.startImageViewer(navigator, orderPictureUris.value.orEmpty(), it - 1)
                }
            }
        })
        orderAlbumAdapter.register(Title::class.java, object : AnkoType<Title, IComponent<Title>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<Title> {
                return TitleComponent(viewLifecycleOwner, false) {
                    // Opens all order images read-only; no callback is given.
                    EditCSTAlbumAct.start(navigator, orderPictureUris.value, false, "订单图册")
                }
            }
        })

        // Placeholder rows shown before the first load finishes.
        albumAdapter.setData(arrayListOf<Any>().apply {
            add(Title("会员相册", "编辑", R.drawable.ic_vec_cst_edit))
        })

        orderAlbumAdapter.setData(arrayListOf<Any>().apply {
            add(Title("订单图册", "查看全部"))
            add(BlockEmptyType.Option("暂无图片~") )
        })
    }

    /**
     * The icon defaults to -1; gone hides the subtitle button without removing the row.
     */
    private data class Title(
            val title: String,
            val subTitle: String,
            @DrawableRes val icon: Int = -1,
            val gone: Boolean = false
    )

    /**
     * Marker item that selects the upload-tile view type; it carries no data.
     */
    private class SelectImage

    /**
     * Upload tile with a dotted border whose click runs the listener; bindView does nothing
     * because the tile never changes.
     */
    private class SelectImageComponent(
            val listener: () -> Unit
    ) : IComponent<SelectImage>() {

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            ankoView({ ForceChildSquareLayout(it) }, 0) {
                verticalLayout {
                    backgroundResource = R.drawable.shape_corner_dotted_line

                    center()

                    imageView(R.drawable.ic_vec_image_select).lparams(sizeByRatio(34), sizeByRatio(34))

                    textView("上传图片\n(最多9张)") {
                        centerHorizontal()

                        textSizeDip = 10f
                        textColorResource = R.color.c3_color
                    }.lparams(matchParent, wrapContent)

                    setOnClickListener {
                        listener()
                    }
                }.flp(matchParent, wrapContent)
            }.mlp(matchParent, wrapContent) {
                // The top margin keeps the tile aligned with the image cells beside it.
                topMargin = sizeByRatio(10)
            }
        }

        override fun bindView(data: SelectImage, position: Int) {

        }

    }

    /**
     * Title row whose views are built once and then refreshed through the title LiveData. Its
     * observers are bound to the given lifecycle owner (the fragment's view), so they stop when
     * that view is destroyed. editable picks an outlined button with an icon or a plain clickable
     * text.
     */
    private class TitleComponent(
            val lo: LifecycleOwner,
            val editable: Boolean,
            val listener: () -> Unit
    ) : IComponent<Title>() {

        val title = MutableLiveData<Title>()

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            verticalLayout {
                frameLayout {
                    textView {
                        title.observe(lo, Observer {
                            text = it.title
                        })

                        textSizeDip = 15f
                        textColorResource = R.color.default_text_color

                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    if (editable) {
                        textView {
                            backgroundDrawable = createGradientDrawable(radius = 4f, stroke = Stroke(0.6f, color(R.color.deep_green)))

                            gravity = Gravity.END or Gravity.CENTER_VERTICAL

                            horizontalPadding = sizeByRatio(8)

                            textSizeDip = 12f
                            textColorResource = R.color.deep_green

                            title.observe(lo, Observer {
                                // A resource id of 0 means no drawable for the other three sides.
                                setCompoundDrawablesWithIntrinsicBounds(it.icon, 0, 0, 0)
                                text = it.subTitle
                                // Hides or shows only the button, so the title text stays visible.
                                if (it.gone) gone() else show()
                            })

                            setOnClickListener {
                                listener()
                            }
                        }.lparams(sizeByRatio(63), sizeByRatio(23)) {
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    } else {
                        textView {
                            backgroundDrawable = selectableItemBackground

                            centerVertical()

                            horizontalPadding = sizeByRatio(10)

                            textSizeDip = 14f
                            textColorResource = R.color.deep_green

                            title.observe(lo, Observer {
                                text = it.subTitle
                                if (it.gone) gone() else show()
                            })

                            setOnClickListener {
                                listener()
                            }
                        }.lparams(wrapContent, matchParent) {
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    }
                }.lparams(matchParent, sizeByRatio(42))

                // Divider under the title row, sized by the shared line_size dimension.
                view {
                    backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                }.lparams(matchParent, context.dimen(com.dortano.haoban.common.R.dimen.line_size))
            }.mlp(matchParent, wrapContent)
        }

        /**
         * Pushes the new Title into the LiveData, which updates every observer set up in
         * onCreateView.
         */
        override fun bindView(data: Title, position: Int) {
            title.value = data
        }
    }

    /**
     * This and the next three overrides forward fragment lifecycle and visibility changes to the
     * Sensors Analytics auto-track helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        /**
         * Copies the caller's bundle, which supplies keys such as memberId and store, and adds
         * bottomMargin.
         */
        fun newInstance(bottomMargin: Int, extra: Bundle) = CSTClosetFm().apply {
            arguments = Bundle(extra).apply {
                putInt("bottomMargin", bottomMargin)
            }
        }
    }
}
