/*
 * Shared constants: boxed numbers, reusable points, a default scale holder, a color filter and an
 * empty array. The PointF fields are final references to mutable objects, so a caller that sets
 * their coordinates changes them for every other user.
 */
package animation;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import value.ScaleValue;

public interface AnimationConstants {
  Integer INT_ONE = 1;
  Integer INT_TWO = 2;
  Integer INT_THREE = 3;
  Integer INT_FOUR = 4;
  PointF START_POINT = new PointF();
  PointF END_POINT = new PointF();
  PointF CONTROL_POINT_1 = new PointF();
  PointF CONTROL_POINT_2 = new PointF();
  Float ZERO_FLOAT = 0f;
  PointF ORIGIN_POINT = new PointF();
  ScaleValue DEFAULT_HOLDER = new ScaleValue();
  Float ONE_FLOAT = 1f;
  /**
   * Both aliases refer to the same boxed zero as ZERO_FLOAT.
   */
  Float ZERO_FLOAT_ALIAS = ZERO_FLOAT;
  Float ZERO_FLOAT_ALIAS_2 = ZERO_FLOAT_ALIAS;
  Float TWO_FLOAT = 2f;
  Float THREE_FLOAT = 3f;
  Float FOUR_FLOAT = 4f;
  Float FIVE_FLOAT = 5f;
  Float SIX_FLOAT = 6f;
  Float SEVEN_FLOAT = 7f;
  Float EIGHT_FLOAT = 8f;
  Float NINE_FLOAT = 9f;
  Float TEN_FLOAT = 10f;
  Float ELEVEN_FLOAT = 11f;
  Float TWELVE_FLOAT = 12f;
  Float TWELVE_POINT_ONE_FLOAT = 12.1f;
  Float THIRTEEN_FLOAT = 13f;
  Float FOURTEEN_FLOAT = 14f;
  ColorFilter COLOR_FILTER = new ColorFilter();
  /**
   * Zero length, so it has no elements to change.
   */
  Integer[] EMPTY_INT_ARRAY = new Integer[0];
}
