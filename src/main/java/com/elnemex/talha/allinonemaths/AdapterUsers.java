/*
 * Shows a list of Record objects in a list view, one row per record built from the record_item
 * layout. The constructor keeps the list and a layout inflater. getCount reports the list size.
 * getView inflates a fresh row on each call, fills its six text fields from the record at that
 * position, and colours the row by whether the position is even or odd.
 */
package com.elnemex.talha.allinonemaths;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterUsers extends BaseAdapter  {
    Context context;

    ArrayList<Record> records;
    /**
     * Static, so every AdapterUsers instance shares it, and each constructor call replaces it.
     */
    private static LayoutInflater inflater=null;

    public AdapterUsers(Context context, ArrayList<Record> records) {
        this.context=context;

        this.records=records;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Holds the six text views of one row; getView builds a new one on each call.
     */
    public class Holder
    {
        TextView name;
        TextView slevel;
        TextView total;
        TextView correct;
        TextView wrong;
        TextView score;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the Record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.record_item, null);
        holder.name=rowView.findViewById(R.id.name);
        holder.slevel=rowView.findViewById(R.id.slevel);
        holder.total=rowView.findViewById(R.id.total);
        holder.correct=rowView.findViewById(R.id.correct);
        holder.wrong=rowView.findViewById(R.id.wrong);
        holder.score=rowView.findViewById(R.id.score);

        holder.name.setText(records.get(position).name);
        // slevel, total, correct and wrong each get three trailing spaces; score, the last column,
        // gets none.
        holder.slevel.setText(records.get(position).slevel + "   ");
        holder.total.setText(Integer.toString(records.get(position).total) + "   ");
        holder.correct.setText(Integer.toString(records.get(position).correct) + "   ");
        holder.wrong.setText(Integer.toString(records.get(position).wrong) + "   ");
        holder.score.setText(Integer.toString(records.get(position).score));

        // Alternate row colours
        LinearLayout linear=rowView.findViewById(R.id.linearllll);
        // Positions 0, 2, 4 and so on get the first colour, and 1, 3, 5 the second, so
        // neighbouring rows always differ.
        if(position%2==0)
        {
            linear.setBackgroundColor(Color.parseColor("#13AE5E"));
        }
        else
        {
            linear.setBackgroundColor(Color.parseColor("#3CDB86"));
        }
        return rowView;
    }

}
