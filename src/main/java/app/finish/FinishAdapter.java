package app.finish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.boost.global.R;

import java.util.List;
import java.util.NoSuchElementException;

import compat.ContextResources;

import content.ContentType;

import functions.UnaryFunction;

import runtime.UnitValue;
import runtime.UnmatchedBranchException;

/**
 * List adapter for the finish screen with finish, promo and loading cards.
 */
public final class FinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<CardItem> items;

    public final UnaryFunction<ContentType, UnitValue> onItemClick;

    @SuppressWarnings("unchecked")
    public FinishAdapter(List<CardItem> list, UnaryFunction<? super ContentType, UnitValue> function) {
        this.items = list;
        this.onItemClick = (UnaryFunction<ContentType, UnitValue>) function;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i10) {
        CardItem cardItem = this.items.get(i10);
        if (cardItem instanceof FinishItem) {
            return 0;
        }
        if (cardItem instanceof PromoItem) {
            return 1;
        }
        if (!(cardItem instanceof LoadingItem)) {
            throw new UnmatchedBranchException();
        }
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i10) {
        UnitValue unit;
        // Only finish and promo cards bind data; loading cards need none.
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            View view = holder.itemView;
            final FinishItem finishItem = (FinishItem) this.items.get(i10);
            Drawable drawable2 = finishItem.iconDrawable;
            // A supplied drawable takes priority over the icon resource id.
            if (drawable2 != null) {
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageDrawable(drawable2);
                unit = UnitValue.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageDrawable(ContextResources.Drawables.get(view.getContext(), finishItem.icon));
            }
            ((TextView) view.findViewById(R.id.textHeader)).setText(finishItem.header);
            ((TextView) view.findViewById(R.id.textSubHeader)).setText(finishItem.subHeader);
            ((TextView) view.findViewById(R.id.textAction)).setText(finishItem.action);
            view.setOnClickListener(new ItemClickListener(this, finishItem));
        } else if (viewType == 1) {
            View view2 = holder.itemView;
            // A fresh listener is set on each bind since holders are reused.
            view2.setOnClickListener(new PromoClickListener(this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        if (i10 == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_finish, viewGroup, false);
            return new FinishViewHolder(inflate);
        } else if (i10 != 1) {
            if (i10 != 2) {
                if (i10 != 3) {
                    throw new NoSuchElementException("no such type of viewholder");
                }
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_finish_ad_loading, viewGroup, false);
                return new FinishViewHolder(inflate2);
            }
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_finish_ad, viewGroup, false);
            return new FinishViewHolder(inflate3);
        } else {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_finish_promo, viewGroup, false);
            return new PromoViewHolder(inflate4);
        }
    }
}
