/*
 * Holds app-wide values in static fields: the package name, an interstitial ad unit id, a market
 * address and a web fallback for this app's store page, a more-apps address, the name of the
 * external-storage folder for saved images, and the ordered drawable ids that the gallery pages
 * show.
 */
package com.veldalia.lovegreetings;

public class Constants {
	public static String packagename= "com.veldalia.lovegreetings";
	public static String fullScreenAdId="ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
	public static String currentAppPlayStoreLink = "market://details?id=com.veldalia.lovegreetings";
	public static String currentAppBrowserLink = "https://play.google.com/store/apps/details?id=com.veldalia.lovegreetings";
	public static String moreAppsLink="https://play.google.com/store/apps/developer?id=sample+studio";
	/**
	 * Folder directly under the external storage root; ImageDownloader creates it with a single
	 * mkdir call, which makes only one level.
	 */
	public static String downloadFolderName = "Love Greetings";
	/**
	 * Page index equals array index. FullImage reads the intent extra "id" as a position in this
	 * array, and the pager shows the entries in this order, so the 89 ids give positions 0 to 88.
	 * Saved files are named by that index, so position 4 becomes image4.png. Reordering the
	 * entries changes which image a position and a file name refer to.
	 */
	public static Integer[] mThumbIds = {
        R.drawable.lq_img1, R.drawable.lq_img2,
        R.drawable.lq_img3, R.drawable.lq_img4,
        R.drawable.lq_img5, R.drawable.lq_img6,
        R.drawable.lq_img7, R.drawable.lq_img8,
        R.drawable.lq_img9, R.drawable.lq_img10,
        R.drawable.lq_img11, R.drawable.lq_img12,
        R.drawable.lq_img13, R.drawable.lq_img14,
        R.drawable.lq_img15, R.drawable.lq_img16,
        R.drawable.lq_img17, R.drawable.lq_img18,
        R.drawable.lq_img19, R.drawable.lq_img20,
        R.drawable.lq_img21, R.drawable.lq_img22,
        R.drawable.lq_img23, R.drawable.lq_img24,
        R.drawable.lq_img25, R.drawable.lq_img26,
        R.drawable.lq_img27, R.drawable.lq_img28,
        R.drawable.lq_img29, R.drawable.lq_img30,
        R.drawable.lq_img31, R.drawable.lq_img32,
        R.drawable.lq_img33, R.drawable.lq_img34,
        R.drawable.lq_img35, R.drawable.lq_img36,
        R.drawable.lq_img37, R.drawable.lq_img38,
        R.drawable.lq_img39, R.drawable.lq_img40,
        R.drawable.lq_img41, R.drawable.lq_img42,
        R.drawable.lq_img43, R.drawable.lq_img44,
        R.drawable.lq_img45, R.drawable.lq_img46,
        R.drawable.lq_img47, R.drawable.lq_img48,
        R.drawable.lq_img49, R.drawable.lq_img50,
        R.drawable.lq_img51, R.drawable.lq_img52,
        R.drawable.lq_img53, R.drawable.lq_img54,
        R.drawable.lq_img55, R.drawable.lq_img56,
        R.drawable.lq_img57, R.drawable.lq_img58,
        R.drawable.lq_img59, R.drawable.lq_img60,
        R.drawable.lq_img61, R.drawable.lq_img62,
        R.drawable.lq_img63, R.drawable.lq_img64,
        R.drawable.lq_img65, R.drawable.lq_img66,
        R.drawable.lq_img67, R.drawable.lq_img68,
        R.drawable.lq_img69, R.drawable.lq_img70,
        R.drawable.lq_img71, R.drawable.lq_img72,
        R.drawable.lq_img73, R.drawable.lq_img74,
        R.drawable.lq_img75, R.drawable.lq_img76,
        R.drawable.lq_img77, R.drawable.lq_img78,
        R.drawable.lq_img79, R.drawable.lq_img80,
        R.drawable.lq_img81, R.drawable.lq_img82,
        R.drawable.lq_img83, R.drawable.lq_img84,
        R.drawable.lq_img85, R.drawable.lq_img86,
        R.drawable.lq_img87, R.drawable.lq_img88,
        R.drawable.lq_img89
	};
}
