/*
 * Immutable data for one finish card: an icon resource id, an optional ready drawable, three
 * texts, and the ContentType reported when the card is tapped. Equality, hash and text form cover
 * all six fields.
 */
package app.finish;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import content.ContentType;

public final class FinishItem extends CardItem {

    public final int icon;

    /**
     * The only constructor sets this to null, so FinishAdapter loads the icon from its resource
     * id.
     */
    public final Drawable iconDrawable;
    public final String header;

    public final String subHeader;

    public final String action;

    public final ContentType itemType;

    public FinishItem(int i10, String str, String str2, String str3, ContentType contentType) {
        this.icon = i10;
        this.header = str;
        this.subHeader = str2;
        this.action = str3;
        this.itemType = contentType;
        this.iconDrawable = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishItem)) {
            return false;
        }
        FinishItem finishItem = (FinishItem) obj;
        if (this.icon != finishItem.icon || !Objects.equals(this.header, finishItem.header) || !Objects.equals(this.subHeader, finishItem.subHeader) || !Objects.equals(this.action, finishItem.action) || this.itemType != finishItem.itemType || !Objects.equals(this.iconDrawable, finishItem.iconDrawable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is folded in by multiplying by 31 and adding, so the icon ends up weighted by
        // 31 to the fifth power; a null drawable adds 0.
        int hashCode = (this.itemType.hashCode() + (this.action.hashCode() + (this.subHeader.hashCode() + (this.header.hashCode() + Integer.hashCode(this.icon) * 31) * 31) * 31) * 31) * 31;
        Drawable drawable = this.iconDrawable;
        return hashCode + (drawable == null ? 0 : drawable.hashCode());
    }

    public final String toString() {
        // Example output: FinishItem(icon=5, header=Done, subHeader=Cleaned, action=Open,
        // itemType=PROMO, iconDrawable=null).
        StringBuilder builder = new StringBuilder("FinishItem(icon=");
        builder.append(this.icon);
        builder.append(", header=");
        builder.append(this.header);
        builder.append(", subHeader=");
        builder.append(this.subHeader);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", itemType=");
        builder.append(this.itemType);
        builder.append(", iconDrawable=");
        builder.append(this.iconDrawable);
        builder.append(')');
        return builder.toString();
    }
}
