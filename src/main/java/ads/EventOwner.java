/*
 * Who reports a session's impression or media events: native, JavaScript or none.
 */
package ads;

public enum EventOwner {
    NATIVE, JAVASCRIPT, NONE
}
