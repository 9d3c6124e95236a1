/*
 * A v_2 subclass that adds a className, read from the first attribute in
 * StyleAttributes.displayAttrs when g parses XML attributes. It folds that name into equality,
 * hashing and toString. Two items are equal only when the base class agrees and their names match,
 * with two nulls counting as a match.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Objects;

import u0.K_2;
import u0.v_2;

public final class ClassAttrDisplayItem extends v_2 {
    public String className;

    public ClassAttrDisplayItem(final K_2 data) {
        super(data);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        else if (other == null || !(other instanceof ClassAttrDisplayItem) || !super.equals(other))
            return false;
        else
            return Objects.equals(this.className, ((ClassAttrDisplayItem) other).className);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode();
        String name = this.className;

        // Uses the usual 31-multiplier combination. A null name contributes 0, which stays
        // consistent with equals treating two null names as equal.
        return (hash * 31) + ((name != null) ? name.hashCode() : 0);
    }

    @Override
    public final void g(final Context context, final AttributeSet attrs) {
        super.g(context, attrs);

        Resources resources = context.getResources();

        TypedArray attributeArray =
                resources.obtainAttributes(
                    attrs,
                    StyleAttributes.displayAttrs
                );

        // getString returns null when the attribute is not set. The field then keeps whatever
        // value it had before rather than being cleared.
        Object className = attributeArray.getString(0);

        if (className != null)
            this.className = (String) className;

        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        attributeArray.recycle();
    }

    @Override
    public final String toString() {
        String baseString = super.toString();

        StringBuilder builder = new StringBuilder();

        builder.append(baseString);
        builder.append(" class=");

        Object className = this.className;

        // A null name prints as the text null, giving the base string followed by " class=null".
        if (className == null)
            builder.append("null");
        else
            builder.append((String) className);

        String fullString = builder.toString();

        return fullString;
    }
}
