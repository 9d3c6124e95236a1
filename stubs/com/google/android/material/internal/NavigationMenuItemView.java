// Stand-in for Material NavigationMenuItemView: a drawer row with its menu item.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

import menuview.MenuEntry;

public class NavigationMenuItemView extends FrameLayout {
    private final MenuEntry itemData;

    public NavigationMenuItemView(Context context, MenuEntry itemData) {
        super(context);
        this.itemData = itemData;
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
