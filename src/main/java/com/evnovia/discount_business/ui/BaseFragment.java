package com.evnovia.discount_business.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the world lobby fragments that MainActivity's tabs host.
 */
public abstract class BaseFragment extends Fragment {
}
