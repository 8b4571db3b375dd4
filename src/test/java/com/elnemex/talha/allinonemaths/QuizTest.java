/*
 * Plays quiz rounds under Robolectric, starting each Test from the real main-menu button and
 * reading the question, options, score, timer and question counter from the screen. The helpers
 * work out the expected answer from the question text and find the option that shows it. Answers
 * are timed by advancing the main looper 1.5 seconds, and the timeout test also waits in real time
 * for the ticker thread. The tests then check the scoring, the option backgrounds and locking, the
 * saved Record and the opened Result screen, and that a destroyed quiz shuts its scheduler down.
 */
package com.elnemex.talha.allinonemaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Options A to D in screen order; an index into this array is what right returns and what the
     * tests click.
     */
    static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
    /**
     * Menu buttons in testType order, so KINDS[kind - 1] starts the quiz of that kind.
     */
    static final int[] KINDS = {R.id.addition, R.id.subtraction, R.id.multiplication, R.id.division,
            R.id.power, R.id.sqrt, R.id.smallest, R.id.largest};

    @Before
    public void registerSounds() {
        // Robolectric plays no media: tell its MediaPlayer that every sound can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Taps a button on the main menu and starts the screen that it asks for. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the intent a click starts, so it is fed to buildActivity, whose
        // setup runs the screen up to resumed with that intent's extras.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static Test startQuiz(int kind) {
        return open(kind, Test.class);
    }

    static String text(Test quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Options are parsed as whole numbers, so an option with any other text fails the test with
     * NumberFormatException.
     */
    static int option(Test quiz, int i) {
        return Integer.parseInt(text(quiz, OPTIONS[i]));
    }

    static int background(Test quiz, int id) {
        // getCreatedFromResId gives the drawable resource the background came from, so it can be
        // compared with R.drawable ids.
        return shadowOf(quiz.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Works the answer out from the question shown, checking that its numbers lie in level 1's ranges. */
    static int answer(Test quiz, int kind) {
        CharSequence shown = ((Button) quiz.findViewById(R.id.question)).getText();
        String q = shown.toString();
        // The regex " . " matches a space, any one character and a space, so "3 + 4" splits into
        // "3" and "4" whatever the operator sign is.
        String[] n = q.split(" . ");
        switch (kind) {
            // Level 1 addition uses operands 0 to 4; for example "3 + 4" gives 7.
            case 1: inRange(n, 0, 4, 0, 4); assertTrue(q.contains("+")); return num(n[0]) + num(n[1]);
            // The first operand must not be smaller than the second, so the answer is never
            // negative.
            case 2: inRange(n, 0, 5, 0, 5); assertTrue(num(n[0]) >= num(n[1])); return num(n[0]) - num(n[1]);
            case 3: inRange(n, 1, 4, 1, 4); assertTrue(q.contains("x")); return num(n[0]) * num(n[1]);
            // The dividend is 1 to 64 and the divisor 1 to 8, and it must divide evenly; for
            // example 12 and 4 give 3.
            case 4: inRange(n, 1, 64, 1, 8); assertEquals(0, num(n[0]) % num(n[1])); return num(n[0]) / num(n[1]);
            case 5: {
                Spanned power = (Spanned) shown;
                // Base and exponent have no separator, only a SuperscriptSpan on the exponent.
                // Where the first span starts, the text splits: "32" with the span at 1 gives base
                // 3 and exponent 2, so the answer is 9.
                int at = power.getSpanStart(power.getSpans(0, q.length(), SuperscriptSpan.class)[0]);
                String[] be = {q.substring(0, at), q.substring(at)};
                inRange(be, 2, 5, 1, 3);
                return (int) Math.pow(num(be[0]), num(be[1]));
            }
            case 6: {
                assertTrue(q.startsWith("√"));
                // The radicand must be a perfect square: "√9" rounds to 3, and 3 * 3 gives 9 back.
                int root = (int) Math.round(Math.sqrt(num(q.substring(1))));
                assertEquals(num(q.substring(1)), root * root);
                assertTrue(root >= 1 && root <= 4);
                return root;
            }
            default: {
                // Kinds 7 and 8 show fixed text, so the answer is the minimum or maximum of the
                // four options, each of which must lie between 0 and 12.
                assertEquals(kind == 7 ? "Find the smallest number" : "Find the largest number", q);
                int best = option(quiz, 0);
                for (int i = 0; i < 4; i++) {
                    assertTrue(option(quiz, i) >= 0 && option(quiz, i) <= 12);
                    best = kind == 7 ? Math.min(best, option(quiz, i)) : Math.max(best, option(quiz, i));
                }
                return best;
            }
        }
    }

    static int num(String s) {
        return Integer.parseInt(s.trim());
    }

    static void inRange(String[] n, int lo1, int hi1, int lo2, int hi2) {
        assertEquals(2, n.length);
        assertTrue(num(n[0]) >= lo1 && num(n[0]) <= hi1 && num(n[1]) >= lo2 && num(n[1]) <= hi2);
    }

    /** Index of the first option that shows the answer. */
    static int right(Test quiz, int kind) {
        int ans = answer(quiz, kind);
        for (int i = 0; i < 4; i++)
            if (option(quiz, i) == ans)
                return i;
        // Fails when no option equals the computed answer; when several do, the first one is
        // returned.
        throw new AssertionError("no option shows " + ans);
    }

    static void nextQuestion() {
        // Moves the main looper's clock 1.5 seconds on, so anything posted with a delay within
        // that time runs, such as the move to the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @org.junit.Test
    public void roundScoresSavesAndOpensResult() {
        Test quiz = startQuiz(R.id.addition);
        // Defaults when nothing is stored: five questions and a 15 second timer.
        assertEquals("1/5", text(quiz, R.id.qNo));
        assertEquals("15", text(quiz, R.id.timee));

        int r = right(quiz, 1);
        quiz.findViewById(OPTIONS[r]).performClick();
        // A right answer adds 100 to the score.
        assertEquals("100", text(quiz, R.id.score));
        assertEquals(R.drawable.correct_answer, background(quiz, OPTIONS[r]));
        for (int id : OPTIONS)
            assertFalse(quiz.findViewById(id).isClickable());
        nextQuestion();
        assertEquals("2/5", text(quiz, R.id.qNo));
        for (int id : OPTIONS) {
            assertTrue(quiz.findViewById(id).isClickable());
            assertEquals(R.drawable.chita_batonr, background(quiz, id));
        }

        r = right(quiz, 1);
        // Picks the next option round, so r = 3 gives 0.
        int wrong = (r + 1) % 4;
        quiz.findViewById(OPTIONS[wrong]).performClick();
        // The score drops from 100 to 50, so a wrong answer costs 50, and the right option is
        // still marked as correct.
        assertEquals("50", text(quiz, R.id.score));
        assertEquals(R.drawable.wrong_answer, background(quiz, OPTIONS[wrong]));
        assertEquals(R.drawable.correct_answer, background(quiz, OPTIONS[r]));
        nextQuestion();

        for (int q = 3; q <= 5; q++) {
            quiz.findViewById(OPTIONS[right(quiz, 1)]).performClick();
            nextQuestion();
        }
        // 50 after two questions plus 3 × 100 gives 350, with 4 right and 1 wrong.
        assertEquals("350", text(quiz, R.id.score));
        assertTrue(quiz.isFinishing());
        assertEquals(Result.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        ArrayList<Record> saved = new MyDBHelper(RuntimeEnvironment.getApplication()).getRecords();
        assertEquals(1, saved.size());
        Record round = saved.get(0);
        assertEquals("Player1", round.name);
        // slevel joins the level and the time limit: level 1 with 15 seconds gives "1/15sec".
        assertEquals("1/15sec", round.slevel);
        assertEquals(5, round.total);
        assertEquals(4, round.correct);
        assertEquals(1, round.wrong);
        assertEquals(350, round.score);
    }

    @org.junit.Test
    public void unansweredQuestionTimesOutAndMovesOn() throws InterruptedException {
        // commit writes the value at once, before the quiz starts, and the screen then starts
        // counting from 5.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("time", 5).commit();
        Test quiz = startQuiz(R.id.addition);
        assertEquals("5", text(quiz, R.id.timee));
        // The ticker runs on a real thread, once a second: 5 down to 0, then one more tick ends the question.
        long end = System.currentTimeMillis() + 8000;
        // Waits up to 8 seconds of real time, idling the main looper each pass so the UI updates
        // posted by the ticker are applied.
        while (!text(quiz, R.id.timee).equals("0") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0", text(quiz, R.id.timee));
        assertEquals("1/5", text(quiz, R.id.qNo));
        // Gives the one extra tick after 0 time to run; after that the options must be locked.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : OPTIONS)
            assertFalse(quiz.findViewById(id).isClickable());
        nextQuestion();
        assertEquals("2/5", text(quiz, R.id.qNo));
        assertEquals("5", text(quiz, R.id.timee));
        // No answer was given, so the score is still 0.
        assertEquals("0", text(quiz, R.id.score));
    }

    @org.junit.Test
    public void eachKindPutsItsAnswerOnTheRightOption() {
        for (int kind = 1; kind <= 8; kind++) {
            Test quiz = startQuiz(KINDS[kind - 1]);
            for (int q = 1; q <= 5; q++) {
                quiz.findViewById(OPTIONS[right(quiz, kind)]).performClick();
                // After q right answers the score is 100 × q, so the third one shows "300"; the
                // message names the kind that failed.
                assertEquals("kind " + kind, Integer.toString(100 * q), text(quiz, R.id.score));
                nextQuestion();
            }
        }
    }

    @org.junit.Test
    public void smallestAndLargestShowFourDifferentNumbers() {
        // About one question in 27 repeated a number, so a long round shows it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("qno", 60).commit();
        for (int kind = 7; kind <= 8; kind++) {
            Test quiz = startQuiz(KINDS[kind - 1]);
            for (int q = 1; q <= 60; q++) {
                HashSet<Integer> shown = new HashSet<>();
                for (int i = 0; i < 4; i++)
                    shown.add(option(quiz, i));
                // The set holds four entries only when all four options differ.
                assertEquals(4, shown.size());
                // Option A is clicked whether it is right or not, only to move on to the next
                // question.
                quiz.findViewById(OPTIONS[0]).performClick();
                nextQuestion();
            }
        }
    }

    @org.junit.Test
    public void destroyedQuizStopsItsTicker() {
        // Starts Test directly with testType 1, without going through the menu.
        ActivityController<Test> quiz = Robolectric.buildActivity(Test.class, new Intent().putExtra("testType", 1)).setup();
        quiz.destroy();
        // After destroy the scheduler must be shut down, or its ticker would keep running after
        // the screen is gone.
        assertTrue(quiz.get().scheduler.isShutdown());
    }
}
