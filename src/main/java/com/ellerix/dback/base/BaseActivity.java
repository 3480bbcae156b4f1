/*
 * A subclass supplies only initView and initEvent. onCreate finds the binding class and inflates
 * it, sets it as the content, turns off system-window fitting and installs the insets listener,
 * then calls initView and then initEvent. dispatchTouchEvent watches every press, and a press
 * outside a focused edit text goes to whenEditLoseFocus. The start, stringRes and colorRes helpers
 * are thin wrappers over the activity's own calls.
 */
package com.ellerix.dback.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Every screen's base: builds the screen's binding from its type argument through the binding's
 * static inflate(LayoutInflater), draws edge to edge and hands the system-bar insets on, then
 * runs initView and initEvent.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate inflates it, so getBinding only works from onCreate on.
     */
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initEvent();

    /** The system-bar insets; subclasses put them into their own paddings. */
    public void adaptWindowInsets(Rect insets) {
    }

    /** A touch outside the focused edit text: hide the keyboard and drop the focus. */
    public void whenEditLoseFocus(MotionEvent event) {
        // The event argument is not read; the keyboard is closed for whichever view holds focus
        // now.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> type = getClass();
        // Walks up from the runtime class to the nearest superclass written with type arguments,
        // then takes its first argument, so a screen declared as SomeActivity extends
        // BaseActivity<SomeBinding> stops at once.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type.getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            // inflate is a static method, so it is invoked with a null receiver; a class without
            // inflate(LayoutInflater) ends in the IllegalStateException below.
            binding = (VB) bindingClass.getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't inflate " + bindingClass, e);
        }
        setContentView(binding.getRoot());
        // Content now draws under the system bars, so the listener below reports their sizes for
        // subclasses to pad by.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            adaptWindowInsets(new Rect(bars.left, bars.top, bars.right, bars.bottom));
            // The insets are returned unconsumed, so child views still receive them.
            return windowInsets;
        });
        // initView runs after the binding is set, so subclasses can use getBinding there.
        initView(savedInstanceState);
        initEvent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked, and only while an edit text has focus. Its bounds are compared
        // in window coordinates with the edges inclusive: a field at x 100 with width 200 counts a
        // touch at 300 as inside and 301 as outside.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() instanceof EditText) {
            View focus = getCurrentFocus();
            int[] location = new int[2];
            focus.getLocationInWindow(location);
            boolean inside = ev.getX() >= location[0] && ev.getX() <= location[0] + focus.getWidth()
                    && ev.getY() >= location[1] && ev.getY() <= location[1] + focus.getHeight();
            if (!inside) {
                whenEditLoseFocus(ev);
            }
        }
        // The touch is still dispatched as usual, so the same press that closes the keyboard also
        // reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    public void start(KClass<? extends Activity> clazz) {
        // The Kotlin class is turned into its Java class for the explicit Intent.
        startActivity(new Intent(this, JvmClassMappingKt.getJavaClass(clazz)));
    }

    public String stringRes(int id) {
        return getString(id);
    }

    public int colorRes(int id) {
        // ContextCompat resolves the color against this activity's theme.
        return ContextCompat.getColor(this, id);
    }
}
