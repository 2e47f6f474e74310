/*
 * Activity that only displays the coupon_layout screen, with no further behavior in code.
 */
package com.mivanor.app;

import android.app.Activity;
import android.os.Bundle;

public class OfferDetailActivity extends Activity
	{

	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_layout);
		}
	}
