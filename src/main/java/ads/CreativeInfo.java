/*
 * Carries a creative type string into OmidProvider's session creation calls.
 */
package ads;

public final class CreativeInfo {
    public final String type;

    public CreativeInfo(String type) {
        this.type = type;
    }
}
