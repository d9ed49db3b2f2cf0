package base;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's plain fragment-hosting activities (DeferredDialogActivity): a FragmentActivity
 * with the support fragment manager and onResumeFragments.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
