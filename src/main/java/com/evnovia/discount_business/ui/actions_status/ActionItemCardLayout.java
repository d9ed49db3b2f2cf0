/*
 * A LinearLayout card that inflates a stamp row into itself and holds a SignersGroup through
 * Lombok-generated accessors.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evnovia.discount_business.ui.workflow.SignersGroup;

import app.databinding.SyncStampItemViewBinding;

import lombok.Getter;
import lombok.Setter;

public class ActionItemCardLayout extends LinearLayout {
    public SyncStampItemViewBinding binding;
    @Setter
    @Getter
    private SignersGroup group;

    public ActionItemCardLayout(Context context) {
        super(context);
        binding = SyncStampItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.binding.arrowImage.setOnClickListener(l);
    }

}
