/*
 * Checks that the launcher grid holds 89 thumbnails and that tapping one starts FullImage with the
 * tapped position, and shares tapThumbnail so FullImageTest opens FullImage with the intent a real
 * tap produces.
 */
package com.veldalia.lovegreetings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Starts the app as the launcher does and taps a thumbnail; returns the intent that tap starts. */
	static Intent tapThumbnail(int position) {
		// setup() drives the activity from create through visible, so the grid is laid out and
		// getChildAt finds child views.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// 89 must equal the length of Constants.mThumbIds, since the adapter's count is that
		// length.
		assertEquals(89, grid.getAdapter().getCount());
		// The position is also passed as the row id, matching ImageAdapter.getItemId.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void gridOfEveryImageOpensTheTappedOne() {
		Intent intent = tapThumbnail(5);
		assertEquals(FullImage.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("id", -1));
	}
}
