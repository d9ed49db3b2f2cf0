package com.evnovia.discount_business;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout the binding mapper knows inflates into its binding, with each view the binding holds found. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindingTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        int bound = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (text.contains("<fragment") || text.contains("FragmentContainerView")) {
                continue; // its fragments inflate only inside their activity, which the job tests open
            }
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, id, null, false);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                faults.add(name + ": " + cause);
                continue;
            }
            if (binding == null) {
                continue;
            }
            bound++;
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())
                            && field.get(binding) == null) {
                        faults.add(name + ": " + type.getSimpleName() + "." + field.getName() + " not found");
                    }
                }
            }
        }
        assertTrue("no layout binds", bound > 0);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The website actions' two cards each hold their own included actions. */
    @Test
    public void websiteActionsCardsHoldTheirOwnActions() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        app.databinding.WebsiteActionsBinding binding = app.databinding.WebsiteActionsBinding.inflate(LayoutInflater.from(context), null, false);
        org.junit.Assert.assertSame("the first card's actions", binding.firstCard, binding.firstActions.getRoot().getParent());
        org.junit.Assert.assertSame("the second card's actions", binding.secondCard, binding.secondActions.getRoot().getParent());
    }

    /** A text view with a font of its own and one for its empty state takes its own font back once it holds text. */
    @Test
    public void fontTextViewTakesItsFontBackOnceItHoldsText() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        DiscountApplication.fontLoader = new com.evnovia.discount_business.utils.FontLoader(context) {
            @Override
            public android.graphics.Typeface loadTypeface(String fontName) {
                // each font a typeface of its own, whether or not the test's graphics read the font files
                return android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
                        fontName.equals("RUBIK_BOLD.TTF") ? android.graphics.Typeface.BOLD : android.graphics.Typeface.ITALIC);
            }
        };
        android.graphics.Typeface font = DiscountApplication.fontLoader.getTypeface("RUBIK_BOLD.TTF");
        android.graphics.Typeface emptyFont = DiscountApplication.fontLoader.getTypeface("RUBIK_LIGHT.TTF");
        android.util.AttributeSet attrs = org.robolectric.Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "RUBIK_BOLD.TTF")
                .addAttribute(R.attr.fontNameWhenEmpty, "RUBIK_LIGHT.TTF")
                .build();
        com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView view =
                new com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView(context, attrs);
        org.junit.Assert.assertSame("the empty text's font", emptyFont, view.getTypeface());
        view.setText("120");
        org.junit.Assert.assertSame("the font once text is typed", font, view.getTypeface());
    }

    /** The login form's bindings hold the user-name field as their username field and the discode field as their confirm field. */
    @Test
    public void loginFormHoldsTheUserNameAsItsUsernameField() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        for (int layout : new int[]{R.layout.login_details, R.layout.business_portfolio_login}) {
            app.databinding.LoginFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
            org.junit.Assert.assertEquals("the username field", R.id.userName, binding.usernameField.getId());
            org.junit.Assert.assertEquals("the confirm field", R.id.discode, binding.confirmField.getId());
        }
    }
}
