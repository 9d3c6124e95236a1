// Stand-in for Material NavigationMenuPresenter: shows the header and the menu items.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.android.internal.view.menu.MenuPresenter;
import com.android.internal.view.menu.MenuView;
import com.android.internal.view.menu.SubMenuBuilder;

public final class NavigationMenuPresenter implements MenuPresenter {
    /** The header views (headerLayout). */
    public final LinearLayout p;
    /** The menu item rows. */
    private final LinearLayout items;
    private MenuBuilder menu;

    public NavigationMenuPresenter(Context context, LinearLayout header, LinearLayout items) {
        this.p = header;
        this.items = items;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
    }

    /** Rebuilds one row per visible item (and per visible item of a submenu). */
    @Override
    public void updateMenuView(boolean cleared) {
        // The rows here are plain TextViews in a LinearLayout, rebuilt in full each time, while
        // Material's presenter fills a RecyclerView through an adapter.
        items.removeAllViews();
        if (menu != null) {
            addRows(menu, false);
        }
    }

    private void addRows(MenuBuilder source, boolean nested) {
        for (MenuItemImpl item : source.getVisibleItems()) {
            if (item.hasSubMenu()) {
                if (item.getTitle() != null) {
                    TextView heading = row(item.getTitle());
                    heading.setTypeface(Typeface.DEFAULT_BOLD);
                    items.addView(heading);
                }
                addRows((MenuBuilder) item.getSubMenu(), true);
                continue;
            }
            final MenuItem menuItem = item;
            TextView row = row(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setSelected(item.isChecked());
            row.setActivated(item.isChecked());
            row.setBackgroundColor(item.isChecked() ? 0x1f000000 : 0);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = menu.performItemAction(menuItem, NavigationMenuPresenter.this, 0);
                    if (handled && menuItem.isCheckable()) {
                        menuItem.setChecked(true);
                    }
                }
            });
            items.addView(row);
        }
    }

    private TextView row(CharSequence title) {
        TextView row = new TextView(items.getContext());
        row.setText(title);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(0xde000000);
        row.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                items.getResources().getDisplayMetrics()));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                items.getResources().getDisplayMetrics());
        row.setPadding(pad, 0, pad, 0);
        row.setCompoundDrawablePadding(pad);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        // Material returns its NavigationMenuView here, but this stub returns null.
        return null;
    }

    @Override
    public void setCallback(Callback callback) {
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Nothing is saved here, unlike Material, which keeps the checked item and the list's
        // state.
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }
}
