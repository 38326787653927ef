package charge;

/**
 * A remaining battery time estimate for a charge level.
 */
public final class ChargeTimeInfo {
    public final int level;
    public final int hours;
    public final int minutes;

    /**
     * Hours and minutes are stored as given, with no carry or range check.
     */
    public ChargeTimeInfo(int level, int hours, int minutes) {
        this.level = level;
        this.hours = hours;
        this.minutes = minutes;
    }
}
