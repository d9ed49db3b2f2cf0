/*
 * Fills a declaration details screen by reading the declaration and its optional expand data from
 * DeclarationActionsViewModel and pushing formatted values into the DeclarationView interface.
 * populate checks the view model's barcode string first: when it is non-empty it is shown as an
 * error and nothing else is filled. Otherwise it fills the status, title, amount, dates and
 * details. The status code and record type (Cash, Checks, Coupons) choose which of three progress
 * steps is current and which amount labels the steps show. Edit and delete finish the screen with
 * a result intent, and openDeclaration starts a type-specific expand activity.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter.BarcodePrefixType;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter.RecordType;
import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;

@SuppressWarnings("SameParameterValue")
class DeclarationActionsPresenter {


    /**
     * These are final String fields set from literals, which makes them compile-time constants.
     * That is what lets the switch statements below use them as case labels.
     */
    private final String statusCode13 = "13";
    private final String statusCode17 = "17";
    private final String statusCode01 = "01";
    private final String statusCode02 = "02";
    private final String statusCode15 = "15";
    private final String statusCode16 = "16";
    private final String statusCode11 = "11";
    private final String statusCode08 = "08";
    private final String statusCode09 = "09";
    private final String statusCode10 = "10";



    private final Context context;
    private final DeclarationView view;
    private final DeclarationActionsViewModel viewModel;
    private final androidx.lifecycle.LifecycleOwner lifecycleOwner;


    // ---------- Constructor ----------//
    public DeclarationActionsPresenter(Context context, DeclarationView view, DeclarationActionsViewModel viewModel, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }


    // ---------- Event Handlers ----------//

    public void closeScreen() {
        view.finish();
    }

    /**
     * The close listener is registered before the layout is shown.
     */
    public void bindLayoutCallbacks() {
        view.setCloseListener(new CloseListener());
        view.showLayout();
    }

    /**
     * Forwards the expand layout's close callback to view.onClosed.
     */
    public class CloseListener implements DeclarationsExpandLayout.CloseListener {
        @Override
        public void close() {
            view.onClosed();
        }
    }

    // ---------- Public Methods ----------//

    public void populate() {

        // A non-empty barcode in the view model is treated as error text. The early return skips
        // every other field.
        if (viewModel.getBarcode() != null && !viewModel.getBarcode().isEmpty()) {
            view.showError(viewModel.getBarcode());
            return;
        }

        updateBarcodeVisibility();

        BusinessCaseViewQuadeDexEntryBean declaration = viewModel.getDeclaration();

        showStatus(declaration);
        showTitle(declaration);
        showDeclaredAmount(declaration);
        showDates(declaration);
        showDeclarationDetails();
    }

    /**
     * Cash opens the amounts screen. Every other type goes to the shared checks/coupons screen,
     * which receives the type.
     */
    public void openDeclaration() {
        RecordType type = RecordType.getType(viewModel.getDeclaration().getRecordType());

        switch (type) {
            case Cash:
                openAmountsActivity();
                break;
            default:
                openChecksCouponsActivity(type);
                break;
        }
    }

    /**
     * The caller tells delete from edit by the "cont" extra. The declaration travels in the
     * "declaration" extra, and RESULT_OK marks the result as usable.
     */
    public void deleteDeclaration() {
        Intent intent = new Intent();
        intent.putExtra("cont", DeclarationsContextualFragment.ContextualAction.Delete);
        intent.putExtra("declaration", viewModel.getDeclaration());
        view.setResult(Activity.RESULT_OK, intent);
        view.finish();
    }

    /**
     * Edit finishes the screen at once. Delete first shows a dialog fragment. Any other action
     * does nothing, because the switch has no default.
     */
    public void handleResult(DeclarationsContextualFragment.ContextualAction action) {

        switch (action) {
            case Edit: {
                editDeclaration();
            }
            break;
            case Delete: {
                showDeleteDialog();
            }
            break;

        }
    }

    // ---------- Private Methods ----------//

    private void showDeleteDialog() {
        DeclarationActionsFragment fragment = new DeclarationActionsFragment();
        view.showDialog(fragment);
    }

    private void editDeclaration() {
        Intent intent = new Intent();
        intent.putExtra("cont", DeclarationsContextualFragment.ContextualAction.Edit);
        intent.putExtra("declaration", viewModel.getDeclaration());
        view.setResult(Activity.RESULT_OK, intent);
        view.finish();
    }

    private void showDeclaredAmount(BusinessCaseViewQuadeDexEntryBean declaration) {
        BigDecimal amount = declaration.getDeclarationAmount();
        view.setDeclaredAmount(amount);
    }

    private void showBarcode() {
        String barcode = viewModel.getDeclaration().getBarcode();
        view.setBarcode(barcode);

    }

    private void updateBarcodeVisibility() {
        // INVISIBLE hides the barcode but keeps its space in the layout, unlike GONE.
        int visibility = viewModel.isBarcodeVisible() ? View.VISIBLE : View.INVISIBLE;
        view.setBarcodeVisibility(visibility);
    }

    private void showDates(BusinessCaseViewQuadeDexEntryBean declaration) {

        String createDateString = declaration.getCreateDate();
        // A date without text shows "--". Otherwise the stored yyyyMMdd string is reformatted as
        // dd/MM/yy. The deposit date below follows the same rule.
        String createDateFormatted = !FormatUtils.hasText(createDateString) ? "--" : DateHelper.convertDate(createDateString, "yyyyMMdd", "dd/MM/yy");
        view.setCreateDate(createDateFormatted);

        String depositDateString = declaration.getDepositDate();
        String depositDateFormatted = FormatUtils.hasText(depositDateString) ? DateHelper.convertDate(depositDateString, "yyyyMMdd", "dd/MM/yy") : "--";
        view.setDepositDate(depositDateFormatted);
    }

    private void showEnvelopeNumber() {
        String envelopeNumber = viewModel.getDeclaration().getEnvelopeNum().toString();
        view.setEnvelopeNumber(envelopeNumber);

    }

    private void showDeclarationDetails() {
        showEnvelopeNumber();
        showBarcode();
        DeclarationExpandData data = viewModel.getExpandData();
        // Called even when data is null, because showDeclarerName falls back to the declaration's
        // own names.
        showDeclarerName(data);

        if (data != null) {
            showDifference(data);
        }

        BusinessCaseViewQuadeDexEntryBean declaration = viewModel.getDeclaration();
        RecordType type = RecordType.getType(declaration.getRecordType());
        String statusCode = declaration.getDeclarationStatusCode();

        // Cash never gets the buttons. For other types, the buttons show when the status is 15 or
        // 01, or when isActionAllowed is false. So Checks with 16 or 02 and Coupons with 02 hide
        // them, while Checks with 01 shows them.
        if ((!type.equals(RecordType.Cash) && (statusCode15.equals(statusCode) || statusCode01.equals(statusCode))) || (!type.equals(RecordType.Cash) && !isActionAllowed())) {
            view.showActionButtons();
        }

    }

    private void showDifference(DeclarationExpandData data) {
        RecordType type = RecordType.getType(viewModel.getDeclaration().getRecordType());

        // Cash data that is not a ResponseBean falls to the else branch. There isActionAllowed is
        // always false for Cash, so no difference is shown.
        if (type.equals(RecordType.Cash) && data instanceof DeclarationDetailsData.ResponseBean) {
            DeclarationDetailsData.ResponseBean dataTmp = (DeclarationDetailsData.ResponseBean) data;
            BigDecimal diff = dataTmp.getTotalDifferenceAmount();

            // A null or zero difference shows nothing, compared by value so that 0.00 also counts
            // as zero.
            if (diff != null && diff.compareTo(BigDecimal.ZERO) != 0) {
                // toPlainString avoids forms like 1E+3 that would fail the numeric check.
                String engString = dataTmp.getTotalDifferenceAmount().toPlainString();

                if (FormatUtils.hasText(engString) && FormatUtils.isNumeric(engString)) {
                    String diffDisplay;
                    // The sign is moved to the end. For example, "-12.5" becomes the formatted
                    // "12.5" followed by "-".
                    if (engString.startsWith("-"))
                        diffDisplay = FormatUtils.setDecimalsWithTrim(engString.substring(1)) + "-"; // minus sign goes after the number
                    else
                        diffDisplay = FormatUtils.setDecimalsWithTrim(engString);

                    String message = context.getResources().getString(R.string.declaration_diff, diffDisplay);
                    view.setDifference(message);
                }
            }

            // The fake bills warning is checked apart from the difference, so it can appear even
            // when the difference is zero.
            if (dataTmp.fakeBillsExist()) {
                String message = context.getResources().getString(R.string.fake_bills);
                view.showFakeBillsWarning(message);
            }

        } else
        {

            // Only Coupons with 02 and Checks with 16 or 02 get a difference line in this branch.
            // The amount arrives as a string and is formatted the same way as the Cash value.
            if (isActionAllowed()) {

                String amount = data.getDiffAmount();

                if (FormatUtils.hasText(amount) && FormatUtils.isNumeric(amount)) {
                    String amountText;
                    if (amount.startsWith("-"))
                        amountText = FormatUtils.setDecimalsWithTrim(amount.substring(1)) + "-"; // minus sign goes after the number
                    else
                        amountText = FormatUtils.setDecimalsWithTrim(amount);

                    String message = context.getResources().getString(R.string.declaration_diff, amountText);
                    view.setDifference(message);
                }
            }


        }
    }

    private void showDeclarerName(DeclarationExpandData data) {
        BusinessCaseViewQuadeDexEntryBean declaration = viewModel.getDeclaration();
        RecordType type = RecordType.getType(declaration.getRecordType());
        // Names from the declaration are the default. For Checks, expand data replaces them when
        // it is present.
        String name = declaration.getDeclaresFirstName() + " " + declaration.getDeclaresLastName();
        if (type.equals(RecordType.Checks)) {
            if (data != null) {
                name = data.getDeclaresFirstName() + " " + data.getDeclaresLastName();
            }
        }
        view.setDeclarerName(name);
    }

    private void showStatus(BusinessCaseViewQuadeDexEntryBean declaration) {
        String statusText = declaration.getDeclarationStatusDescription();
        String code = declaration.getDeclarationStatusCode();
        view.setStatusDescription(statusText);
        // Codes 13 and 17 show the plain status text instead of the step indicator. The
        // description is set for every code.
        if (code.equals(statusCode13) || code.equals(statusCode17)) {
            view.setStatusText(statusText);
        } else {
            showStatusByType(code, declaration);
        }
    }

    private void showStatusByType(String code, BusinessCaseViewQuadeDexEntryBean declaration) {
        RecordType type = RecordType.getType(declaration.getRecordType());
        // Cash steps read declared, deposited, counted. Checks and Coupons read declared,
        // received, deposited. Any other type sets neither headers nor steps.
        switch (type) {
            case Cash:
                view.setStepHeaders(context.getResources().getString(R.string.declared),
                        context.getResources().getString(R.string.deposited), context.getResources().getString(R.string.counted));
                applyCashStatus(code);
                break;
            case Checks:
                view.setStepHeaders(context.getResources().getString(R.string.declared), context.getResources().getString(R.string.recieved),
                        context.getResources().getString(R.string.deposited));
                applyChecksStatus(code);
                break;
            case Coupons:
                view.setStepHeaders(context.getResources().getString(R.string.declared),
                        context.getResources().getString(R.string.recieved), context.getResources().getString(R.string.deposited));
                applyCouponsStatus(code);
                break;
        }

    }

    private void showTitle(BusinessCaseViewQuadeDexEntryBean declaration) {
        // A title resource of 0 means the barcode prefix matched no known type, so the title is
        // left empty.
        int titleRes = BarcodePrefixType.getType(declaration.getBarcode(), context);
        String title;
        if (titleRes != 0) {
            title = context.getResources().getString(titleRes);
        } else {
            title = "";
        }
        view.setTitle(title);
    }

    ///////////////////////////////////////////////////////////////

    private void applyCashStatus(String code) {

        // 01 marks step 1, 02 step 2, and 08, 09 or 10 step 3. Other codes leave the step icons
        // and labels unset.
        switch (code) {
            case statusCode01:
                showFirstStep();
                break;
            case statusCode02:
                showSecondStep();
                break;
            case statusCode08:
                showThirdStep();
                break;
            case "09":
                showThirdStep();
                break;
            case "10":
                showThirdStep();
                break;
        }
    }

    private void applyCouponsStatus(String code) {
        // Coupons map 01, 15 and 02 to steps 1, 2 and 3. Other codes set nothing.
        switch (code) {
            case statusCode01:
                showFirstStep();
                break;
            case statusCode15:
                showSecondStep();
                break;
            case statusCode02:
                showThirdStep();
                break;
        }
    }

    private void applyChecksStatus(String code) {
        // Checks map 01 to step 1, 15 to step 2, and either 16 or 02 to step 3.
        switch (code) {
            case statusCode01:
                showFirstStep();
                break;
            case statusCode15:
                showSecondStep();
                break;
            case statusCode16:
                showThirdStep();
                break;
            case statusCode02:
                showThirdStep();
                break;
        }
    }

    ///////////////////////////////////////////////////////////////


    private void showFirstStep() {
        String cd = context.getString(R.string.accessibility_declaration_first_level_selected);
        int first = R.drawable.in_process_circle;
        int second = R.drawable.future_circle;
        int third = R.drawable.future_circle;

        view.setStepIcons(first, second, third);
        view.setFirstStepText(cd);
        view.setStepLabels(describeAmount(1), "", "");
    }

    private void showSecondStep() {
        String cd = context.getString(R.string.accessibility_declaration_second_level_selescted);
        int first = R.drawable.done_circle_copy;
        int second = R.drawable.in_process_circle;
        int third = R.drawable.future_circle;

        view.setStepIcons(first, second, third);
        view.setSecondStepText(cd);
        view.setStepLabels(describeAmount(1), describeAmount(2), "");
    }

    private void showThirdStep() {
        String cd = context.getString(R.string.accessibility_declaration_third_level_selected);
        int first = R.drawable.done_circle_copy;
        int second = R.drawable.done_circle_copy;
        int third = R.drawable.in_process_circle;

        view.setStepIcons(first, second, third);
        view.setThirdStepText(cd);
        view.setStepLabels(describeAmount(1), describeAmount(2), describeAmount(3));
    }

    // Amount and quantity suffix for the label of the given step; empty for cash
    private String describeAmount(int index)
    {
        BusinessCaseViewQuadeDexEntryBean declaration = viewModel.getDeclaration();
        RecordType type = RecordType.getType(declaration.getRecordType());
        String amountDeclarerd = "";
        // Steps 1 and 2 use the declared amount and quantity. Step 3 uses the actual bill values
        // for Coupons and the expand data totals for Checks. Cash, and any index other than 1 to
        // 3, keep the empty string.
        switch (type)
        {
            case Coupons:
                switch (index)
                {
                    case 1:
                    case 2:
                        amountDeclarerd = " (" +
                                context.getString(R.string.nis_symbol) + FormatUtils.formatBigDecimalTwo(declaration.getDeclarationAmount()) +  " ," +
                                FormatUtils.formatUpToTwoDecimals(declaration.getDeclarationQuantity()) + ")";
                        break;
                    case 3:
                        amountDeclarerd = " (" +
                                context.getString(R.string.nis_symbol) + FormatUtils.formatBigDecimalTwo(declaration.getActualBillAmount()) +  " ," +
                                FormatUtils.formatUpToTwoDecimals(declaration.getActualBillQuantity()) + ")";
                        break;
                }
                break;
            case Checks:
                switch (index)
                {
                    case 1:
                    case 2:
                        amountDeclarerd = " (" +
                                context.getString(R.string.nis_symbol) + FormatUtils.formatBigDecimalTwo(declaration.getDeclarationAmount()) +  " ," +
                                FormatUtils.formatUpToTwoDecimals(declaration.getDeclarationQuantity()) + ")";
                        break;
                    case 3:
                        // Reached through showThirdStep for Checks with code 16 or 02, and reads
                        // the totals from the view model's expand data.
                        DeclarationExpandData expandData = viewModel.getExpandData();

                        amountDeclarerd = " (" +
                                context.getString(R.string.nis_symbol) + FormatUtils.formatBigDecimalTwo(expandData.getTotalAmount()) +
                                " ," +
                                FormatUtils.formatUpToTwoDecimals(expandData.getTotalQuantity()) +
                                ")";
                        break;
                }
                break;
        }

        return amountDeclarerd;
    }

    private boolean isActionAllowed() {

        String statusCode = viewModel.getDeclaration().getDeclarationStatusCode();
        String type = viewModel.getDeclaration().getRecordType();

        // Coupons with 02, or Checks with 16 or 02. Cash, and every other pairing, gives false.
        return ((RecordType.getType(type).equals(RecordType.Coupons) && statusCode.equals(statusCode02)) ||
                (RecordType.getType(type).equals(RecordType.Checks) && statusCode.equals(statusCode16)) ||
                (RecordType.getType(type).equals(RecordType.Checks) && statusCode.equals(statusCode02)));
    }

    ///////////////////////////////////////////////////////////////

    private void openAmountsActivity() {
        // The cast needs the expand data to be a DeclarationDetailsData.ResponseBean.
        // openDeclaration reaches this method only for Cash.
        DeclarationDetailsData.ResponseBean details = (DeclarationDetailsData.ResponseBean) viewModel.getExpandData();
        Intent intent = new Intent(context, DeclarationAmountsExpandActivity.class);
        intent.putExtra("details", details);
        view.startActivity(intent);
        view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    private void openChecksCouponsActivity(RecordType type) {
        // The receiving screen gets the details, the record type and the declaration's own barcode
        // as extras.
        DeclarationExpandData details = viewModel.getExpandData();
        Intent intent = new Intent(context, DeclarationExpandChecksCouponsActivity.class);
        intent.putExtra("details", details);
        intent.putExtra("type", type);
        intent.putExtra("barcode", viewModel.getDeclaration().getBarcode());
        view.startActivity(intent);
        view.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    ///////////////////////////////////////////////////////////////


    public interface DeclarationView {
        void finish();
        void setResult(int result, Intent data);
        void showDialog(Fragment dialog);
        void setTitle(String title);
        void setStepHeaders(String first, String second, String third);
        void setStatusDescription(String statusDescription);
        void setStatusText(String statusText);
        void setStepIcons(int first, int second, int third);
        void setFirstStepText(String stepText);
        void setSecondStepText(String stepText);
        void setThirdStepText(String stepText);
        void setStepLabels(String first, String second, String third);
        void setDeclarerName(String declarerName);
        void setDeclaredAmount(BigDecimal declaredAmount);
        void setEnvelopeNumber(String envelopeNumber);
        void setCreateDate(String dateFormatted);
        void setDepositDate(String dateFormatted);
        void setBarcode(String barcode);
        void setBarcodeVisibility(int barcodeVisible);
        void showActionButtons();
        void overridePendingTransition(int fade_in, int fade_out);
        void setCloseListener(CloseListener callback);
        void showLayout();
        void startActivity(Intent intent);
        void onClosed();
        void setDifference(String diff);
        void showError(String error);
        void showFakeBillsWarning(String fakeBills);

    }
}
