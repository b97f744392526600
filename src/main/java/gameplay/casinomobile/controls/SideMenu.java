/*
 * A list view for the side menu. Its adapter holds three parallel arrays (labels, action keys and
 * icons) loaded from resources chosen by operator and by whether game entries are shown. init must
 * be called before showGameMenu, since the adapter is created there. Rows keyed livechat or
 * logoutHandler use a text-only layout, with livechat on a grey background. Every other row shows
 * an icon and a label.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.utils.Configuration;

public class SideMenu extends ListView {
    private SideMenuAdapter menuAdapter;

    public SideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(User user) {
        // Each call builds a new adapter, which starts with the non-game menu.
        menuAdapter = new SideMenuAdapter(user);
        setAdapter(menuAdapter);
    }

    public void showGameMenu(Boolean show) {
        menuAdapter.showGameMenu(show);
    }

    private class SideMenuAdapter extends BaseAdapter {
        String[] menus, menus_data;
        Drawable[] icons;

        public SideMenuAdapter(User user) {

            // In the layout editor the menu is left empty. menus_data and icons stay null there,
            // but with zero rows no item is ever requested.
            if(!isInEditMode()) {
                showGameMenu(false);
            } else
                menus = new String[0];
        }

        @Override
        public int getCount() {
            return menus.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the action key, not the label. getView compares this key to choose the row
            // layout.
            return menus_data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (getItem(position).equals("livechat")) {
                // Each row is newly inflated rather than reusing convertView. The layout root is
                // cast to TextView.
                view = View.inflate(getContext(), R.layout.view_side_menu_not_icon, null);
                view.setBackgroundColor(0xFFBFBFBF);
                TextView live = (TextView)view;
                live.setText(menus[position]);
            } else if (getItem(position).equals("logoutHandler")) {
                view = View.inflate(getContext(), R.layout.view_side_menu_not_icon, null);
                TextView textView = (TextView)view;
                textView.setText(menus[position]);
            } else {
                view = View.inflate(getContext(), R.layout.view_side_menu_item, null);
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                // Positions beyond the icon array get no image instead of an index error.
                if (icons.length > position) {
                    Drawable draw = icons[position];
                    icon.setImageDrawable(draw);
                } else {
                    icon.setImageDrawable(null);
                }

                TextView label = (TextView) view.findViewById(R.id.label);
                label.setText(menus[position]);
            }

            return view;
        }

        public void showGameMenu(Boolean show) {
            TypedArray types;
            // The operator is compared literally. Any other value gets the other-operator arrays.
            if (Configuration.OPERATOR.equals("W88")) {
                if(show) {
                    menus = getResources().getStringArray(R.array.side_menus_game);
                    menus_data = getResources().getStringArray(R.array.side_menus_game_data);
                    types = getResources().obtainTypedArray(R.array.side_menu_game_icons);
                }
                else {
                    menus = getResources().getStringArray(R.array.side_menus);
                    menus_data = getResources().getStringArray(R.array.side_menus_data);
                    types = getResources().obtainTypedArray(R.array.side_menu_icons);
                }
            }
            else  {
                if(show) {
                    menus = getResources().getStringArray(R.array.side_menus_game_others_operator);
                    menus_data = getResources().getStringArray(R.array.side_menus_game_others_operator_data);
                    types = getResources().obtainTypedArray(R.array.side_menu_game_icons_others_operator);
                }
                else {
                    menus = getResources().getStringArray(R.array.side_menus_others_operator);
                    menus_data = getResources().getStringArray(R.array.side_menus_others_operator_data);
                    types = getResources().obtainTypedArray(R.array.side_menu_icons_others_operator);
                }
            }

            // The drawables are copied out before recycle, because the TypedArray must not be read
            // after it is recycled.
            icons = new Drawable[types.length()];
            for (int i = 0; i < types.length(); i++) {
                icons[i] = types.getDrawable(i);
            }
            types.recycle();

            // Makes the list rebuild its rows from the swapped arrays.
            this.notifyDataSetChanged();
        }
    }
}
