/*
 * Android Service whose onBind returns null, so clients cannot bind.
 */
package com.mivanor.zlcore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncManager extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
}
