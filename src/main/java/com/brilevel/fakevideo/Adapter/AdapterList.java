/*
 * List adapter over the saved contacts: each row inflates list_item once and is refilled with the
 * name and number at its position whenever the ListView reuses it.
 */
package com.brilevel.fakevideo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilevel.fakevideo.DataBase.RowItems;
import com.brilevel.fakevideo.R;

import java.util.ArrayList;

/**
 * The saved contacts, a row each with name and number. Rows hold no clickable views, so taps
 * reach the list's own item listener.
 */
public class AdapterList extends BaseAdapter {
    private Context context;
    private ArrayList<RowItems> rowItems;

    public AdapterList(Context context, ArrayList<RowItems> rowItems) {
        this.context = context;
        // The caller's list is kept as is, so later changes to it show once the list is told its
        // data changed.
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(rowItems.get(position).getName());
        ((TextView) convertView.findViewById(R.id.number)).setText(rowItems.get(position).getNumber());
        return convertView;
    }
}
