/*
 * Shows the gallery images full screen in a swipeable pager, opened at the position given by the
 * intent extra "id". A banner ad sits at the top, and an interstitial ad is reloaded each time it
 * is closed. Page changes feed a counter that decides when the interstitial is tried. The buttons
 * act on the current page: tint it, set it as wallpaper, share it or save it, the last two through
 * ImageDownloader. Each finds the page by the tag "myview" plus its index and then its child flag
 * view, so it works only on pages the pager has created.
 */
package com.veldalia.lovegreetings;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class FullImage extends ActionBarActivity {
	Activity activity;
	AdView adViewTop;
	ImageAdapter imageAdapter;	
	int imageResourceId;
	int[] flag;
	ViewPager viewPager;
	PagerAdapter adapter;
	int pageCount;
	private InterstitialAd interstitial; 
	int firstAdShown=0;
	/**
	 * Static, so the count carries over to later instances of this screen. It is cleared when an
	 * ad is tried and on back press.
	 */
	static int numOfImagesVisited=0;
	/**
	 * Opaque ARGB tints. Under MULTIPLY a colour keeps only its own channels, so full white leaves
	 * the image unchanged.
	 */
	private static final int[] mColors = new int[] { 0xff0000ff, 0xff00ff00, 0xffff0000, 0xffcccccc, 0xffff00ff, 0xff00ffff, 0xffffff00, 0xffffffff }; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_image);
		pageCount=0;
		adViewTop = (AdView) this.findViewById(R.id.adViewTop);
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewTop.loadAd(adRequest);
		
		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(FullImage.this);
		// Insert the Interstitial Ad Unit ID
		interstitial.setAdUnitId(Constants.fullScreenAdId);
		// Reloading when an ad closes means the next page change can find a fresh ad loaded.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next ad once this one is dismissed
				requestNewInterstitial();
			}
		});
		// First load. displayInterstitial does nothing until this load completes, because it
		// checks isLoaded.
		requestNewInterstitial();

		Intent i = getIntent();
		activity=this;
		Bundle bundle=i.getExtras();
		int position = bundle.getInt("id");
		imageAdapter  = new ImageAdapter(this);
		imageResourceId = Constants.mThumbIds[position];
		viewPager = (ViewPager)findViewById(R.id.pager); 
		adapter = new ViewPagerAdapter(FullImage.this, Constants.mThumbIds);   
		viewPager.setAdapter(adapter);	
		viewPager.setCurrentItem(position);	
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
		{
		    @Override
		    public void onPageScrollStateChanged(int state) 
		    {
		    }
		    
		    @Override
		    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) 
		    {
		    }

		    @Override
		    public void onPageSelected(int page) 
		    {
		    	numOfImagesVisited++;
		    	// Until an ad has really been shown, firstAdShown stays 0 and every page change
		    	// tries one. After that, a try happens on the tenth change since the last try. The
		    	// counter resets even when no ad was loaded.
		    	if(numOfImagesVisited>=10 || firstAdShown==0)
					{
					displayInterstitial();
					numOfImagesVisited=0;
					}
		    }
		});

		Button randomize = (Button) findViewById(R.id.randomize);  
		randomize.setOnClickListener(new View.OnClickListener() {  

	    @Override  
	    public void onClick(View view) {  
	        // Math.random() lies in [0,1), so the index runs from 0 to 7. For example, 0.9 times 8
	        // is 7.2, which floors to 7, white.
	        int colorIndex = (int)Math.floor(Math.random()*mColors.length); 
			ImageView iv;
			Drawable myImage;
	        int position = viewPager.getCurrentItem();
	        iv  = (ImageView) viewPager.findViewWithTag("myview" + position).findViewById(R.id.flag);
	        myImage = iv.getDrawable();
	        // The filter is set on the drawable itself. The tint therefore stays on the page and
	        // is captured when the view is later rendered for wallpaper, share or download.
	        myImage.setColorFilter(mColors[colorIndex],PorterDuff.Mode.MULTIPLY);	
	        iv.setImageDrawable(myImage);
	        iv.invalidate();
	    }  
	});
		
	ImageButton setwallpaper =(ImageButton) findViewById(R.id.setwallpaper);  
		setwallpaper.setOnClickListener(new View.OnClickListener() {  

	    @Override  
	    public void onClick(View view) {  
	        setAsWallpaper();
	    }  
	});

	}
	//For Interstitial Adds
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			// Set only when an ad is actually shown, which ends the try-on-every-page phase.
			firstAdShown=1;
			interstitial.show();
		}
	}	
  
    private void requestNewInterstitial() {  
        AdRequest adRequest = new AdRequest.Builder().build();  
        interstitial.loadAd(adRequest);  
    } 
	@Override
	protected void onPause() {
		adViewTop.pause();
	  super.onPause();
	}

	@Override
	protected void onResume() {   
	  super.onResume();
	  adViewTop.resume();
	}

	@Override
	protected void onDestroy() {
		adViewTop.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.full_image, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	public void shareImage(View v){
		ImageView imgView;
		int position = viewPager.getCurrentItem();

        imgView  = (ImageView) viewPager.findViewWithTag("myview" + position).findViewById(R.id.flag);
	// The name depends only on the index, so sharing the same page again overwrites
	// image<index>.png.
	new ImageDownloader(activity,imgView,"image"+position+".png","share").execute();
	}

	public void setAsWallpaper() {
		// Get Screen Width and Height
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		ImageView iv;
		int position = viewPager.getCurrentItem();
		iv  = (ImageView) viewPager.findViewWithTag("myview" + position).findViewById(R.id.flag);



		// Renders the view at its current on-screen size, including any tint, instead of loading
		// the drawable resource.
		Bitmap bmp = new ImageDownloader(this).loadBitmapFromView(iv);
			
		// Stretched to exactly the screen's pixel size without filtering, so the aspect ratio is
		// not kept. For example, a 720 by 900 view on a 720 by 1280 screen is stretched
		// vertically.
		Bitmap bitmap = Bitmap.createScaledBitmap(bmp, width, height, false);
		WallpaperManager wm = WallpaperManager.getInstance(this);
		try {
			wm.setBitmap(bitmap);
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "Could not set wallpaper", Toast.LENGTH_SHORT).show();
			return;
		}	
		Toast.makeText(getApplicationContext(), "Wallpaper Set", Toast.LENGTH_SHORT).show();

	}
	public void download(View v){
		ImageView imgView;
		int position = viewPager.getCurrentItem();

		imgView  = (ImageView) viewPager.findViewWithTag("myview" + position).findViewById(R.id.flag);
		new ImageDownloader(activity,imgView,"image"+position+".png","download").execute();
	}
	public void btnRateAppOnClick(View v) {
		Intent aIntent = new Intent(Intent.ACTION_VIEW);
		aIntent.setData(Uri.parse(Constants.currentAppPlayStoreLink));
		if (!tryStartActivity(aIntent)) {
			aIntent.setData(Uri.parse(Constants.currentAppBrowserLink));
			if (!tryStartActivity(aIntent)) {
				Toast.makeText(FullImage.this,"Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	

	
	/**
	 * Returns true once an activity accepts the intent, and then stores ratedalready=yes in this
	 * activity's private preferences. ActivityNotFoundException returns false, so the caller can
	 * try the next address.
	 */
	private boolean tryStartActivity(Intent aIntent) {
		try
		{
			startActivity(aIntent);
			SharedPreferences preferences = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("ratedalready", "yes");
			editor.commit();
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			return false;
		}
	}
@Override
public void onBackPressed(){
		// Resets the shared counter so the next opening of this screen counts from zero.
		numOfImagesVisited=0;
		FullImage.this.finish();
		

}	
}
