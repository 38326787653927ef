/*
 * Marker interface with a nested marker Item type; neither declares any members.
 */
package app.container;

public interface Container<T>
{
    public interface Item<T>
    {
    }
}
