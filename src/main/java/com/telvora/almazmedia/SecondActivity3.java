/*
 * Only shows the second3 layout with the action bar hidden; it plays nothing and opens no other
 * screen.
 */
package com.telvora.almazmedia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SecondActivity3 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second3);
        getSupportActionBar().hide();
    }

}
