/*
 * A compound view for one main-menu block. It inflates its own children into itself and exposes
 * the title, the see-all area with its text, and the recycler to the owning fragment. The initial
 * texts come from XML attributes read once in the constructor, and later calls to setCategoryTitle
 * and setButtonTitle replace them. The see-all area hides itself whenever its text is null or
 * empty.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import app.attrs.AttrIds;
import tracing.ClickTracer;

public class MainMenuNavigationLayout extends LinearLayout {

    private Context context;

    private DiscountFontTextView titleCategoryView, buttonTextView;
    private LinearLayout titleButtonLayout;
    private RecyclerView recyclerView;
    private String categoryTitle, buttonTitle;

    /**
     * This view has only the XML-inflation constructor, and it passes 0 as the default style
     * attribute.
     */
    public MainMenuNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs, 0);
    }

    private void initViews(AttributeSet attrs, int defStyleAttr) {
        // Inflating with this view as the parent attaches the children, so the lookups below
        // search only this view's own subtree.
        inflate(context, R.layout.main_menu_navigation_layout, this);

        titleCategoryView = findViewById(R.id.menuCategoryTittle);
        titleButtonLayout = findViewById(R.id.menuButtonToAllLayout);
        buttonTextView = findViewById(R.id.menuButtonTextView);

        // The field keeps its reference after CubesMenuFragment changes the recycler's id, so
        // getRecyclerView still works although a lookup by the old id no longer finds it.
        recyclerView = findViewById(R.id.cubesMenuRecyclerView);

        // The indexes are positions in the AttrIds array: 1 holds the category title and 0 the
        // button title, and a missing attribute gives null. Recycling has to follow both reads.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.MAIN_MENU_NAVIGATION_LAYOUT, defStyleAttr, 0);
        categoryTitle = typedArray.getString(1);
        buttonTitle = typedArray.getString(0);
        typedArray.recycle();

        setCategoryTitle(categoryTitle);
        setButtonTitle(buttonTitle);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getTitleButtonToAll() {
        return titleButtonLayout;
    }
    public DiscountFontTextView  getTitleCategoryMenu() {
        return titleCategoryView;
    }
    public DiscountFontTextView  getTitleTextView() {
        return buttonTextView;
    }

    public void setButtonTitle(String title) {
        buttonTextView.setText(title);

        // INVISIBLE rather than GONE keeps the button's space, so the title row keeps its size
        // whether or not the button shows.
        if (title == null || title.isEmpty()){
            titleButtonLayout.setVisibility(INVISIBLE);
        } else {
            titleButtonLayout.setVisibility(VISIBLE);
        }
    }

    public void setCategoryTitle(CharSequence title) {
        titleCategoryView.setText(title);
    }

    /**
     * Each call replaces the previous listener. The click is wrapped in ClickTracer enter and exit
     * calls, with exit in a finally block.
     */
    public void setOnTitleButtonClickListener(final OnTitleButtonClickListener listener) {
        titleButtonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracer.onClickEnter(v);
                try {
                    listener.onTitleButtonClick();
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        });
    }

    public interface OnTitleButtonClickListener {
        void onTitleButtonClick();
    }

}
