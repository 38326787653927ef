/*
 * An empty type with no state or behavior of its own.
 */
package app.ads2;

public class FetchSource {
}
