/*
 * Shows one account row that can be swiped sideways to reveal the account's IBAN. Setters write
 * account, balance, amount and IBAN into the inflated binding and keep the first container's
 * accessibility description in step. onLayout sizes inner layouts from measured views and installs
 * touch listeners on both scroll views. SwipeTouchListener then tracks whether the touch began at
 * or right of thirdLayout and whether the row is open, drags firstScroll with the finger and snaps
 * it open or closed on release. Taps on a closed row go to ClickCallback; touches on the IBAN
 * subtitle go to AccountCallback.
 */
package app.ui.iban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ForeignAccountHolderBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.nestedscrolling.NGSObservableHorizontalScrollView;

public class IbanAccountView extends ConstraintLayout {

    /**
     * X where the latest swipe touch went down; compared on release to tell a drag from a still
     * release.
     */
    private float touchStartX;
    /**
     * True when the latest down touch landed at or right of thirdLayout; decides together with
     * opened whether moves drag the row.
     */
    private boolean touchingDown = false;
    /**
     * Whether the row is scrolled to show the IBAN; changed only on release in SwipeTouchListener.
     */
    private boolean opened = false;
    private ClickCallback listener;
    private AccountCallback callback;
    private CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount;
    /**
     * Set by setBalance, or empty when it gets null; setAccount prefixes it to the account title
     * unless cash is true.
     */
    private String currency;
    /**
     * Null until setIban's posted runnable runs; while it is null, a down touch at or right of
     * thirdLayout asks AccountCallback to select the linked account.
     */
    private String iban;
    public ForeignAccountHolderBinding binding;
    private Context context;

    public IbanAccountView(Context context, AccountCallback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches to this view as root, so the binding's views become children of this layout.
        binding = ForeignAccountHolderBinding.inflate(inflater, this, true);
    }


    public void setAccount(String account, boolean cash) {
        // Only a currency stored by an earlier setBalance is prefixed, so setBalance has to run
        // first; for example currency "USD" and account "123" give "USD123".
        if (currency != null && !cash) {
            binding.accountInfo.getBinding().accountTitle.setText(currency + account);
        } else {
            binding.accountInfo.getBinding().accountTitle.setText(account);
        }
        binding.ibanLayout.setaccount(account);
        binding.firstContainer.setContentDescription(AccessibilityHelper.insertSpaces(account) + " " + AccessibilityHelper.insertSpaces(binding.ibanLayout.getIban()));
    }

    public void setBalance(String balance, String currency) {

        binding.accountInfo.getBinding().availableAmount.setCurrency(currency);
        binding.accountInfo.getBinding().availableAmount.setText(balance);
        // A null currency is stored as empty so that setAccount can concatenate it, while the
        // amount view itself still receives null.
        if (currency != null)
            this.currency = currency;
        else
            this.currency = "";
    }

    public void setAmount(String amount, String currency) {
        binding.accountInfo.getBinding().balanceAmount.setCurrency(currency);
        binding.accountInfo.getBinding().balanceAmount.setText(amount);
    }

    public void showIndicator() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public void hideIndicator() {
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    public void setIban(String iban) {
        final String ibanToSet = iban;
        // Posted to the IBAN layout's queue, so the field, the layout and the description change
        // on a later turn of the UI loop, not when this method returns.
        binding.ibanLayout.post(new Runnable() {
            @Override
            public void run() {
                IbanAccountView.this.iban = ibanToSet;
                binding.ibanLayout.setIban(IbanAccountView.this.iban);
                binding.firstContainer.setContentDescription(AccessibilityHelper.insertSpaces(binding.ibanLayout.getAccount()) + " " + AccessibilityHelper.insertSpaces(IbanAccountView.this.iban));
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Widths come from views measured in this pass; the layout params are changed in place
        // without requesting a new layout.
        binding.firstRelative.getLayoutParams().width = binding.accountInfo.getWidth();
        binding.ibanLayout.getLayoutParams().width = binding.accountInfo.getWidth();
        binding.secondRelative.getLayoutParams().width = binding.accountInfo.getWidth();
        binding.thirdLayout.getLayoutParams().width = binding.firstLayout.getWidth();
        binding.thirdLayout.getLayoutParams().height = binding.fourthLayout.getHeight();

        // When the layout did not change, the first container and thirdLayout become visible and
        // their descriptions are rebuilt; a changed layout leaves them as they are.
        if (!changed) {
            binding.firstContainer.setVisibility(VISIBLE);
            String description = AccessibilityHelper.insertSpaces(binding.ibanLayout.getAccount()) + " " + AccessibilityHelper.insertSpaces(binding.ibanLayout.getIban());
            binding.firstContainer.setContentDescription(description);
            binding.thirdLayout.setVisibility(VISIBLE);
            binding.thirdLayout.setContentDescription(binding.subtitleText.getText() + ". " + getContext().getString(R.string.accessibility_double_click_to_activate));
        }

        // New listeners replace the old ones on every layout pass, and the loading view is hidden
        // on each pass too.
        binding.secondScroll.setOnTouchListener(new SwipeTouchListener());
        binding.firstScroll.setOnTouchListener(new ScrollTouchListener());
        hideIndicator();
    }


    /**
     * Run through postDelayed so the snap happens after the current touch handling returns.
     */
    private class ScrollRunnable implements Runnable {
        private NGSObservableHorizontalScrollView scrollView;
        private final int position;

        public ScrollRunnable(NGSObservableHorizontalScrollView view, int position) {
            scrollView = view;
            this.position = position;
        }

        @Override
        public void run() {
            scrollView.fullScroll(position);
        }
    }

    private class ScrollTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Scrolls to the touch x and returns false, so the scroll view still handles the event
            // itself.
            v.scrollTo((int) event.getX(), (int) v.getY());
            return false;
        }
    }

    private class SwipeTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Drags when the touch began at or right of thirdLayout on a closed row, or
                    // elsewhere on an open row. The scroll x is thirdLayout's x minus the finger's
                    // x; for example thirdLayout at 600 and the finger at 450 scroll to 150.
                    if (touchingDown && !opened) {
                        // On a closed row the finger must be left of thirdLayout, which keeps the
                        // scroll x positive.
                        if (event.getX() < binding.thirdLayout.getX()) {
                            binding.firstScroll.scrollTo((int) (binding.thirdLayout.getX() - event.getX()), binding.firstScroll.getScrollY());
                        }
                    } else {
                        if (opened && !touchingDown) {
                            binding.firstScroll.scrollTo((int) (binding.thirdLayout.getX() - event.getX()), binding.firstScroll.getScrollY());
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if ((touchingDown && !opened) || (!touchingDown && opened)) {

                        // A release below the maximum scroll amount, away from touchStartX, snaps
                        // closed; a release at the start x or at full scroll snaps open and
                        // announces the account and IBAN.
                        if (binding.firstScroll.getScrollX() < binding.firstScroll.getMaxScrollAmount() && event.getX() != touchStartX) {
                            binding.firstScroll.postDelayed(new ScrollRunnable(binding.firstScroll, View.FOCUS_LEFT), 0);
                            opened = false;
                            // change the icon
                            binding.leftIcon.setImageResource(R.drawable.iban_left_arrow);
                            AccessibilityHelper.announce(context.getString(R.string.iban_closed), context);
                        } else {
                            binding.firstScroll.postDelayed(new ScrollRunnable(binding.firstScroll, View.FOCUS_RIGHT), 0);
                            opened = true;
                            // change the icon
                            binding.leftIcon.setImageResource(R.drawable.iban_right_arrow);
                            String ttsOpened = context.getString(R.string.iban_opened) + ": " + binding.ibanLayout.getAccount() + ", " + binding.ibanLayout.getIban();
                            AccessibilityHelper.announce(ttsOpened, context);
                        }
                    } else {
                        // A plain tap on a closed row goes to onLeftTap when left of the account
                        // title and to onRightTap otherwise, with an iban that may still be null.
                        // The listener must have been set through setOnClickListener first.
                        if (!opened) {
                            double leftAccountTextX = binding.accountInfo.getBinding().accountTitle.getX();
                            if (event.getX() <= leftAccountTextX) {
                                listener.onLeftTap();
                            } else {
                                listener.onRightTap(iban);
                            }
                        } else {
                            // Reached only with touchingDown true, so releasing a touch made at or
                            // right of thirdLayout on an open row closes it.
                            if (touchingDown && opened) {
                                // close the open section
                                binding.firstScroll.postDelayed(new ScrollRunnable(binding.firstScroll, View.FOCUS_LEFT), 0);
                                opened = false;
                                binding.leftIcon.setImageResource(R.drawable.iban_left_arrow);
                                AccessibilityHelper.announce(context.getString(R.string.iban_closed), context);
                           }
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // A down touch at or right of thirdLayout starts a swipe. A down touch between
                    // the IBAN subtitle and thirdLayout reports an IBAN click. Anywhere else only
                    // clears touchingDown.
                    if (event.getX() >= binding.thirdLayout.getX()) {
                        // record down location
                        if (iban == null) {
                            // With no IBAN yet, passes the linked account from setCaLinkedData and
                            // this view to the callback.
                            callback.onAccountSelected(linkedAccount, IbanAccountView.this);
                        }
                        touchStartX = event.getX();
                        touchingDown = true;
                    } else if (event.getX() >= binding.ibanLayout.binding.subtitle.getX() && event.getX() <= binding.thirdLayout.getX()) {
                        touchingDown = false;
                        callback.onIbanClicked(iban);
                    } else {
                        touchingDown = false;
                    }
                    break;
            }
            // Returns false so the scroll view keeps its own scrolling behavior.
            return false;
        }
    }

    public void setCaLinkedData(CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount) {
        this.linkedAccount = linkedAccount;
    }

    public void setExchangeRate(String text) {
        binding.accountInfo.getBinding().accountLabel.setText(text);
    }

    /**
     * An overload taking ClickCallback, separate from View.setOnClickListener; taps on a closed
     * row need it set.
     */
    public void setOnClickListener(ClickCallback listener) {
        this.listener = listener;
    }

    public interface ClickCallback {
        void onLeftTap();

        void onRightTap(String iban);
    }

    public interface AccountCallback {
        void onIbanClicked(String iban);

        void onAccountSelected(CALinkedAccountsDetailsData.LinkedAccountEntryClass account, IbanAccountView view);
    }
}
