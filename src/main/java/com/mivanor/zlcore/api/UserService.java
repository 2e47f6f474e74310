/*
 * Path and sub-paths for the user endpoints. ASK_TO_SHARE_PARAMS holds the key names for sharing a
 * list with an email address or a user, along with a sender display name and a message.
 */
package com.mivanor.zlcore.api;

public class UserService extends Service
{
	public static final String PATH = "/api/users";
	
	public static final class ASK_TO_SHARE_PARAMS
	{
		public static final String SHARE_LIST = "share_list";
		public static final String SHARE_WITH_EMAIL = "share_with_email";
		public static final String SHARE_WITH_USER = "share_with_user";
		public static final String FROM_DISPLAY_NAME = "from_display_name";
		public static final String MESSAGE = "message";
	}

	
	
	public final static String ASK_TO_SHARE = "/ask_to_share";
	public final static String CURRENT = "/current";
	public final static String NETWORK = "/network";
	
}
