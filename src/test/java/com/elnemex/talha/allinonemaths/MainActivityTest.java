/*
 * Checks the main menu under Robolectric by clicking each of its ten buttons in order. The first
 * eight must start Test with testType 1 to 8, the ninth LevelActivity and the tenth
 * PlayerActivity.
 */
package com.elnemex.talha.allinonemaths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @org.junit.Test
    public void eachButtonStartsItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The menu is taken as the parent of the addition button, so the test relies on all ten
        // buttons sharing that one LinearLayout, in this order.
        LinearLayout menu = (LinearLayout) main.findViewById(R.id.addition).getParent();
        assertEquals(10, menu.getChildCount());
        for (int i = 0; i < 10; i++) {
            Button button = (Button) menu.getChildAt(i);
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click queued.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (i < 8) {
                assertEquals(Test.class.getName(), started.getComponent().getClassName());
                // Button i carries testType i + 1: the first button gives 1 and the eighth gives
                // 8.
                assertEquals(i + 1, started.getIntExtra("testType", 0));
            } else {
                assertEquals(i == 8 ? LevelActivity.class.getName() : PlayerActivity.class.getName(),
                        started.getComponent().getClassName());
            }
        }
        assertEquals("Addition", ((Button) menu.getChildAt(0)).getText().toString());
    }
}
