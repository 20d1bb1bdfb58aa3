/*
 * Shows the thumbnail grid built by ImageAdapter and, on a tap, starts FullImage with the tapped
 * position as the int extra "id", which indexes the same thumbnail array.
 */
package com.veldalia.lovegreetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Launcher: a grid of every image; a tap opens it in FullImage.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i = new Intent(getApplicationContext(), FullImage.class);
				// The position is sent rather than the row id; with ImageAdapter the two are
				// equal.
				i.putExtra("id", position);
				startActivity(i);
			}
		});
	}
}
