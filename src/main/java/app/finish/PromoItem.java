/*
 * Single shared marker item for the promo card, shown with view type 1.
 */
package app.finish;

public final class PromoItem extends CardItem {

    public static final PromoItem INSTANCE = new PromoItem();
}
