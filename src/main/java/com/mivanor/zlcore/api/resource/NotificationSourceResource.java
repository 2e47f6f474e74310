/*
 * Key names for a notification source object. ZLID, CREATED_AT and UPDATED_AT repeat the values in
 * Resource, so reading them through this class or through the base class gives the same string.
 */
package com.mivanor.zlcore.api.resource;

public final class NotificationSourceResource extends Resource
{

	public static final String ZLID = "zlid";

	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String SOURCE_KEY = "source_key";
	public static final String CONTENT_TYPE = "content_type";
	public static final String FREQUENCY = "frequency";
	public static final String CREATED_AT = "created_at";
	public static final String UPDATED_AT = "updated_at";
}
