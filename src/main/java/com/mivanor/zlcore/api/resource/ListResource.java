/*
 * Key names for the fields of a list object. ZLID is redeclared here with the value Resource
 * already gives it, and CREATED_AT and UPDATED_AT are inherited.
 */
package com.mivanor.zlcore.api.resource;

/**
 * ZipList Recipes
 *
 */
public final class ListResource extends Resource
{
  public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String LIST_MEMBERS = "list_members";
	public static final String MODIFIED_AT = "modified_at";
	public static final String CREATOR = "creator";
	public static final String ZLID = "zlid";
	/**
	 * ADMIN maps to can_admin_list, not to a key named admin.
	 */
	public static final String ADMIN = "can_admin_list";
	public static final String LIST_ITEMS = "list_items";
	public static final String UPDATED = "updated";
	public static final String VERSION = "version";
	public static final String ITEM_COUNT = "item_count";
}
