/*
 * A LinearLayout row that inflates a stamp item into itself and holds a SignersGroup through
 * Lombok-generated accessors.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evnovia.discount_business.ui.workflow.SignersGroup;

import app.databinding.StampItemBinding;

import lombok.Getter;
import lombok.Setter;

public class ActionItemLayout extends LinearLayout {
    public StampItemBinding binding;
    @Setter
    @Getter
    private SignersGroup group;

    public ActionItemLayout(Context context) {
        super(context);
        binding = StampItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.binding.rightIcon.setOnClickListener(l);
    }

}
