/*
 * An immutable name and version pair; create is a static shorthand for the constructor and adds no
 * checks or caching.
 */
package ads;

// The integration partner named in a session.
public final class OmidPartner {
    public final String name;
    public final String version;

    public OmidPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static OmidPartner create(String name, String version) {
        return new OmidPartner(name, version);
    }
}
