/*
 * RecyclerView adapter for a list of CardItem cards. getItemViewType maps each item's class to a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills finish
 * cards and wires clicks. Both finish and promo clicks report a ContentType through the single
 * onItemClick function.
 */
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

import androidx.appcompat.content.res.AppCompatResources;

import content.ContentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<CardItem> items;

    /**
     * Receives the tapped item's itemType, or ContentType.PROMO for the promo card.
     */
    public final Function1<ContentType, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public FinishAdapter(List<CardItem> list, Function1<? super ContentType, Unit> function) {
        this.items = list;
        this.onItemClick = (Function1<ContentType, Unit>) function;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Example: items [FinishItem, PromoItem, LoadingItem] give types 0, 1 and 3; any other
     * CardItem subclass throws NoWhenBranchMatchedException.
     */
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
            throw new NoWhenBranchMatchedException();
        }
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i10) {
        Unit unit;
        // Switches on the holder's view type, which onCreateViewHolder fixed from getItemViewType;
        // the loading card binds nothing.
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            View view = holder.itemView;
            final FinishItem finishItem = (FinishItem) this.items.get(i10);
            // A ready drawable wins; otherwise the icon resource id is loaded, which is the case
            // for every FinishItem built by its constructor, since it leaves iconDrawable null.
            Drawable drawable2 = finishItem.iconDrawable;
            if (drawable2 != null) {
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageDrawable(drawable2);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageDrawable(AppCompatResources.getDrawable(view.getContext(), finishItem.icon));
            }
            ((TextView) view.findViewById(R.id.textHeader)).setText(finishItem.header);
            ((TextView) view.findViewById(R.id.textSubHeader)).setText(finishItem.subHeader);
            ((TextView) view.findViewById(R.id.textAction)).setText(finishItem.action);
            // A new listener is set on each bind, replacing the one from the view's previous item
            // when the view is recycled.
            view.setOnClickListener(new ItemClickListener(this, finishItem));
        } else if (viewType == 1) {
            View view2 = holder.itemView;
            // The promo card has no item data to bind, only the click.
            view2.setOnClickListener(new PromoClickListener(this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // Type 0 inflates item_finish, 1 item_finish_promo, 2 item_finish_ad and 3
        // item_finish_ad_loading; any other type throws NoSuchElementException.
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
