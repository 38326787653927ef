/*
 * Impression timing choices a SessionConfig can hold, including UNSPECIFIED.
 */
package ads;

public enum ImpressionTiming {
    BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT, ONE_PIXEL, UNSPECIFIED
}
