/*
 * Screen whose only content is one TextView built in code that shows the app name string; the
 * tests reach it through the skip button after the ad.
 */
package com.brilavia.republicdaysticker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        setContentView(name);
    }
}
