/*
 * Adapts a list of lessons to a ListView: the count, the items and the row texts all read the same
 * list, and each row's id is just its position.
 */
package com.lannedor.yujia.webv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannedor.yujia.FileDescribe;
import com.lannedor.yujia.R;

import java.util.ArrayList;

/**
 * Shows each lesson's name in one lstitem row.
 */
public class LvAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FileDescribe> al;

	public LvAdapter(Context context, ArrayList<FileDescribe> al) {
		this.context = context;
		this.al = al;
	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		return al.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, so the root of the lstitem layout must be a TextView
		// or either cast fails.
		TextView item = (TextView) convertView;
		if (item == null) {
			// Passing parent with false gives the row the parent's layout parameters without
			// attaching it, because the ListView adds the row itself.
			item = (TextView) LayoutInflater.from(context).inflate(R.layout.lstitem, parent, false);
		}
		item.setText(al.get(position).getName());
		return item;
	}
}
