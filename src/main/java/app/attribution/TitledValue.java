/*
 * Contract for values that expose an integer index and an integer title.
 */
package app.attribution;

public interface TitledValue {
    public int getIndex();
    public int getTitle();
}
