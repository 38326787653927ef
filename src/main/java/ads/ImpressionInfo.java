/*
 * Carries an impression timing string into OmidProvider's session creation calls.
 */
package ads;

public final class ImpressionInfo {
    public final String timing;

    public ImpressionInfo(String timing) {
        this.timing = timing;
    }
}
