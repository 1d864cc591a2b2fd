/*
 * Fills each row of the drawer's static menu from a StatickMenuElment in the given list. getView
 * reuses the row it is handed when there is one, and sets that row's icon and name.
 */
package com.telsaro.mobikoraigasjun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of the drawer's static menu: each element's icon and name.
 */
public class StaticMenuAdapter extends ArrayAdapter<StatickMenuElment> {

    public StaticMenuAdapter(Context context, int resource, ArrayList<StatickMenuElment> elments) {
        super(context, resource, elments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; a reused row simply has its icon
        // and name overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.static_menu_item, parent, false);
        }
        // getItem reads the list given to the constructor. getmItmIcon must be a drawable resource
        // id, because setImageResource expects one.
        StatickMenuElment elment = getItem(position);
        ((ImageView) convertView.findViewById(R.id.static_icon)).setImageResource(elment.getmItmIcon());
        ((TextView) convertView.findViewById(R.id.static_name)).setText(elment.getmItmName());
        return convertView;
    }
}
