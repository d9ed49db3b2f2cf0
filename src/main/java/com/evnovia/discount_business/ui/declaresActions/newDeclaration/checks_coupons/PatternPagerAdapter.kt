/*
 * Supplies the pager's pages, each a PatternSelectionFragment built from its position plus the
 * adapter's pattern and type. Pages the pager instantiates are kept in a map by position and
 * removed when destroyed, so getFragmentAt returns a live page or null.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PatternPagerAdapter : FragmentStatePagerAdapter {

    private val pattern: DeclarationPatternPresenter.SelectionMode
    private val type: DeclarationPatternPresenter.DeclarationKind
    private val fragments: HashMap<Int, PatternSelectionFragment>

    constructor(
        manager: FragmentManager,
        selectedPattern: DeclarationPatternPresenter.SelectionMode,
        patternType: DeclarationPatternPresenter.DeclarationKind
    ) : super(manager) {
        fragments = HashMap()
        pattern = selectedPattern
        type = patternType
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        super.destroyItem(collection, position, view)
        fragments.remove(position)
    }

    /**
     * Regular mode has two pages, amount and count; Multiple mode offers 999 check pages or 99
     * coupon pages.
     */
    override fun getCount(): Int {
        var patternSize = 2
        if (pattern == DeclarationPatternPresenter.SelectionMode.Multiple) {
            patternSize = when (type) {
                DeclarationPatternPresenter.DeclarationKind.Checks -> 999
                DeclarationPatternPresenter.DeclarationKind.Coupons -> 99
            }
        }
        return patternSize
    }

    /**
     * super may hand back a fragment the manager restored rather than a new one from getItem, so
     * the map is filled here instead.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val createdObject = super.instantiateItem(collection, position) as Fragment
        fragments[position] = createdObject as PatternSelectionFragment
        return createdObject
    }

    override fun getItem(position: Int): Fragment {
        return PatternSelectionFragment.newInstance(position, pattern, type)
    }

    fun getFragmentAt(pageIndex: Int): PatternSelectionFragment? {
        return fragments[pageIndex]
    }
}
