/*
 * The two kinds a SessionContext can be: HTML or JavaScript.
 */
package ads;

public enum ContextKind {
    HTML, JAVASCRIPT
}
