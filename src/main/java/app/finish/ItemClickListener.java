/*
 * Click listener for one finish card that reports the card's itemType through the adapter's
 * onItemClick.
 */
package app.finish;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Captured at bind time; a tap reports the item bound then.
     */
    public final FinishAdapter adapter;
    public final FinishItem item;

    public ItemClickListener(FinishAdapter finishAdapter, FinishItem finishItem) {
        this.adapter = finishAdapter;
        this.item = finishItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FinishAdapter finishAdapter = this.adapter;
        FinishItem finishItem = this.item;
        finishAdapter.onItemClick.invoke(finishItem.itemType);
    }
}
