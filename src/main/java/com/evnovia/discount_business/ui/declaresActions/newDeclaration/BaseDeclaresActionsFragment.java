package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.StatusBarHelper;

public class BaseDeclaresActionsFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a DeclaresActionsActivity, otherwise this cast throws.
        DeclaresActionsActivity activity = (DeclaresActionsActivity) this.requireActivity();
        activity.setTitle(getString(R.string.cash_declare_activity_title));
    }

    /**
     * calculate container height to prevent fragment from colliding with floating button
     *
     * @param view view whose height is adjusted
     * @param btn  floating button the view must stay above
     */
    protected void adjustViewHeight(View view, View btn) {

        // Positions come from getLocationOnScreen, so this only gives real values after the views
        // are laid out.
        int deviceHeight = this.getResources().getDisplayMetrics().heightPixels - StatusBarHelper.getStatusBarHeight();
        int adjustedH = deviceHeight / 3; //one third of device height
        int viewH = view.getHeight();

        int[] viewCoords = new int[2];
        int[] buttonCoords = new int[2];

        //get coordinates of views on screen
        view.getLocationOnScreen(viewCoords);
        btn.getLocationOnScreen(buttonCoords);

        // Changes the height only while the view's bottom is above the button top plus a 10px
        // margin. For example, deviceHeight 1800 gives adjustedH 600. With the view at y=400 and
        // the button at y=900, 400+600+10 exceeds 900, so the height becomes 900−400−10 = 490.
        if (viewCoords[1] + viewH < buttonCoords[1] + 10) {
            if ((viewCoords[1] + adjustedH + 10) > buttonCoords[1]) {
                view.getLayoutParams().height = buttonCoords[1] - viewCoords[1] - 10;
            } else {
                view.getLayoutParams().height = adjustedH;
            }
        }
    }


}
