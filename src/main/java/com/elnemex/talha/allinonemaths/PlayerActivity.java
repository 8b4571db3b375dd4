/*
 * Lets the user pick one of six players with radio buttons and saves the choice as the integer
 * "iPlayer", 1 to 6, in the "MyPref" shared preferences. onCreate reads the stored value, which
 * defaults to 1, clears all six buttons and checks the matching one. onPlayerRadioButtonClicked,
 * the click handler, clears the group again, checks the clicked button and commits the new number.
 */
package com.elnemex.talha.allinonemaths;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

public class PlayerActivity extends AppCompatActivity {
    RadioButton RadioPlayer1;
    RadioButton RadioPlayer2;
    RadioButton RadioPlayer3;
    RadioButton RadioPlayer4;
    RadioButton RadioPlayer5;
    RadioButton RadioPlayer6;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // 1 is used when no player has been saved yet.
        int player = pref.getInt("iPlayer",1);

        RadioPlayer1 = findViewById(R.id.player1);
        RadioPlayer2 = findViewById(R.id.player2);
        RadioPlayer3 = findViewById(R.id.player3);
        RadioPlayer4 = findViewById(R.id.player4);
        RadioPlayer5 = findViewById(R.id.player5);
        RadioPlayer6 = findViewById(R.id.player6);

        // Starts with every button cleared so that only the stored player ends up checked; a
        // stored value outside 1 to 6 leaves none checked.
        MakePlayers(false);

        switch(player){
            case 1:{RadioPlayer1.setChecked(true);break;}
            case 2:{RadioPlayer2.setChecked(true);break;}
            case 3:{RadioPlayer3.setChecked(true);break;}
            case 4:{RadioPlayer4.setChecked(true);break;}
            case 5:{RadioPlayer5.setChecked(true);break;}
            case 6:{RadioPlayer6.setChecked(true);break;}
        }
    }
    /**
     * Unchecks all six player buttons so the caller can then check exactly one.
     */
    private void MakePlayers(boolean flag){
        RadioPlayer1.setChecked(false);
        RadioPlayer2.setChecked(false);
        RadioPlayer3.setChecked(false);
        RadioPlayer4.setChecked(false);
        RadioPlayer5.setChecked(false);
        RadioPlayer6.setChecked(false);
    }
    /**
     * Called with the clicked view; its id chooses both the button to check and the number to
     * store, for example player4 stores 4.
     */
    public void onPlayerRadioButtonClicked(View view) {
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.player1: {
                MakePlayers(false);
                RadioPlayer1.setChecked(true);
                editor.putInt("iPlayer",1);
                break;
            }
            case R.id.player2: {
                MakePlayers(false);
                RadioPlayer2.setChecked(true);
                editor.putInt("iPlayer",2);
                break;
            }
            case R.id.player3: {
                MakePlayers(false);
                RadioPlayer3.setChecked(true);
                editor.putInt("iPlayer",3);
                break;
            }
            case R.id.player4: {
                MakePlayers(false);
                RadioPlayer4.setChecked(true);
                editor.putInt("iPlayer",4);
                break;
            }
            case R.id.player5: {
                MakePlayers(false);
                RadioPlayer5.setChecked(true);
                editor.putInt("iPlayer",5);
                break;
            }
            case R.id.player6: {
                MakePlayers(false);
                RadioPlayer6.setChecked(true);
                editor.putInt("iPlayer",6);
                break;
            }
        }
        // commit writes synchronously; an id that matches no case still commits, with nothing
        // pending, so the stored value is unchanged.
        editor.commit();

    }
}
