package enums;

/**
 * Ordinal of a page type numbered from 1 (see pages.InfoPages).
 */
public final class EnumSupport {

    /**
     * Example: type 1 gives 0 and type 10 gives 9; type 0 gives -1.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
