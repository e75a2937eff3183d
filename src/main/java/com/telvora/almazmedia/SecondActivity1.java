/*
 * A menu screen with the action bar hidden and no playback; Click7 opens SecondActivity2 and
 * Click8 opens SecondActivity5.
 */
package com.telvora.almazmedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class SecondActivity1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the three1 layout, the same one ThreeActivity1 shows.
        setContentView(R.layout.three1);
        getSupportActionBar().hide();
    }
    public void Click7(View view) {
        Intent intent = new Intent(this, SecondActivity2.class); //как только нажимается кнопка запускается активность 2
        startActivity(intent);
    }
    public void Click8(View view) {
        Intent intent = new Intent(this, SecondActivity5.class);
        startActivity(intent);
    }

}
