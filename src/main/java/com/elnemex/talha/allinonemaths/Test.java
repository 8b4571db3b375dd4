/*
 * Runs a timed multiple-choice arithmetic quiz. Settings come from shared preferences and the test
 * type from the starting Intent; a generator then fills the question button and four option
 * buttons and records which option is correct. A single-thread scheduler ticks once per second
 * and, on the UI thread, counts the on-screen timer down. Both expiry and taps lock the options
 * and call reset. reset pauses ticking for 1500 ms, restores the buttons and advances qNO, then
 * either builds the next question or saves a record and opens the result screen. The Paused flag,
 * qNO and the timer label's own text are the state the ticker and the click handlers share.
 */
package com.elnemex.talha.allinonemaths;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Test extends AppCompatActivity {

    private TextView time, qno;
    private Button opa, opb, opc, opd, question;
    /**
     * correctIndex is the position of the right option, 0 for opa through 3 for opd, matching the
     * index each click handler compares against. The Add, Sub, Mul, Div, Exp, Sqr, Sma and Lar
     * values are per-level random bounds set by getLevelValues.
     */
    private int correctIndex, QuestionCount, testType, playLevel, timeLevel, AllowedSec, Sma1,
            Add1, Add2, Sub1, Sub2, Mul1, Mul2, Div1, Div2, Exp1, Exp2, Sqr1, Lar1;
    private MediaPlayer beep;
    /**
     * Both fields are static, so every instance of this activity shares them.
     */
    private static MyDBHelper helper;
    private static String name;
    private ImageView home;
    private TextView scoretv;
    ScheduledExecutorService scheduler;
    /**
     * Paused is true from the start of reset until its delayed step ends, and timer ticks are
     * ignored while it is true.
     */
    private Boolean Paused;
    /**
     * A correct tap adds 100, a wrong tap subtracts 50 and an expired question changes nothing, so
     * the total can go negative, e.g. one right and three wrong gives 100 - 150 = -50.
     */
    private int totalScore = 0;
    private String slevel = "";
    /**
     * A tap adds to correctAns or wrongAns; an expired question adds to unanswered.
     */
    private int correctAns = 0, wrongAns = 0, unanswered = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;



    /**
     * Number of the current question (1-based)
     */
    private int qNO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Missing keys fall back to level 1, 15 seconds per question and 5 questions.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        playLevel = pref.getInt("slevel", 1);
        timeLevel = pref.getInt("time", 15);
        // Label stored with the result, e.g. level 3 with 20 seconds gives "3/20sec".
        slevel = Integer.toString(playLevel) + "/" + Integer.toString(timeLevel) + "sec";
        QuestionCount = pref.getInt("qno", 5);

        // AllowedSec stays fixed; reset writes it back into the timer label before each new
        // question.
        AllowedSec = timeLevel;

        Paused = false;
        opa = findViewById(R.id.optionA);
        opb = findViewById(R.id.optionB);
        opc = findViewById(R.id.optionC);
        opd = findViewById(R.id.optionD);

        scoretv = findViewById(R.id.score);
        qno = findViewById(R.id.qNo);

        question = findViewById(R.id.question);
        time = findViewById(R.id.timee);
        home = findViewById(R.id.home);

        // The timer label's text is itself the countdown state: each tick parses it and writes
        // back one less.
        time.setText(Integer.toString(AllowedSec));
        qno.setText("1/" + Integer.toString(QuestionCount));

        helper = new MyDBHelper(this);

        beep = MediaPlayer.create(this, R.raw.ticking);
        // scheduler is assigned later in onCreate, but this listener cannot fire before onCreate
        // returns, so the field is set by the time a tap arrives.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                scheduler.shutdown();
                finish();
                startActivity(i);
            }
        });
        // getExtras must be non-null here. getInt returns 0 when the key is absent, and 0 matches
        // no branch in generateQuestion, so no question text would be set.
        testType = getIntent().getExtras().getInt("testType");

        scheduler = Executors.newSingleThreadScheduledExecutor();

        // The first tick comes one second after scheduling, and later ticks follow every second on
        // the executor's single background thread.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    @Override
                    public void run() {
                        // The background tick only posts work, so every view read and write runs
                        // on the UI thread, in sequence with the click handlers.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ticks are dropped during the 1500 ms gap after each answer and
                                // after the last question, so the clock neither runs down during
                                // feedback nor expires a finished quiz.
                                if (Paused || qNO > QuestionCount)
                                    return;
                                // Expiry happens on the tick after the label shows 0. With 15
                                // allowed seconds the label goes 15, 14, ... 0, and the next tick
                                // computes -1, giving about 16 seconds per question.
                                int rem = Integer.valueOf(time.getText().toString()) - 1;
                                if (rem == -1) {
                                    // Options are locked as after a tap, so the expired question
                                    // cannot be answered during the 1500 ms pause.
                                    opa.setClickable(false);
                                    opb.setClickable(false);
                                    opc.setClickable(false);
                                    opd.setClickable(false);
                                    reset();
                                    // Only the unanswered tally changes; totalScore is left as it
                                    // is.
                                    unanswered++;
                                } else
                                    time.setText(String.valueOf(rem));
                            }
                        });
                    }
                }, 1, 1, TimeUnit.SECONDS);

        // getLevelValues must run before the first generateQuestion, because the generators pass
        // these bounds to Random.nextInt, which throws on a bound of zero.
        getLevelValues();
        generateQuestion();

        // All four option handlers follow the same shape. They lock every option so only the first
        // tap counts, score the answer and play a sound, then colour the tapped button. On a wrong
        // answer they also highlight the correct one, and finally they call reset.
        opa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                opb.setClickable(false);
                opc.setClickable(false);
                opd.setClickable(false);
                opa.setClickable(false);

                if (correctIndex == 0) {
                    correctAns++;
                    // Each sound gets its own MediaPlayer, which releases itself on completion, so
                    // sounds from quick successive answers never share a player.
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.correct);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();

                    opa.setBackgroundResource(R.drawable.correct_answer);
                    totalScore = totalScore + 100;
                    scoretv.setText(Integer.toString(totalScore));

                } else {
                    wrongAns++;
                    totalScore = totalScore - 50;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.wrong);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    scoretv.setText(Integer.toString(totalScore));
                    opa.setBackgroundResource(R.drawable.wrong_answer);
                    // The tapped button cannot be the correct one in this branch, so only the
                    // other three indices are checked.
                    if (correctIndex == 1)
                        opb.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 2)
                        opc.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 3)
                        opd.setBackgroundResource(R.drawable.correct_answer);
                }
                reset();
            }
        });


        // Same flow as option A, with index 1 as the winning position.
        opb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opa.setClickable(false);
                opc.setClickable(false);
                opb.setClickable(false);
                opd.setClickable(false);
                if (correctIndex == 1) {
                    correctAns++;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.correct);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    opb.setBackgroundResource(R.drawable.correct_answer);
                    totalScore = totalScore + 100;
                    scoretv.setText(Integer.toString(totalScore));

                } else {
                    wrongAns++;
                    totalScore = totalScore - 50;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.wrong);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    scoretv.setText(Integer.toString(totalScore));
                    opb.setBackgroundResource(R.drawable.wrong_answer);
                    if (correctIndex == 0)
                        opa.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 2)
                        opc.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 3)
                        opd.setBackgroundResource(R.drawable.correct_answer);
                }
                reset();
            }
        });
        // Same flow as option A, with index 2 as the winning position.
        opc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opb.setClickable(false);
                opa.setClickable(false);
                opd.setClickable(false);
                opc.setClickable(false);
                if (correctIndex == 2) {
                    correctAns++;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.correct);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    opc.setBackgroundResource(R.drawable.correct_answer);
                    totalScore = totalScore + 100;
                    scoretv.setText(Integer.toString(totalScore));
                } else {
                    wrongAns++;
                    totalScore = totalScore - 50;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.wrong);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    scoretv.setText(Integer.toString(totalScore));
                    opc.setBackgroundResource(R.drawable.wrong_answer);
                    if (correctIndex == 1)
                        opb.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 0)
                        opa.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 3)
                        opd.setBackgroundResource(R.drawable.correct_answer);
                }
                reset();
            }
        });

        // Same flow as option A, with index 3 as the winning position.
        opd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opb.setClickable(false);
                opc.setClickable(false);
                opa.setClickable(false);
                opd.setClickable(false);
                if (correctIndex == 3) {
                    correctAns++;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.correct);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    opd.setBackgroundResource(R.drawable.correct_answer);
                    totalScore = totalScore + 100;
                    scoretv.setText(Integer.toString(totalScore));
                } else {
                    wrongAns++;
                    totalScore = totalScore - 50;
                    MediaPlayer ring = MediaPlayer.create(Test.this, R.raw.wrong);
                    ring.setOnCompletionListener(MediaPlayer::release);
                    ring.start();
                    scoretv.setText(Integer.toString(totalScore));
                    opd.setBackgroundResource(R.drawable.wrong_answer);
                    if (correctIndex == 1)
                        opb.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 2)
                        opc.setBackgroundResource(R.drawable.correct_answer);
                    else if (correctIndex == 0)
                        opa.setBackgroundResource(R.drawable.correct_answer);
                }
                reset();
            }
        });


    }

    /**
     * Always called on the UI thread, from a tap or an expired tick. Handler() with no arguments
     * uses that thread's looper, so the delayed step also runs on the UI thread. The 1500 ms delay
     * keeps the coloured feedback visible before the buttons are cleared.
     */
    private void reset() {
        Paused = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // beep is stopped only if it is currently playing.
                if (beep.isPlaying())
                    beep.stop();
                opa.setBackgroundResource(R.drawable.chita_batonr);
                opb.setBackgroundResource(R.drawable.chita_batonr);
                opc.setBackgroundResource(R.drawable.chita_batonr);
                opd.setBackgroundResource(R.drawable.chita_batonr);

                opb.setClickable(true);
                opc.setClickable(true);
                opd.setClickable(true);
                opa.setClickable(true);

                // Restoring the label restarts the countdown, because ticks derive the remaining
                // time from this text.
                time.setText(Integer.toString(AllowedSec));
                // qNO passes QuestionCount after the last answer, e.g. with 5 questions it becomes
                // 6 and the result screen opens instead of a sixth question.
                qNO++;
                if (qNO > QuestionCount)
                    showResult();

                else {
                    generateQuestion();
                    qno.setText(Integer.toString(qNO) + "/" + Integer.toString(QuestionCount));
                }
                // Unpausing last means the first tick of a new question sees the restored full
                // time. After the final question, ticks stay blocked by the qNO check.
                Paused = false;
            }
        }, 1500);
    }


    /**
     * Each bound is the exclusive limit given to Random.nextInt, sometimes with an offset added
     * afterwards, so it must stay positive. Any level outside 1 to 6 uses the level 1 values.
     */
    private void getLevelValues() {
        if (playLevel == 1) {
            Add1 = 5;
            Add2 = 5;
            Sub1 = 6;
            Sub2 = 6;
            Mul1 = 4;
            Mul2 = 4;
            Div1 = 8;
            Div2 = 8;
            Exp1 = 4;
            Exp2 = 3;
            Sqr1 = 4;
            Sma1 = 10;
            Lar1 = 10;

        } else if (playLevel == 2) {
            Add1 = 10;
            Add2 = 10;
            Sub1 = 10;
            Sub2 = 10;
            Mul1 = 10;
            Mul2 = 10;
            Div1 = 30;
            Div2 = 10;
            Exp1 = 9;
            Exp2 = 3;
            Sqr1 = 8;
            Sma1 = 25;
            Lar1 = 25;

        } else if (playLevel == 3) {
            Add1 = 15;
            Add2 = 15;
            Sub1 = 15;
            Sub2 = 15;
            Mul1 = 15;
            Mul2 = 15;
            Div1 = 80;
            Div2 = 15;
            Exp1 = 12;
            Exp2 = 4;
            Sqr1 = 12;
            Sma1 = 100;
            Lar1 = 100;

        } else if (playLevel == 4) {
            Add1 = 60;
            Add2 = 60;
            Sub1 = 99;
            Sub2 = 90;
            Mul1 = 25;
            Mul2 = 25;
            Div1 = 200;
            Div2 = 30;
            Exp1 = 20;
            Exp2 = 4;
            Sqr1 = 25;
            Sma1 = 999;
            Lar1 = 999;

        } else if (playLevel == 5) {
            Add1 = 100;
            Add2 = 100;
            Sub1 = 100;
            Sub2 = 100;
            Mul1 = 40;
            Mul2 = 40;
            Div1 = 500;
            Div2 = 50;
            Exp1 = 25;
            Exp2 = 5;
            Sqr1 = 50;
            Sma1 = 10000;
            Lar1 = 10000;

        } else if (playLevel == 6) {
            Add1 = 500;
            Add2 = 500;
            Sub1 = 500;
            Sub2 = 500;
            Mul1 = 100;
            Mul2 = 100;
            Div1 = 1000;
            Div2 = 100;
            Exp1 = 30;
            Exp2 = 5;
            Sqr1 = 100;
            Sma1 = 100000;
            Lar1 = 100000;

        } else {
            Add1 = 5;
            Add2 = 5;
            Sub1 = 6;
            Sub2 = 6;
            Mul1 = 4;
            Mul2 = 4;
            Div1 = 8;
            Div2 = 8;
            Exp1 = 4;
            Exp2 = 3;
            Sqr1 = 4;
            Sma1 = 10;
            Lar1 = 10;
        }
    }

    /**
     * Dispatch by testType: 1 addition, 2 subtraction, 3 multiplication, 4 division, 5 power, 6
     * square root, 7 smallest, 8 largest. Any other value leaves the buttons unchanged.
     */
    private void generateQuestion() {
        if (testType == 1) {
            generateAdditionQuestion();
        } else if (testType == 2) {
            generateSubtractionQuestion();
        } else if (testType == 3) {
            generateMultiplicationQuestion();
        } else if (testType == 4) {
            generateDivisionQuestion();
        } else if (testType == 7) {
            generateSmallestQuestion();
        } else if (testType == 5) {
            generateExpQuestion();
        } else if (testType == 6) {
            generateSqrtQuestion();
        } else if (testType == 8) {
            generateLargestQuestion();
        }
    }

    /**
     * The name comes from the iPlayer preference, default 1, e.g. "Player2". It is stored with the
     * level label, question count, right and wrong counts and score. The scheduler is shut down
     * before leaving so no tick runs against the finished screen.
     */
    private void showResult() {

        int player = pref.getInt("iPlayer", 1);
        String name = "Player" + Integer.toString(player);

        helper.addRecord(new Record(1, name, slevel, QuestionCount, correctAns, wrongAns, totalScore));

        Intent i = new Intent(getApplicationContext(), Result.class);
        scheduler.shutdown();

        finish();
        startActivity(i);
    }

    /**
     * Asks for a name in a dialog that cannot be cancelled, then saves the record under that name
     * and opens the result screen.
     */
    private void showDialogOld() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.no_video);

        final EditText n = dialog.findViewById(R.id.et_name);

        Button dialogButton = dialog.findViewById(R.id.btn_ok);

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry shows an error on the field and keeps the dialog open.
                if (n.getText().toString().equals("")) {
                    n.setError("Required");
                    return;
                }
                name = n.getText().toString();
                // Names shorter than five characters are padded with spaces to five, e.g. "Al"
                // gains three spaces. Names of five or more are kept as typed.
                if (name.length() == 1)
                    name = name + "    ";
                else if (name.length() == 2)
                    name = name + "   ";
                else if (name.length() == 3)
                    name = name + "  ";
                else if (name.length() == 4)
                    name = name + " ";

                dialog.dismiss();

                helper.addRecord(new Record(1, name, slevel, QuestionCount, correctAns, wrongAns, totalScore));
                Intent i = new Intent(getApplicationContext(), Result.class);
                finish();
                startActivity(i);
            }
        });
        dialog.show();

    }

    /**
     * Operands run from 0 to Add1 - 1 and 0 to Add2 - 1. The wrong options are one above, one
     * below and ten above the answer, e.g. 3 + 4 = 7 gives 8, 6 and 17. correctIndex is drawn from
     * 0 to 2.
     */
    private void generateAdditionQuestion() {
        Random r1 = new Random();
        Random r2 = new Random();
        int a = r1.nextInt(Add1);
        int b = r2.nextInt(Add2);
        String ques = Integer.toString(a) + " + " + Integer.toString(b);
        question.setText(ques);
        int ans = a + b;
        int[] opt = {ans + 1, ans - 1, ans + 10};
        Random r3 = new Random();
        correctIndex = r3.nextInt(3);

        applyValuesToButtons(ans,opt);
    }


    private void generateSubtractionQuestion() {
        Random r1 = new Random();
        Random r2 = new Random();
        int a = r1.nextInt(Sub1);
        int b = r2.nextInt(Sub2);
        int temp;
        // Swapping keeps a at least as large as b, so the answer is never negative, e.g. drawing 2
        // and 5 asks 5 - 2 = 3 with distractors 4, 2 and 6.
        if (b > a) {
            temp = b;
            b = a;
            a = temp;
        }
        String ques = Integer.toString(a) + " - " + Integer.toString(b);
        question.setText(ques);
        int ans = a - b;

        Random r3 = new Random();
        correctIndex = r3.nextInt(3);

        int[] opt = {ans + 1, ans - 1, ans + 3};
        applyValuesToButtons(ans,opt);
    }


    private void generateMultiplicationQuestion() {
        Random r1 = new Random();
        Random r2 = new Random();
        // The +1 shifts operands into 1..Mul1 and 1..Mul2, so no factor is zero. For example, 3 x
        // 4 = 12 gives distractors 15, 9 and 16.
        int a = r1.nextInt(Mul1) + 1;
        int b = r2.nextInt(Mul2) + 1;
        String ques = Integer.toString(a) + " x " + Integer.toString(b);
        question.setText(ques);
        int ans = a * b;
        int[] opt = {ans + a, ans - a, ans + b};
        Random r3 = new Random();
        correctIndex = r3.nextInt(3);

        applyValuesToButtons(ans,opt);
    }

    private void generateDivisionQuestion() {

        Random r1 = new Random();
        Random r2 = new Random();
        int a = r1.nextInt(Div1) + 1;
        int b = r2.nextInt(Div2) + 1;
        // The dividend is built as a * b, so the division is always exact, e.g. a = 7, b = 3 shows
        // 21 / 3 with distractors 8, 6 and 9.
        String ques = Integer.toString(a * b) + " / " + Integer.toString(b);
        question.setText(ques);
        int ans = a;
        int[] opt = {ans + 1, ans - 1, ans + 2};
        Random r3 = new Random();
        correctIndex = r3.nextInt(3);

        applyValuesToButtons(ans,opt);

    }

    private void generateExpQuestion() {
        Random r1 = new Random();
        Random r2 = new Random();

        // The base runs from 2 to Exp1 + 1 and the exponent from 1 to Exp2. Html.fromHtml renders
        // the sup markup as a superscript exponent.
        int a = r1.nextInt(Exp1) + 2;
        int b = r2.nextInt(Exp2) + 1;
        String power = Integer.toString(a) + "<sup>" + Integer.toString(b) + "</sup>";
        question.setText(Html.fromHtml(power));
        int ans = (int) Math.pow(a, b);
        // Distractors are one less, the previous power and the next power, e.g. 3 squared = 9
        // gives 8, 3 and 27. With exponent 1, ans / a is 1.
        int[] opt = {ans - 1, ans / a, ans * a};
        Random r3 = new Random();
        correctIndex = r3.nextInt(3);
        applyValuesToButtons(ans,opt);

    }

    private void generateSqrtQuestion() {
        Random r1 = new Random();

        // Squaring a random root gives a perfect square, so the answer is whole, e.g. root 6 shows
        // the root symbol before 36, with distractors 7, 5 and 8.
        int a = r1.nextInt(Sqr1)+1;
        int b = a * a;
        question.setText(getResources().getString(R.string.square_root_symbol) + Integer.toString(b));
        int ans = a;
        int opt[] = {ans+1,ans-1,ans+2};

        Random r3 = new Random();
        correctIndex = r3.nextInt(3);
        applyValuesToButtons(ans,opt);
    }

    private void generateSmallestQuestion() {
        Random r1 = new Random();

        // Values start in 0..Sma1 - 1, and collisions are resolved by counting upward. All four
        // numbers therefore end up distinct, though they may exceed Sma1 - 1 by a few. For
        // example, a = 4 and b = 4 make b = 5, and a drawn c = 4 then steps to 5 and on to 6.
        int a = r1.nextInt(Sma1);
        int b = r1.nextInt(Sma1);
        if (a == b) b++;
        int c = r1.nextInt(Sma1);
        while (c == a || c == b) c++;
        int d = r1.nextInt(Sma1);
        while (d == a || d == b || d == c) d++;

        int numbers[] = {a, b, c, d};

        String ques = "Find the smallest number";
        question.setText(ques);
        // The scan keeps the index of the minimum, which maps straight onto the buttons: 7, 3, 9,
        // 4 gives index 1, so opb is correct. Distinct values guarantee a single minimum.
        int min = numbers[0];
        int ci =0;
        for (int i = 1; i < numbers.length; i++) {
            if (numbers[i] < min) {
                ci = i;
                min = numbers[i];
            }
        }
        correctIndex = ci;

        opa.setText(Integer.toString(numbers[0]));
        opb.setText(Integer.toString(numbers[1]));
        opc.setText(Integer.toString(numbers[2]));
        opd.setText(Integer.toString(numbers[3]));
    }

    private void generateLargestQuestion() {
        Random r1 = new Random();

        // Draws four distinct values the same way as the smallest question, bounded by Lar1.
        int a = r1.nextInt(Lar1);
        int b = r1.nextInt(Lar1);
        if (a == b) b++;
        int c = r1.nextInt(Lar1);
        while (c == a || c == b) c++;
        int d = r1.nextInt(Lar1);
        while (d == a || d == b || d == c) d++;

        int numbers[] = {a, b, c, d};

        String ques = "Find the largest number";
        question.setText(ques);
        // The scan keeps the index of the maximum, e.g. 7, 3, 9, 4 gives index 2, so opc holds the
        // answer.
        int max = numbers[0];
        int ci =0;
        for (int i = 1; i < numbers.length; i++) {
            if (numbers[i] > max) {
                ci = i;
                max = numbers[i];
            }
        }
        correctIndex = ci;

        opa.setText(Integer.toString(numbers[0]));
        opb.setText(Integer.toString(numbers[1]));
        opc.setText(Integer.toString(numbers[2]));
        opd.setText(Integer.toString(numbers[3]));
    }

    /**
     * Puts ans on the button at correctIndex and spreads the three distractors over the others in
     * a fixed order for each index. For example, index 1 puts ans on opb, opt[0] on opa, opt[1] on
     * opd and opt[2] on opc.
     */
    private void applyValuesToButtons(int ans,int []opt)
    {
        if (correctIndex == 0) {
            opa.setText(Integer.toString(ans));
            opb.setText(Integer.toString(opt[0]));
            opc.setText(Integer.toString(opt[1]));
            opd.setText(Integer.toString(opt[2]));
        } else if (correctIndex == 1) {
            opb.setText(Integer.toString(ans));
            opa.setText(Integer.toString(opt[0]));
            opd.setText(Integer.toString(opt[1]));
            opc.setText(Integer.toString(opt[2]));
        }

        if (correctIndex == 2) {
            opc.setText(Integer.toString(ans));
            opa.setText(Integer.toString(opt[0]));
            opb.setText(Integer.toString(opt[1]));
            opd.setText(Integer.toString(opt[2]));
        }
        if (correctIndex == 3) {
            opd.setText(Integer.toString(ans));
            opc.setText(Integer.toString(opt[0]));
            opb.setText(Integer.toString(opt[1]));
            opa.setText(Integer.toString(opt[2]));
        }
    }

    /**
     * Calling shutdown on an executor that is already shut down has no further effect, so this
     * also runs cleanly after the home, back or result paths.
     */
    @Override
    protected void onDestroy()
    {
        // However the screen goes (rotation, the system), its ticker stops with it.
        scheduler.shutdown();
        super.onDestroy();
    }

    /**
     * Stops the ticker before leaving so no tick is posted to a finishing screen; finish and the
     * default back handling both close the activity.
     */
    @Override
    public void onBackPressed()
    {

        scheduler.shutdown();

        finish();
        super.onBackPressed();
    }

}
