/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView, finding both through the
 * data-binding view map and handing the list to the superclass. Nothing is bound to data, so the
 * only state is a dirty flag. The constructor calls invalidateAll, which marks the binding dirty
 * and schedules a rebind, and executeBindings later clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActionListBinding extends LoginActionsBinding {

    //views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 1 because slot 0 is the root, so mapBindings is given a
        // length of 2.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.actionList, 1);
    }

    public ActionListBinding(androidx.databinding.DataBindingComponent component,View view){
        this(component , view ,
                ViewDataBinding.mapBindings(component , view , 2 , sIncludes, sViewsWithIds)
        );
    }

    private ActionListBinding(androidx.databinding.DataBindingComponent component,View view ,Object[]objects){
        super(component,view,0
                ,(RecyclerView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
           if(mDirtyFlags != 0L){
               return true;
           }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }
}
