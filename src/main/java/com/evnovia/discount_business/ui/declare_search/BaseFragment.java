/*
 * Gives subclasses a callback to their host activity that is valid only between attach and detach.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public interface ActivityCallback {
        void onStatusChanged();
    }
    protected ActivityCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement ActivityCallback.
        callback = (ActivityCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }
}
