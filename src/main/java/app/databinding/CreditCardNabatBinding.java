/*
 * Binds a credit-card summary screen that nests nine other bindings inside its layout, alongside a
 * chart and many text views and separators. The static block records where each included layout
 * sits. mapBindings then fills one 34-slot array for the whole tree, and the private constructor
 * casts each slot to the type the superclass expects and registers every included binding as
 * contained. invalidateAll, executeBindings and hasPendingBindings each handle this binding's own
 * dirty flag and then pass the same call on to each of the nine included bindings, so the nested
 * layouts refresh together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.credit_cards_nabat.ChartView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CreditCardNabatBinding extends ChartSectionBinding {

    // includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // views
    private final ConstraintLayout mainLayout;
    private final ConstraintLayout secondaryLayout;
    // view ids
    private static final SparseIntArray sViewsWithIds;

    static{
        // 34 matches the array length passed to mapBindings. The slots are the root, two
        // containers, nine included bindings and twenty-two id-mapped views at indices 12 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // These layouts sit inside the view at index 1: the first goes to slot 3, and four
        // title_value_item layouts go to slots 8 to 11. Names, slots and layout ids line up
        // position by position.
        sIncludes.setIncludes(1 , new String[]{"fragment_credit_card_nabat_account_frameworks_item",
                            "title_value_item","title_value_item","title_value_item","title_value_item"},
                        new int[]{3,8,9,10,11},
                        new int[]{com.ideomobile.DiscountBusiness.R.layout.fragment_credit_card_nabat_account_frameworks_item,
                                        com.ideomobile.DiscountBusiness.R.layout.title_value_item,
                                        com.ideomobile.DiscountBusiness.R.layout.title_value_item,
                                        com.ideomobile.DiscountBusiness.R.layout.title_value_item,
                                        com.ideomobile.DiscountBusiness.R.layout.title_value_item}
        );
        // Four benefit_holder includes sit inside the view at index 2 and take slots 4 to 7.
        sIncludes.setIncludes(2 ,new String[]{"benefit_holder",
                            "benefit_holder","benefit_holder","benefit_holder"},
                            new int[]{4,5,6,7},
                            new int[]{com.ideomobile.DiscountBusiness.R.layout.benefit_holder,
                                        com.ideomobile.DiscountBusiness.R.layout.benefit_holder,
                                        com.ideomobile.DiscountBusiness.R.layout.benefit_holder,
                                        com.ideomobile.DiscountBusiness.R.layout.benefit_holder}
                );

        // Ids start at 12 because slots 0 to 11 are taken by the root, the two containers and the
        // included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.chart_layout, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.chart_title, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.chart, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.frame_top_seperator, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.frame_bottom_seperator, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.benefit_icon, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.benefits_title, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.benefits_bottom_seperator, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.title_frame_all_cards, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.value_frame_all_cards, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.interes_top_seperator, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.interests_title, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.interests, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.interes_bottom_seperator, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.club_title, 26);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.club, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.club_seperator, 28);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.commissions_title, 29);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.comissions, 30);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.commission_seperator, 31);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.to_your_knowledge, 32);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bolts_layout, 33);

    }

    // values
    private long mDirtyFlags = -1L;

    public CreditCardNabatBinding(androidx.databinding.DataBindingComponent component , View view){
        // For included layouts, mapBindings stores their own binding objects, so slots 3 to 11
        // hold bindings rather than views.
        this(component , view,
                ViewDataBinding.mapBindings(component , view , 34 , sIncludes, sViewsWithIds)
        );
    }

    private CreditCardNabatBinding(androidx.databinding.DataBindingComponent component , View view , Object[]objects){

        // 9 is the local field count, matching the nine included bindings. The arguments follow
        // the superclass parameter order, so slot numbers jump around; slots 3 to 11 are cast to
        // binding types and the rest to views.
        super(component,view,9
                ,(TwoLabelBinding) objects[10]
                ,(TwoLabelBinding) objects[11]
                ,(ImageView) objects[17]
                ,(ConstraintLayout) objects[2]
                ,(View) objects[19]
                ,(DiscountFontTextView) objects[18]
                ,(LinearLayout) objects[33]
                ,(ChartView) objects[14]
                ,(ConstraintLayout) objects[12]
                ,(DiscountFontTextView) objects[13]
                ,(AmountTextBinding) objects[5]
                ,(DiscountFontTextView) objects[27]
                ,(View) objects[28]
                ,(DiscountFontTextView) objects[26]
                ,(DiscountFontTextView) objects[30]
                ,(View) objects[31]
                ,(DiscountFontTextView) objects[29]
                ,(View) objects[16]
                ,(View) objects[15]
                ,(CreditCardNabatAccountFrameworksItemBinding) objects[3]
                ,(AmountTextBinding) objects[6]
                ,(View) objects[25]
                ,(View) objects[22]
                ,(DiscountFontTextView) objects[24]
                ,(DiscountFontTextView) objects[23]
                ,(TwoLabelBinding) objects[8]
                ,(TwoLabelBinding) objects[9]
                ,(AmountTextBinding) objects[4]
                ,(DiscountFontTextView) objects[20]
                ,(DiscountFontTextView) objects[32]
                ,(AmountTextBinding) objects[7]
                ,(DiscountFontTextView) objects[21]
        );

        // Each included binding held in the superclass fields is linked to this binding as its
        // container.
        setContainedBinding(this.firstHeader);
        setContainedBinding(this.secondHeader);
        // Not passed to setContainedBinding; only its tag is cleared.
        this.chartContainer.setTag(null);
        setContainedBinding(this.summaryInclude);
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.detailInclude);
        setContainedBinding(this.thirdHeader);
        setContainedBinding(this.fourthHeader);
        // The root (slot 0) and the secondary container (slot 1) are kept in this class rather
        // than in the superclass.
        this.mainLayout = (ConstraintLayout) objects[0];
        this.mainLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout)objects[1];
        this.secondaryLayout.setTag(null);
        setContainedBinding(this.extraInclude);
        setContainedBinding(this.actionInclude);

        setRootTag(view);
        // Also invalidates all nine includes. A null include field would throw
        // NullPointerException here, so every included layout must exist in the inflated view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        synchronized (this){
            // The flag is cleared under the lock before the includes run, so a change flagged
            // during the nested runs sets it again and is not lost.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, in this fixed order, rather
        // than waiting for a separate pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.extraInclude);
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.detailInclude);
        ViewDataBinding.executeBindingsOn(this.actionInclude);
        ViewDataBinding.executeBindingsOn(this.thirdHeader);
        ViewDataBinding.executeBindingsOn(this.fourthHeader);
        ViewDataBinding.executeBindingsOn(this.firstHeader);
        ViewDataBinding.executeBindingsOn(this.secondHeader);
    }

    @Override
    public boolean hasPendingBindings() {

        // Checks this binding's flag first, then each include in the same order as
        // executeBindings, returning true at the first one that has work.
        synchronized (this){
            if(mDirtyFlags != 0L){
                return true;
            }
        }
        if(this.toolbarInclude.hasPendingBindings()){
            return true;
        }
        if(this.extraInclude.hasPendingBindings()){
            return true;
        }
        if(this.summaryInclude.hasPendingBindings()){
            return true;
        }
        if(this.detailInclude.hasPendingBindings()){
            return true;
        }
        if(this.actionInclude.hasPendingBindings()){
            return true;
        }
        if(this.thirdHeader.hasPendingBindings()){
            return true;
        }
        if(this.fourthHeader.hasPendingBindings()){
            return true;
        }
        if(this.firstHeader.hasPendingBindings()){
            return true;
        }
        if(this.secondHeader.hasPendingBindings()){
            return true;
        }

        // Only reached when this binding and all nine includes are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // 512 is 1 << 9, the bit just above positions 0 to 8, one position for each of the
            // nine included bindings. Any non-zero value makes hasPendingBindings return true.
            this.mDirtyFlags = 512L;
        }
        // The includes are invalidated too, so a full refresh reaches the nested layouts.
        this.toolbarInclude.invalidateAll();
        this.extraInclude.invalidateAll();
        this.summaryInclude.invalidateAll();
        this.detailInclude.invalidateAll();
        this.actionInclude.invalidateAll();
        this.thirdHeader.invalidateAll();
        this.fourthHeader.invalidateAll();
        this.firstHeader.invalidateAll();
        this.secondHeader.invalidateAll();

        // A single rebind request for this binding, made after all includes are marked.
        requestRebind();
    }
}
