/*
 * Shows a personal archive screen whose layout is bound to its own view model and to a view model
 * shared through the host activity. As the app bar collapses, the toolbar title, navigation icon
 * and edit text change color together, starting from white and moving toward dark gray. FINISH
 * events close the activity. SUBMIT events make the embedded record template fragment submit.
 * Every change to editMode is passed on to that child fragment.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.FragmentPersonalArchivesBinding
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.common.base.Preconditions
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class PersonalArchivesFragment : BaseFragment<FragmentPersonalArchivesBinding, PersonalArchivesViewModel>(PersonalArchivesViewModel::class) {

    /**
     * Obtained with Koin's getSharedViewModel in initView, so it is shared with other fragments of
     * the same activity.
     */
    private var mainViewModel: ArchivesCenterViewModel? = null

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainViewModel = getSharedViewModel()
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_personal_archives, container, false)

        binding.vm = mViewModel
        binding.mainViewModel = mainViewModel

        // 顶部效果
        val draw = ResourcesCompat.getDrawable(this.resources, R.drawable.ic_vec_navi, null)
        // mutate keeps the tint from changing other users of this drawable resource, and the
        // wrapped copy is the one tinted below.
        val wrapDrawable = DrawableCompat.wrap(draw!!.mutate())

        binding.toolbar.navigationIcon = wrapDrawable

        val startColor = Color.WHITE
        // Written as a Long because 0xff222222 exceeds Int range, and toInt keeps the opaque ARGB
        // bits.
        val endColor = 0xff222222L.toInt()

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val percent = -offset.toFloat() / appBarLayout.totalScrollRange
            println("offset = $offset,percent = $percent")
            val int = startColor.evaluateOfArgb(percent, endColor)
            println("isend = ${endColor == int}")
            binding.tvEdit.setTextColor(int)
            DrawableCompat.setTint(wrapDrawable, int)
            binding.toolbar.setTitleTextColor(int)
        })


        registerObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun registerObservers() {
        // Looked up once, so the child must already be attached from the layout.
        val fragment = childFragmentManager.findFragmentById(R.id.record_template) as RecordTemplateFragment
        mViewModel.uiEvent.observe(this, Observer {
            when (it) {
                PersonalArchivesViewModel.UIEvent.FINISH -> {
                    requireActivity().finish()
                }
                PersonalArchivesViewModel.UIEvent.SUBMIT -> {
                    Preconditions.checkNotNull(fragment)
                    // The first callback posts editMode false and the second posts true, and the
                    // observer below passes either value to the child.
                    fragment.submitRecord(
                            { mViewModel.editMode.postValue(false) },
                            { mViewModel.editMode.postValue(true) })
                }
            }
        })

        mViewModel.editMode.observe(viewLifecycleOwner, Observer {
            fragment.setEditMode(it)
        })
    }

    enum class Input {
        EditText,
        TextField,
        Selection,
        Choice,

        Date,
        DateRange,

        NumberEdit,

        Image
    }
}
