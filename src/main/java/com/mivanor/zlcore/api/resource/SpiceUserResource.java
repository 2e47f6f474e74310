/*
 * Key names for a user object. It adds categories, nickname, the default list name and zlid,
 * current partner usernames and apu to the keys inherited from Resource.
 */
package com.mivanor.zlcore.api.resource;

/**
 * ZipList Recipes
 *
 */
public final class SpiceUserResource extends Resource
{
	public static final String CATEGORIES = "categories";
	public static final String NICKNAME = "nickname";
	public static final String DEFAULT_LIST_NAME = "default_list_name";
	public static final String DEFAULT_LIST_ZLID = "default_list_zlid";
	public static final String CURRENT_PARTNER_USERNAMES = "current_partner_usernames";
	public static final String APU = "apu";
}
