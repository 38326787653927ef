package ads;

// Whether the OM SDK has been activated.
public final class OmidState {
    /**
     * Starts false.
     */
    public boolean activated;
}
