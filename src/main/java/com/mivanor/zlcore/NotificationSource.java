/*
 * Reads a notification source's fields from the JSON data kept by CoreObject, each accessor
 * looking up one key. validate rejects a source whose name is null or empty by throwing
 * ObjectValidationException, and sources sort by their source_key strings.
 */
package com.mivanor.zlcore;

import org.json.JSONObject;

public class NotificationSource extends CoreObject implements Comparable<NotificationSource> {
		
	public NotificationSource() {
		;
	}
	
	protected NotificationSource(JSONObject obj) {
		super(obj);
	}
	public NotificationSource(String str) throws InvalidObjectException {
		super(str);
	}
	
	public static final String type = "com.mivanor.zlcore.NotificationSource";

	@Override
	String type() {
		return "notification_source";
	}

    public String name() {
        return (stringForKey("name"));
    }
	
	public String description() {
		return (stringForKey("description"));
	}
    
    public String frequency() {
        return (stringForKey("frequency"));
    }
	
	public String sourceKey() {
		return (stringForKey("source_key"));
	}
	
	public String contentType() {
		return (stringForKey("content_type"));
	}
	
	@Override
	protected void validate() {
		String name = this.name();
        if (name == null || name.length() == 0) {
            throw new ObjectValidationException("Source must have a name.");
        }
	}
    

    /**
     * Plain lexicographic string order on source_key, so the name plays no part in sorting.
     */
    @Override
    public int compareTo(NotificationSource another) {
        String sourceKey = this.sourceKey();
        String anotherSourceKey = another.sourceKey();
        return sourceKey.compareTo(anotherSourceKey);    
    }
}
