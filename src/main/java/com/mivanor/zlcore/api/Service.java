/*
 * Abstract base class that the endpoint-constant classes in this package extend. It declares
 * nothing beyond a PATH field.
 */
package com.mivanor.zlcore.api;

public abstract class Service
{

	public String PATH;

	public Service(){
	}
}
