/*
 * Lets the user choose three game settings with radio buttons and saves them as integers in the
 * "MyPref" shared preferences: "slevel" for difficulty 1 to 6, "time" from nine options between 5
 * and 600, and "qno" from six question counts between 5 and 60. onCreate reads the saved values,
 * clears the difficulty and time buttons, and checks the matching button in each group. Each group
 * has its own click handler. It clears its group, checks the clicked button, puts the matching
 * value in the shared editor and commits.
 */
package com.elnemex.talha.allinonemaths;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

public class LevelActivity extends AppCompatActivity {
    /**
     * Difficulty buttons; RadioLevel1 to RadioLevel6 map to stored "slevel" values 1 to 6, both in
     * onCreate and in the click handler.
     */
    RadioButton RadioLevel1;
    RadioButton RadioLevel2;
    RadioButton RadioLevel3;
    RadioButton RadioLevel4;
    RadioButton RadioLevel5;
    RadioButton RadioLevel6;

    /**
     * Time buttons; the number in each name is the stored value, except 3m, 6m and 10m, which
     * store 180, 360 and 600.
     */
    RadioButton RadioTime5;
    RadioButton RadioTime10;
    RadioButton RadioTime15;
    RadioButton RadioTime25;
    RadioButton RadioTime40;
    RadioButton RadioTime60;
    RadioButton RadioTime3m;
    RadioButton RadioTime6m;
    RadioButton RadioTime10m;

    /**
     * Question-count buttons; the number in each name is the stored "qno" value.
     */
    RadioButton RadioQno5;
    RadioButton RadioQno10;
    RadioButton RadioQno15;
    RadioButton RadioQno25;
    RadioButton RadioQno40;
    RadioButton RadioQno60;

    SharedPreferences pref;
    /**
     * Created once in onCreate and reused by all three click handlers, each of which commits its
     * own change.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // Defaults used when nothing has been saved yet: difficulty 1, time 15, question count 5.
        int DifficultLevel = pref.getInt("slevel",1);
        int TimeLevel = pref.getInt("time",15);
        int QuestionNumber = pref.getInt("qno",5);
        RadioLevel1 = findViewById(R.id.levelBasic);
        RadioLevel2 = findViewById(R.id.levelEasy);
        RadioLevel3 = findViewById(R.id.levelMedium);
        RadioLevel4 = findViewById(R.id.levelHard);
        RadioLevel5 = findViewById(R.id.levelTough);
        RadioLevel6 = findViewById(R.id.levelToughest);
        RadioTime5 = findViewById(R.id.time5);
        RadioTime10 = findViewById(R.id.time10);
        RadioTime15 = findViewById(R.id.time15);
        RadioTime25 = findViewById(R.id.time25);
        RadioTime40 = findViewById(R.id.time40);
        RadioTime60 = findViewById(R.id.time60);
        RadioTime3m = findViewById(R.id.time3m);
        RadioTime6m = findViewById(R.id.time6m);
        RadioTime10m = findViewById(R.id.time10m);

        RadioQno5 = findViewById(R.id.qno5);
        RadioQno10 = findViewById(R.id.qno10);
        RadioQno15 = findViewById(R.id.qno15);
        RadioQno25 = findViewById(R.id.qno25);
        RadioQno40 = findViewById(R.id.qno40);
        RadioQno60 = findViewById(R.id.qno60);




        // Only the difficulty and time groups are cleared here; the question-count buttons keep
        // the state the layout gives them until the saved one is checked.
        MakeDifficultLevels(false);
        MakeTimeLevels(false);


        // A saved value with no matching case checks nothing, so the whole group stays unchecked.
        switch(DifficultLevel){
            case 1:{RadioLevel1.setChecked(true);break;}
            case 2:{RadioLevel2.setChecked(true);break;}
            case 3:{RadioLevel3.setChecked(true);break;}
            case 4:{RadioLevel4.setChecked(true);break;}
            case 5:{RadioLevel5.setChecked(true);break;}
            case 6:{RadioLevel6.setChecked(true);break;}
        }
        switch(TimeLevel){
            case 5:{RadioTime5.setChecked(true);break;}
            case 10:{RadioTime10.setChecked(true);break;}
            case 15:{RadioTime15.setChecked(true);break;}
            case 25:{RadioTime25.setChecked(true);break;}
            case 40:{RadioTime40.setChecked(true);break;}
            case 60:{RadioTime60.setChecked(true);break;}
            // 180, 360 and 600 are the values that the 3m, 6m and 10m buttons save.
            case 180:{RadioTime3m.setChecked(true);break;}
            case 360:{RadioTime6m.setChecked(true);break;}
            case 600:{RadioTime10m.setChecked(true);break;}

        }

        // With nothing saved, the default 5 checks RadioQno5.
        switch(QuestionNumber){
            case 5:{RadioQno5.setChecked(true);break;}
            case 10:{RadioQno10.setChecked(true);break;}
            case 15:{RadioQno15.setChecked(true);break;}
            case 25:{RadioQno25.setChecked(true);break;}
            case 40:{RadioQno40.setChecked(true);break;}
            case 60:{RadioQno60.setChecked(true);break;}


        }
    }

    /**
     * Click handler for the difficulty buttons, matched on the clicked view's id. The cases are
     * not in value order (hard, 4, comes before medium, 3), but each case checks its own button
     * and stores its own number.
     */
    public void onLevelRadioButtonClicked(View view) {
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.levelBasic: {
                MakeDifficultLevels(false);
                RadioLevel1.setChecked(true);
                editor.putInt("slevel", 1);
                break;
            }
            case R.id.levelEasy: {
                MakeDifficultLevels(false);
                RadioLevel2.setChecked(true);
                editor.putInt("slevel", 2);
                break;
            }
            case R.id.levelHard: {
                MakeDifficultLevels(false);
                RadioLevel4.setChecked(true);
                editor.putInt("slevel", 4);
                break;
            }
            case R.id.levelMedium: {
                MakeDifficultLevels(false);
                RadioLevel3.setChecked(true);
                editor.putInt("slevel", 3);
                break;
            }
            case R.id.levelTough: {
                MakeDifficultLevels(false);
                RadioLevel5.setChecked(true);
                editor.putInt("slevel", 5);
                break;
            }
            case R.id.levelToughest: {
                MakeDifficultLevels(false);
                RadioLevel6.setChecked(true);
                editor.putInt("slevel", 6);
                break;
            }
        }
        // commit writes synchronously; a click on an id not listed still commits, with nothing
        // pending, so the stored value stays as it was.
        editor.commit();

    }
    /**
     * Click handler for the time buttons; for example, tapping time3m clears all nine buttons,
     * checks RadioTime3m and stores 180 under "time".
     */
    public void onTimeRadioButtonClicked(View view) {
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.time10: {
                MakeTimeLevels(false);
                RadioTime10.setChecked(true);
                editor.putInt("time", 10);
                break;
            }
            case R.id.time15: {
                MakeTimeLevels(false);
                RadioTime15.setChecked(true);
                editor.putInt("time", 15);
                break;
            }
            case R.id.time5: {
                MakeTimeLevels(false);
                RadioTime5.setChecked(true);
                editor.putInt("time", 5);
                break;
            }
            case R.id.time25: {
                MakeTimeLevels(false);
                RadioTime25.setChecked(true);
                editor.putInt("time", 25);
                break;
            }
            case R.id.time40: {
                MakeTimeLevels(false);
                RadioTime40.setChecked(true);
                editor.putInt("time", 40);
                break;
            }
            case R.id.time60: {
                MakeTimeLevels(false);
                RadioTime60.setChecked(true);
                editor.putInt("time", 60);
                break;
            }
            case R.id.time3m: {
                MakeTimeLevels(false);
                RadioTime3m.setChecked(true);
                editor.putInt("time", 180);
                break;
            }
            case R.id.time6m: {
                MakeTimeLevels(false);
                RadioTime6m.setChecked(true);
                editor.putInt("time", 360);
                break;
            }
            case R.id.time10m: {
                MakeTimeLevels(false);
                RadioTime10m.setChecked(true);
                editor.putInt("time", 600);
                break;
            }
        }
        // Commits the one "time" value put by the matching case before the handler returns.
        editor.commit();
    }
    /**
     * Click handler for the question-count buttons; tapping qno25 clears the six buttons, checks
     * RadioQno25 and stores 25 under "qno".
     */
    public void onQnoRadioButtonClicked(View view) {
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.qno10: {
                MakeQnos(false);
                RadioQno10.setChecked(true);
                editor.putInt("qno", 10);
                break;
            }
            case R.id.qno15: {
                MakeQnos(false);
                RadioQno15.setChecked(true);
                editor.putInt("qno", 15);
                break;
            }
            case R.id.qno5: {
                MakeQnos(false);
                RadioQno5.setChecked(true);
                editor.putInt("qno", 5);
                break;
            }
            case R.id.qno25: {
                MakeQnos(false);
                RadioQno25.setChecked(true);
                editor.putInt("qno", 25);
                break;
            }
            case R.id.qno40: {
                MakeQnos(false);
                RadioQno40.setChecked(true);
                editor.putInt("qno", 40);
                break;
            }
            case R.id.qno60: {
                MakeQnos(false);
                RadioQno60.setChecked(true);
                editor.putInt("qno", 60);
                break;
            }
        }
        editor.commit();
    }
    /**
     * Unchecks all six difficulty buttons so the caller can then check exactly one.
     */
    private void MakeDifficultLevels(boolean flag){
        RadioLevel1.setChecked(false);
        RadioLevel2.setChecked(false);
        RadioLevel3.setChecked(false);
        RadioLevel4.setChecked(false);
        RadioLevel5.setChecked(false);
        RadioLevel6.setChecked(false);
    }
    /**
     * Unchecks all nine time buttons before the caller checks one.
     */
    private void MakeTimeLevels(boolean flag){
        RadioTime5.setChecked(false);
        RadioTime10.setChecked(false);
        RadioTime15.setChecked(false);
        RadioTime25.setChecked(false);
        RadioTime40.setChecked(false);
        RadioTime60.setChecked(false);
        RadioTime3m.setChecked(false);
        RadioTime6m.setChecked(false);
        RadioTime10m.setChecked(false);

    }
    /**
     * Unchecks all six question-count buttons; it is called from onQnoRadioButtonClicked.
     */
    private void MakeQnos(boolean flag){
        RadioQno5.setChecked(false);
        RadioQno10.setChecked(false);
        RadioQno15.setChecked(false);
        RadioQno25.setChecked(false);
        RadioQno40.setChecked(false);
        RadioQno60.setChecked(false);

    }
}
