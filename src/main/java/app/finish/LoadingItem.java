/*
 * Single shared marker item for a loading card, shown with view type 3.
 */
package app.finish;

public final class LoadingItem extends CardItem {

    public static final LoadingItem INSTANCE = new LoadingItem();
}
