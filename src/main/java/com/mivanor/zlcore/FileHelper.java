/*
 * Static helpers that copy bytes or text into the app's cache directory or into a folder under
 * external storage, plus a background task that joins numbered asset parts into one file. Every
 * byte-copy routine resolves a target path, opens a FileOutputStream (which truncates an existing
 * file), pumps data through a 4096-byte buffer until read returns -1, and reports success as a
 * boolean or a Long code. The external-storage routines act only while the storage state is
 * mounted, and they create the target folder one level deep first. Cache reads and writes share
 * getCachePath, so a name saved by saveToCache is found by retrieveFromCache.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public final class FileHelper {
	
	
	/**
	 * Returns the canonical path of the app's cache directory, or an empty string when the
	 * directory is unavailable or canonicalization throws; callers append File.separator and a
	 * file name to the result.
	 */
	public static final String getCachePath(Context context) {
		String cachePath = "";
		File cacheDir = context.getCacheDir();
		if (cacheDir != null) {
			try {
				cachePath = cacheDir.getCanonicalPath();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
		return cachePath;
	}
	
	
	/**
	 * Builds the path externalStorageRoot/folder without checking or creating it, and returns null
	 * unless external storage is mounted.
	 */
	public static final String getSDPath(Context context, String folder) {
		
		String sdPath = null;
		
		// Get absolute path to file on the SD card.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File extFile = Environment.getExternalStorageDirectory();
    		String extFilePath = extFile.getAbsolutePath();
    		sdPath = extFilePath+File.separator+folder;
		};
		
		return sdPath;
	}
	
	
	
	/**
	 * Copies an asset descriptor's bytes into cacheDir/outFile and returns false on any
	 * IOException, in which case a partly written file can remain. Both the stream it opens from
	 * the descriptor and the output are closed in finally, and close failures are ignored.
	 */
	public static final boolean copyToCache(Context context, AssetFileDescriptor fd, String outFile) {
		InputStream from = null;
		FileOutputStream to = null;
		String cacheDir = getCachePath(context);
		File toFile = new File(cacheDir + File.separator + outFile);
		try {
			from = fd.createInputStream();
			to = new FileOutputStream(toFile);
			byte[] buffer = new byte[4096];
    		int bytesRead;
    		// Only the first bytesRead bytes of the buffer hold new data, so each write is limited
    		// to them; -1 marks the end of the stream.
    		while ((bytesRead = from.read(buffer)) != -1) {
    			to.write(buffer, 0, bytesRead);
    		}
    		return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (from != null) {
				try {
					from.close();
				} catch (IOException e) {
				}
			}
			if (to != null) {
				try {
					to.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	
	/**
	 * Writes data to cacheDir/fileName with FileWriter, replacing any earlier content, and returns
	 * true on success or false on an IOException while opening or writing.
	 */
	public static final boolean saveToCache(Context context, String fileName, String data) {
		FileWriter to = null;
		String cacheDir = getCachePath(context);
		File toFile = new File(cacheDir + File.separator + fileName);
		try {
			to = new FileWriter(toFile);
			to.write(data);
    		return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (to != null) {
				try {
					to.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	
	
	/**
	 * Reads the whole cache file as text in 8192-char chunks and returns it. It returns null when
	 * the file is missing, is empty, or fails before any characters are read; after a mid-read
	 * IOException the partial text is returned.
	 */
	public static final String retrieveFromCache(Context context, String fileName) {
		FileReader from = null;
		String cacheDir = getCachePath(context);
		File fromFile = new File(cacheDir + File.separator + fileName);
		String outputString = "";
		try {
			from = new FileReader(fromFile);
			BufferedReader bufRead = new BufferedReader(from, 8192);
			char[] readChars = new char[8192];
			int charsRead;
			while((charsRead = bufRead.read(readChars)) != -1){
				outputString += new String(readChars, 0, charsRead);
			}
		} catch (FileNotFoundException e) {
			// a missing file yields null below
		} catch (IOException e) {
			// keep whatever was read before the error
		} finally {
			if (from != null) {
				try {
					from.close();
				} catch (Exception e) {
				}
			}
		}
		// An empty result is reported as null, so callers cannot tell an empty file from a missing
		// one.
		if (outputString.length() > 0){
			return outputString;
		}
		else {
			return null;
		}
		
	}
	
	
    
    /**
     * Same copy as the descriptor overload, but the caller owns the stream: in is read to its end
     * and left open, and only the output file is closed here.
     */
    public static final boolean copyToCache(Context context, InputStream in, String outFile) {
		InputStream from;
		FileOutputStream to = null;
		String cacheDir = getCachePath(context);
		File toFile = new File(cacheDir + File.separator + outFile);
		try {
			from = in;
			to = new FileOutputStream(toFile);
			byte[] buffer = new byte[4096];
    		int bytesRead;
    		while ((bytesRead = from.read(buffer)) != -1) {
    			to.write(buffer, 0, bytesRead);
    		}
    		return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (to != null) {
				try {
					to.close();
				} catch (IOException e) {
				}
			}
		}
	}
    
    
    
	
	/**
	 * Copies the stream into externalStorage/sdFolder/outFile, creating sdFolder if needed. It
	 * returns false when storage is not mounted, the folder still does not exist after mkdir, or
	 * an IOException occurs; the input stream is left open for the caller.
	 */
	public static final boolean copyToSDCard(Context context, InputStream in, String sdFolder, String outFile) {
		InputStream from;
		FileOutputStream to = null;
		
		// Get absolute path to file on the SD card.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File extFile = Environment.getExternalStorageDirectory();
    		String extFilePath = extFile.getAbsolutePath();
    		File myStoreFolder = new File(extFilePath, sdFolder);
    		// mkdir creates only the last path level, so a nested sdFolder whose parent is missing
    		// is not created; the exists check below then falls through to false.
    		if (!myStoreFolder.exists()) {
    			myStoreFolder.mkdir();
    		}
    		
    		if (myStoreFolder.exists()) {
						
    			File toFile = new File(myStoreFolder.getAbsolutePath()+File.separator+outFile);	    			
    			try {
    				from = in;
    				to = new FileOutputStream(toFile);
    				byte[] buffer = new byte[4096];
    	    		int bytesRead;
    	    		while ((bytesRead = from.read(buffer)) != -1) {
    	    			to.write(buffer, 0, bytesRead);
    	    		}
    	    		return true;
    			} catch (IOException e) {
    				return false;
    			} finally {
    				if (to != null) {
    					try {
    						to.close();
    					} catch (IOException e) {
    					}
    				}
    			}
    		}
		};
		return false;
	}
	
	
	/**
	 * Descriptor variant of copyToSDCard: it opens the descriptor's stream itself and closes it
	 * along with the output in finally.
	 */
	public static final boolean copyToSDCard(Context context, AssetFileDescriptor fd, String sdFolder, String outFile) {
		InputStream from = null;
		FileOutputStream to = null;
		
		// Get absolute path to file on the SD card.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File extFile = Environment.getExternalStorageDirectory();
    		String extFilePath = extFile.getAbsolutePath();
    		File myStoreFolder = new File(extFilePath, sdFolder);
    		if (!myStoreFolder.exists()) {
    			myStoreFolder.mkdir();
    		}
    		
    		if (myStoreFolder.exists()) {
						
    			File toFile = new File(myStoreFolder.getAbsolutePath()+File.separator+outFile);	    			
    			try {
    				from = fd.createInputStream();
    				to = new FileOutputStream(toFile);
    				byte[] buffer = new byte[4096];
    	    		int bytesRead;
    	    		while ((bytesRead = from.read(buffer)) != -1) {
    	    			to.write(buffer, 0, bytesRead);
    	    		}
    	    		return true;
    			} catch (IOException e) {
    				return false;
    			} finally {
    				if (from != null) {
    					try {
    						from.close();
    					} catch (IOException e) {
    					}
    				}
    				if (to != null) {
    					try {
    						to.close();
    					} catch (IOException e) {
    					}
    				}
    			}
    		}
		};
		return false;
	}
	
	
	
/**
 * Concatenates asset files named by filePattern into one file under sdFolder. The pattern is
 * filled by String.format with two integers derived from the part index, so it must hold two
 * matching integer-compatible specifiers. It returns true once an asset fails to open, which ends
 * the sequence; if the very first one is missing, the result is an empty file and still true.
 */
public final static boolean copyToSDCard(Context context, String filePattern, String sdFolder, String outFile) {
		
		AssetManager am;
		InputStream from;
		FileOutputStream to = null;

		
		// Get absolute path to file on the SD card.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		File extFile = Environment.getExternalStorageDirectory();
    		String extFilePath = extFile.getAbsolutePath();
    		File myStoreFolder = new File(extFilePath, sdFolder);
    		if (!myStoreFolder.exists()) {
    			myStoreFolder.mkdir();
    		}
    		
    		if (myStoreFolder.exists()) {
    			am = context.getAssets();
				File toFile = new File(myStoreFolder.getAbsolutePath()+File.separator+outFile);	    			
    			try {
    				byte[] buffer = new byte[4096];
    				to = new FileOutputStream(toFile);
    				int fileIndex = 0;
    	    		String filename;
    	    		// join the asset parts named by the pattern until the next one is missing
    	    		while(true) {
    	    			// The arguments are (index/26)+97 and (index%26)+97: index 0 gives 97,97;
    	    			// index 25 gives 97,122; index 27 gives 98,98. From index 676 onward, the
    	    			// first argument exceeds 122.
    	    			filename = String.format(filePattern, (fileIndex/26)+97, (fileIndex%26)+97);
    	    			try {
    	    				System.out.println("*** opening (" + fileIndex + ") '" + filename + "'");
    	    				// A failed open is the normal stop signal, not an error. An
    	    				// IOException while reading or writing a part that did open goes to
    	    				// the outer catch and returns false.
    	    				from = am.open(filename);
    	    			} catch(IOException e) {
    	    				System.out.println("*** existing with index " + fileIndex);
    	    				return true;
    	    			}
    	    			int bytesRead;
    	    			while ((bytesRead = from.read(buffer)) != -1) {
    	    				to.write(buffer, 0, bytesRead);
    	    			}
    	    			from.close();
    	    			fileIndex++;
    	    		}
    			} catch (IOException e) {
    				return false;
    			} finally {
    				if (to != null) {
    					try {
    						to.close();
    					} catch (IOException e) {
    					}
    				}
    			}
    		}
		};
		return false;
	}
	
	
	  //-----------------------------------------------------------------------------
	 //    Asynchronous File Copy
	//-----------------------------------------------------------------------------
	/**
	 * Asynchronous File Copy<br>
	 *
	 */
	public static class FileCopyTask extends AsyncTask<Object, Integer, Long> {

		/**
		 * Result codes from doInBackground. RESULT_FAIL covers unmounted storage, a folder that
		 * cannot be created, and IO errors during the copy.
		 */
		public static final Long RESULT_OK = (long) 1;
		public static final Long RESULT_FAIL = (long) -1;
		
		
		/**
		 * Runs on AsyncTask's worker thread with params in the fixed order Context, file pattern,
		 * sdFolder, outFile, Integer part count; a different order or type throws
		 * ClassCastException. Otherwise it runs the same pattern loop as copyToSDCard, adding
		 * progress reports.
		 */
		@Override
		protected Long doInBackground(Object... params) {
			
			Context context = (Context) params[0];
			String filePattern = (String) params[1];
			String sdFolder = (String) params[2];
			String outFile = (String) params[3];
			// fileCount only scales progress and does not limit how many parts are read. If it is
			// zero, the float division yields infinity, and the int cast reports
			// Integer.MAX_VALUE.
			int fileCount = (Integer) params[4];
			
			AssetManager am;
			InputStream from;
			FileOutputStream to = null;
			
			
			// Get absolute path to file on the SD card.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    		File extFile = Environment.getExternalStorageDirectory();
	    		String extFilePath = extFile.getAbsolutePath();
	    		File myStoreFolder = new File(extFilePath, sdFolder);
	    		if (!myStoreFolder.exists()) {
	    			myStoreFolder.mkdir();
	    		}
	    		
	    		if (myStoreFolder.exists()) {
	    			am = context.getAssets();
					File toFile = new File(myStoreFolder.getAbsolutePath()+File.separator+outFile);	    			
	    			try {
	    				byte[] buffer = new byte[4096];
	    				to = new FileOutputStream(toFile);
	    				int fileIndex = 0;
	    	    		String filename;
	    	    		// join the asset parts named by the pattern until the next one is missing
	    	    		while(true) {
	    	    			filename = String.format(filePattern, (fileIndex/26)+97, (fileIndex%26)+97);
	    	    			try {
	    	    				System.out.println("*** opening (" + fileIndex + ") '" + filename + "'");
	    	    				from = am.open(filename);
	    	    			} catch(IOException e) {
	    	    				System.out.println("*** existing with index " + fileIndex);
	    	    				return RESULT_OK;
	    	    			}
	    	    			int bytesRead;
	    	    			while ((bytesRead = from.read(buffer)) != -1) {
	    	    				to.write(buffer, 0, bytesRead);
	    	    			}
	    	    			from.close();
	    	    			fileIndex++;
	    	    			// Progress is published after each part as a truncated percentage: 3
	    	    			// parts of 12 gives 25, and 1 of 3 gives 33. It goes past 100 if more
	    	    			// parts exist than fileCount.
	    	    			publishProgress((int)((float)fileIndex/fileCount * 100.0));
	    	    		}
	    			} catch (IOException e) {
	    				return RESULT_FAIL;
	    			} finally {
	    				if (to != null) {
	    					try {
	    						to.close();
	    					} catch (IOException e) {
	    					}
	    				}
	    			}
	    		}
			};
			return RESULT_FAIL;
				
			
		}
		
		
	}
}
