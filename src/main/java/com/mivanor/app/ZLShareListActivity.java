/*
 * Hosts the share-list fragment and hands it the list zlid from the launching intent's extras. It
 * also forwards a contact pick result to that fragment.
 */
package com.mivanor.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class ZLShareListActivity extends FragmentActivity {
	ZLShareListFragment shareFrag;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zl_share_list_activity);
        shareFrag  = (ZLShareListFragment) this.getSupportFragmentManager().findFragmentById(R.id.share_list_fragment);
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			String listZLID = b.getString(ZLShareListFragment.LIST_ZLID_PARAM);
			if (listZLID != null && shareFrag != null) {
				shareFrag.setList(listZLID);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The fragment starts the contact picker from this activity, so the result lands here;
		// only an OK result carries a contact URI to resolve.
		if (requestCode == ZLShareListFragment.PICK_CONTACT) {
			  if (resultCode == Activity.RESULT_OK) {
				    Uri u = data.getData();
				    shareFrag.resolveContactEmail(u);
			   }
		}
	}
}
