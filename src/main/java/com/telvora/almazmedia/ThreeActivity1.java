/*
 * A menu screen on layout three1, the one SecondActivity1 also uses, with the action bar hidden
 * and no playback. Click7 opens ThreeActivity2 and Click8 opens ThreeActivity3, instead of
 * SecondActivity2 and SecondActivity5.
 */
package com.telvora.almazmedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ThreeActivity1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three1);
        getSupportActionBar().hide();
    }
    public void Click7(View view) {
        Intent intent = new Intent(this, ThreeActivity2.class); //как только нажимается кнопка запускается активность 2
        startActivity(intent);
    }
    public void Click8(View view) {
        Intent intent = new Intent(this, ThreeActivity3.class);
        startActivity(intent);
    }

}
