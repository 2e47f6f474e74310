/*
 * Shows an image given by URL, trying in turn a static in-memory map of soft references, a file in
 * the app cache's "images" directory, and a background download. setImageSrc drives the lookup;
 * the download task decodes the stream off the UI thread, writes it as PNG to storage when saving
 * is on, and back on the UI thread adds it to the shared map when caching is on before showing it.
 * Every lookup keys on the URL's last path segment, so URLs ending in the same segment share an
 * entry. The view tracks its download in one field, and a new source, a null source or detaching
 * cancels it.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivanor.app.R;
import com.mivanor.zlcore.FileHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.TreeMap;

public class RemoteImageView extends ImageView {

	private String mUrl;
	private Drawable holder_image;
    private DownloadImageTask mCurrentTask;
    private boolean mCacheImage;
    private boolean mSaveImage;

    /**
     * Shared by all instances and created lazily by addToLocalCache, so it stays null until some
     * download finishes with caching on; soft references let the runtime reclaim bitmaps under
     * memory pressure.
     */
    private static TreeMap<String, SoftReference<Bitmap>> imageCache;
    private static final String IMAGES_PATH = "images";

	/**
	 * Empties the map but keeps it, so later adds reuse the same instance.
	 */
	public static void flushCache() {
		if (imageCache != null)
		{
			imageCache.clear();
		}
	}

	public RemoteImageView(Context context) {
        super(context, null);
    }

    /**
     * Defaults are caching on and saving off; the XML attributes then override them, and a holder
     * image is shown before any source is loaded.
     */
    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCacheImage = true;
        mSaveImage = false;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RemoteImageView);
            holder_image = a.getDrawable(R.styleable.RemoteImageView_holderImage);
            if (holder_image != null)
                setImageDrawable(holder_image);
            String imageUrl = a.getString(R.styleable.RemoteImageView_uri);
            if (imageUrl != null)
            	setImageSrc(imageUrl);
            mCacheImage = a.getBoolean(R.styleable.RemoteImageView_cacheImage, true);
            mSaveImage = a.getBoolean(R.styleable.RemoteImageView_saveImage, false);
            a.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // cancel an ongoing task when the view is detached
        if (mCurrentTask != null) {
            mCurrentTask.cancel(true);
            mCurrentTask = null;
        }
    }

    public void setSaveImage(boolean save){
    	mSaveImage = save;
    }

    public void setHolderImage(Drawable image) {
        holder_image = image;
    }

    public void setImageSrc(String url) {
    	// A URL equal to the current one is ignored, so setting the same source twice keeps the
    	// shown image and any running download.
    	if (url != null && (mUrl == null || mUrl.compareTo(url) != 0)) {
    	    mUrl = url;
    		// set the holder image and check cache
    		cancelDownloadAndShowHolder();

            // A bitmap found in storage is shown without being put into the memory map, so another
            // view with the same URL reads the file again.
            Bitmap bm = fromLocalCache(url);
            if (bm == null)
            	bm = fromStorage(url);
            if (bm == null)
                retrieveFromWeb(url);
            else {
            	setImageBitmap(bm);
            }
        }
    	else if (url == null) {
    		// A running download would show the image that was cleared.
    		cancelDownloadAndShowHolder();
    		mUrl = null;	
    	}
    }

    /**
     * Cancelling with true interrupts the background thread, and a cancelled AsyncTask never runs
     * onPostExecute, so the old image cannot replace the holder.
     */
    private void cancelDownloadAndShowHolder() {
    		if (mCurrentTask != null) {
	        	mCurrentTask.cancel(true);
	        	mCurrentTask = null;
	        }
            if (holder_image != null)
                setImageDrawable(holder_image);
            else
            	setImageDrawable(null);
    }

	private void addToLocalCache(String identifier, Bitmap bitmap) {
		if (imageCache == null) {
			imageCache = new TreeMap<String, SoftReference<Bitmap>>();
		}
		imageCache.put(identifier, new SoftReference<Bitmap>(bitmap));
	}

	/**
	 * mkdir creates only the last directory, so the cache path itself must already exist.
	 */
	private void checkImageStoreDir() {
		String cPath = FileHelper.getCachePath(getContext());
		String imgDirPath = cPath + File.separator + IMAGES_PATH;
		File imgDir = new File(imgDirPath);
		if (!imgDir.exists())
			imgDir.mkdir();
	}

	/**
	 * Runs on the download task's background thread; the file is created first if missing, and for
	 * PNG the quality argument has no effect because the format is lossless.
	 */
	private void saveBitmap(String id, Bitmap bitmap) {
		checkImageStoreDir();
		String cPath = FileHelper.getCachePath(getContext());
		String outFileName = cPath + File.separator + IMAGES_PATH + File.separator + id;
	    File outFile = new File(outFileName);
	    if (!outFile.exists()) {
	    	try {
	    		outFile.createNewFile();
	    	} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    try {
			FileOutputStream fos = new FileOutputStream(outFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    /**
     * Returns null when the map was never created, has no entry for the key, or its bitmap has
     * been reclaimed.
     */
    private Bitmap fromLocalCache(String id) {
    	if (imageCache == null)
    	{
    		return null;
    	}
    	String fileName = getFileId(id);
        SoftReference<Bitmap> sb = imageCache.get(fileName);
        if (sb != null) {
            Bitmap b = sb.get();
            if (b != null) {
                return b;
            }
        }
        return null;
    }

	/**
	 * Reads cachePath/images/<last URL segment>; decodeFile gives null for a file it cannot
	 * decode, which sends the caller on to the web.
	 */
	private Bitmap fromStorage(String id) {
		String cPath = FileHelper.getCachePath(getContext());
		String fileName = getFileId(id);
		if (fileName != null) {
			fileName = cPath + File.separator + IMAGES_PATH + File.separator + fileName;
			File cFile = new File(fileName);
			if (cFile.exists()) {
				return BitmapFactory.decodeFile(fileName);
			}
		}
		return null;
	}

    public void retrieveFromWeb(String url) {
    	mCurrentTask = new DownloadImageTask();
    	mCurrentTask.execute(url);
    }

    private String getFileId(String url) {
    	String fileName = null;
    	if (url != null) {
    		int index = url.lastIndexOf('/');
			fileName = url.substring(index + 1);
    	}
    	return fileName;
    }
    
    /**
     * id and bm carry the result from doInBackground to onPostExecute.
     */
    private class DownloadImageTask extends AsyncTask<String, Integer, Long> {
    	String id;
    	Bitmap bm;

        /**
         * Any failure is swallowed, leaving bm null so the holder image stays; the Long result is
         * always null and unused.
         */
        @Override
        protected Long doInBackground(String... strings) {          
    		InputStream is = null;
    		try {
    			String url = strings[0];
    			id = getFileId(url);
    			URL aURL = new URL(strings[0]);
    			URLConnection conn = aURL.openConnection();
    			conn.connect();
    			is = conn.getInputStream();
    			BufferedInputStream bis = new BufferedInputStream(is);
    			bm = BitmapFactory.decodeStream(bis);
    			// Save the bitmap to the cache dir
    			if (mSaveImage) {
    				saveBitmap(id, bm);
    			}
    		} catch (Exception e) {
    		} finally {
    			// Closing the connection's stream also ends the buffered one around it.
    			if (is != null) {
    				try {
    					is.close();
    				} catch (IOException e) {
    				}
    			}
    		}
    		return null;
        }

        @Override
        protected void onPostExecute(Long result) {
        	// Fields are reset only after a bitmap is shown.
        	if (bm != null) {
	        	if (mCacheImage)
	        		addToLocalCache(id, bm);
				setImageBitmap(bm);
				RemoteImageView.this.invalidate();
				bm = null;
				id = null;
				mCurrentTask = null;
        	}
        }
    }

}
