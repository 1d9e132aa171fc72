/*
 * Turns a list of integer indexes into text tiles for a grid, looking each label up in a string
 * array resource that is read once when the adapter is built.
 */
package com.selvevo.theme.skullsd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvevo.theme.skullsd.R;

import java.util.List;

/**
 * One tile a launcher. Each value of the list is a grid position, and the tile shows the name at
 * that index of R.array.launcher_names.
 */
public class ApplyLauncherAdapter extends BaseAdapter {

    private final Context context;
    private final List<Integer> launchers;
    private final String[] names;

    public ApplyLauncherAdapter(Context context, List<Integer> launchers) {
        this.context = context;
        this.launchers = launchers;
        // Every index in the list must fall within this array, or getView throws
        // ArrayIndexOutOfBoundsException.
        this.names = context.getResources().getStringArray(R.array.launcher_names);
    }

    @Override
    public int getCount() {
        return launchers.size();
    }

    @Override
    public Object getItem(int position) {
        return launchers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The stored index doubles as the row id, so the list [0, 4] gives ids 0 and 4.
        return launchers.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a TextView; anything else is replaced
        // by a new plain TextView.
        TextView tile = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tile.setText(names[launchers.get(position)]);
        return tile;
    }
}
