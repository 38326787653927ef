/*
 * Click listener for the promo card that reports ContentType.PROMO through the adapter's
 * onItemClick, whatever view was tapped.
 */
package app.finish;

import android.view.View;

import content.ContentType;

public final class PromoClickListener implements View.OnClickListener {

    public final FinishAdapter adapter;

    public PromoClickListener(FinishAdapter finishAdapter) {
        this.adapter = finishAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FinishAdapter finishAdapter = this.adapter;
        finishAdapter.onItemClick.invoke(ContentType.PROMO);
    }
}
