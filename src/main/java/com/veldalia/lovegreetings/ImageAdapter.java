/*
 * Supplies the launcher grid with one 200-by-200 center-cropped ImageView per drawable id in
 * Constants.mThumbIds, so the grid's size and order follow that array.
 */
package com.veldalia.lovegreetings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter showing one thumbnail per entry of the thumbnail array.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return Constants.mThumbIds.length;
	}

	public Object getItem(int position) {
		return Constants.mThumbIds[position];
	}

	/**
	 * The position doubles as the row id, so position 5 has id 5.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only a new view needs layout params and scale type; a recycled convertView already has
		// them, so only its image is swapped.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new GridView.LayoutParams(200, 200));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(Constants.mThumbIds[position]);
		return imageView;
	}
}
