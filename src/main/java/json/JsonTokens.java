/*
 * Maps the 1-based token numbers returned by JsonCursor.peekToken back to their JsonReader token
 * names.
 */
package json;

// Names of the JSON tokens, numbered from 1.
public final class JsonTokens {
    public static String name(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            // Any number outside 1..10, 0 included, yields the text "null", not a null reference.
            default: return "null";
        }
    }
}
