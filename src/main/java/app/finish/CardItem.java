package app.finish;

/**
 * A card of the finish screen: FinishItem, PromoItem or LoadingItem.
 */
public abstract class CardItem {
}
