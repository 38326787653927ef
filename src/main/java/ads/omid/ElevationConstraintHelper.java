/*
 * Lets a ConstraintLayout helper push its own visibility and elevation onto the views it
 * references. init records from the layout attributes whether visibility or elevation was set.
 * onAttachedToWindow then copies those properties to each referenced sibling in a ConstraintLayout
 * parent. Later setVisibility or setElevation calls copy them again through d(). Elevation is
 * never copied as elevation; it is added to each target's translationZ.
 */
package ads.omid;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import styles.Styleables;

public abstract class ElevationConstraintHelper extends ConstraintHelper {
    /**
     * Set to true in init when the attribute appears in the XML, whatever its value; nothing here
     * resets it to false.
     */
    public boolean propagateElevation;
    public boolean propagateVisibility;


    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.CONSTRAINT_LAYOUT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Index 6 is the visibility attribute, index 13 the elevation attribute
                if (index == 6) {
                    this.propagateVisibility = true;
                } else if (index == 13) {
                    this.propagateElevation = true;
                }
            }
            // The TypedArray must be recycled after reading so its storage can be reused; it is
            // only obtained when an attribute set was supplied.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing happens unless init saw one of the two attributes; without a ConstraintLayout
        // parent there is no id lookup, so the helper returns.
        if (this.propagateVisibility || this.propagateElevation) {
            ViewParent parent = getParent();
            if (parent == null || !(parent instanceof ConstraintLayout)) {
                return;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            int visibility = getVisibility();
            float elevation = getElevation();
            // The first mCount entries of mIds hold the referenced view ids; an id with no
            // matching child is skipped.
            for (int i = 0; i < this.mCount; i++) {
                View view = constraintLayout.getViewById(this.mIds[i]);
                if (view != null) {
                    if (this.propagateVisibility) {
                        view.setVisibility(visibility);
                    }
                    // Only a positive elevation is applied, added to the target's current
                    // translationZ: a target at 2 with helper elevation 4 ends at 6.
                    if (this.propagateElevation && elevation > 0.0f) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        // super runs first so that d() reads the new value through getElevation().
        d();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        d();
    }

    // Applies this helper's visibility and elevation to the views it references (ConstraintLayout
    // 2's applyLayoutFeatures, which 1.1.3 does not have).
    protected void d() {
        // Unlike onAttachedToWindow, this applies visibility and elevation without checking the
        // two flags set in init.
        ViewParent parent = getParent();
        if (parent instanceof ConstraintLayout) {
            for (int i = 0; i < this.mCount; i++) {
                View view = ((ConstraintLayout) parent).getViewById(this.mIds[i]);
                if (view != null) {
                    view.setVisibility(getVisibility());
                    if (getElevation() > 0.0f) {
                        view.setTranslationZ(view.getTranslationZ() + getElevation());
                    }
                }
            }
        }
    }

    protected ElevationConstraintHelper() {
        super(null);
    }
}
