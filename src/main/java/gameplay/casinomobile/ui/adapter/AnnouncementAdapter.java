/*
 * Supplies an ExpandableListView with a two-level list: each Category is a group row showing its
 * translation text and an arrow, and its announcements list supplies the child rows, which show
 * HTML-rendered details and a start date. Group and child positions index straight into the held
 * category list, so every lookup relies on the list view passing positions that are in range of
 * the current data. setData replaces the list and redraws everything. Ids come from the model id
 * fields but are reported as unstable.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Announcement;
import gameplay.casinomobile.data.model.Category;

import java.util.List;

public class AnnouncementAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Every accessor reads this list, so a null list fails on the first count query, and a
     * category whose announcements list is null fails in getChildrenCount.
     */
    private List<Category> mCategories;

    public AnnouncementAdapter(Context mContext, List<Category> mCategories) {
        this.mContext = mContext;
        this.mCategories = mCategories;
    }

    /**
     * Swaps the reference rather than copying it, so later changes to the passed list show up on
     * the next redraw.
     */
    public void setData(List<Category> categoryList){
        mCategories = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public Announcement getChild(int groupPosition, int childPosition) {
        return this.mCategories.get(groupPosition).announcements.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return this.mCategories.get(groupPosition).announcements.get(childPosition).id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // Both values are read through getGroup and fail with an index exception if childPosition
        // is outside the category's announcements.
        final String childDetail = getGroup(groupPosition).announcements.get(childPosition).details;
        final String childDate = getGroup(groupPosition).announcements.get(childPosition).startDate;
        // A recycled row is reused as is; only a fresh row is inflated, and it is inflated without
        // a parent, so the layout's root params are not applied.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.view_expandable_item, null);
        }
        AppCompatTextView txtDetail = view.findViewById(R.id.detail_text);
        AppCompatTextView txtDate = view.findViewById(R.id.date_text);
        // The overload with flags exists from Android N on; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtDetail.setText(Html.fromHtml(childDetail, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtDetail.setText(Html.fromHtml(childDetail));
        }
        txtDate.setText(childDate);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mCategories.get(groupPosition).announcements.size();
    }

    @Override
    public Category getGroup(int groupPosition) {
        return this.mCategories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mCategories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return this.mCategories.get(groupPosition).id;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String groupName = getGroup(groupPosition).translation;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.view_expandable_group, null);
        }
        AppCompatTextView txtCategory = view.findViewById(R.id.category_text);
        AppCompatImageView arrow = view.findViewById(R.id.arrow);
        txtCategory.setText(groupName);
        // Expanded groups show the down arrow and collapsed groups show the up arrow, so the icon
        // must be set on every call because views are recycled.
        if (isExpanded) {
            arrow.setImageResource((R.drawable.ic_down_arrow));
        } else {
            arrow.setImageResource((R.drawable.ic_up_arrow));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never take selection clicks.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list view not to rely on the ids from getGroupId and getChildId across
        // data changes.
        return false;
    }
}
