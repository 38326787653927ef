/*
 * Looks up a tutorial page's drawable and string resources from its 1-based type by indexing three
 * parallel arrays at type - 1. The arrays must keep the same length and order as the types
 * returned by all().
 */
package pages;

import com.ixvoro.boost.global.R;

/**
 * The ten tutorial pages. A page type is its number 1..10 (0 means none); its image, title and
 * body are the entries at type - 1.
 */
public final class InfoPages {

    /**
     * Some types share a picture: types 2 to 6 use the power image, and types 1, 9 and 10 use the
     * rocket.
     */
    public static final int[] IMAGES = {R.drawable.ic_big_rocket, R.drawable.ic_big_power, R.drawable.ic_big_power, R.drawable.ic_big_power, R.drawable.ic_big_power,
            R.drawable.ic_big_power, R.drawable.ic_big_cpu, R.drawable.ic_big_bin, R.drawable.ic_big_rocket, R.drawable.ic_big_rocket};
    public static final int[] TITLES = {R.string.info_title_1, R.string.info_title_2, R.string.info_title_3, R.string.info_title_4, R.string.info_title_5,
            R.string.info_title_6, R.string.info_title_7, R.string.info_title_8, R.string.info_title_9, R.string.info_title_10};
    public static final int[] BODIES = {R.string.info_body_1, R.string.info_body_2, R.string.info_body_3, R.string.info_body_4, R.string.info_body_5,
            R.string.info_body_6, R.string.info_body_7, R.string.info_body_8, R.string.info_body_9, R.string.info_body_10};

    public static int[] all() {
        // Builds a new array on each call, so a caller that changes it does not affect any other
        // caller.
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    public static int imageRes(int type) {
        // Type 1 reads index 0; type 0 or 11 throws ArrayIndexOutOfBoundsException.
        return IMAGES[type - 1];
    }

    public static int titleRes(int type) {
        return TITLES[type - 1];
    }

    public static int bodyRes(int type) {
        return BODIES[type - 1];
    }
}
