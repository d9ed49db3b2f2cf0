/*
 * Measures a ViewPager so its height matches the current banner page. After a normal measure, it
 * asks the BannerPagerAdapter for its current view, measures that view and then measures again
 * with that height fixed.
 */
package com.evnovia.discount_business.ui.banners.dashboard_banner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.banner2.BannerPagerAdapter

class WrapHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A non-null adapter of any other type throws ClassCastException here.
        val adapter = adapter as BannerPagerAdapter?
        val view = adapter?.getCurrentView()
        if (view != null) {
            view.measure(widthMeasureSpec, heightMeasureSpec)
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    view.measuredHeight,
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
