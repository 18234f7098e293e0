/*
 * Shows a store's daily reports in a list that can be filtered by a date range and by task status.
 * onCreate first copies the enterprise, user and store from the base class into DailyViewModel. It
 * then builds the Anko layout and binds the list and the style observers. Last, it wires clicks,
 * which start the fetch. Store changes, a date choice and the filter panel's finish button each
 * call getDaily, and the view model's dailyList LiveData feeds the adapter. The filter panel's
 * look follows the view model's completed, overdue and expand values, which it reads through their
 * KotlinLiveData delegates.
 */
package com.dortano.haoban.daily.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.lang.Date
import com.dortano.haoban.common.mvvm.status.page.statusHandler.createPageHandler
import com.dortano.haoban.common.mvvm.status.page.statusHandler.emptyView
import com.dortano.haoban.common.ui.pop.XPop
import com.dortano.haoban.daily.R
import com.dortano.haoban.daily.mvvm.view.adapter.DailyAdapter
import com.dortano.haoban.daily.mvvm.view.layout.DailyLayout
import com.dortano.haoban.daily.mvvm.view.layout.TaskStatusLayout
import com.dortano.haoban.daily.mvvm.viewModel.DailyViewModel
import com.dortano.haoban.h5.hapi.IH5ComponentService
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.reflect.jvm.isAccessible

/**
 * @description 日报界面
 *
 */

class DailyActivity : AbstractAppIndex() {
    /**
     * Constant value exposed through the property this activity overrides from AbstractAppIndex.
     */
    override val trackName: String
        get() = "page_enterClouddaily"

    /**
     * Assigned in initView; any code reading it before onCreate reaches initView throws an
     * uninitialized-property exception.
     */
    lateinit var dailyLayout: DailyLayout

    /**
     * Set only as a side effect of the first access to taskStatusLayout. The pop property reads
     * it, so taskStatusLayout must be touched before pop is first built. bindValues does this
     * before bindViewActions touches pop.
     */
    private lateinit var taskStatusView: View

    /**
     * Koin view model scoped to this activity, so it keeps its filter values across configuration
     * changes.
     */
    val dailyViewModel: DailyViewModel by viewModel()

    private val adapter: DailyAdapter by inject()

    /**
     * Builds the filter panel once, on first access, and keeps its root view in taskStatusView for
     * the popup.
     */
    private val taskStatusLayout: TaskStatusLayout by lazy {
        TaskStatusLayout().also {
            taskStatusView = it.createView(AnkoContext.create(this, this))

            // An empty listener still makes the panel clickable, so taps on its blank areas are
            // consumed by the panel instead of reaching the views behind the popup.
            taskStatusView.setOnClickListener {  }
        }
    }

    /**
     * Refetches whenever the store LiveData emits. If the store already holds a value when the
     * activity starts, LiveData delivers it then, which gives the first load.
     */
    private val refreshObserver = Observer<Store> {
        Timber.d("refreshObserver try refresh")
        dailyViewModel.getDaily()
    }

    /**
     * The order matters. loadData gives the view model its ids before anything can fetch, and
     * initView creates dailyLayout and taskStatusLayout, which bindActions and pop need.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadData()

        initView()

        bindActions()
    }

    private fun loadData() {
        dailyViewModel.enterpriseId = enterpriseId
        dailyViewModel.userId = userId
        // The view model gets the same LiveData object, not a snapshot, so it sees later store
        // switches.
        dailyViewModel.store = mStoreLiveData
    }

    private fun bindActions() {
        bindViewActions(dailyLayout)

        bindEventActions()
    }

    private fun bindViewActions(layout: DailyLayout) {
        layout.currentMonth.setOnClickListener {
            ServiceFactory.alias(IH5ComponentService::class).apply {
                // Opens the month picker with type "2". The earliest selectable time is now minus
                // 24 months. A null start or end date falls back to the current time.
                dateChooser(this@DailyActivity, currentType = "2", minDate = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -24) }.timeInMillis,
                    startDate = dailyViewModel.startDate?.time ?: System.currentTimeMillis(),
                    endDate = dailyViewModel.endDate?.time ?: System.currentTimeMillis()) { chooseeDateType, startDate, endDate ->
                    dailyViewModel.chooseeDateType = chooseeDateType
                    // The picker returns millisecond values. They are wrapped into Date before
                    // getDaily, so the request uses the chosen range.
                    dailyViewModel.startDate = Date.create(startDate)
                    dailyViewModel.endDate = Date.create(endDate)

                    dailyViewModel.getDaily()
                }
            }
        }

        // Opening the panel sets expand, which the observers in bindValues turn into the up arrow
        // and the highlight colour.
        layout.taskStatus.setOnClickListener {
            pop.show()
            dailyViewModel.expand = true
        }

        // Any dismissal clears expand, including closing the panel without pressing finish, so the
        // arrow and colour go back to the filter-only rule.
        pop.onDismissListener = {
            dailyViewModel.expand = false
        }

        layout.switchButton.setOnClickListener {
            switchStore()
        }

        // Each button only stores a filter value, and no request is made until finish. null means
        // no filter, while true or false choose one side.
        with(taskStatusLayout) {
            completeAllButton.setOnClickListener {
                dailyViewModel.completed = null
            }
            completedButton.setOnClickListener {
                dailyViewModel.completed = true
            }
            notCompletedButton.setOnClickListener {
                dailyViewModel.completed = false
            }
            overdueAllButton.setOnClickListener {
                dailyViewModel.overdue = null
            }
            overdueButton.setOnClickListener {
                dailyViewModel.overdue = true
            }
            notOverdueButton.setOnClickListener {
                dailyViewModel.overdue = false
            }
            // Fetches with whatever completed and overdue hold at this moment, then closes the
            // panel, which fires the dismiss listener above.
            finishButton.setOnClickListener {
                dailyViewModel.getDaily()
                pop.hide()
            }
            // Resets the criteria through the view model without fetching or closing the panel;
            // the user still has to press finish.
            resetButton.setOnClickListener {
                dailyViewModel.cleanSearchCriteria()
            }
        }

        // Opens the detail screen for a tapped item. A null item passes a null taskId under
        // "daily", and the store is passed as the current value, not the LiveData.
        adapter.dailyAction = {
            startActivity(
                AnkoInternals.createIntent(
                    this@DailyActivity, DailyDetailActivity::class.java, arrayOf(
                        "daily" to it?.taskId,
                        "enterpriseId" to enterpriseId,
                        "userId" to userId,
                        "store" to mStoreLiveData.value
                    )
                )
            )
        }
    }

    private fun bindEventActions() {
        // The observer is bound to this activity's lifecycle, so it only receives store values
        // while the activity is started.
        mStoreLiveData.observe(this, refreshObserver)

        // The page handler watches the view model's page status for the list and shows the
        // empty-record image when that status calls for it.
        createPageHandler(dailyLayout.recyclerView) {}
            .observe(dailyViewModel.pageStatusLiveData, emptyView(R.drawable.record_null_image))
    }

    override fun onDestroy() {
        super.onDestroy()

        mStoreLiveData.removeObserver(refreshObserver)
    }

    /**
     * Each block sets the current look once and then observes the property's delegate, because the
     * observer alone would not style the views before the first change.
     */
    private fun bindValues() {
        // Highlight rule: the main colour is used when any filter is set or the panel is open. For
        // example, completed=null, overdue=true and expand=false gives main_color_448cfa; all
        // three null or false gives c1_color.
        with(dailyLayout) {
            /**task status*/
            taskStatusTextView.textColorResource = if (
                dailyViewModel.completed != null ||
                dailyViewModel.overdue != null ||
                dailyViewModel.expand
            ) {
                R.color.main_color_448cfa
            } else {
                R.color.c1_color
            }

            // Each observer recomputes from all three values, so a change to any one of them
            // applies the whole rule again.
            listOf(
                dailyViewModel::overdue,
                dailyViewModel::completed,
                dailyViewModel::expand
            ).forEach {
                // Reflection needs isAccessible before getDelegate can return the delegate. The
                // cast throws if a property is not backed by KotlinLiveData.
                it.isAccessible = true
                (it.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    taskStatusTextView.textColorResource = if (
                        dailyViewModel.completed != null ||
                        dailyViewModel.overdue != null ||
                        dailyViewModel.expand
                    ) {
                        R.color.main_color_448cfa
                    } else {
                        R.color.c1_color
                    }
                })
            }

            /**task status*/
            taskStatusImageView.imageResource =
                if (dailyViewModel.expand) {
                    R.drawable.daily_triangle_up_448cfa
                } else {
                    R.drawable.daily_triangle_down_88949c
                }
            // The tint uses the same rule as the label colour, while the arrow direction depends
            // only on expand.
            taskStatusImageView.setTint(
                if (
                    dailyViewModel.completed != null ||
                    dailyViewModel.overdue != null ||
                    dailyViewModel.expand
                ) {
                    R.color.main_color_448cfa
                } else {
                    R.color.c1_color
                }
            )

            // This is a second set of three observers for the arrow image. The label observers
            // above stay separate, so each change runs both.
            listOf(
                dailyViewModel::overdue,
                dailyViewModel::completed,
                dailyViewModel::expand
            ).forEach {
                it.isAccessible = true
                (it.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    taskStatusImageView.imageResource =
                        if (dailyViewModel.expand) {
                            R.drawable.daily_triangle_up_448cfa
                        } else {
                            R.drawable.daily_triangle_down_88949c
                        }
                    taskStatusImageView.setTint(
                        if (
                            dailyViewModel.completed != null ||
                            dailyViewModel.overdue != null ||
                            dailyViewModel.expand
                        ) {
                            R.color.main_color_448cfa
                        } else {
                            R.color.c1_color
                        }
                    )
                })
            }

            /**completedAll*/
            with(taskStatusLayout.completeAllButton) {
                // The three completed buttons form a tri-state group, and exactly one is
                // highlighted. This one is highlighted for null, completedButton for true and
                // notCompletedButton for false. For example, completed=true gives completedButton
                // the c10 background with main text, and the other two get F6F7FB with c1 text.
                val value = dailyViewModel::completed

                backgroundDrawable = cornerDrawable(
                    if (value.get() != null) {
                        R.color.type_color_F6F7FB
                    } else {
                        R.color.c10_color
                    }, R.dimen.size_5
                )
                textColorResource =
                    if (value.get() != null) {
                        R.color.c1_color
                    } else {
                        R.color.main_color_448cfa
                    }

                // Inside the observer, it is the new value emitted by the delegate's data
                // LiveData, so the property does not need to be read again.
                value.isAccessible = true
                (value.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    backgroundDrawable = cornerDrawable(
                        if (it != null) {
                            R.color.type_color_F6F7FB
                        } else {
                            R.color.c10_color
                        }, R.dimen.size_5
                    )
                    textColorResource =
                        if (it != null) {
                            R.color.c1_color
                        } else {
                            R.color.main_color_448cfa
                        }
                })

            }

            /**completed*/
            with(taskStatusLayout.completedButton) {
                // Highlighted only when completed is exactly true; null and false both give the
                // plain style.
                val value = dailyViewModel::completed

                backgroundDrawable = cornerDrawable(
                    if (value.get() == true) {
                        R.color.c10_color
                    } else {
                        R.color.type_color_F6F7FB
                    }, R.dimen.size_5
                )
                textColorResource =
                    if (value.get() == true) {
                        R.color.main_color_448cfa
                    } else {
                        R.color.c1_color
                    }

                value.isAccessible = true
                (value.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    backgroundDrawable = cornerDrawable(
                        if (it == true) {
                            R.color.c10_color
                        } else {
                            R.color.type_color_F6F7FB
                        }, R.dimen.size_5
                    )
                    textColorResource =
                        if (it == true) {
                            R.color.main_color_448cfa
                        } else {
                            R.color.c1_color
                        }
                })
            }

            /**not completed*/
            with(taskStatusLayout.notCompletedButton) {
                // Highlighted only when completed is exactly false; null does not match, because
                // the == false check fails for null.
                val value = dailyViewModel::completed

                textColorResource =
                    if (value.get() == false) {
                        R.color.main_color_448cfa
                    } else {
                        R.color.c1_color
                    }
                backgroundDrawable = cornerDrawable(
                    if (value.get() == false) {
                        R.color.c10_color
                    } else {
                        R.color.type_color_F6F7FB
                    }, R.dimen.size_5
                )

                value.isAccessible = true
                (value.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    textColorResource =
                        if (it == false) {
                            R.color.main_color_448cfa
                        } else {
                            R.color.c1_color
                        }
                    backgroundDrawable = cornerDrawable(
                        if (it == false) {
                            R.color.c10_color
                        } else {
                            R.color.type_color_F6F7FB
                        }, R.dimen.size_5
                    )
                })
            }

            /**overdueAll*/
            with(taskStatusLayout.overdueAllButton) {
                // Same tri-state scheme as the completed group, applied to overdue: this button
                // for null, overdueButton for true, notOverdueButton for false.
                val value = dailyViewModel::overdue

                backgroundDrawable = cornerDrawable(
                    if (value.get() != null) {
                        R.color.type_color_F6F7FB
                    } else {
                        R.color.c10_color
                    }, R.dimen.size_5
                )
                textColorResource =
                    if (value.get() != null) {
                        R.color.c1_color
                    } else {
                        R.color.main_color_448cfa
                    }

                value.isAccessible = true
                (value.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    backgroundDrawable = cornerDrawable(
                        if (it != null) {
                            R.color.type_color_F6F7FB
                        } else {
                            R.color.c10_color
                        }, R.dimen.size_5
                    )
                    textColorResource =
                        if (it != null) {
                            R.color.c1_color
                        } else {
                            R.color.main_color_448cfa
                        }
                })

            }

            /**overdue*/
            with(taskStatusLayout.overdueButton) {
                // Highlighted only when overdue is exactly true.
                val value = dailyViewModel::overdue

                backgroundDrawable = cornerDrawable(
                    if (value.get() == true) {
                        R.color.c10_color
                    } else {
                        R.color.type_color_F6F7FB
                    }, R.dimen.size_5
                )
                textColorResource =
                    if (value.get() == true) {
                        R.color.main_color_448cfa
                    } else {
                        R.color.c1_color
                    }

                value.isAccessible = true
                (value.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    backgroundDrawable = cornerDrawable(
                        if (it == true) {
                            R.color.c10_color
                        } else {
                            R.color.type_color_F6F7FB
                        }, R.dimen.size_5
                    )
                    textColorResource =
                        if (it == true) {
                            R.color.main_color_448cfa
                        } else {
                            R.color.c1_color
                        }
                })
            }

            /**not overdue*/
            with(taskStatusLayout.notOverdueButton) {
                // Highlighted only when overdue is exactly false.
                val value = dailyViewModel::overdue

                backgroundDrawable = cornerDrawable(
                    if (value.get() == false) {
                        R.color.c10_color
                    } else {
                        R.color.type_color_F6F7FB
                    }, R.dimen.size_5
                )

                textColorResource =
                    if (value.get() == false) {
                        R.color.main_color_448cfa
                    } else {
                        R.color.c1_color
                    }

                value.isAccessible = true
                (value.getDelegate() as KotlinLiveData<*>).data.observe(this@DailyActivity, Observer<Any?> {
                    backgroundDrawable = cornerDrawable(
                        if (it == false) {
                            R.color.c10_color
                        } else {
                            R.color.type_color_F6F7FB
                        }, R.dimen.size_5
                    )

                    textColorResource =
                        if (it == false) {
                            R.color.main_color_448cfa
                        } else {
                            R.color.c1_color
                        }
                })

            }

            /**daily*/
            dailyViewModel.dailyList.observe(this@DailyActivity, Observer {
                // Each list the view model publishes is handed to the adapter whole.
                adapter.submitList(it)
            })
        }
    }

    private fun initView() {
        // Anko builds the layout's view tree and installs it as this activity's content.
        dailyLayout = DailyLayout().apply {
            setContentView(this@DailyActivity)
        }

        setupRecyclerView(dailyLayout.recyclerView)

        // Runs after the RecyclerView is set up and after dailyLayout exists, because the
        // observers read both.
        bindValues()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // When items are inserted starting at position 0, as when a refreshed list arrives, the
        // list scrolls back to the top. Insertions further down leave the scroll position as it
        // is.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * For type "2" this returns one month, like the yyyy-MM pattern. Otherwise it returns the
     * start and end days on two lines, separated by a newline. A null date passes null to toDate,
     * so that part's text depends on toDate's null handling.
     */
    fun getDateText(): String {
        return if (dailyViewModel.chooseeDateType == "2") {
            // month
            "${(
                if (dailyViewModel.startDate != null) {
                    dailyViewModel.startDate!!.time
                } else {
                    null
                }).toDate(getDateFormat())}"
        } else {
            "${(
                if (dailyViewModel.startDate != null) {
                    dailyViewModel.startDate!!.time
                } else {
                    null
                }).toDate(getDateFormat())}\n${(
                if (dailyViewModel.endDate != null) {
                    dailyViewModel.endDate!!.time
                } else {
                    null
                }).toDate(getDateFormat())}"
        }
    }

    /**
     * The type code "2" selects month granularity. Every other value, including null, uses day
     * granularity.
     */
    fun getDateFormat() = if (dailyViewModel.chooseeDateType == "2") {
        // month
        "yyyy-MM"
    } else {
        "yyyy-MM-dd"
    }

    /**
     * Built on first access and anchored below dailyLayout.divider, showing the filter panel. It
     * must not be read before initView has assigned dailyLayout and touched taskStatusLayout.
     */
    val pop: XPop by lazy {
        XPop.Builder()
            .setActivity(this)
            .setTargetView(taskStatusView)
            .setAttachView(dailyLayout.divider)
            .build()
    }
}
