package com.evnovia.discount_business.ui.my_profile.my_account_lobby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.PersonalDetailHolderBinding;

/**
 * One row of the account lobby's personal details (two icons, two texts and a divider). The lobby
 * adapter fills the row through its binding.
 */
public class PersonalDetail extends FrameLayout {

    public final PersonalDetailHolderBinding binding;

    public PersonalDetail(Context context) {
        this(context, null);
    }

    public PersonalDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PersonalDetailHolderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
