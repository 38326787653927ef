package styles;

import android.R;

/**
 * Indices into a TypedArray hold only while this array stays sorted by id.
 */
public final class Styleables {
    // The head of ConstraintLayout 2's ConstraintLayout_Layout, sorted by id: 6 is visibility,
    // 13 is elevation.
    public static final int[] CONSTRAINT_LAYOUT = {
            R.attr.orientation, R.attr.padding, R.attr.paddingLeft, R.attr.paddingTop,
            R.attr.paddingRight, R.attr.paddingBottom, R.attr.visibility, R.attr.maxWidth,
            R.attr.maxHeight, R.attr.minWidth, R.attr.minHeight, R.attr.paddingStart,
            R.attr.paddingEnd, R.attr.elevation
    };
}
