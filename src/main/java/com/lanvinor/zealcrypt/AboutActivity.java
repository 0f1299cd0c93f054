/*
 * Shows the about layout, and on back starts HomeActivity explicitly and finishes itself, so
 * leaving this screen opens a new home screen rather than returning to a previous one.
 */
package com.lanvinor.zealcrypt;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(AboutActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
