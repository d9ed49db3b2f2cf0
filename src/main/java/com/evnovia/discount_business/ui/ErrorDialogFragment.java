/*
 * Error dialog fragment that passes its image, title, message and button texts through the
 * arguments bundle. It reads them back into fields in onCreate and applies them in onCreateDialog
 * to a titleless Dialog. Each value is applied only when its view field is non-null, and null or
 * empty values hide the matching view. Cancelling the dialog notifies an optional CancelListener.
 */
package com.evnovia.discount_business.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {

    private CancelListener cancelListener;

    private int imageResId;
    private String errorTitle;
    private String message;
    private String positiveText;
    private String negativeText;

    private ImageView imageView;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;


    /**
     * The bundle keys here must match the ones read in onCreate. Storing the values as arguments
     * lets them survive the system re-creating the fragment.
     */
    public static ErrorDialogFragment newInstance(int imageResId, String errorTitle, String message, String positiveText,
                                             String negativeText, int buttonAction){
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt("imageResource", imageResId);
        args.putString("errorTitle", errorTitle);
        args.putString("msgText", message);
        args.putString("positiveButtonText", positiveText);
        args.putString("negativeButtonText", negativeText);
        fragment.setArguments(args);
        return fragment;
    }


    public void setCancelListener(CancelListener listener){
        this.cancelListener = listener;
    }

    /**
     * Called when the dialog is cancelled, for example by back or an outside touch, not on every
     * dismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancelled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // Without arguments the fields keep their defaults, a zero image id and null strings. The
        // image, title, message and negative button would then all be hidden.
        if (bundle != null){
            imageResId = bundle.getInt("imageResource");
            errorTitle = bundle.getString("errorTitle");
            message = bundle.getString("msgText");
            positiveText = bundle.getString("positiveButtonText");
            negativeText = bundle.getString("negativeButtonText");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity());
        // requestFeature must run before any content is set on the window, otherwise it throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // A zero image id means no image, so the view is hidden instead of being given a resource.
        if (imageResId == 0 && this.imageView != null){
            this.imageView.setVisibility(View.GONE);
        } else if (this.imageView != null){
            this.imageView.setImageResource(imageResId);
        }

        if (this.errorTitle != null && !this.errorTitle.isEmpty() && this.titleView != null){
            this.titleView.setText(errorTitle);
            this.titleView.setVisibility(View.VISIBLE);
        } else if (this.titleView != null){
            this.titleView.setVisibility(View.GONE);
        }

        if (this.message != null && !this.message.isEmpty() && this.messageView != null){
            this.messageView.setText(message);
            this.messageView.setVisibility(View.VISIBLE);
        } else if (this.messageView != null){
            this.messageView.setVisibility(View.GONE);
        }

        // The positive text is applied even when empty, whereas the negative button is hidden for
        // null or empty text. For example, a negativeText of "" removes the negative button.
        if (this.positiveText != null && positiveButton != null){
            this.positiveButton.setText(positiveText);
        }

        if (this.negativeText != null && !this.negativeText.isEmpty() && negativeButton != null){
            this.negativeButton.setText(negativeText);
        } else if (this.negativeButton != null){
            this.negativeButton.setVisibility(View.GONE);
        }

        return dialog;

    }


    public interface CancelListener{
        void onCancelled();
    }


}
