/*
 * Holds string constants naming intent actions and extra keys shared across the app; because it is
 * named Intent, classes in this package must fully qualify the platform Intent.
 */
package com.mivanor.app;

public final class Intent {
	public static final class action {
		public static final String ADD_TO_LIST = "com.mivanor.app.intent.action.ADD_TO_LIST";
		public static final String SCAN_TO_LIST = "com.mivanor.app.intent.action.SCAN_TO_LIST";
	}

	public static final class category {
	}

	public static final class extras {
		public static final String ITEM_NAME = "original";
		public static final String ITEM_CATEGORY = "category";

		public static final String ITEM_UPC = "upc";
		public static final String ITEM_LIST = "currentList";
		
	}
}
