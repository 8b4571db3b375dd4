/*
 * Plain data holder for one game result, with one field per column of the Record table; MyDBHelper
 * fills it from rows and inserts it, and AdapterUsers shows it.
 */
package com.elnemex.talha.allinonemaths;

public class Record {
    public String name;
    public String slevel;
    public int total;
    public int correct;
    public int wrong;
    public int score;
    public int id;

    Record(int id, String Name, String sLevel, int total, int correct, int wrong, int score) {
        this.id = id;
        this.name = Name;
        this.slevel =sLevel;
        this.total = total;
        this.correct = correct;
        this.wrong = wrong;
        this.score = score;
    }
}
