// Empty stand-in for the SDK 36 class that Robolectric 4.18.1's wallpaper shadow names and SDK 35 lacks.
package android.app.wallpaper;

/**
 * Only its name has to resolve, so it stays empty.
 */
public class WallpaperDescription {
}
