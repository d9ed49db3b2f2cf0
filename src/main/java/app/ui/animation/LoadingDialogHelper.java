/*
 * Shows and hides a spinner dialog through one static reference. show builds a dialog with the
 * R.style.NewDialog theme holding only a ProgressBar and keeps it, and hide dismisses the kept
 * one. Before the first show the field is null, so hide must not come first or it throws
 * NullPointerException.
 */
package app.ui.animation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ideomobile.DiscountBusiness.R;

public class LoadingDialogHelper {

    private static LoadingDialog dialog;

    public static void show(Context ctx) {
        // This instance is never shown; it only serves as the receiver for create.
        dialog = new LoadingDialog(ctx);
        // A second show before hide replaces this reference, so hide then dismisses only the
        // newest dialog.
        dialog = dialog.create(ctx, "", "", true, false, null);
    }

    public static void hide(){
        dialog.dismiss();
    }

    private static class LoadingDialog extends Dialog {

        public LoadingDialog(Context ctx) {
            super(ctx, R.style.NewDialog);
        }

        // Builds and shows a separate dialog holding only a progress spinner
        public LoadingDialog create(Context ctx, CharSequence title,
                                    CharSequence message, boolean indeterminate,
                                    boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
            final LoadingDialog dialog = new LoadingDialog(ctx);

            dialog.setTitle(title);
            // show always passes false here, so the back key cannot cancel the dialog and it stays
            // up until dismissed.
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);

            final ProgressBar progressBar = new ProgressBar(ctx);

            dialog.addContentView(progressBar,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.show();

            return dialog;
        }

    }}
