/*
 * Opens LevelActivity and PlayerActivity from the main menu and checks their defaults: Basic
 * level, 15 seconds, 5 questions and Player 1. Clicking choices must check exactly one button in
 * each set and store level 4, 180 seconds, 10 questions and player 3 in the "MyPref" preferences.
 * Screens opened again must show those choices. A quiz started afterwards must use the time limit
 * and question count, draw larger operands, and save a round named Player3 with "4/180sec".
 */
package com.elnemex.talha.allinonemaths;

import static com.elnemex.talha.allinonemaths.QuizTest.OPTIONS;
import static com.elnemex.talha.allinonemaths.QuizTest.nextQuestion;
import static com.elnemex.talha.allinonemaths.QuizTest.open;
import static com.elnemex.talha.allinonemaths.QuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each array lists one radio set in screen order: levels from Basic to Toughest, times from 5
     * seconds to 10 minutes, question counts and players.
     */
    static final int[] LEVELS = {R.id.levelBasic, R.id.levelEasy, R.id.levelMedium, R.id.levelHard, R.id.levelTough, R.id.levelToughest};
    static final int[] TIMES = {R.id.time5, R.id.time10, R.id.time15, R.id.time25, R.id.time40, R.id.time60, R.id.time3m, R.id.time6m, R.id.time10m};
    static final int[] QNOS = {R.id.qno5, R.id.qno10, R.id.qno15, R.id.qno25, R.id.qno40, R.id.qno60};
    static final int[] PLAYERS = {R.id.player1, R.id.player2, R.id.player3, R.id.player4, R.id.player5, R.id.player6};

    @Before
    public void registerSounds() {
        // Robolectric plays no media, so every sound is made preparable, as in QuizTest.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Asserts that only the button with the given id is checked in its set. */
    static void onlyChecked(Activity screen, int[] set, int id) {
        // Comparing each == id with isChecked checks that the given button is checked and that
        // every other button in the set is not.
        for (int each : set)
            assertEquals(each == id, ((RadioButton) screen.findViewById(each)).isChecked());
    }

    @org.junit.Test
    public void choicesAreStoredShownAgainAndReachTheQuiz() {
        Activity level = open(R.id.level, LevelActivity.class);
        onlyChecked(level, LEVELS, R.id.levelBasic);
        onlyChecked(level, TIMES, R.id.time15);
        onlyChecked(level, QNOS, R.id.qno5);
        level.findViewById(R.id.levelHard).performClick();
        level.findViewById(R.id.time3m).performClick();
        level.findViewById(R.id.qno10).performClick();
        onlyChecked(level, LEVELS, R.id.levelHard);
        onlyChecked(level, TIMES, R.id.time3m);
        onlyChecked(level, QNOS, R.id.qno10);

        Activity player = open(R.id.player, PlayerActivity.class);
        onlyChecked(player, PLAYERS, R.id.player1);
        player.findViewById(R.id.player3).performClick();
        onlyChecked(player, PLAYERS, R.id.player3);

        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
        // Hard is stored as 4 and the 3 minute choice as 180 seconds.
        assertEquals(4, pref.getInt("slevel", 0));
        assertEquals(180, pref.getInt("time", 0));
        assertEquals(10, pref.getInt("qno", 0));
        assertEquals(3, pref.getInt("iPlayer", 0));

        // New screens must read the stored values back and check the matching buttons.
        level = open(R.id.level, LevelActivity.class);
        onlyChecked(level, LEVELS, R.id.levelHard);
        onlyChecked(level, TIMES, R.id.time3m);
        onlyChecked(level, QNOS, R.id.qno10);
        onlyChecked(open(R.id.player, PlayerActivity.class), PLAYERS, R.id.player3);

        Test quiz = QuizTest.startQuiz(R.id.addition);
        assertEquals("180", text(quiz, R.id.timee));
        assertEquals("1/10", text(quiz, R.id.qNo));
        int largest = 0;
        for (int q = 1; q <= 10; q++) {
            // The plus is escaped because it is a regex quantifier; an addition such as "12 + 40"
            // gives 12 and 40.
            for (String operand : text(quiz, R.id.question).split(" \\+ "))
                largest = Math.max(largest, Integer.parseInt(operand));
            // Option A is always clicked; only the operands and the saved record matter here.
            quiz.findViewById(OPTIONS[0]).performClick();
            nextQuestion();
        }
        // Level 4 draws operands below 60, level 1 below 5.
        assertTrue(largest >= 5 && largest < 60);
        // The finished quiz serves as the Context to open the database, and the single round it
        // saved is read back.
        Record round = new MyDBHelper(quiz).getRecords().get(0);
        assertEquals("Player3", round.name);
        // Level 4 and 180 seconds are joined as "4/180sec".
        assertEquals("4/180sec", round.slevel);
        assertEquals(10, round.total);
    }
}
