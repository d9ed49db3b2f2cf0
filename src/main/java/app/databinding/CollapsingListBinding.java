/*
 * Keeps references to a screen built around a collapsing toolbar inside an app bar. The screen
 * also has header and footer rows, a banner image, a scroll view, a divider, a content layout and
 * a recycler view. Only field storage happens here; no inflate method exists, so a subclass must
 * call the protected constructor with every view already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final AppBarLayout appBar;

  public final LinearLayout header;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout footer;

  public final ImageView banner;

  public final ScrollView scrollView;

  public final View divider;

  public final ConstraintLayout content;

  protected CollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppBarLayout appBar, LinearLayout header,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout footer, ImageView banner,
      ScrollView scrollView, View divider, ConstraintLayout content) {
    // Each view is assigned only after super runs, and because the fields are final they cannot be
    // reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.appBar = appBar;
    this.header = header;
    this.collapsingToolbar = collapsingToolbar;
    this.footer = footer;
    this.banner = banner;
    this.scrollView = scrollView;
    this.divider = divider;
    this.content = content;
  }
}
