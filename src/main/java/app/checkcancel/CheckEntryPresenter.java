/*
 * Drives the entry step for a first check number: it supplies the input filters, fills the field
 * from a remembered or view-model value, watches typing to toggle the continue action, and writes
 * the submitted number to the shared view model. The screen calls start to attach a
 * CheckNumberWatcher and prefill, saveNumber to keep the typed text across a pause, and release to
 * detach and clear.
 */
package app.checkcancel;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.checkcancel.wizard.CheckNumberFilter;
import app.format.FormatUtils;

import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;

class CheckEntryPresenter {
    private final CheckCancellationViewModel viewModel;
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final CheckEntryScreen view;
    /**
     * Non-null once start has run; saveNumber ignores its input until then.
     */
    private CheckNumberWatcher watcher;
    /**
     * Typed text kept between a pause and the next start; it takes precedence over the view
     * model's value, and release sets it back to null.
     */
    private String savedNumber;

    public CheckEntryPresenter(Context context, CheckCancellationViewModel viewModel, LifecycleOwner lifecycleOwner, CheckEntryScreen view) {
        this.context = context;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    public InputFilter[] getInputFilters() {
        // Caps input at 10 characters; CheckNumberFilter is applied as well.
        return new InputFilter[]{new InputFilter.LengthFilter(10), new CheckNumberFilter()};
    }

    public void start() {
        watcher = new CheckNumberWatcher();
        view.addWatcher(watcher);

        if (savedNumber != null) {
            view.setNumber(savedNumber);
        } else {
            // Used only when nothing was saved, and put on the screen only if FormatUtils.hasText
            // accepts it.
            String existing = viewModel.getFirstCheckNumber();
            if (FormatUtils.hasText(existing)) {
                view.setNumber(existing);
            }
        }
    }

    public void saveNumber(String text) {
        if (watcher != null && text != null) {
            savedNumber = text;
        }

    }

    public void scheduleHideKeyboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.closeWizard();
            }
        }, 200);
    }

    public void dismissKeyboard() {
        view.closeWizard();
    }

    public void submitNumber(String text) {
        // Stored before proceed so the value is already in the view model when the step is
        // reported complete.
        viewModel.setFirstCheckNumber(text);
        view.proceed();
    }

    public void release() {
        if (watcher != null) {
            view.removeWatcher(watcher);
        }
        view.reset();
        savedNumber = null;
    }

    public class CheckNumberWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String current = s.toString();
            view.setInputText(current);
            // Continue shows only while the field holds text; clearing it hides the action again,
            // and INVISIBLE keeps its layout space.
            if (FormatUtils.hasText(current)) {
                view.setActionVisibility(View.VISIBLE);
            } else {
                view.setActionVisibility(View.INVISIBLE);
            }
        }
    }

    public interface CheckEntryScreen {

        void setInputText(String text);

        void reset();

        void addWatcher(CheckNumberWatcher watcher);

        void setActionVisibility(int visibility);

        void removeWatcher(CheckNumberWatcher watcher);

        void proceed();

        void closeWizard();

        void setNumber(String number);
    }
}
