package settings;

// Holds the current numeric setting (a stored flag value, 0 until set).
public final class SettingHolder {
    public static final SettingHolder INSTANCE = new SettingHolder();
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
