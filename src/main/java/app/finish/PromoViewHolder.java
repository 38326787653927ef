/*
 * Holder for the promo card view; FinishAdapter only sets its click listener.
 */
package app.finish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PromoViewHolder extends RecyclerView.ViewHolder {
    public PromoViewHolder(View view) {
        super(view);
    }
}
