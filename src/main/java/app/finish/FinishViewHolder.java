/*
 * Plain holder for finish, ad and loading card views; binding reads its itemView directly.
 */
package app.finish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FinishViewHolder extends RecyclerView.ViewHolder {
    public FinishViewHolder(View view) {
        super(view);
    }
}
