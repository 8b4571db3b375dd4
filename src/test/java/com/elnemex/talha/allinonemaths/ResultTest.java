/*
 * Saves two rounds through MyDBHelper and opens Result to check that each row shows its record's
 * fields and a background colour. It then clears the list and checks that both the list and the
 * table are empty. A fresh screen over one new record gets row 0's colour again.
 */
package com.elnemex.talha.allinonemaths;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    static String row(ListView list, int position) {
        // Builds the row without a recycled view, then joins the six trimmed fields with '|' and
        // appends the background colour, so a whole row is compared as one string.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.name, R.id.slevel, R.id.total, R.id.correct, R.id.wrong, R.id.score})
            shown.append(((TextView) row.findViewById(id)).getText().toString().trim()).append('|');
        return shown.append(((ColorDrawable) row.findViewById(R.id.linearllll).getBackground()).getColor()).toString();
    }

    @org.junit.Test
    public void showsSavedRoundsAndClears() {
        MyDBHelper helper = new MyDBHelper(RuntimeEnvironment.getApplication());
        helper.addRecord(new Record(0, "Player1", "1/15sec", 5, 4, 1, 350));
        helper.addRecord(new Record(0, "Player2", "3/5sec", 10, 2, 3, 50));
        // Player1's total is 350, the score of its only record.
        assertEquals(350, helper.getTotal("Player1"));

        Result result = Robolectric.setupActivity(Result.class);
        ListView list = (ListView) result.findViewById(R.id.records);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Player1|1/15sec|5|4|1|350|" + Color.parseColor("#13AE5E"), row(list, 0));
        // Row 1 gets a different colour from row 0.
        assertEquals("Player2|3/5sec|10|2|3|50|" + Color.parseColor("#3CDB86"), row(list, 1));

        result.findViewById(R.id.clear).performClick();
        // The adapter is read from the list again, since Clear replaces it with a new one.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, helper.getRecords().size());

        helper.addRecord(new Record(0, "Player6", "6/600sec", 60, 0, 0, 0));
        list = (ListView) Robolectric.setupActivity(Result.class).findViewById(R.id.records);
        assertEquals(1, list.getAdapter().getCount());
        // The lone record gets row 0's colour, which Player1 had before, so the colour follows the
        // row's position and not the record.
        assertEquals("Player6|6/600sec|60|0|0|0|" + Color.parseColor("#13AE5E"), row(list, 0));
    }
}
