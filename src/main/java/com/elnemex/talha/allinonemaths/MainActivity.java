package com.elnemex.talha.allinonemaths;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Main menu: one button per kind of question, plus the level and player settings screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Handler for the eight quiz buttons. Each button's tag is the testType, 1 to 8, that
     * Test.generateQuestion reads.
     */
    public void onTestClicked(View view) {
        Intent i = new Intent(this, Test.class);
        i.putExtra("testType", Integer.parseInt((String) view.getTag()));
        startActivity(i);
    }

    public void onLevelClicked(View view) {
        startActivity(new Intent(this, LevelActivity.class));
    }

    public void onPlayerClicked(View view) {
        startActivity(new Intent(this, PlayerActivity.class));
    }
}
