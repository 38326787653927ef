/*
 * Inflates a fixed layout into this FrameLayout and, when XML attributes are given, copies two
 * strings and one shared text color onto its two TextViews. Child views are looked up through
 * findCachedView, which stores findViewById results by id. select and deselect only change the
 * alpha of the whole view, so a caller switches its highlight by calling one or the other.
 */
package com.ixvoro.boost.global.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvoro.boost.global.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryButton extends FrameLayout {
    
    /**
     * Maps a view id to the View found for it; filled lazily by findCachedView and only with views
     * that were actually found.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    
    public BatteryButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come before the lookups below, since tv_time and tv_name only exist once
        // the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_battery_button, this);
        // Without attributes, for example when built from code, the texts and colors stay as the
        // layout defines them.
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BatteryButton, 0, 0);
            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr\u2026able.BatteryButton, 0, 0)");
            // The TypedArray is recycled in the finally block.
            try {
                ((TextView) findCachedView(R.id.tv_time)).setText(typedArrayObtainStyledAttributes.getString(1));
                ((TextView) findCachedView(R.id.tv_name)).setText(typedArrayObtainStyledAttributes.getString(2));
                // Attribute index 0 is the color for both texts, falling back to R.color.green
                // when unset; index 1 feeds tv_time and index 2 feeds tv_name, and an unset string
                // gives null text.
                int color = typedArrayObtainStyledAttributes.getColor(0, getResources().getColor(R.color.green));
                ((TextView) findCachedView(R.id.tv_time)).setTextColor(color);
                ((TextView) findCachedView(R.id.tv_name)).setTextColor(color);
            } finally {
                typedArrayObtainStyledAttributes.recycle();
            }
        }
    }
    
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        // The int id is boxed to an Integer key. A view that findViewById cannot find is not
        // stored, so it is searched for again on each call.
        View view = (View) linkedHashMap.get(id);
        if (view == null) {
            View viewFindViewById = findViewById(id);
            if (viewFindViewById == null) {
                view = null;
            } else {
                linkedHashMap.put(id, viewFindViewById);
                view = viewFindViewById;
            }
        }
        return view;
    }
    
    public final void deselect() {
        // 0.2 and 1.0 are the only two alpha levels used; alpha does not change whether the view
        // receives clicks.
        setAlpha(0.2f);
    }
    
    public final void select() {
        setAlpha(1.0f);
    }
}
