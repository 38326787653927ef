package settings;

// Holds the current setting; its value is 0 until set (no remote flag source here).
public final class SettingHolder {
    public static final SettingHolder INSTANCE = new SettingHolder();
    /**
     * Starts as a fresh Setting, so value reads 0 until it is assigned.
     */
    public Setting current = new Setting();

    public Setting get() {
        return current;
    }

    public static final class Setting {
        public long value;

        public long value() {
            return value;
        }
    }
}
