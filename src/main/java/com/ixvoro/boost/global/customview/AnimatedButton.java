/*
 * Custom button view that inflates its own layout, sets its label from XML attributes when it is
 * constructed, and lets the label colour be changed later. Clicks go to a ButtonClickListener
 * built around this view, and the onClick function is held with a getter and setter.
 */
package com.ixvoro.boost.global.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import buttons.ButtonClickListener;

import com.ixvoro.boost.global.R;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A frame that inflates view_button and takes its label text from the first attribute in
 * R.styleable.AnimatedButton.
 */
public final class AnimatedButton extends FrameLayout {
    public static final int DEFAULT_STYLE = 0;
    public Function0<Unit> onClick;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks up a child by id once and keeps it in viewCache. A missing id is not stored, so later
     * calls search again and still return null.
     */
    public View findViewCached(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            view = AnimatedButton.this.findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    /**
     * If the layout has no buttonText child, the cached lookup returns null and this call throws.
     */
    public final void setTextColor(int color) {
        ((TextView) findViewCached(R.id.buttonText)).setTextColor(color);
    }


    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    public final void setOnClick(Function0<Unit> functionO) {
        onClick = functionO;
    }

    public AnimatedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_STYLE);
        inflate(context, R.layout.view_button, this);
        // Reads the attributes with no default style. Index 0 is the first attribute of the
        // styleable, and getString returns null when it is not set in XML.
        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.AnimatedButton, DEFAULT_STYLE, 0);
        try {
            ((TextView) findViewById(R.id.buttonText)).setText(array.getString(0));

        } finally {
            // Recycling sits in finally, so the TypedArray is released even if setting the text
            // throws.
            array.recycle();
        }

        setOnClickListener(new ButtonClickListener(this));
    }
}
