package animation;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Color filter that draws the given color over the content.
 */
public final class TintColorFilter extends PorterDuffColorFilter {

  public TintColorFilter(int color) {
    // SRC_ATOP paints the color only where the content is opaque, so the content's alpha is kept.
    super(color, PorterDuff.Mode.SRC_ATOP);
  }
}
