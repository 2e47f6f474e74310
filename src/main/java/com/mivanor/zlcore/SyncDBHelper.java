/*
 * Keeps a local SQLite copy of schema-defined objects, stored as JSON rows, and builds and applies
 * the sync messages exchanged with a server. The constructor reads a JSON schema asset into
 * mPublicTypes, which maps each schema name to a public type. That public type names the type's
 * table and also forms the path segment of every generated UID, so any record's table is found
 * again by parsing its UID. Local writes store rows with synced=0, and syncPayload gathers those
 * updates and deletes along with client state kept in SharedPreferences. processSync merges server
 * changes with synced=1 and stores the token, wait time and timestamps that decide when the next
 * payload may be built.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncDBHelper {
	//Mark: Variables Needed for DB Operations
	private final HashMap<String, String> mPublicTypes = new HashMap<String, String>();
	/**
	 * Full schema object per schema name, read by getFieldsForType when filling required-field
	 * defaults.
	 */
	private final HashMap<String, JSONObject> mSchemaObjects;
	private final SyncDBOpenHelper mDBOpenHelper;
	private final SharedPreferences mSyncValueStore;
	/**
	 * The schema's "version" string, sent in every payload; it stays null when the schema asset
	 * fails to load.
	 */
	private String mSyncVersion;
	
	//---------------------Static Constants For Sync-----------------------------//
	
	private static final class SyncStore{
		//This class of constants represent the key values used for 
		//the Sync Preference Store
		private static final String PREF_STORE_CONTEXT = "com.mivanor.zlcore.sync";
		//Value for the token that identifies the last sync finished
		private static final String TOKEN = "sync_token";
		//Value determines whether the user needs to provide authentication again
		private static final String MUST_REAUTH = "must_reauthenticate";
		//Time it takes for the last request to return a reply
		private static final String LAST_REQUEST_TIME = "last_request_time";
		//How often the client should wait before sending another request 
		private static final String WAIT_TIME = "wait_time";
		//When we got the last reply from the sync system
		private static final String LAST_REPLY_TIME = "last_reply_time";
		//token identifying last message from the server
		private static final String MESSAGE_TOKEN = "message_token";
		//Last message from the server
		private static final String MESSAGE = "message";
		//Time of the last sync
		private static final String LAST_SYNC_TIME = "last_sync_time";
	}
	
	/**
	 * The payload's "type" entry is given the literal value of CLIENT_TYPE, so CLIENT_TYPE is used
	 * as a value, not as a key.
	 */
	private static final class SyncKeys{
		//These are the keys we use for reading the json conversion of the sync payload
		//We need to generate the payload for this data
		private static final String CLIENT_TYPE = "client_type";
		private static final String TYPE = "type";
		private static final String UPDATE = "update";
		private static final String DELETE = "delete";
		private static final String TOKEN = "token";
		private static final String CLASSES = "classes";
		private static final String SYNC_VERSION = "version";
		private static final String GIT_VERSION = "git_version";
		private static final String LAST_REPLY_TIME = "last_reply_time";
		//Find the time it takes for reply back from server
		private static final String REQUEST_TIME = "last_request_time";
		//New message token
		private static final String MESSAGE_TOKEN = "message_token";
		//Key used for sync wait timing from server
		private static final String WAIT_TIME = "wait_time";
		private static final String MUST_REAUTH = "must_reauthenticate";
		private static final String MESSAGE = "message";
	}
	
	
	/**
	 * Asset file read once in the constructor; a missing or invalid file leaves no types, so no
	 * tables are created and every UID lookup fails.
	 */
	private static final String SYNC_SCHEMA_FILE = "zlcore_schema.zt";
	private static final String SCHEMA_OBJECT_FIELDS = "fields";
	private static final String SCHEMA_OBJECT_NAME = "name";
	/**
	 * When an object has no uidname, its schema name doubles as its public type.
	 */
	private static final String SCHEMA_OBJECT_UIDNAME = "uidname";
	private static final String SYNC_START_DATE = "0000-01-02";
	
	/**
	 * UPDATE_ALL resends every live row; UPDATE_TOKEN sends only rows not yet synced.
	 */
	private static enum SyncUpdateType{
		UPDATE_ALL,UPDATE_TOKEN;
	}

	/**
	 * Prefix of every generated UID; getTypeFromUid depends on the path that follows it having the
	 * shape /publicType/uuid.
	 */
	private static final String SYNC_URL = "http://api.shopsync.example";
	
	
	/**
	 * Only STRING, UID, BOOLEAN and NUMBER get typed defaults in ensureObjectConsistency; LIST,
	 * HASH and any other type fall through to JSON null.
	 */
	private static final class SchemaFieldType{
		//Types that are available to the schema object
		private static final String STRING = "text";
		private static final String UID = "uid";
		private static final String LIST = "list";
		private static final String NUMBER = "number";
		private static final String BOOLEAN = "boolean";
		private static final String HASH = "hash";

	}
	
	//Mark: Basic Schema Field Keys needed to parse the data

	private static final String FIELD_NAME = "name";
	private static final String FIELD_TYPE = "type";
	private static final String FIELD_REQUIRED = "required";
	private static final String FIELD_DEFAULT = "default";

	/**
	 * Each %s is filled with a table name, because SQLite cannot bind a table name as a parameter;
	 * this one lists the UIDs of local deletes the server has not seen.
	 */
	private static final String SYNC_DELETED_STRING = "SELECT uid FROM %s WHERE deleted = 1 AND synced = 0";

	/**
	 * Rows changed locally (synced=0) and still live, sent when a non-"0" token exists.
	 */
	private static final String SYNC_UPDATE_TOKEN_STRING = "SELECT json FROM %s WHERE deleted = 0 AND synced = 0";

	/**
	 * Full resend query, comparing the text column updated_at against SYNC_START_DATE, used when
	 * the token is "0".
	 */
	private static final String SYNC_UPDATE_ALL_STRING = "SELECT json FROM %s WHERE deleted= 0 AND updated_at >= '" +SYNC_START_DATE +"'";
	//---------------------------------------------------------------------------//
	
	//Mark: Get Date
	public Date getLastSyncDate() {
		// A stored time of 0 means no sync has finished yet, so null is returned instead of the
		// epoch.
		return getLastSyncTime() != 0 ? new Date(getLastSyncTime()) : null;
	}
	//Mark: Constructor and Needed Converters
	
	public SyncDBHelper(Context c){
		// The schema must be parsed before the open helper exists, since onCreate reads
		// mPublicTypes to decide which tables to create.
		mSchemaObjects =  retrieveSchemaObjects(c);
		mSyncValueStore = c.getSharedPreferences(SyncStore.PREF_STORE_CONTEXT,Context.MODE_PRIVATE);
		Log.d("Shopping Application","Done Parsing Schema");
		mDBOpenHelper = new SyncDBOpenHelper(c);
	}
	
	/**
	 * Returns the schema objects by name and, as side effects, fills mPublicTypes and
	 * mSyncVersion. An object lacking "name" throws inside the loop and is skipped, while the
	 * other objects are still kept.
	 */
	private HashMap<String, JSONObject> retrieveSchemaObjects(Context c){
		JSONObject current_schema = null;
		HashMap<String,JSONObject> objs = new HashMap<String,JSONObject>();
		try {
			InputStream stream = c.getAssets().open(SYNC_SCHEMA_FILE);
			String schemeString = StringHelper.convertStreamToString(stream);
			current_schema = new JSONObject(schemeString);
		} catch (IOException e) {
			Log.d("SyncDBHelper","schema parse Failed");
		}catch (JSONException e){
			Log.e("SyncDBHelper", "");
			Log.e("SyncDBHelper", "JSONification failed");
		}
		if (current_schema == null)
			return objs;
		
		mSyncVersion = current_schema.optString("version");
		JSONArray objects = current_schema.optJSONArray("objects");
		if (objects == null)
			return objs;
		
		int objectCount = objects.length();
		for(int i = 0; i < objectCount; i++){
			try {
				JSONObject o = objects.getJSONObject(i);
				if (o != null){
					String name = o.getString(SCHEMA_OBJECT_NAME);
					String uidname = o.optString(SCHEMA_OBJECT_UIDNAME,name);
					if (name != null && uidname != null){
						mPublicTypes.put(name, uidname);
						objs.put(name, o);
					}
				}
			} catch (JSONException e) {
				Log.d("SyncDBHelper","JSONObject not found in Objects");
			}
		}
		return objs;
	}
	
	/**
	 * Closes the helper before deleting the file so no open connection holds it, then clears every
	 * preference; the token then falls back to "0", so the next payload is a full resend.
	 */
	public void resetDatabase(Context c){
		mDBOpenHelper.close();
		c.deleteDatabase(SyncDBOpenHelper.SYNC_DB_NAME);
		SharedPreferences.Editor editor = mSyncValueStore.edit();
		editor.clear();
		editor.commit();
	}
	
	
	//Mark: DB Insertion Functions
	public String insert_record(CoreObject c){
		// An empty or null UID creates a new object and returns its generated UID. An existing UID is
		// inserted only when no non-deleted row has it, and null is returned.
		String uid = c.uid();
		// Stays null on the existing-UID path, so callers get a UID back only for newly created
		// objects.
		String s = null;
		if (uid == null || uid.length() == 0){
			s = createNewObject(c.type(),c.getJsonRepresentation());
		}
		else{
			if (!doesUidExist(uid)){
				insert_record(uid, c.getJsonRepresentation(), 0);
			}
		}
		return s;
	}
	
	
	/**
	 * "now" is passed to SQLite's date(), so updated_at becomes today's date as YYYY-MM-DD.
	 */
	public void insert_record(String uid, JSONObject o, int synced){
		insert_record_with_date(uid, o, synced,"now");
	}
	
	/**
	 * The table comes from the UID, and an unknown UID type writes nothing. The date argument goes
	 * through SQLite date(), so both "now" and a YYYY-MM-DD string work. The deleted flag is
	 * always 0, and synced is 0 for local changes and 1 for rows taken from the server.
	 */
	public void insert_record_with_date(String uid, JSONObject o, int synced, String date){
		String jsonVal = o.toString();

		String type = getTypeFromUid(uid);
		if (type != null){
			String insertStatement = "INSERT INTO %s (uid, json, deleted, synced, updated_at) VALUES (?,?,0,?,date(?))";
			SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
			// The table name is formatted into the SQL while every value is bound, so JSON text
			// with quotes cannot alter the statement.
			SQLiteStatement sqs = db.compileStatement(String.format(insertStatement,type));
			if (sqs != null){
				sqs.bindString(1,uid);
				sqs.bindString(2, jsonVal);
				sqs.bindLong(3, synced);
				sqs.bindString(4, date);
				sqs.execute();
			}
			mDBOpenHelper.close();
		}
	}
	
	
	//Mark: Delete Functions.
	public void delete_record(String uid){
		delete_record(uid,0);
	}
	
	/**
	 * Soft delete: the row stays with deleted=1 and a fresh updated_at, so getDeletes can report
	 * it and clean_deleted_items can purge it later. processSync passes synced=1 so deletes that
	 * came from the server are not sent back.
	 */
	public void delete_record(String uid, int synced){
		String updateString = "UPDATE %s SET deleted=1, updated_at = date('now'), synced = ? WHERE uid=?"; 
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		SQLiteStatement sqs = db.compileStatement(String.format(updateString,getTypeFromUid(uid)));
		if (sqs != null){
			sqs.bindLong(1, synced);
			sqs.bindString(2, uid);
			sqs.execute();
		}
		mDBOpenHelper.close();
	}
	
	public void delete_record(CoreObject c){
		String uid = c.uid();
		// An empty UID means the object was never stored, so there is nothing to mark.
		if (uid.length() > 0){
			delete_record(uid);
		}
	}
	
	//Mark: Clean Through Function
	
	public void clean_deleted_items(){
		// Purges rows whose soft delete is more than a month old by updated_at, in every table;
		// the condition does not look at the synced flag.
		String deleteString = "DELETE FROM %s WHERE deleted = 1 AND updated_at < date('now', '-1 month')";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		for (String publicType : mPublicTypes.values()){
			db.execSQL(String.format(deleteString, publicType));
		}
		mDBOpenHelper.close();
	}
	
	//Mark: Update Function
	
	public void update_record(CoreObject c){
		// A live row with this UID is overwritten; otherwise insert_record decides between
		// creating a new UID and inserting under the given one.
		String uid = c.uid();
		if (uid != null && uid.compareTo("") != 0){
			if (doesUidExist(uid)){
				update_record(uid, c.getJsonRepresentation(),0);
			}
			else{
				insert_record(c);
			}
		}
		else
			insert_record(c);
	}
	
	private void update_record(String uid, JSONObject o, int sync){
		// Setting deleted = 0 here means an update brings a soft-deleted row back to life.
		String updateString = "UPDATE %s SET json = ?, synced = ?, deleted = 0, updated_at = date('now') WHERE uid=?";
		String jsonVersion = o.toString();
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		SQLiteStatement sqs = db.compileStatement(String.format(updateString, getTypeFromUid(uid)));
		if (sqs != null){
			sqs.bindString(1, jsonVersion);
			sqs.bindLong(2, sync);
			sqs.bindString(3, uid);
			sqs.execute();
		}
		db.close();
	}

	//Mark: Sync Item Update
	private void clearSyncFlagOnNonDeleted(String uid){
		String updateString = "UPDATE synced = 0 WHERE deleted = 0 and synced = 1";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		SQLiteStatement sqs = db.compileStatement(updateString);
		if (sqs != null){
			sqs.bindString(1, uid);
			sqs.execute();
		}
		db.close();
	}
	
	/**
	 * Used by processSync when the server's copy matches the local one: the row is marked synced
	 * and undeleted without touching its JSON.
	 */
	private void clearDeletedFlag(String uid){
		String updateString = "UPDATE %s SET synced = 1, deleted = 0 WHERE uid=?";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		SQLiteStatement sqs = db.compileStatement(String.format(updateString, getTypeFromUid(uid)));
		if (sqs != null){
			sqs.bindString(1, uid);
			sqs.execute();
		}
		db.close();
	}
	
	//Mark: Query Functions
	
	@SuppressWarnings("unchecked")
	public <T extends CoreObject> ArrayList<T> get_records(String type, Class<T> c){
		// type is a schema name, turned into a table name by getPublicType. Each row's JSON is
		// passed reflectively to T's public constructor taking a String, and the first failure
		// stops the loop, returning the objects built so far.
		String queryString = "SELECT json FROM %s WHERE deleted = 0";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		String qstr = String.format(queryString,getPublicType(type));
		Cursor resultCursor = db.rawQuery(qstr, null);
		ArrayList<T> records = new ArrayList<T>();
		if (resultCursor.getCount() > 0 && resultCursor.moveToFirst() == true){
			do {
				try{
					records.add((T) c.getConstructor(String.class).newInstance(resultCursor.getString(0)));
				}catch (Exception e) {
					e.printStackTrace();
					Log.d("SyncDBHelper","Core Object Creation error");
					break;
				}
			} while (resultCursor.moveToNext());
		}
		resultCursor.close();
		mDBOpenHelper.close();
		return records;
	}
	
	/**
	 * Returns null when no live row has this UID or when T cannot be built from the stored JSON.
	 */
	public <T extends CoreObject> T get(String uid, Class<T> c){
		String type = getTypeFromUid(uid);
		String queryString = "SELECT json from %s WHERE deleted = 0 AND uid = ?";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		T value = null;
		if (db != null){
			String[] qargs = {uid};
			Cursor resultCursor = db.rawQuery(String.format(queryString,type),qargs);
			if (resultCursor.moveToFirst()){
				try{
					String s = resultCursor.getString(0);
					value = c.getConstructor(String.class).newInstance(s);
				}catch (Exception e) {
					e.printStackTrace();
					Log.d("SyncDBHelper","Core Object Creation error");
				}
			}
			resultCursor.close();
			mDBOpenHelper.close();
		}
		return value;
	}
	
	/**
	 * Raw JSON form of get, used by processSync to compare the stored object with the incoming
	 * one.
	 */
	public JSONObject get(String uid){
		String type = getTypeFromUid(uid);
		String queryString = "SELECT json from %s WHERE deleted = 0 AND uid = ?";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		JSONObject value = null;
		if (db != null){
			String[] qargs = {uid};
			Cursor resultCursor = db.rawQuery(String.format(queryString,type),qargs);
			if (resultCursor.moveToFirst()){
				try{
					String s = resultCursor.getString(0);
					value = new JSONObject(s);
				}catch (Exception e) {
					e.printStackTrace();
					Log.d("SyncDBHelper","Core Object Creation error");
				}
			}
			resultCursor.close();
			mDBOpenHelper.close();
		}
		return value;
	}
	
	//Mark: Create New Object
	
	private String createNewObject(String type, JSONObject obj) {
		// Fills required-field defaults, generates a UID, writes it into the JSON under "uid" and
		// stores the row as unsynced; null comes back only if putting the UID fails.
		if (ensureObjectConsistency(type, obj)){
			String s = createUID(type);
			try {
				obj.put("uid", s); 
				insert_record(s,obj,0);
				return s;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	
		
		return null;
	}
	
	/**
	 * Mutates obj in place: each required field that is absent gets a default chosen by its type.
	 * For example, a required number field with no "default" becomes 0.0 and a required text field
	 * becomes "". An unknown type or a type without fields changes nothing, and a JSONException
	 * partway through leaves the remaining fields unfilled.
	 */
	private boolean ensureObjectConsistency(String type, JSONObject obj) {
		try {
			JSONArray objFields = getFieldsForType(type);
			int numOfFields = objFields != null ? objFields.length() : 0;
			for (int i = 0; i < numOfFields; i++){
				JSONObject o = objFields.getJSONObject(i);
				boolean required = o.optBoolean(FIELD_REQUIRED, false);
				String fieldName = o.getString(FIELD_NAME);
				String fieldType = o.getString(FIELD_TYPE);
				Object fieldValue = null;
				try{
					// get throws for a missing key, which leaves fieldValue null; a key already
					// holding JSONObject.NULL counts as present and keeps that value.
					fieldValue = obj.get(fieldName);
				}catch(JSONException e){}
				if(required && fieldValue == null){
					if (fieldType.compareTo(SchemaFieldType.STRING) == 0 || fieldType.compareTo(SchemaFieldType.UID) == 0){
						String defaultVal = o.optString(FIELD_DEFAULT,"");
						obj.put(fieldName, defaultVal);
					}
					else if (fieldType.compareTo(SchemaFieldType.BOOLEAN) == 0){
						boolean defaultVal = o.optBoolean(FIELD_DEFAULT);
						obj.put(fieldName, defaultVal);
					}
					else if (fieldType.compareTo(SchemaFieldType.NUMBER) == 0){
						double defaultVal = o.optDouble(FIELD_DEFAULT,0);
						obj.put(fieldName, defaultVal);
					}
					else{
						obj.put(fieldName, JSONObject.NULL);
					}
				}
			}					
			return true;
		} catch (JSONException e) {
			Log.d("SyncDBHelper", "Invalid Schema Object");
		}
		return true;
	}	
	
	/**
	 * Returns null both for a type not in the schema and for a schema object that has no fields
	 * array.
	 */
	private JSONArray getFieldsForType(String type){
		JSONObject objectType = mSchemaObjects.get(type);
		if (objectType != null){
			try {
				return objectType.getJSONArray(SCHEMA_OBJECT_FIELDS);
			} catch (JSONException e) {
				Log.d("SyncDBHelper", "Invalid Schema Object, No Fields");
			}
		}
		return null;
	}

	/**
	 * Builds SYNC_URL + "/" + public type + "/" + random UUID; a schema name "Item" with uidname
	 * "items" gives a path of /items/ followed by the UUID.
	 */
	private String createUID(String type) {
		UUID uniqueID = UUID.randomUUID();
		String idString = uniqueID.toString();
		return SYNC_URL + "/" + getPublicType(type) + "/" + idString;
	}
	
	//Mark: Public Type and UID Helper Functions
	
	private String getPublicType(String type){
		// Takes a schema name and returns its public type; an unknown name gives null.
		return mPublicTypes.get(type);
	}
	
	/**
	 * Takes the URI path and keeps the text between its leading slash and its last slash; path
	 * "/items/abc" yields "items". That value is returned only if it is a known public type, and
	 * null otherwise.
	 */
	private String getTypeFromUid(String uid){
		try {
			URI u = new URI(uid);
			String path = u.getPath();
			int index = path.lastIndexOf('/');
			String type = path.substring(1,index);
			if (mPublicTypes.containsValue(type)){
				return type;
			}
			Log.d("SyncDBHelper","Unknown UID type");
		} catch (URISyntaxException e) {
			Log.d("SyncDBHelper","Invalid UID");
		}
		return null;
	}

	
	/**
	 * Only live rows count, so a UID whose row is soft-deleted reports false.
	 */
	public boolean doesUidExist(String uid){
		String type = getTypeFromUid(uid);
		String existQuery = "SELECT uid FROM %s WHERE uid = ? and deleted = 0";
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		Cursor existCursor = db.rawQuery(String.format(existQuery,type),new String[]{uid});
		boolean uidExists = false;
		if (existCursor.moveToFirst()){
			uidExists = true;
		}
		existCursor.close();
		db.close();
		return uidExists;	
	}
	
	//Value Helpers for JSON packaging
	
	private long getTimestamp(){
		return System.currentTimeMillis();
	}
	
	//Mark: Generating Sync Payload
	public String syncPayload(boolean force){
		// Returns null unless force is set or the wait window has passed. The payload carries
		// unsynced updates (or everything when the token is "0"), pending deletes, the supported
		// tables and the stored client state. Nothing is marked synced here.
		boolean validSyncWindow = isValidSyncWindow();
		
		if (force || validSyncWindow){
			//Here we get all the updates and deletes and package them for sync
			ArrayList<JSONObject> updates = getUpdates(SyncUpdateType.UPDATE_TOKEN,getSyncToken());
			ArrayList<String> deletes = getDeletes();
			JSONObject o = new JSONObject();
			try {
				o.put(SyncKeys.TYPE, SyncKeys.CLIENT_TYPE);
				o.put(SyncKeys.TOKEN, getSyncToken());
				o.put(SyncKeys.CLASSES, new JSONArray(getSupportedSyncClasses()));
				o.put(SyncKeys.UPDATE, new JSONArray(updates));
				o.put(SyncKeys.DELETE, new JSONArray(deletes));
				o.put(SyncKeys.SYNC_VERSION, getSyncVersion());
				o.put(SyncKeys.GIT_VERSION, getGitVersion());
				o.put(SyncKeys.MESSAGE_TOKEN, getMessageToken());
				o.put(SyncKeys.REQUEST_TIME, getRequestTime());
				o.put(SyncKeys.LAST_REPLY_TIME, getLastReplyTime());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.d("Shopping Application", o.toString());
			return o.toString(); 
		}
		return null;
	}
	
	
	/**
	 * With the default token "0" this picks the full resend query; any other token selects only
	 * rows with synced=0.
	 */
	private ArrayList<JSONObject> getUpdates( SyncUpdateType t, String token) {
		boolean syncAll = t == SyncUpdateType.UPDATE_ALL 
				|| (t == SyncUpdateType.UPDATE_TOKEN && token.compareTo("0") == 0);
		return loopOverPublicValues( 
				syncAll ? SYNC_UPDATE_ALL_STRING : SYNC_UPDATE_TOKEN_STRING
				, JSONObject.class);
	}
	

	
	/**
	 * UIDs of rows deleted locally that the server has not yet acknowledged.
	 */
	private ArrayList<String> getDeletes() {
		return loopOverPublicValues(SYNC_DELETED_STRING, String.class);
	}
	
	/**
	 * Copies the map's values so the payload lists every table name exactly as stored.
	 */
	private ArrayList<String> getSupportedSyncClasses(){
		ArrayList<String> classes = new ArrayList<String>();
		for (String s : mPublicTypes.values()){
			classes.add(s);
		}
		return classes;
	}
	
	private String getSyncVersion(){
		return mSyncVersion;
	}
	
	private String getGitVersion(){
		return "0";
	}
	
	//Mark: Client Sync Variables
	
	private String getRequestTime(){
		// Defaults to "0" until processSync first records a value.
		return getStringFromSyncStore(SyncStore.LAST_REQUEST_TIME, "0");
	}
	
	private void setRequestTime(String s){
		setSyncStore(SyncStore.LAST_REQUEST_TIME, s);
	}
	
	private String getSyncToken(){
		return getStringFromSyncStore(SyncStore.TOKEN, "0");
	}

	private void setSyncToken( String s){
		setSyncStore(SyncStore.TOKEN, s);
	}
	
	public boolean getMustReauthenticate(){
		return getBooleanFromSyncStore(SyncStore.MUST_REAUTH, false);
	}

	private void setMustReauthenticate(boolean val){
		setSyncStore(SyncStore.MUST_REAUTH, val);
	}
	
	private String getMessageToken(){
		return getStringFromSyncStore(SyncStore.MESSAGE_TOKEN, "0");
	}
	
	private void setMessageToken(String s){
		setSyncStore(SyncStore.MESSAGE_TOKEN, s);
	}
	
	public String getMessage(){
		return getStringFromSyncStore(SyncStore.MESSAGE, null);
	}
	
	private void setMessage(String s){
		setSyncStore(SyncStore.MESSAGE, s);
	}
	
	
	private String getLastReplyTime(){
		return getStringFromSyncStore(SyncStore.LAST_REPLY_TIME, "0");
	}
	
	private void setLastReplyTime(String s){
		setSyncStore(SyncStore.LAST_REPLY_TIME, s);
	}
	
	/**
	 * Stored in seconds; before any server reply it defaults to 60.
	 */
	private long getWaitTime(){
		return getLongFromSyncStore(SyncStore.WAIT_TIME, 60);
	}
	
	private void setWaitTime(long wTime){
		setSyncStore(SyncStore.WAIT_TIME, wTime);
	}
	
	private void setLastSyncTime(long syncTime){
		setSyncStore(SyncStore.LAST_SYNC_TIME, syncTime);
	}
	
	private long getLastSyncTime(){
		return getLongFromSyncStore(SyncStore.LAST_SYNC_TIME);
	}
	
	/**
	 * Example: with last sync at T ms and a wait of 60, the window opens once now exceeds T +
	 * 60000. On a fresh store the last sync time is 0, so the window is already open.
	 */
	public boolean isValidSyncWindow(){
		long lastSyncTime = getLongFromSyncStore(SyncStore.LAST_SYNC_TIME, 0);
		long waitTime = getWaitTime() * 1000;
		long currentTime = System.currentTimeMillis();
		return (currentTime > lastSyncTime + waitTime);	
	}
	
	//Mark: Util Functions for Values
	
	private void setSyncStore(String key, String value){
		// commit writes synchronously, so the value is on disk before the method returns.
		SharedPreferences.Editor editor = mSyncValueStore.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	private String getStringFromSyncStore(String key, String defValue){
		return mSyncValueStore.getString(key, defValue);
	}

	private long getLongFromSyncStore(String key, long defValue){
		return mSyncValueStore.getLong(key, defValue);
	}
	
	private void setSyncStore(String key, boolean value){
		SharedPreferences.Editor editor = mSyncValueStore.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	private boolean getBooleanFromSyncStore(String key,boolean defValue){
		return mSyncValueStore.getBoolean(key,defValue);
	}
	
	private void setSyncStore(String key, long value){
		SharedPreferences.Editor editor = mSyncValueStore.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	/**
	 * Defaults to 0, which getLastSyncDate reads as "never synced".
	 */
	private long getLongFromSyncStore(String key){
		return mSyncValueStore.getLong(key, 0);
	}


	/**
	 * The next payload then resends all live rows instead of only unsynced ones.
	 */
	public void resetSyncToken() {
		setSyncToken("0");
	}
	
	//Mark: Process the sync payload response
	
	public void processSync(JSONObject syncMessage) {

		// Start of local processing, used below to measure how long applying this message takes.
		long syncStartTime = getTimestamp();

		JSONArray updates = syncMessage.optJSONArray(SyncKeys.UPDATE);
		if (updates != null && updates.length() > 0){
			int length = updates.length();
			for (int i = 0; i < length; i++){
				JSONObject o = updates.optJSONObject(i);
				if (o != null){
					String uid = (String) o.opt("uid");
					if (uid != null){
						
						String original_uid = (String) o.opt("original_uid");
						
						// When the server renames an object, original_uid names the local row to
						// merge into and uid is the server's new name.
						String working_uid = (original_uid == null) ? uid : original_uid;
						
						String object_type = getTypeFromUid(working_uid);
						
						// Both UIDs must resolve to known tables; getTypeFromUid returns null for
						// unknown ones, and containsValue(null) is false, so such entries are
						// skipped.
						if (mPublicTypes.containsValue(object_type) && getTypeFromUid(uid) != null){
							JSONObject existing_obj = get(working_uid);
							// Removed before the object is stored so the renaming key never ends
							// up in the saved JSON.
							o.remove("original_uid");
							if (existing_obj == null){
								// The table name is mapped back to its schema name because field
								// definitions are keyed by schema name.
								ensureObjectConsistency(mapUidNameToType(object_type), o);
								insert_record(working_uid, o, 1);
								continue;
							}
							boolean dirty = false;
							Iterator<String> keyIter = o.keys();
							while( keyIter.hasNext()){
								String key = keyIter.next();
								Object incoming_val = o.opt(key);
								Object existing_val = existing_obj.opt(key);
								// A key is copied when the incoming value is non-null and either
								// differs from the stored value by equals or is missing locally;
								// keys present only in the local copy are kept.
								if ((incoming_val != null && existing_val != null && incoming_val.equals(existing_val) == false) ||
									 (incoming_val != null && existing_val == null)){
									try {
										existing_obj.put(key, incoming_val);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									dirty = true;
								}
							}
							if (dirty){
								ensureObjectConsistency(mapUidNameToType(object_type), existing_obj);
								// For a rename, the merged JSON already carries the new UID in its
								// "uid" key, since that key differed, and it is stored as a new
								// row under the server UID.
								if (original_uid != null)
									insert_record(uid, existing_obj, 1);
								else
									update_record(uid, existing_obj, 1);
								
							}
							else{
								// Identical content needs no rewrite, only marking as synced and
								// live.
								clearDeletedFlag(uid);
							}
						}
					}
				}
			}
		}

		// Server deletes are applied as soft deletes with synced=1, so they are not reported back
		// in the next payload.
		JSONArray deletes = syncMessage.optJSONArray(SyncKeys.DELETE);
		if (deletes != null && deletes.length() > 0){
			for (int i = 0; i < deletes.length(); i++){
				String s = deletes.optString(i);
				String object_type = getTypeFromUid(s);
				if (mPublicTypes.containsValue(object_type)){
					if (s != null){
						delete_record(s,1);
					}
				}
			}
		}
		
		// Overwritten on every sync, so a reply without the flag clears an earlier demand to
		// reauthenticate.
		boolean must_reauth = syncMessage.optBoolean(SyncKeys.MUST_REAUTH, false);
		setMustReauthenticate(must_reauth);
		
		// A reply without a token stores "0", which makes the next payload a full resend.
		String token = syncMessage.optString(SyncKeys.TOKEN,"0");
		setSyncToken(token);
		
		long replyTime = getTimestamp() - syncStartTime;
		double rT = (double) replyTime / 1000000.0f;
		setRequestTime(String.valueOf(rT));
		
		// Accepts a number or a numeric string and truncates it, so "90.7" becomes 90; unparsable
		// text keeps the default 60.
		String waitTime = syncMessage.optString(SyncKeys.WAIT_TIME, "60");
		long wT = 60;
		try{
			wT = (long)Double.parseDouble(waitTime);
		}catch (NumberFormatException ne){
			ne.printStackTrace();
		}
		setWaitTime(wT);
		
		// Stamped after all local writes, so the next wait window counts from the end of
		// processing.
		setLastSyncTime(getTimestamp());
		
		// A message is stored only alongside a message token, and a reply without a message leaves
		// the previous one in place.
		String messageTk = syncMessage.optString(SyncKeys.MESSAGE_TOKEN, null);
		if (messageTk != null){
			setMessageToken(messageTk);
			String message = syncMessage.optString(SyncKeys.MESSAGE, null);
			if (message != null){
				setMessage(message);
			}
		}
		
		
	}
	
	/**
	 * Reverse lookup from public type to schema name by a linear scan; if several names share a
	 * uidname, whichever the iteration reaches first wins, and no match gives null.
	 */
	private String mapUidNameToType(String UidType) {
		Iterator<String> iterator = mPublicTypes.keySet().iterator();
		while(iterator.hasNext()){
			String key = iterator.next();
			String val = mPublicTypes.get(key);
			if (val != null && val.compareTo(UidType) == 0){
				return key;
			}
		}
		return null;
	}
	
	//Mark: Delete All Public Data
	
	public void deleteAllPublicData(){
		// Empties every table but keeps the tables themselves and all sync preferences, unlike
		// resetDatabase.
		Log.d("SyncDBHelper","deleting all public data");
		String updateString = "DELETE FROM %s";
		SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
		for (String type : mPublicTypes.values()){
			SQLiteStatement sqs = db.compileStatement(String.format(updateString,type));
			sqs.execute();
		}
		db.close();
	}
	
	//Mark: For Looping Over Public Values and Performing Statement
	
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> loopOverPublicValues(String sqlStatement, Class<T> c){
		// Runs the formatted statement once per table and builds each T from the first column
		// through a String constructor; both String and JSONObject have one. Failed rows are
		// logged and skipped rather than stopping the loop, and rows from all tables are returned
		// in one list.
		ArrayList<T> returnValues = new ArrayList<T>();
		SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
		for (String type : mPublicTypes.values()){
			Cursor typeCursor = db.rawQuery(String.format(sqlStatement,type),null);
			if (typeCursor.getCount() > 0 && typeCursor.moveToFirst()){
				do{
					try{
						String s = typeCursor.getString(0);
						returnValues.add(c.getConstructor(String.class).newInstance(s));
					}catch (Exception e) {
						e.printStackTrace();
						Log.d("SyncDBHelper","Core Object Creation error");
					}
				}while (typeCursor.moveToNext());
			}
			typeCursor.close();
		}
		db.close();
		return returnValues;
	}
	
	//Mark: -----------------------------------------------------------------------
	//Mark: SQL Database Open Helper
	private class SyncDBOpenHelper extends SQLiteOpenHelper {

		/**
		 * A non-static inner class so onCreate can read the outer mPublicTypes, which must already
		 * be filled when the database is first opened.
		 */
		private static final String SYNC_DB_NAME = "ziplist_sync.db";
		private static final int SYNC_VERSION = 1;
		
		
		public SyncDBOpenHelper(Context context) {
			super(context, SYNC_DB_NAME, null, SYNC_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {	
			// One table per public type, all with the same columns and no key constraint, so UID
			// uniqueness rests on the doesUidExist checks made before inserts.
			String createString = "create table %s (uid text, json text, deleted integer, synced integer, updated_at text);";
			Iterator<String> typeIterator = mPublicTypes.keySet().iterator();
			while(typeIterator.hasNext()){
				String typeName = mPublicTypes.get(typeIterator.next());
				String createdString = String.format(createString,typeName); 
				db.execSQL(createdString);
			}
		}
		
		/**
		 * The schema version is 1 and upgrading does nothing, so tables for types added to the
		 * schema later are not created in an existing database.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	}

}
