/*
 * Same pattern as ClassAttrDisplayItem, but reads StyleAttributes.itemAttrs into internalName and
 * also implements u0.e_2. It keeps the base toString.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Objects;

import u0.K_2;
import u0.v_2;

public final class ClassAttrItem extends v_2 implements u0.e_2 {
    public String internalName;

    public ClassAttrItem(final K_2 itemData) {
        super(itemData);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        else if (other == null || !(other instanceof ClassAttrItem) || !super.equals(other))
            return false;
        else
            return Objects.equals(this.internalName, ((ClassAttrItem) other).internalName);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode();
        String className = this.internalName;

        // A null internalName contributes 0, matching equals, where two null names are equal.
        return (hash * 31) + ((className != null) ? className.hashCode() : 0);
    }

    @Override
    public final void g(final Context context, final AttributeSet attrs) {
        super.g(context, attrs);

        Resources resources = context.getResources();

        TypedArray typedArray =
                resources.obtainAttributes(
                    attrs,
                    StyleAttributes.itemAttrs
                );

        // An unset attribute yields null and leaves internalName unchanged.
        Object result = typedArray.getString(0);

        if (result != null)
            this.internalName = (String) result;

        typedArray.recycle();
    }
}
