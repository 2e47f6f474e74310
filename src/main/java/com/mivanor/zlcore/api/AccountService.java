/*
 * Holds only string constants for the account endpoints: a base PATH, sub-paths meant to be
 * appended to it, and nested groups of the parameter key names each sub-path takes. CONNECT_PARAMS
 * and LINK_PARAMS both define MERGE_ANONYMOUS with the same value, so either group can supply that
 * key.
 */
package com.mivanor.zlcore.api;

public final class AccountService extends Service
{
	/**
	 * Concatenating PATH + LINK yields /api/accounts/link, and the other sub-paths combine the
	 * same way.
	 */
	public static final String PATH = "/api/accounts";
	
	
	/**
	 * These groups are inner classes, not static ones, but their compile-time constants are still
	 * read as AccountService.UNLINK_PARAMS.UNLINK_ALL without any instance.
	 */
	public final class UNLINK_PARAMS
	{
		public static final String UNLINK_ALL = "unlink_all_connections";
	}
	
	public final class CONNECT_PARAMS
	{
		public static final String ID_PROVIDER_ACCESS_TOKEN = "identity_provider_access_token";
		public static final String ID_PROVIDER_NAME = "identity_provider_name";
		public static final String ID_PROVIDER_UID = "identity_provider_uid";
		public static final String MERGE_ANONYMOUS = "merge_anonymous";
	}
	
	public final class LINK_PARAMS
	{
		public static final String EMAIL = "domain_email";
		public static final String PASSWORD = "domain_password";
		public static final String MOBILE_NUMBER = "domain_mobile_number";
		public static final String MERGE_ANONYMOUS = "merge_anonymous";
	}
	
	public final class LINK_PARTNER_USERS_PARAMS
	{
		public static final String CREATE = "create_partner_user";
		public static final String SECONDARY_PARTNER_KEY = "secondary_partner_key";
		public static final String SECONDARY_PARTNER_USERNAME = "secondary_partner_username";
		public static final String SECONDARY_PARTNER_USERNAME_HMAC = "secondary_partner_username_hmac";
	}
	
	public final class REGISTER_PARAMS
	{
		/**
		 * EMAIL maps to the domain_username key, not to an email key, so registration sends the
		 * address under that name.
		 */
		public static final String EMAIL = "domain_username";
		public static final String PASSWORD = "domain_password";
	}
	
	public static final String UNLINK = "/unlink";
	public static final String CONNECT = "/connect";
	public static final String LINK = "/link";    // requires AccountService.LINK_PARAMS
	public static final String LINK_PARTNER_USERS = "/link_partner_users"; //parms AccountService.LINK_PARTNER_USERS_PARAMS
	public static final String REGISTER = "/register";  //params AccountService.REGISTER_PARAMS
}
