/*
 * Shows every saved round from MyDBHelper in the records ListView through AdapterUsers. The Clear
 * button deletes all rows, then queries again and sets a new adapter, so the list shows the
 * emptied table.
 */
package com.elnemex.talha.allinonemaths;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

/**
 * Table of every saved round, one row each. Clear deletes them all.
 */
public class Result extends AppCompatActivity {
    private MyDBHelper helper;
    private ListView records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        helper = new MyDBHelper(this);
        records = findViewById(R.id.records);
        records.setAdapter(new AdapterUsers(this, helper.getRecords()));

        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.deleteAll();
                // Result.this is needed because inside the anonymous listener plain this is the
                // listener, not the activity that AdapterUsers takes as its context.
                records.setAdapter(new AdapterUsers(Result.this, helper.getRecords()));
            }
        });
    }
}
