/*
 * Turns a list of heading strings and a map from each heading to its Chapter list into the rows of
 * an expandable list. Group order is the order of listDataHeader, and children are found on every
 * call by looking that heading up in listDataChild, so the adapter keeps no copy and reads both
 * collections live. getGroupView and getChildView both go through row, which fills the built-in
 * text1 TextView of a reused or newly inflated view.
 */
package com.study.physicsnotesclass11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.study.physicsnotesclass11.model.Chapter;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the notes list: each group is a chapter heading, and its children are the Chapter
 * entries that listDataChild holds under that heading, each shown by its display name.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Keyed by the heading text, so two equal headings share one child list, and every heading in
     * listDataHeader needs an entry here.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<Chapter>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A heading with no map entry makes get return null, and size() then throws
        // NullPointerException.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so the first child of every group has id 0; hasStableIds
        // returning false tells the list not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent,
                (String) getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, convertView, parent,
                ((Chapter) getChild(groupPosition, childPosition)).getFileDisplayName());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflates with the parent for layout params but attach false, since the list attaches the
     * returned view itself. Both built-in layouts hold a TextView with id text1.
     */
    private View row(int layout, View convertView, ViewGroup parent, String text) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
