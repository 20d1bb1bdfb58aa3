package com.veldalia.lovegreetings;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Has the media scanner scan one saved file, so it shows in the gallery.
 */
public class SingleMediaScanner {
	public SingleMediaScanner(Context context, File file) {
		// A null MIME type lets the type come from the extension; with a null callback nothing is
		// notified.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
	}
}
