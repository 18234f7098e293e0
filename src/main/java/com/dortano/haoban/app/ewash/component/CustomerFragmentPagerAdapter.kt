package com.dortano.haoban.app.ewash.component

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter for pages rebuilt with new data (tags, categories): pages are not looked up again
 * by container id and position, so a rebuilt pager never shows a page of the old data. Subclasses
 * give getItem and getCount.
 */
abstract class CustomerFragmentPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
