/*
 * Shows one labelled value in a horizontal row and lets the user change it. The constructor reads
 * valueType and adds either an edit button or a checkbox, so the type in effect at construction
 * fixes that control. Tapping the row flips the stored boolean for the boolean type. For other
 * types it opens a dialog: a single-choice list for the array type, or a one-line text field for
 * the rest. OK writes mValue and the shown text, then calls the listener. The listener can also
 * replace the shown text on each measure.
 */
package com.mivanor.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivanor.app.R;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class EditValueView extends LinearLayout {

	// edit field id
	private final static int edit_text_field = -268435219;

	// kinds of value this view can edit
	public final static int VALUETYPE_STRING = 0;
	public final static int VALUETYPE_NUMBER = 1;
	public final static int VALUETYPE_CURRENCY = 2;
	public final static int VALUETYPE_ARRAY = 3;
	public final static int VALUETYPE_BOOLEAN = 4;


	public interface OnChangeListener {

		/**
		 * Called by the EditValueView when the underlying value changed
		 * 
		 * @param view
		 */
		public void onValueChanged(EditValueView view, Object value);

		/**
		 * Called by the EditValueView to get the text shown for a value;
		 * null keeps the current text
		 * 
		 * @param view
		 */
		public String resolveDisplayForValue(EditValueView view, Object value);

	}

	
	/**
	 * A new field is created for each non-array dialog and set to null for array dialogs; the OK
	 * listener reads the text from it.
	 */
	private EditText mEditView;
	
	private final TextView mLabel;
	private final Button mEditButton;
	private final CheckBox mBooleanSwitch;
	private final TextView mValueView;
	private OnChangeListener mListener;
	/**
	 * displayArray and valueArray are read at the same index, so entry i of one labels entry i of
	 * the other.
	 */
	private ArrayList<String> displayArray;
	private ArrayList<String> valueArray;

	private boolean displayCaps = false;
	private boolean editable;
	/**
	 * The raw value; the text shown in mValueView may differ through capitalisation or the
	 * listener.
	 */
	private String mValue;
	// the array item picked in the open dialog, applied on OK
	private String pickedValue;
	private CharSequence pickedText;
	private boolean checkedValue = false;

	private int mValueType = VALUETYPE_STRING;

	/**
	 * Attached to the whole row; the button and the checkbox are made non-clickable so that taps
	 * reach this listener.
	 */
	private final OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			
			// The new state comes from the stored checkedValue, not from the checkbox.
			if (mValueType == VALUETYPE_BOOLEAN) {
				toggleValue(!checkedValue);
			}else {
				AlertDialog dialog = createEditDialog(mLabel.getText());
				dialog.show();
			}
		
		}
	};

	private final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			toggleValue(isChecked);
			
		}
	};
	
	/**
	 * Only the positive button acts. For array values, the item the user picked, if any, becomes
	 * mValue and is reported. Other types take the typed text.
	 */
	private final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface v, int whichButton) {
			String value = null;
			// BUTTON1 is the positive (OK) button; Cancel has no listener.
			if (whichButton == AlertDialog.BUTTON1) {
			
				
				if (VALUETYPE_ARRAY == mValueType) {
					// pickedText is null when no item was tapped since the dialog was built; then
					// mValue is kept and reported again.
					if (pickedText != null) {
						mValue = pickedValue;
						mValueView.setText(pickedText);
					}
					value = mValue;
				}else {
					value = mEditView.getText().toString();
					mValue = value;
					mValueView.setText(value);
				}

				if (mListener != null) {
					mListener.onValueChanged(EditValueView.this, value);
				}
			} 
		}
	};

	/**
	 * Text comes from displayArray when it is set, otherwise from valueArray. Both lists are read
	 * at the same index, so they must match in order. The pick takes effect, and the listener is
	 * told, only when OK is pressed.
	 */
	public DialogInterface.OnClickListener onSelectionListener = new DialogInterface.OnClickListener() {
		

		public void onClick(DialogInterface dialog, int which) {
			
			
			ArrayList bindingArray = (displayArray != null)? displayArray:valueArray;
			
			pickedValue = valueArray.get(which);		
			pickedText = (CharSequence) bindingArray.get(which);
		}

	};

	
	public EditValueView(Context ctx) {
		this(ctx, null);
	}
	public EditValueView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(HORIZONTAL);
		setClickable(true);
		setFocusable(true);
		setOnClickListener(clickListener);
		setPadding(5, 0, 5, 0);

		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// The label has weight 2 and the value has weight 1, and the two share the row's width by
		// these weights.
		params.weight = 2;

		mLabel = new TextView(context);
		mLabel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		addView(mLabel, params);

		mValueView = new TextView(context);
		mValueView.setGravity(Gravity.RIGHT);
		mValueView.setPadding(0, 0, 10, 0);

		LayoutParams valueParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		valueParams.weight = 1;

		mEditButton = new Button(context);
		mEditButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.edit_value));
		// Non-clickable and non-focusable, so touches and focus go to the row.
		mEditButton.setClickable(false);
		mEditButton.setFocusable(false);
		
		mBooleanSwitch = new CheckBox(context);	
		
		mBooleanSwitch.setClickable(false);
		mBooleanSwitch.setFocusable(false);
		
		
		
		if ( attrs != null ) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderEditTextView);
			mLabel.setText(a.getString(R.styleable.HeaderEditTextView_label));
			mValueView.setText(a.getString(R.styleable.HeaderEditTextView_value));
			mValueType = a.getInt(R.styleable.HeaderEditTextView_valueType, VALUETYPE_STRING);
			mLabel.setTextColor(a.getColor(R.styleable.HeaderEditTextView_editLabelTextColor, mLabel.getCurrentTextColor()));
			mLabel.setTypeface(null, a.getInteger(R.styleable.HeaderEditTextView_editLabelTextStyle, Typeface.NORMAL));
			
			a.recycle();
		}


		addView(mValueView, valueParams);
		
		if (mValueType == VALUETYPE_BOOLEAN) {
			addView(mBooleanSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}else {
			addView(mEditButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		
		
		mListener = null;
		
	}
	public void setLabel(String s) {
		mLabel.setText(s);
	}

	public String getLabel() {
		return (String) mLabel.getText();
	}

	public void setDisplayCaps(boolean capValue) {
		displayCaps = capValue;
	}

	public void setValueType(int vt) {
		// Values outside 0 to 4 are ignored and the current type is kept.
		if (vt < VALUETYPE_STRING || vt > VALUETYPE_BOOLEAN) return;
		mValueType = vt;
	}

	/**
	 * With displayCaps, "red wine" is shown as "Red Wine". requestLayout leads to onMeasure, which
	 * may replace this text again.
	 */
	public void setValue(String value) {
		mValue = value;
		
		if (displayCaps)
			mValueView.setText(WordUtils.capitalizeFully( value ));
		else 
			mValueView.setText(value);

		
		requestLayout();
	}
	
	/**
	 * Unlike toggleValue, this updates the state without calling the listener.
	 */
	public void setChecked(boolean checkedVal) {		
		checkedValue = checkedVal;
		mBooleanSwitch.setChecked(checkedVal);
	}
	
	public void setListener(OnChangeListener lo) {
		mListener = lo;
	}

	public void setDisplayValues(ArrayList<String> dList) {
		displayArray = dList;
	}

	public void setValues(ArrayList<String> vList) {
		valueArray = vList;
	}

	
	/**
	 * The listener receives the value as a Boolean, while dialog edits pass a String.
	 */
	private void toggleValue( boolean val ) {
		checkedValue = val;
		mBooleanSwitch.setChecked(checkedValue);
		
		if (mListener != null) {
			mListener.onValueChanged(this, val);
		}
	}
	
	private AlertDialog createEditDialog(CharSequence label) {
		AlertDialog.Builder ab = new AlertDialog.Builder(getContext());
		ab = ab.setPositiveButton(getContext().getResources().getString(
				android.R.string.ok), okListener);
		ab = ab.setNegativeButton(getContext().getResources().getString(
				android.R.string.cancel), null);

		if (mEditView != null) {
			mEditView = null;
		}
			

		
		if (mValueType == VALUETYPE_ARRAY) 
		{
			
			// The array type needs valueArray; displayArray is optional.
			if (valueArray == null) {
				throw new NullPointerException("value array must be set");
			}
			
			ArrayList displayArray = (this.displayArray != null)? this.displayArray:valueArray;
			
			// -1 when mValue is not in the list, which opens the dialog with no item checked.
			int indexOfString = valueArray.indexOf(mValue);
			// The reset means an earlier dialog's pick cannot be applied by this dialog's OK.
			pickedText = null;
			
			CharSequence[] target = new CharSequence[displayArray.size()];
			CharSequence[] displayItems = (CharSequence []) displayArray.toArray(target);
			
			ab.setSingleChoiceItems(displayItems, indexOfString, onSelectionListener);
			
		}else {
			mEditView = new EditText(getContext());
			mEditView.setId(edit_text_field);

			mEditView.setSingleLine();
			mEditView.setLayoutParams(new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			if (mValueType == VALUETYPE_CURRENCY) {
				mEditView.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			}

			// The field starts with the text as shown, not with mValue.
			if (mValueView.getText() != null)
				mEditView.setText(mValueView.getText());
		}

		AlertDialog dialog = ab.create();
		if (mEditView != null) {
			dialog.setView(mEditView, 5, 5, 5, 5);
		}
		
		

		// For the label "Price" the title is "Edit Price".
		dialog.setTitle(String.format("Edit %s", label));
		return dialog;
	}

	/**
	 * On every measure the listener may supply the shown text, and null keeps the current text.
	 * Without a listener, mValue is shown, capitalized when displayCaps is set.
	 */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {

		if (mListener != null) {

			String displayValue = mListener.resolveDisplayForValue(this,
					mValue);
			if (displayValue != null) {
				mValueView.setText(displayValue);
			}
		} else if (displayCaps) {
			mValueView.setText(WordUtils.capitalizeFully(mValue));
		} else {
			mValueView.setText(mValue);
		}

		super.onMeasure(widthSpec, heightSpec);
	}

	/**
	 * mEditButton is final and set in the constructor. Turning editing off hides the button and
	 * makes the row non-clickable, so neither the dialog nor the toggle opens.
	 */
	public void setEditable(boolean editable) {

		if (mEditButton != null) {
			mEditButton.setEnabled(editable);
			if (editable) {
				mEditButton.setVisibility(View.VISIBLE);
				setClickable(true);
				setFocusable(true);
			} else {
				mEditButton.setVisibility(View.GONE);
				setClickable(false);
				setFocusable(false);
			}
		}
	}

}
