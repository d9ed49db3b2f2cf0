package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.PlainViewBinding;

public class CheckDepositMaunalWrapperActivity extends ActionBannerTab {
    /**
     * Holds an empty layout that hosts the manual entry screen and relays its result.
     */
    PlainViewBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // 4475 is this wrapper's own request code; an OK result is passed back with its data, and
        // any other result just closes the wrapper.
        if(resultCode == Activity.RESULT_OK && requestCode == 4475) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if(requestCode == 4475){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PlainViewBinding) inflateBinding(R.layout.check_deposit_maunal_wrapper_activity);

        // Opens the manual entry screen shortly after this wrapper is laid out, once: a wrapper
        // recreated with saved state has it open already, and one left within the delay opens none.
        if (savedInstanceState != null) return;
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Intent intent = new Intent(CheckDepositMaunalWrapperActivity.this, CheckDepositMaunalActivity.class);
                // Uses the same request code that onActivityResult checks.
                startActivityForResult(intent, 4475);
            }
        }, 600);
    }
}
