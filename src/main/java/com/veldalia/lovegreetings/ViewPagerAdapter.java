/*
 * Feeds a ViewPager one inflated page per id in imageIds, each page showing that drawable in its
 * flag ImageView. A page is added to the container when created and removed when destroyed, and
 * the page view itself is the key object handed to the pager, which isViewFromObject matches by
 * identity.
 */
package com.veldalia.lovegreetings;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One full-screen page per image; each page is tagged "myview" plus its position, which
 * FullImage uses to find the page shown.
 */
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	Integer[] imageIds;

	public ViewPagerAdapter(Context context, Integer[] imageIds) {
		this.context = context;
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated unattached so the returned view is the page itself, added to the container
		// exactly once below.
		View itemView = LayoutInflater.from(context).inflate(R.layout.viewpager_item, container, false);
		((ImageView) itemView.findViewById(R.id.flag)).setImageResource(imageIds[position]);
		// Position 3 gets tag "myview3"; findViewWithTag on the pager then finds the page for a
		// position.
		itemView.setTag("myview" + position);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the view returned by instantiateItem, so this undoes that add.
		container.removeView((View) object);
	}
}
