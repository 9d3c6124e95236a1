// Stand-in for Material NavigationView: the drawer's header (app:headerLayout) and menu (app:menu).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.material.internal.NavigationMenuPresenter;

import navigation.ActionHandler;

public class NavigationView extends FrameLayout {
    /** The presenter; w.p holds the header view. */
    public final NavigationMenuPresenter w;
    private final MenuBuilder menu;
    private K2.f_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header and the rows sit in one ScrollView column, while Material shows the header as
        // the first item of a RecyclerView.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        column.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        w = new NavigationMenuPresenter(context, header, rows);
        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder source, MenuItem item) {
                return listener != null && listener.a(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder source) {
            }
        });
        int menuRes = ActionHandler.resourceAttr(attrs, "menu");
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menu.addMenuPresenter(w);
        w.updateMenuView(true);
        int headerRes = ActionHandler.resourceAttr(attrs, "headerLayout");
        if (headerRes != 0) {
            header.addView(LayoutInflater.from(context).inflate(headerRes, header, false));
        }
    }

    public Menu getMenu() {
        return menu;
    }

    /** The listener told of a tapped item; its true answer checks the item. */
    public void setNavigationItemSelectedListener(K2.f_2 listener) {
        this.listener = listener;
    }
}
