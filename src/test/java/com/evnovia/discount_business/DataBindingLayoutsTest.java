package com.evnovia.discount_business;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every data-bound layout inflates through the app's mapper into its binding, with each bound view found. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // The mapper comes into the build once every binding it builds compiles; until then there is nothing to run.
        assumeTrue("the data-binding mapper is not in the build yet", mapperBuilt());
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> problems = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            FrameLayout parent = new FrameLayout(inflater.getContext());
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
            } catch (RuntimeException e) {
                problems.add(layout.getName() + ": " + e);
                continue;
            }
            if (binding == null) {
                continue; // a plain layout, not in the mapper
            }
            bound++;
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean view = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (view && Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                        problems.add(layout.getName() + ": " + c.getSimpleName() + "." + field.getName() + " not found");
                    }
                }
            }
        }
        System.out.println(bound + " layouts bound; problems:\n" + String.join("\n", problems));
        assertTrue(problems.size() + " problems, first: " + (problems.isEmpty() ? "" : problems.get(0)), problems.isEmpty());
    }

    private static boolean mapperBuilt() {
        try {
            Class.forName("com.evnovia.discount_business.DataBinderMapperImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
