/*
 * A goods search screen: text typed into the search toolbar becomes the view model's keyword, and
 * a non-blank keyword invalidates the paged data source so new results reach the goods list. While
 * the keyword is blank, the screen instead shows the recent searches stored in Room for the
 * current user and store. Visibility of the history block and the result block is recomputed from
 * keyword, history and page-status observers. Tapping a result saves the keyword to history and
 * opens the goods detail screen. Tapping a history entry refills the search bar.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createPageHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.emptyView
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.widget.SearchToolbar
import com.dortano.haoban.common.widget.itemDecoration.LineDecoration
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsSearchVO
import com.dortano.haoban2.goodsCenter.mvvm.model.api.GoodsApi
import com.dortano.haoban2.goodsCenter.mvvm.model.database.GoodsSearchHistoryDatabase
import com.dortano.haoban2.goodsCenter.mvvm.pojo.GoodsSearchHistory
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.GoodsDetailAdapter
import com.dortano.haoban2.goodsCenter.mvvm.view.adapter.GoodsHistoryAdapter
import com.dortano.haoban2.goodsCenter.mvvm.viewModel.InputGoodsViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import kotlin.reflect.jvm.isAccessible

class InputGoodsCodeAct : BaseAct() {

	private var searchToolbar: SearchToolbar? = null

	val goodsApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(GoodsApi::class.java) }

	/**
	 * Built directly with the activity, not through a provider, so each new instance of this
	 * screen starts with a fresh view model and fresh state.
	 */
	val vm = InputGoodsViewModel(HBApp)

	/**
	 * Every access returns the one database handle held by the companion object.
	 */
	val database get() = sharedDatabase

	/**
	 * These extras are read lazily on first use; each is null when start was given null for it.
	 */
	val store by lazy {
		intent.getParcelableExtra<Store>("store")
	}
	val enterpriseId by lazy {
		intent.getStringExtra("enterpriseId")
	}
	val userId by lazy {
		intent.getStringExtra("userId")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Runs first so the view model has the store, enterprise and user before layout and the
		// observers read from it.
		vm.init(store, enterpriseId, userId)

		layout()
		observers()
		searchHistory()

		// Setting the text fires the search bar's after-text-changed listener, so a tapped history
		// entry flows into vm.keyword and starts a search like typed input.
		historyAdapter.action = {
			searchToolbar?.searchBar?.contentView?.setText(it.searchText)
		}
	}

	/**
	 * Loads the history rows for this user and store, using an empty string for a missing id, so
	 * both ids must match what insert stored.
	 */
	private fun searchHistory() {
		database.dao()
				.getAll(userId ?: "", store?.storeId ?: "")
				.subscribeOn(Schedulers.io())
				.`as`(AutoDispose.autoDisposable<List<GoodsSearchHistory>>(AndroidLifecycleScopeProvider.from(this)))
				.subscribe({
					// distinctBy keeps the first row for each text, then at most 20 remain; for
					// example, 25 rows holding 3 repeated texts become 22 entries, cut to the
					// first 20.
					vm.historyList = it.distinctBy { it.searchText }.take(20)
				}, { it.printStackTrace() })
	}

	/**
	 * Clears every row the dao's deleteAll covers, then empties the in-memory list on the main
	 * thread so the history views hide.
	 */
	private fun deleteHistory() {
		database.dao()
				.deleteAll()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
				.subscribe({
					vm.historyList = emptyList()
					Prompt(this).successToast("删除成功")
				}) {
					Prompt(this).errorToast("删除失败")
				}
	}

	/**
	 * The properties are delegated, so the delegate is fetched by reflection; isAccessible must be
	 * set before getDelegate can read it.
	 */
	private fun observers() {
		// keyword and historyList are delegated to KotlinLiveData; observe their backing data
		val keywordProperty = vm::keyword
		keywordProperty.isAccessible = true
		(keywordProperty.getDelegate() as KotlinLiveData<*>).data.observe(this, Observer<Any?> {
			// A blank keyword does not reload; the old pages stay in the adapter while
			// contentViewVisibility hides them.
			if (vm.keyword.isNotBlank()) {
				vm.dataSource?.invalidate()
			}
		})
		val historyListProperty = vm::historyList
		historyListProperty.isAccessible = true
		(historyListProperty.getDelegate() as KotlinLiveData<*>).data.observe(this, Observer<Any?> {
			// Any assignment to historyList, from loading or deleting, replaces the chips in the
			// history list.
			historyAdapter.replaceData(vm.historyList)
		})
		vm.page.observe(this, Observer<PagedList<GoodsSearchVO>> {
			goodsAdapter.submitList(it)
		})
	}

	/**
	 * Property initialisers run when the activity is constructed, so both adapters exist before
	 * onCreate uses them even though they are declared here.
	 */
	private val historyAdapter = GoodsHistoryAdapter()
	private val goodsAdapter = GoodsDetailAdapter()

	private fun layout() {
		verticalLayout {
			backgroundColorResource = R.color.c9_color
			SearchToolbar(context, null).also {
				it.searchBar.setHint("输入货号或商品名称", true)
				it.searchBar.addAfterTextChanged { vm.keyword = it?.toString() ?: "" }
				// Empty text shows a scan icon in one tint; any text shows a delete icon in
				// another, so the same button means scan or clear.
				it.searchBar.setClearIconHandler { t, v ->
					val res = if (t.isEmpty()) R.drawable.ic_scan else R.drawable.ic_vec_cst_remark_delete
					v?.imageResource = res
					it.searchBar.clearView?.setTint(if (t.isEmpty()) R.color.color_606266 else R.color.color_a3adb6)
				}
				// With empty text the button opens the scanner; either way the field is then
				// emptied.
				it.searchBar.setClearAction { t, v ->
					if (t.text.isNullOrEmpty()) {
						GoodsCenterScanAct.start(this@InputGoodsCodeAct, store, enterpriseId, userId)
					}
					it.searchBar.contentView?.setText("")
				}
				addView(it)
				searchToolbar = it
			}
			verticalLayout {
				horizontalPadding = dimen(R.dimen.size_15)

				recentLayout()

			}.lparams(matchParent, wrapContent)
			verticalLayout {
				horizontalPadding = dimen(R.dimen.size_15)

				// Starts hidden, then its visibility is recomputed whenever the page status or the
				// keyword changes.
				frameLayout {
					visibility = View.GONE
					vm.pageStatusLiveData.observe(this@InputGoodsCodeAct, Observer<Any?> {
						visibility = this@InputGoodsCodeAct.contentViewVisibility()
					})
					visibility = contentViewVisibility()
					listOf(vm::keyword).forEach { property ->
						property.isAccessible = true
						(property.getDelegate() as KotlinLiveData<*>).data.observe(this@InputGoodsCodeAct, Observer<Any?> {
							visibility = this@InputGoodsCodeAct.contentViewVisibility()
						})
					}
					// content view
					val goodsRecyclerView = recyclerView {
						adapter = goodsAdapter
						layoutManager = LinearLayoutManager(this@InputGoodsCodeAct)
						addItemDecoration(LineDecoration(dimen(R.dimen.size_80), 0))
						// The history insert runs on the io scheduler and its result is ignored,
						// so the detail screen opens without waiting for it.
						goodsAdapter.action = {
							database.dao()
									.insert(GoodsSearchHistory(
											searchText = vm.keyword,
											saveDate = System.currentTimeMillis(),
											userId = userId ?: "",
											storeId = store?.storeId ?: ""
									))
									.subscribeOn(Schedulers.io())
									.`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@InputGoodsCodeAct)))
									.subscribe(
											{
											}, { it.printStackTrace() }
									)
							GoodsDetailAct.start(
									ActivityNavigator(this@InputGoodsCodeAct),
									store,
									enterpriseId ?: "",
									userId ?: "",
									it?.goods)
						}
					}.lparams(matchParent, matchParent)

					// Binds the page status to the result list and shows the empty-search image
					// when a search returns nothing.
					this@InputGoodsCodeAct.createPageHandler(goodsRecyclerView) {
					}.observe(
							vm.pageStatusLiveData,
							emptyViewCreator = emptyView(R.drawable.search_null_image)
					)
				}.lparams(matchParent, matchParent)

			}.lparams(matchParent, matchParent)
		}
	}

	/**
	 * Builds a header row with a title and a delete icon above a wrapping list of history chips;
	 * both parts use recentLayoutVisibility, so they show and hide together.
	 */
	private fun _LinearLayout.recentLayout() {
		var recentText: TextView? = null
		var deleteIcon: ImageView? = null
		constraintLayout {
			vm.pageStatusLiveData.observe(this@InputGoodsCodeAct, Observer<Any?> {
				visibility = this@InputGoodsCodeAct.recentLayoutVisibility()
			})
			visibility = this@InputGoodsCodeAct.recentLayoutVisibility()
			listOf(vm::keyword, vm::historyList).forEach { property ->
				property.isAccessible = true
				(property.getDelegate() as KotlinLiveData<*>).data.observe(this@InputGoodsCodeAct, Observer<Any?> {
					visibility = this@InputGoodsCodeAct.recentLayoutVisibility()
				})
			}
			recentText = textView {
				textResource = R.string.recent_text
				textSizeDimen = R.dimen.text_t4_15pt
				textColorResource = R.color.c2_color
				gravity = Gravity.CENTER_VERTICAL
			}.lparams(height = matchConstraint)
			deleteIcon = imageView {
				setOnClickListener { deleteHistory() }
				imageResource = R.drawable.ic_vec_delete
			}.lparams(dimen(R.dimen.size_15), dimen(R.dimen.size_15))
			// constraint sets need view ids
			applyRecursively { it.id = View.generateViewId() }
			// The title is pinned to the start and spans the row height; the icon sits at the end,
			// centred on the title.
			applyConstraintSet {
				recentText!!.invoke {
					connect(
							START to START of PARENT_ID,
							TOP to TOP of PARENT_ID,
							BOTTOM to BOTTOM of PARENT_ID)
				}
				deleteIcon!!.invoke {
					connect(
							END to END of PARENT_ID,
							TOP to TOP of recentText!!,
							BOTTOM to BOTTOM of recentText!!)
				}
			}
		}.lparams(matchParent, dimen(R.dimen.size_55))
		frameLayout {
			recyclerView {
				vm.pageStatusLiveData.observe(this@InputGoodsCodeAct, Observer<Any?> {
					visibility = this@InputGoodsCodeAct.recentLayoutVisibility()
				})
				visibility = this@InputGoodsCodeAct.recentLayoutVisibility()
				listOf(vm::keyword, vm::historyList).forEach { property ->
					property.isAccessible = true
					(property.getDelegate() as KotlinLiveData<*>).data.observe(this@InputGoodsCodeAct, Observer<Any?> {
						visibility = this@InputGoodsCodeAct.recentLayoutVisibility()
					})
				}
				adapter = historyAdapter
				layoutManager = FlexboxLayoutManager(this@InputGoodsCodeAct)
			}.lparams(matchParent, matchParent)
		}.lparams(matchParent, matchParent)
	}

	/**
	 * Shown only for a blank keyword with a non-null, non-empty history: keyword "" and history
	 * [a] gives VISIBLE, while a null history gives true from the elvis, negated to false, so
	 * GONE.
	 */
	fun recentLayoutVisibility(): Int = if (vm.keyword.isBlank() && !(vm.historyList?.isEmpty() ?: true)) View.VISIBLE else View.GONE
	/**
	 * Both blocks are GONE when the keyword is blank and the history is empty.
	 */
	fun contentViewVisibility(): Int = if (vm.keyword.isBlank()) View.GONE else View.VISIBLE

	companion object {
		// The database file is named after the class; every instance of this screen shares this one
		// handle on it.
		private val sharedDatabase by lazy {
			// Built on first access and then reused by every instance of the screen.
			Room.databaseBuilder(HBApp, GoodsSearchHistoryDatabase::class.java, GoodsSearchHistoryDatabase::class.java.simpleName).build()
		}

		/**
		 * The extra keys must match the names the lazy properties read back in the activity.
		 */
		fun start(activity: Activity,
		          enterpriseId: String?,
		          userId: String?,
		          store: Store?) {
			activity.startActivity<InputGoodsCodeAct>(
					"enterpriseId" to enterpriseId,
					"userId" to userId,
					"store" to store
			)
		}
	}
}
