/*
 * Tabs here are plain text views of the menu item titles, the selected one fully opaque and the
 * rest at half, whereas the it.sephiroth BottomNavigation draws icon tabs in its own style.
 */
package it.sephiroth.android.library.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for it.sephiroth's BottomNavigation, served only for pre-AndroidX support libraries:
 * a tab per item of the app:bbn_entries menu, the selected one in full colour.
 */
public class BottomNavigation extends LinearLayout {

    public interface OnMenuItemSelectionListener {
        void onMenuItemSelect(int itemId, int position, boolean fromUser);

        void onMenuItemReselect(int itemId, int position, boolean fromUser);
    }

    private OnMenuItemSelectionListener listener;
    private int selected;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigation);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(a.getResourceId(R.styleable.BottomNavigation_bbn_entries, 0), menu);
        a.recycle();
        for (int i = 0; i < menu.size(); i++) {
            int position = i, itemId = menu.getItem(i).getItemId();
            TextView tab = new TextView(context);
            tab.setText(menu.getItem(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setAlpha(i == selected ? 1f : .5f);
            tab.setOnClickListener(v -> select(itemId, position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setMenuItemSelectionListener(OnMenuItemSelectionListener listener) {
        this.listener = listener;
    }

    private void select(int itemId, int position) {
        boolean reselect = position == selected;
        getChildAt(selected).setAlpha(.5f);
        getChildAt(selected = position).setAlpha(1f);
        if (reselect) listener.onMenuItemReselect(itemId, position, true);
        else listener.onMenuItemSelect(itemId, position, true);
    }
}
