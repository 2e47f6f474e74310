/*
 * Screen for adding a product to a shopping list, found by name through Item.findItemByName or by
 * barcode through the session's UPC lookup or a scanner app. In name mode, typing four or more
 * characters lists matching products. The Go button or a scan result runs a barcode search, whose
 * results arrive through mUPCResultListener. Choosing a row, or pressing Go in name mode, goes
 * through launchItems: it either saves straight to the current list or, when opened from the scan
 * shortcut, first asks which list to use; addItem then saves and finishes. On each resume the
 * external storage state is checked, a product database copy may start behind a progress dialog,
 * and storage broadcasts are watched until pause, keeping canSearchDB current.
 */
package com.mivanor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.mivanor.zlcore.ContextHelper;
import com.mivanor.zlcore.FileHelper;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Product;
import com.mivanor.zlcore.UPCObject;
import com.mivanor.zlcore.ZLSession;

import java.io.File;
import java.util.ArrayList;

public class ItemAdditionActivity extends Activity {
	private EditText mTextInput;
	/**
	 * Cue codes for setVisualQueue; only type and barcode pick an image there, so any other value,
	 * such as 0, changes it only when canSearchDB is false.
	 */
	static final int noSdCard = 1;
	static final int type = 2;
	static final int barcode = 3;
	private ImageView searchContextImage;
	private View searchContextImageLayout;
	/**
	 * True only while external storage is both readable and writable, as set by
	 * handleExternalStorageState; it gates name search and the cue image.
	 */
	private boolean canSearchDB = true;
	/**
	 * Query text from an ACTION_SEARCH intent, copied into the input on resume once the database
	 * check passes.
	 */
	private String searchString;
	private ListView mResultsView;
	private Button mGoButton;
	private View mLoadingBar;
	/**
	 * List names captured when the list-choice dialog is built; okListener indexes into it with
	 * selectedListIndex.
	 */
	ArrayList<String> listOfLists;
	int selectedListIndex = 0;
	public final static int RESULT_ITEM_ADDED = Activity.RESULT_OK;
	public final static int RESULT_ITEM_NOT_ADDED = Activity.RESULT_CANCELED;
	/**
	 * Request codes that let onActivityResult tell a reply from the item editor apart from one
	 * from the barcode scanner.
	 */
	private final static int ITEM_ADD = 3001;
	private final static int ITEM_SCAN = 4001;
	/**
	 * Dialog ids for showDialog; onCreateDialog has cases for the scanner, storage and list-choice
	 * ids.
	 */
	private final static int DIALOG_DB_INSTALL = -777977855;
	private final static int DIALOG_NO_SCANNER = -777977853;
	private final static int DIALOG_NO_SD_CARD = -777977854;
	private final static int LIST_ADD_DIALOG = 241;
	/**
	 * The product database path is the external storage root, then PRODUCT_FILE_LOCATION, then
	 * PRODUCT_FILE_NAME; both onCreate and onResume test that this file exists.
	 */
	private final static String PRODUCT_FILE_NAME = "zlcore_products.db";
	private final static String PRODUCT_FILE_LOCATION = "com.mivanor.app";
	/**
	 * Written to preferences when a copy completes; a stored value below it, with the large
	 * database preferred, makes onResume install again.
	 */
	private final static int DB_VERSION = 2;
	/**
	 * Action of the ZXing barcode scanner; scanItem first checks that some app handles it.
	 */
	public final static String scanIntent = "com.google.zxing.client.android.SCAN";
	private RadioGroup mSearchTypeControl;
	/**
	 * Progress dialog of a running database copy; while it is non-null, onResume starts no further
	 * install.
	 */
	private ProgressDialog pd;
	private ZLSession mSession;
	private MetricsProvider mp;
	/**
	 * Records the tapped row of the list-choice dialog; okListener reads it only when OK is
	 * pressed.
	 */
	private final DialogInterface.OnClickListener listSelectionListener = new DialogInterface.OnClickListener()
		{
		public void onClick(DialogInterface dialog, int which)
			{
			selectedListIndex = which;
			}
		};

	private final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener()
		{
		public void onClick(DialogInterface dialog, int which)
			{
			// addItem finishes the activity, which is why the dialog is closed before it runs.
			String selectedList = listOfLists.get(selectedListIndex);
			dialog.dismiss(); // kill dialog first, and then add item.
			addItem(selectedItemName,selectedCategory,selectedList);
			return;
			}
		};

	
	public OnClickListener mScan = new OnClickListener()
		{
		public void onClick(View v)
			{
			scanItem();
			}
		};
		
	/**
	 * Receives barcode lookup results from the session. An empty list shows a toast and leaves the
	 * list as setSearching cleared it; the loading bar is hidden in both cases.
	 */
	private final ZLSession.OnUPCResultsListener mUPCResultListener = new ZLSession.OnUPCResultsListener()
		{
		
		@Override
		public void onUPCResponse(ArrayList<UPCObject> results)
			{
			if (results.size() > 0)
				{
				mResultsView.setAdapter(new ArrayAdapter(ItemAdditionActivity.this, R.layout.item_search_row, results));
				}
			else
				{
				Toast noResultsToast = Toast.makeText(ItemAdditionActivity.this, R.string.upc_no_results_error, Toast.LENGTH_SHORT );
				noResultsToast.show();
				}
				mLoadingBar.setVisibility(View.GONE);
			}
		};
	/**
	 * Set when the SCAN_TO_LIST action started a scan; it sends chosen items through the
	 * list-choice dialog instead of straight to the current list.
	 */
	private boolean openFromShortcut = false;
	private boolean noSDCard = false;
	/**
	 * Barcode of the last barcode search; addItem attaches it to the saved item, and typing in
	 * name mode clears it.
	 */
	private String mUPC;
 
	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_search_layout);
		searchString = null;
		SharedPreferences sp = getSharedPreferences(
		        "com.mivanor.app.preferences", MODE_PRIVATE);
		boolean checkedForDB = sp.getBoolean("com.mivanor.app.preferences.check_for_db", false);
		Intent i = getIntent();
		String action = i.getAction();
		// The shortcut action starts scanning at once, but only when the product database file
		// exists and an install has been recorded; otherwise the screen opens normally.
		if ( action != null && action.contentEquals("com.mivanor.app.intent.action.SCAN_TO_LIST") )
			{
			File sdFilePath = Environment.getExternalStorageDirectory();
			String db_path = sdFilePath.getAbsolutePath() + File.separator + PRODUCT_FILE_LOCATION + File.separator + PRODUCT_FILE_NAME;
			File dbFile = new File( db_path );
			boolean fileExists = dbFile.exists();
			if (fileExists && checkedForDB)
				{
				scanItem();
				openFromShortcut = true;
				}
			}
		else if ( action != null && action.contentEquals(Intent.ACTION_SEARCH) )
			{
			searchString = i.getStringExtra(android.app.SearchManager.QUERY);
			}		
		
		mTextInput = (EditText)findViewById(R.id.item_search_input);
		mTextInput.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s)
				{
				// Only name mode reacts to typing; in barcode mode the search waits for the Go
				// button or a scan result.
				if (mSearchTypeControl.getCheckedRadioButtonId() == R.id.search_name_button)
					{
					// Clearing the barcode keeps a name-based item from carrying a code from an
					// earlier search.
					mUPC = null;
					// Searches start at four characters: "milk" queries the database, while "mil"
					// shows the typing cue and hides the results.
					if (s.length() > 3)
						{
						String outputString =  s.toString();
						textChanged(outputString);
						}
					else
						{
						setVisualQueue(ItemAdditionActivity.type);
						hideVisualQueue(false);
						}
					}
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				// do nothing
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				// do nothing
				}});
		mResultsView = (ListView)findViewById(R.id.results_list);
		mResultsView.setOnItemClickListener(new OnItemClickListener()
			{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
				// item was selected.  add it to a list
				@SuppressWarnings("rawtypes")
				Class<Product.Result> c = Product.Result.class;
				// The adapter holds Product.Result rows after a name search and UPCObject rows
				// after a barcode search, so the row type decides where the name and category come
				// from.
				final Object o = parent.getAdapter().getItem(position);
				if (c.isInstance(o))
					{
					Product.Result res = (Product.Result)o;
					launchItems(res.name,res.category);
					}
				else if (UPCObject.class.isInstance(o))
					{
					UPCObject res = (UPCObject)o;
					// Barcode results supply no category here, so one is inferred from the item's
					// name.
					launchItems(res.original(), mSession.inferCategoryFromName(res.original()));
					}
				
				}
			});
		mGoButton = (Button)findViewById(R.id.item_add_input);
		mGoButton.setOnClickListener(new View.OnClickListener()
			{
			public void onClick(View v)
				{
				addItemViaLine();
			    }
			});
		mSearchTypeControl = (RadioGroup)findViewById(R.id.search_type_group);
		// Name mode is the default; the listener below swaps the hint and the cue image on each
		// change.
		mSearchTypeControl.check(R.id.search_name_button);
		mSearchTypeControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
			{
			public void onCheckedChanged(RadioGroup group, int checkedId)
				{
				if ( checkedId == R.id.search_name_button)
					{
					mTextInput.setHint(R.string.search_hint);
					setVisualQueue(type);
					}
				else
					{
					mTextInput.setHint(R.string.search_barcode_hint);
					setVisualQueue(barcode);
					}
				
				}
			});
		mLoadingBar = findViewById(R.id.loading_progress_bar);
		// setup ZLSession here
		mSession = ZLSession.getSession();
		// setup MetricsProvider here
		mp = ZipListMetricsProvider.getInstance();
		Button scanItem = (Button)findViewById(R.id.scan_item_button);
		scanItem.setOnClickListener(mScan);
		searchContextImage = (ImageView)findViewById(R.id.item_search_context_image);
		searchContextImageLayout = findViewById(R.id.item_search_context_layout);
		}

	@Override
	public void onResume()
		{
		super.onResume();
		mTextInput.requestFocus(); // force focus onto mTextInput;
		getWindow().setSoftInputMode(
	            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		SharedPreferences sp = getSharedPreferences("com.mivanor.app.preferences", MODE_PRIVATE);
		boolean checkedForDB = sp.getBoolean("com.mivanor.app.preferences.check_for_db", false);
		boolean useLarge = sp.getBoolean("com.mivanor.app.preferences.use_large_db", true);
		int dbVersion = sp.getInt("com.mivanor.app.preferences.product_db_version", 0);
		// Inverse of the flag that the no-storage dialog's ignore button stores.
		boolean showSDCardDialog = !sp.getBoolean("com.mivanor.app.preferences.ignore_sd_message", false);
		boolean fileExists;
		// When storage is not mounted, noSDCard is set and all the database steps below are
		// skipped.
		if ( !Environment.getExternalStorageState().contentEquals(Environment.MEDIA_MOUNTED) )
			{
			if ( showSDCardDialog  )
				{
				showDialog(DIALOG_NO_SD_CARD);
				}
			noSDCard = true;
			}

		// With 0, setVisualQueue changes the image only when canSearchDB is false, using its value
		// from before the storage refresh on the next line.
		setVisualQueue(0);
		updateExternalStorageState();
		if ( !noSDCard )
			{
			File sdFilePath = Environment.getExternalStorageDirectory();
			String db_path = sdFilePath.getAbsolutePath() + File.separator + PRODUCT_FILE_LOCATION + File.separator + PRODUCT_FILE_NAME;
		
			File dbFile = new File( db_path );
			fileExists = dbFile.exists();
			// Installs when no install has been recorded at all, or when one was recorded below
			// DB_VERSION while the large database is preferred; never twice from this screen.
			if ( pd == null && ((dbVersion < ItemAdditionActivity.DB_VERSION) && useLarge && checkedForDB || !checkedForDB) )
				{
				// Example: on a first run check_for_db is false, so the install starts. After a
				// copy, check_for_db is true and the version is 2, so nothing installs. A stored
				// version of 1 with use_large_db true installs again.
				installDatabase();
				}
			else if ( !checkedForDB || fileExists)
				{
				// This branch runs after a recorded install when the file is present, or, with no
				// install recorded, while pd is already set; it applies any pending search text
				// and starts storage watching.
				if (searchString != null)
					{
					mTextInput.setText(searchString);
					}
				setVisualQueue(type);
				// Registered here and removed in onPause, so the receiver lives only while the
				// screen is resumed.
				startWatchingExternalStorage();
				}
			}
		}
	
	@Override
	public void onPause()
		{
		super.onPause();
		stopWatchingExternalStorage();
		}
	@Override
	public void onDestroy()
		{
		super.onDestroy();
		// Dropping the progress dialog means progress and completion callbacks from a copy still
		// running after destroy find pd null and skip it.
		pd = null;
		// dump ZLSession
		mSession = null;
		// dump MetricsProvider
		mp = null;
		}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
		{
		super.onConfigurationChanged(newConfig);
		refreshVisualQueue();
		}
	

	/**
	 * A managed dialog is built once per id and rebuilt only after removeDialog; any id without a
	 * case yields null.
	 */
	protected Dialog onCreateDialog(int id)
		{
		Dialog diag = null;
		switch (id)
			{
			case ItemAdditionActivity.LIST_ADD_DIALOG:
				diag = createListAddDialog();
				break;
			case ItemAdditionActivity.DIALOG_NO_SCANNER:
				diag = createNoScanDialog();
				break;
			case ItemAdditionActivity.DIALOG_NO_SD_CARD:
				diag = createNoSDCardDialog();
				break;

			default:
				diag = null;
				break;
			}
		return (diag);
		}
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
		{
		super.onPrepareDialog(id,dialog);
		switch (id)
			{
			case ItemAdditionActivity.LIST_ADD_DIALOG:
				prepareListAddDialog(dialog);
				break;
			default:
				break;
			}
		}

	private Dialog createListAddDialog()
		{
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab = ab.setPositiveButton(getString(android.R.string.ok), okListener);
		ab = ab.setNegativeButton(getString(android.R.string.cancel), null);
		ab.setTitle(R.string.list_add_to_list);

		// The list names and the preselected row are read when the dialog is built, which for a
		// managed dialog is its first showDialog.
		listOfLists = mSession.getLists();
		CharSequence[] names = new CharSequence[listOfLists.size()];
		CharSequence[] items = listOfLists.toArray(names);
		// Example: if the current list name is not among the session's lists, indexOf gives -1 and
		// the first list is preselected.
		selectedListIndex = listOfLists.indexOf(getCurrentList());
		// if the value was not found, just work with a real value.
		selectedListIndex = (selectedListIndex > -1) ? selectedListIndex : 0;
		ab.setSingleChoiceItems(items, selectedListIndex,listSelectionListener);
		return (ab.create());

		}

	private void prepareListAddDialog(Dialog dialog)
		{
		}

private void installDatabase()
	{
	//Check memory here
	checkSDCardMemoryAvailable(35L);
	checkSDCardMemoryAvailable(1L);
	installSmallDatabase();
	}


private Dialog createNoSDCardDialog()
	{
	AlertDialog.Builder ab = new AlertDialog.Builder(this);
	ab.setTitle(R.string.item_dialog_no_sdcard_title);
	ab.setMessage(R.string.item_dialog_no_sdcard_message);
	ab.setPositiveButton(android.R.string.ok, null);
	// Ignore stores the flag that onResume reads, so the no-storage dialog stops appearing; OK
	// only closes it.
	ab.setNeutralButton(R.string.item_dialog_no_sdcard_ignore, new DialogInterface.OnClickListener()
		{
		@Override
		public void onClick(DialogInterface dialog, int which)
			{
			SharedPreferences sp = getSharedPreferences(
			        "com.mivanor.app.preferences", MODE_PRIVATE);
			Editor spe = sp.edit();
			spe.putBoolean("com.mivanor.app.preferences.ignore_sd_message", true);
			spe.commit();		
			}
		});
	return(ab.create());
	}


private void installLargeDatabase()
	{
	SharedPreferences sp = getSharedPreferences(
	        "com.mivanor.app.preferences", MODE_PRIVATE);
	Editor spe = sp.edit();
	// set preference to indicate that we will use the larger DB
	spe.putBoolean("com.mivanor.app.preferences.use_large_db", true);
	// This flag, with a stored version below DB_VERSION, makes onResume start another install.
	spe.commit();
	// A non-cancelable horizontal bar on a 0 to 100 scale, advanced by DatabaseCopyTask progress
	// and dismissed in completeDBInstallation.
	pd = new ProgressDialog(this);
	pd.setMessage(getString(R.string.item_product_db_install_large));
	pd.setCancelable(false);
	pd.setMax(100);
	pd.setProgress(0);
	pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	DatabaseCopyTask dbCopy = new DatabaseCopyTask();
	pd.show();
	dbCopy.execute(this, "zlcore_products_large.db.%c%c",PRODUCT_FILE_LOCATION,PRODUCT_FILE_NAME,Integer.valueOf(35));
	}


private void installSmallDatabase()
	{
	// Same progress dialog and copy task as installLargeDatabase, but with the small file pattern
	// and without touching use_large_db.
	pd = new ProgressDialog(this);
	pd.setMessage(getString(R.string.item_product_db_install_small));
	pd.setCancelable(false);
	pd.setMax(100);
	pd.setProgress(0);
	pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	DatabaseCopyTask dbCopy = new DatabaseCopyTask();
	
	pd.show();
	dbCopy.execute(this, "zlcore_products_small.db.%c%c",PRODUCT_FILE_LOCATION,PRODUCT_FILE_NAME,Integer.valueOf(1));
	}


private Dialog createNoScanDialog()
	{
	AlertDialog.Builder ab = new AlertDialog.Builder(this);
	ab.setTitle(R.string.item_dialog_search_no_scanner_title);
	ab.setMessage(R.string.item_dialog_search_no_scanner_message);
	ab.setPositiveButton(R.string.item_dialog_search_no_scanner_go_to_market, new DialogInterface.OnClickListener()
		{

		@Override
		public void onClick(DialogInterface dialog, int which)
			{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(getString(R.string.item_dialog_search_no_scanner_market_url)));
			startActivity(i);
			// Removing the dialog makes onCreateDialog build a fresh one the next time no scanner
			// is found.
			removeDialog(DIALOG_NO_SCANNER);
			}
		});
	ab.setNegativeButton(android.R.string.cancel, null);
	return(ab.create());
	}
	
	private void scanItem()
		{
		// If no app handles the scan action, the dialog offering to get one is shown instead.
		if ( ContextHelper.isIntentAvailable(this, ItemAdditionActivity.scanIntent) )
			{
			Intent intent = new Intent(ItemAdditionActivity.scanIntent);
			// ONE_D_MODE limits the scanner to one-dimensional barcodes; the result comes back
			// under ITEM_SCAN.
			intent.putExtra("SCAN_MODE", "ONE_D_MODE");
			startActivityForResult(intent,ItemAdditionActivity.ITEM_SCAN);
			}
		else
			{
			showDialog(DIALOG_NO_SCANNER);
			}
		}
		
	private void addItemViaLine()
		{
		mSession.removeUPCResultsListener();
		String input = mTextInput.getText().toString();
		// The input is trimmed first. Name mode then needs at least two characters ("ab" passes, "
		// a " does not), while barcode mode accepts any non-empty text.
		input = input.trim();
		if (mSearchTypeControl.getCheckedRadioButtonId() == R.id.search_name_button )
			{
			if (input.length() > 1)
				{
				String category = ZLSession.getSession().inferCategoryFromName(input);
				launchItems(input, category);
				}
			}
		else
			{
			int inputLength = input.length();
			if ( inputLength > 0 )
				{
				searchViaBarcode(input);
				}
			}
		mGoButton.requestFocus();
		}
		
	private void searchViaBarcode(String UPC)
		{
		setSearching();
		// Stored before the lookup, so a row chosen from its results is saved with this barcode.
		mUPC = UPC;
		mp.captureEvent("scan", "search", "scan_search_" + UPC, 0);
		mSession.searchProductByUPC(UPC,mUPCResultListener);
		}
	
	private void setSearching()
		{
		// Clearing the adapter empties the list while the lookup runs; hideVisualQueue(true) shows
		// the list area in place of the cue image.
		mResultsView.setAdapter(null);
		hideVisualQueue(true);
		mLoadingBar.setVisibility(View.VISIBLE);
		}

	private String getCurrentList()
		{
		SharedPreferences pref = getSharedPreferences("com.mivanor.app.preferences", MODE_PRIVATE);
		// Falls back to the session's default list name when no current list has been saved.
		String currentListName = pref.getString("com.mivanor.app.preferences.current_list", mSession.getDefaultListName());
		return currentListName;
		}
	
	
/**
 * Item chosen while opened from the shortcut, held until the list dialog's OK hands it to addItem.
 */
private String selectedItemName = "";
private String selectedCategory = "";
	private void launchItems(String itemName, String category)
		{
		if ( openFromShortcut )
			{
			selectedItemName = itemName;
			selectedCategory = category;
			showDialog(LIST_ADD_DIALOG);
			}
		else
			{
			addItem(itemName,category, getCurrentList());
			}
		}

	private void fireAddItemIntent(String itemName,String category, String listName)
		{
		// Opens the item editor with the name, list, category and any searched barcode; nothing
		// starts for an empty name. onActivityResult finishes this screen when the editor reports
		// an add.
		Intent i = new Intent(this, EditItemActivity.class);
		i.setType("com.mivanor.zlcore.Item");
		if (itemName.length() > 0)
			{
			i.putExtra("original", itemName);
			i.putExtra("currentList", listName);
			i.putExtra("category", category);
			if ( mUPC != null && mUPC.length() > 0)
				{
				i.putExtra("upc", mUPC);
				}
			startActivityForResult(i, ItemAdditionActivity.ITEM_ADD);
			}
		}
	/**
	 * Saves the item, with the searched barcode if any, flags the session for sync and closes this
	 * activity with RESULT_ITEM_ADDED.
	 */
	private void addItem(String itemName,String category, String listName)
		{
		Item currentItem = Item.itemWithOriginal(itemName, listName, category);
		if ( mUPC != null && mUPC.length() > 0)
			{
			currentItem.setUPC(mUPC);
			}
		mSession.save(currentItem);
		mSession.needsSync();
		mp.captureEvent("item", "add", "item_add_" + currentItem.original(), 0);
		setResult(RESULT_ITEM_ADDED);
		finish();
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode,	Intent data)
			{
			if (requestCode == ItemAdditionActivity.ITEM_ADD)
				{
				// The editor returning RESULT_ITEM_ADDED closes this screen as well; any other
				// result leaves it open for another search.
				if ( resultCode == RESULT_ITEM_ADDED)
					{
					finish();
					}
				}
			else if (requestCode == ItemAdditionActivity.ITEM_SCAN)
				{
				if ( openFromShortcut )
					{
					mp.view("/scan");
					}
				if (resultCode == Activity.RESULT_OK)
					{
					String contents = data.getStringExtra("SCAN_RESULT");
					String format = data.getStringExtra("SCAN_RESULT_FORMAT");
					// setText runs while the radio may still be in name mode, so the text watcher
					// can first clear mUPC and run a name search on the digits; searchViaBarcode
					// then clears the list and sets mUPC again.
					mTextInput.setText(contents);
					mSearchTypeControl.check(R.id.search_upc_button);
					searchViaBarcode(contents);
					}
				}
			}

	private void textChanged(String s)
		{
		// Without readable and writable storage the database is not queried, and the cue image is
		// shown in place of results.
		if (canSearchDB)
			{
			hideVisualQueue(true);
			ArrayList<Product.Result> results = Item.findItemByName(s, this);
			// A null result leaves the previous adapter in place.
			if (results != null)
				{
				mResultsView.setAdapter(new ArrayAdapter(this, R.layout.item_search_row, results));
				}
			}
		else
			{
			hideVisualQueue(false);
			}
		}

private void updateProgressDialog(Integer completion)
	{
	if (pd != null)
		{
		pd.setProgress(completion.intValue());
		}
	}

	private void completeDBInstallation(boolean copyResult)
		{
		if(pd != null)
			{
			pd.dismiss();
			}

		SharedPreferences sp = getSharedPreferences(
		        "com.mivanor.app.preferences", MODE_PRIVATE);
		Editor spe = sp.edit();
		// Recording the check and DB_VERSION makes the onResume install condition false on later
		// visits, for example check_for_db true with version 2.
		spe.putBoolean("com.mivanor.app.preferences.check_for_db", true);
		spe.putInt("com.mivanor.app.preferences.product_db_version", ItemAdditionActivity.DB_VERSION);
		spe.commit();
		}

	void updateExternalStorageState()
		{
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state))
			{
			// We can read and write the media
			mExternalStorageWriteable = true;
			mExternalStorageAvailable = true;
			}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
			{
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
			}
		else
			{
			// Something else is wrong. It may be one of many other states, but all we need
			//	to know is we can neither read nor write
			mExternalStorageWriteable = false;
			mExternalStorageAvailable = false;
			}
		handleExternalStorageState(mExternalStorageAvailable, mExternalStorageWriteable);
		}

	void handleExternalStorageState(boolean externalStorageAvailable, boolean externalStorageWriteable)
		{
		// Name search needs both flags, so read-only media gives false.
		canSearchDB = (externalStorageAvailable && externalStorageWriteable);
		}

	boolean mExternalStorageAvailable = false;
	boolean mExternalStorageWriteable = false;

	BroadcastReceiver mExternalStorageReceiver;


	void startWatchingExternalStorage()
		{
		mExternalStorageReceiver = new BroadcastReceiver()
			{
			@Override
			public void onReceive(Context context, Intent intent)
				{
				Log.i("ZipList Application", "Storage: " + intent.getData());
				updateExternalStorageState();
				}
			};
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// Media broadcasts carry file: URIs of the mount point, so the filter must accept the file
		// scheme for any of them to match.
		filter.addDataScheme("file");
		registerReceiver(mExternalStorageReceiver, filter);
		// Reads the state once right away, since a change that happened before registration is not
		// delivered to this receiver.
		updateExternalStorageState();
		}

	void stopWatchingExternalStorage()
		{
		// The guard lets onPause run even when onResume never registered a receiver, as when
		// storage is missing or an install started.
		if (mExternalStorageReceiver != null)
			{
			unregisterReceiver(mExternalStorageReceiver);
			mExternalStorageReceiver = null;
			}
		}
	
	boolean checkSDCardMemoryAvailable(Long mbNeeded)
		{
		File sdCardFilePath = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(sdCardFilePath.getAbsolutePath());
		// Block size times block count, in whole megabytes: 4096-byte blocks times 262144 blocks
		// is 1073741824 bytes, or 1024 MB. The result is true only when mbNeeded is strictly less.
		long megAvailable =  ( (long) (stat.getBlockSize()) * (long) (stat.getBlockCount()) ) / (1024 * 1024);
		return ( mbNeeded < megAvailable );
		}
	void setVisualQueue(int searchType)
		{
		// Without usable storage, the no-storage image takes precedence over any requested type.
		if (! canSearchDB)
			{
			searchContextImage.setImageResource(R.drawable.no_sdcard_image);
			}
		else if ( searchType == ItemAdditionActivity.type )
			{
			searchContextImage.setImageResource(R.drawable.list_entry);
			}
		else if ( searchType == ItemAdditionActivity.barcode )
			{
			searchContextImage.setImageResource(R.drawable.barcode);
			}
		}

	void hideVisualQueue(boolean hide)
		{
		// The cue and the results list are shown alternately: true hides the cue and shows the
		// list, false does the reverse.
		searchContextImageLayout.setVisibility( hide ? View.GONE : View.VISIBLE);
		mResultsView.setVisibility(hide ? View.VISIBLE : View.GONE );
		}

	void refreshVisualQueue()
		{
		searchContextImage.refreshDrawableState();
		}
	
	// Subclass to manage the state of the updates made here.  This is easier than any callback mechanisms
	// available at the moment.
	private class DatabaseCopyTask extends FileHelper.FileCopyTask
	{

	@Override
	protected void onProgressUpdate(Integer... values)
		{
		// Forwards the first progress value to the progress dialog; the install is recorded only
		// when onPostExecute calls completeDBInstallation.
		updateProgressDialog(values[0]);
		}

		
	@Override
	protected void onPostExecute(Long result)
		{
		// write out the new pref
		completeDBInstallation((result == RESULT_OK) ? true : false);
		}
	}
		
	

}
