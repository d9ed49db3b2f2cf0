/*
 * Shows a loan's amortization schedule as a list and, on request, a details panel above it.
 * onStart reads the account numbers, loan name, currency and schedule from the intent. When no
 * schedule was passed, it looks one up in the cache by loan account, then fills the list through
 * AmortizationAdapter. Tapping the divider or the subtitle rebuilds the detail rows and the
 * comment from the current fields and adds an ItemInfoFragment to the frame container. The close
 * icon requests portrait orientation and finishes.
 */
package com.evnovia.discount_business.ui.loans;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameRecyclerBinding;
import app.format.FormatUtils;
import app.loans.lobby.AmortizationAdapter;
import app.loans.lobby.ItemInfoFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.itemExpand.ItemInformation;

import java.util.ArrayList;

import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

public class DischargeTableActivity extends ActionBannerTab {

    private FrameRecyclerBinding binding;

    private LoanEstablishData establishData;
    /**
     * Recreated on every details tap, so rows from earlier taps are not carried over.
     */
    private ArrayList<ItemInformation> items;
    /**
     * comment is set only when the schedule's comment lines produce text, so it stays null until
     * then and keeps its last value on a rebuild that yields none.
     */
    private String loanName, loanAccount, arrearsAccount, currency, comment;
    private AmortizationScheduleClass amortizationSchedule;

    private void addItem(String header, String body, boolean isOpen, View.OnClickListener clickListener) {
        ItemInformation item = new ItemInformation(header, body, isOpen, clickListener);
        items.add(item);
    }

    /**
     * Always adds the loan name, loan account and arrears rows. The partial-period row and the
     * comment are added only when a schedule is present.
     */
    private void buildItemList() {
        items = new ArrayList<>();
        addItem(getString(R.string.NameOfTheLoan), loanName, false, null);
        addItem(getString(R.string.discharge_board_loan_account), loanAccount, false, null);
        addItem(getString(R.string.discharge_board_loan_arrears), arrearsAccount, false, null);

        if(amortizationSchedule != null){
            String partialPeriod = amortizationSchedule.getPartialPeriodInDays();
            // add partial period only if greater than 0.
            if (partialPeriod != null && !partialPeriod.isEmpty() && Integer.parseInt(partialPeriod) > 0) {
                addItem(getString(R.string.more_info_text), partialPeriod, false, null);
            }
            // Starts empty, so a schedule without a comment block runs the loop zero times and
            // leaves comment untouched.
            ArrayList<AmortizationScheduleClass.CommentBlockBean.LineEntryBeanX> commentData = new ArrayList<>();
            String fullComment = "";
            String lastFeeType = "";
            // add comment details
            AmortizationScheduleClass.CommentBlockBean commentBlock = amortizationSchedule.getCommentBlock();
            if (commentBlock != null) {
                commentData = (ArrayList<AmortizationScheduleClass.CommentBlockBean.LineEntryBeanX>) commentBlock.getLineEntry();
            }
            // Consecutive lines with the same fee type are joined with a space, and a new fee type
            // starts a paragraph after a blank line. For fee types A, A, B with comments x, y, z,
            // fullComment becomes "\n\nx y\n\nz".
            for (AmortizationScheduleClass.CommentBlockBean.LineEntryBeanX line : commentData) {
                if (line.getFeeType().equals(lastFeeType))
                    fullComment += " " + line.getComment();
                else {
                    lastFeeType = line.getFeeType();
                    fullComment += "\n\n" + line.getComment();
                }
            }
            if (FormatUtils.hasText(fullComment)) {
                comment = fullComment;
            }
        }
    }

    /**
     * The adapter is built on the calling thread, and only attaching it to the RecyclerView is
     * posted to the UI thread. The layout manager override gives each row full width and
     * wrap-content height.
     */
    private void setupRecyclerView() {
        final AmortizationAdapter adapter = new AmortizationAdapter(amortizationSchedule, getBaseContext(), currency);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemList.setAdapter(adapter);
                binding.itemList.setLayoutManager(new LinearLayoutManager(DischargeTableActivity.this) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout. Reading the intent and wiring the views happen in onStart, so
        // that work runs again each time the activity starts.
        binding = (FrameRecyclerBinding) inflateBinding(R.layout.discharge_board_layout);
    }

    @Override
    public void onStart() {
        super.onStart();

        loanAccount = getIntent().getStringExtra("loanAccount");
        arrearsAccount = getIntent().getStringExtra("arrearsAccount");
        loanName = getIntent().getStringExtra("LoansName");
        currency = getIntent().getStringExtra("currency");

        // A schedule passed in the intent takes precedence over the cached one.
        amortizationSchedule = getIntent().getParcelableExtra("amortizeData");
        if(amortizationSchedule == null){
            amortizationSchedule = DiscountApplication.cacheManager.getAmortizationSchedule(loanAccount);
        }

        establishData = getIntent().getParcelableExtra("extraEstablishData");

        binding.titleText.setText(getString(R.string.discharge_board_loan_account)+" "+loanAccount);

        binding.itemList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        RecyclerSnapHelper helper = new RecyclerSnapHelper();
        helper.attachToRecyclerView(binding.itemList);

        binding.iconImage.setOnClickListener(new CloseClickListener());


        setupRecyclerView();

        binding.divider.setOnClickListener(new ShowDetailsClickListener());
        binding.subtitleText.setOnClickListener(new ShowDetailsClickListener());
        // Combines the layout's footer text with the title set above into one spoken description
        // for the bottom area.
        binding.bottomLayout.setContentDescription(binding.footerText.getText() + "\n " + binding.titleText.getText() + "\n ");
        // super.binding is the base tab screen's own binding, separate from this class's binding
        // field. Its tab banner is hidden on this screen.
        super.binding.tabBanner.setVisibility(View.GONE);
    }
    /**
     * Each tap rebuilds the rows from the current fields and adds a new ItemInfoFragment. The
     * ClickTracer exit call sits in finally, so it runs even if building the list throws.
     */
    private class ShowDetailsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                buildItemList();
                ItemInfoFragment infoFragment = ItemInfoFragment.newInstance(items, comment);

                getSupportFragmentManager().beginTransaction().add(binding.frameContainer.getId(), infoFragment).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Requests portrait orientation before finishing the activity.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
