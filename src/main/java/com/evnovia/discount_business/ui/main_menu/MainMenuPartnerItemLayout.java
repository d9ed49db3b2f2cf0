package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.MainMenuPartnerItemBinding;

/**
 * One partner item of the main menu's partners row, laid out from main_menu_partner_item_layout.
 */
public class MainMenuPartnerItemLayout extends FrameLayout {

    public final MainMenuPartnerItemBinding binding;

    public MainMenuPartnerItemLayout(Context context) {
        this(context, null);
    }

    public MainMenuPartnerItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MainMenuPartnerItemBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
