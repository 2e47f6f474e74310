/*
 * Package-private base class for the resource key classes, holding the key names its subclasses
 * inherit.
 */
package com.mivanor.zlcore.api.resource;

/**
 * ZipList Recipes
 *
 */
  class Resource
{
	public static final String ZLID = "zlid";
	public static final String CREATED_AT = "created_at";
	public static final String UPDATED_AT = "updated_at";
}
