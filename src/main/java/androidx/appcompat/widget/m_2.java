package androidx.appcompat.widget;

/**
 * The app's remote-config JSON as first seen; every later reader parses this one.
 */
public final class m_2 {
    /**
     * Static and null until assigned.
     */
    public static String R;
}
