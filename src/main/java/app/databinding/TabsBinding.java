/*
 * Abstract binding exposing a title text view, three ImageViews, a TabLayout and a ViewPager as
 * final fields. A subclass passes them through the protected constructor after ViewDataBinding is
 * set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TabsBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, TabLayout tabLayout, ViewPager viewPager) {
    // Base setup runs first; the six view fields are then each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
