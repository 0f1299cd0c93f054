/*
 * Shows the dashboard screen: when created it only inflates the activity_dashboard layout and sets
 * up no listeners or state.
 */
package com.lanvinor.zealcrypt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DashboardActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }
}
