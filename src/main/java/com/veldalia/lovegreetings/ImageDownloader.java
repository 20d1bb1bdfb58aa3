/*
 * Saves the picture shown in an ImageView as a PNG in a folder on external storage, then acts on
 * it according to type. "wallpaper", the default, opens a crop activity that sets the wallpaper.
 * "share" opens a chooser and deletes the file 30 seconds later. "download" reports success and
 * has the file media-scanned. The view is rendered in onPreExecute on the UI thread, the file is
 * written in doInBackground, and onPostExecute handles the result back on the UI thread.
 */
package com.veldalia.lovegreetings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDownloader extends AsyncTask<Void, Void, Void>{
	private Context context;
	private ImageView image;
	private File file;
	private String extStorageDirectory;
	private String fileName;
	private String type="wallpaper";
	private boolean fileSaved=false;
	private Bitmap bmp;
	public ImageDownloader(Context con,ImageView imView,String filename,String type) {
		context=con;
		this.image=imView;
		this.fileName=filename;
		this.type=type;
	}

	/**
	 * Sets only the context, leaving image and fileName null; it serves direct calls to
	 * loadBitmapFromView.
	 */
	public ImageDownloader(Context con) {
		context=con;
	}
	@Override
	protected void onPreExecute() {
		File folder = new File(Environment.getExternalStorageDirectory()+"/"+Constants.downloadFolderName);
		if (!folder.exists()) {
			folder.mkdir();
		}		
		
		extStorageDirectory = Environment.getExternalStorageDirectory().toString();
		file = new File(extStorageDirectory+"/"+Constants.downloadFolderName+"/" ,fileName );
		// An existing file with this name is deleted first, and in that case no progress toast
		// appears.
		if(file.exists ()) {
			deleteFile(extStorageDirectory,fileName);
		}
		else{
			if(type.equals("share")){
				Toast.makeText(context, "Preparing to share", Toast.LENGTH_SHORT).show();
			}
			else if(type.equals("download")){
				Toast.makeText(context, "Downloading", Toast.LENGTH_SHORT).show();
			}
		}
		// Rendered here on the UI thread, as the view may be drawn by the pager meanwhile.
		bmp = loadBitmapFromView(image);

		super.onPreExecute();
	}
	@Override
	protected Void doInBackground(Void... params) {

		try (FileOutputStream outStream = new FileOutputStream(file)) {
			// PNG is lossless, so quality 100 has no effect. fileSaved takes the result of
			// compress, so a failed encode is reported even when no exception is thrown.
			fileSaved = bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
		} catch (IOException e) {
			fileSaved = false;
			e.printStackTrace();
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		if(!fileSaved){
			Toast.makeText(context, "Could not save image", Toast.LENGTH_SHORT).show();
			return;
		}
		if(type.equals("wallpaper")){
			Intent cropIntent = new Intent("com.android.camera.action.CROP");
			cropIntent.setDataAndType(Uri.fromFile(file), "image/*");
			cropIntent.putExtra("crop", "true");
			cropIntent.putExtra("scale", true);
			cropIntent.putExtra("return-data", false);
			cropIntent.putExtra("set-as-wallpaper", true);
			context.startActivity(cropIntent);
		}
		else if(type.equals("share")){
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			context.startActivity(Intent.createChooser(shareIntent, "Share via"));
		}
		if(type.equals("share")){
			// Remove the shared file again after 30 seconds
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					deleteFile(extStorageDirectory,fileName);
				}
			}, 30000);			
		}
		if(type.equals("download")){
			Toast.makeText(context, "Downloaded", Toast.LENGTH_SHORT).show();
			new SingleMediaScanner(context, file);
		}		
		

		super.onPostExecute(result);

	}

	public Bitmap loadBitmapFromView(View v) {  
		int w = v.getWidth();  
		int h = v.getHeight();   
		// Sized to the view's current bounds, so the view must already be laid out; a zero width
		// or height makes createBitmap throw. At 4 bytes per pixel, a 720 by 1280 view takes about
		// 3.7 MB.
		Bitmap b = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888);  
		Canvas c = new Canvas(b);  
				v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());  

				v.draw(c);
		return b;  
	}

	private void deleteFile(String inputPath, String inputFile) {
		try {
			File deletefile = new File(inputPath + "/" + Constants.downloadFolderName + "/" + inputFile);

			// The result of delete is ignored, so a file that cannot be removed fails silently.
			deletefile.delete();
			
		} catch (Exception e) {
		Log.e("tag", e.getMessage());
		}
	}
}
