/*
 * Collects a recipe search query and, when the button is pressed while a network is available,
 * starts RecipeSearchResultsActivity with the query under RECIPE_SEARCH_QUERY_STRING and records a
 * search event. A TextWatcher keeps the button enabled only while the field holds some
 * non-whitespace text. If there is no network, the user gets a short toast instead.
 */
package com.mivanor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mivanor.zlcore.NetworkHelper;

public class RecipeSearchActivity extends Activity {
    private Button mSearchButton;
    private EditText mTextInput;
    private MetricsProvider mp;

    /**
     * The results activity reads the query back from its intent extras under this same key.
     */
    public static final String RECIPE_SEARCH_QUERY_STRING =
        "com.mivanor.app.recipe_search_query_string";
    long currentTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipe_search_layout);
        
        mSearchButton = (Button) findViewById(R.id.recipe_search_button);
        mSearchButton.setOnClickListener(onSearchClickListener);
        // Starts disabled because the field is empty when the screen is created, and
        // afterTextChanged turns it on later.
        mSearchButton.setEnabled(false);
        
        mTextInput = (EditText) findViewById(R.id.recipe_search_query_field);
        
        mTextInput.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {}

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {}

            public void afterTextChanged(Editable s){
                String newText = s.toString();
                // Trimming keeps the button off for input made only of spaces, so "   " gives
                // length 0 and the button stays disabled.
                if(newText.trim().length() > 0){
                    mSearchButton.setEnabled(true);
                }else{
                    mSearchButton.setEnabled(false);
                }
            }
        });
        
        mp = ZipListMetricsProvider.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();

        mp.view("/recipe_search");
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Field initializers run when the activity object is constructed, before onCreate, so this
     * listener already exists when onCreate attaches it.
     */
    private final View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            fireSearchEvent();
        }
    };
    
    private void fireSearchEvent(){
        if(mTextInput != null){
            String txt = mTextInput.getText().toString();
            // The text is sent untrimmed. For " pasta " the event label keeps the spaces, while
            // the results screen trims the query to "pasta".
            if(txt != null && txt.length() > 0){
                if(NetworkHelper.isNetworkAvailable(this)){
                    Intent i = new Intent(this, RecipeSearchResultsActivity.class);
                    i.putExtra(RECIPE_SEARCH_QUERY_STRING, txt);
                    mp.captureEvent("recipe_box", "search", "recipe_box_search_" + txt, 0);
                    startActivity(i);
                }else{
                    ToastHelper.shortToast(RecipeSearchActivity.this,
                            R.string.network_not_available);
                }
                
            }
        }
    }

    
}
