/*
 * Robolectric tests of FullImage, opened with the intent that tapping thumbnail 5 in MainActivity
 * starts. They cover the pager image, interstitial counting, tint, wallpaper, saving, sharing, the
 * rate fallbacks and the menu. Helpers find the shown page by its "myview" tag, click views by
 * their text and locate saved files on external storage.
 */
package com.veldalia.lovegreetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest {
	FullImage activity;

	@Before
	public void openSixthImage() {
		// numOfImagesVisited is static and outlives each activity, so it is zeroed before every
		// test.
		FullImage.numOfImagesVisited = 0;
		// AsyncTasks run on the calling thread, so their work finishes inside the click that
		// starts them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(FullImage.class, MainActivityTest.tapThumbnail(5)).setup().get();
	}

	ImageView currentImage() {
		// Pages are tagged "myview" plus position, so this finds the page the pager currently
		// shows.
		return (ImageView) activity.viewPager.findViewWithTag("myview" + activity.viewPager.getCurrentItem()).findViewById(R.id.flag);
	}

	void click(String label) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		// Runs work posted to the main looper, such as toasts and task results, before the test
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	File saved(int position) {
		// Position 5 maps to "Love Greetings/image5.png" under external storage.
		return new File(Environment.getExternalStorageDirectory(), "Love Greetings/image" + position + ".png");
	}

	@Test
	public void pagerShowsTheTappedImageAndMoves() {
		assertEquals(5, activity.viewPager.getCurrentItem());
		// getCreatedFromResId tells which drawable resource the page image was loaded from.
		assertEquals((int) Constants.mThumbIds[5], shadowOf(currentImage().getDrawable()).getCreatedFromResId());
		activity.viewPager.setCurrentItem(6);
		ShadowLooper.idleMainLooper();
		assertEquals((int) Constants.mThumbIds[6], shadowOf(currentImage().getDrawable()).getCreatedFromResId());
	}

	@Test
	public void interstitialOnFirstChangeThenEveryTenthAndBackResets() {
		// The first page change sets firstAdShown to 1 and leaves the counter at 0.
		activity.viewPager.setCurrentItem(6);
		assertEquals(1, activity.firstAdShown);
		assertEquals(0, FullImage.numOfImagesVisited);
		// Pages 7 through 15 are nine more changes, each adding one, hence 9.
		for (int page = 7; page < 16; page++) {
			activity.viewPager.setCurrentItem(page);
		}
		assertEquals(9, FullImage.numOfImagesVisited);
		// The tenth change resets the counter to 0.
		activity.viewPager.setCurrentItem(16);
		assertEquals(0, FullImage.numOfImagesVisited);
		activity.viewPager.setCurrentItem(17);
		// Back also leaves the counter at 0 and finishes the activity.
		activity.onBackPressed();
		assertEquals(0, FullImage.numOfImagesVisited);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void randomizeTintsTheCurrentImage() {
		activity.findViewById(R.id.randomize).performClick();
		assertTrue(currentImage().getDrawable().getColorFilter() instanceof PorterDuffColorFilter);
	}

	@Test
	public void setWallpaperSetsScreenSizedBitmap() {
		activity.findViewById(R.id.setwallpaper).performClick();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The shadow keeps the bitmap set for the system wallpaper, so its size can be compared
		// with the display.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(metrics.widthPixels, wallpaper.getWidth());
		assertEquals(metrics.heightPixels, wallpaper.getHeight());
		assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadSavesScansAndReplaces() {
		click("Save");
		assertTrue(saved(5).isFile());
		assertTrue(ShadowToast.showedToast("Downloading"));
		assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved(5).getAbsolutePath()));
		ShadowToast.reset();
		// Zeroing the time shows that a second Save rewrites the existing file, and it does so
		// without a "Downloading" toast.
		saved(5).setLastModified(0);
		click("Save");
		assertTrue(saved(5).lastModified() > 0);
		assertFalse(ShadowToast.showedToast("Downloading"));
		assertTrue(ShadowToast.showedToast("Downloaded"));
	}

	@Test
	public void shareSendsTheSavedFileAndDeletesItLater() {
		click("Share");
		assertTrue(ShadowToast.showedToast("Preparing to share"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(saved(5)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(saved(5).isFile());
		// The shared file still exists after the chooser starts and is gone once 30 seconds of
		// main-looper time pass.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertFalse(saved(5).exists());
	}

	/**
	 * Registers a fake activity resolving VIEW intents for link, so starting such an intent
	 * succeeds.
	 */
	void handle(String link) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "handler";
		info.activityInfo.name = "handler.Viewer";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
	}

	@Test
	public void rateFallsBackFromMarketToBrowserToToast() {
		// With activity checking on, starting an unresolvable intent throws, so with no handler
		// the toast appears and no rating is stored.
		shadowOf(activity.getApplication()).checkActivities(true);
		click("Rate");
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
		assertNull(activity.getPreferences(Context.MODE_PRIVATE).getString("ratedalready", null));

		// Once only the browser link resolves, it is opened and "ratedalready" becomes "yes".
		handle(Constants.currentAppBrowserLink);
		click("Rate");
		assertEquals(Constants.currentAppBrowserLink, shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("yes", activity.getPreferences(Context.MODE_PRIVATE).getString("ratedalready", null));

		// Once the market link also resolves, it is opened instead of the browser link.
		handle(Constants.currentAppPlayStoreLink);
		click("Rate");
		assertEquals(Constants.currentAppPlayStoreLink, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuHoldsHandledSettings() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
