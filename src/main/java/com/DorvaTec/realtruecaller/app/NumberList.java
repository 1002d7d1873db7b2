/*
 * Lets the user type a phone number and, if it is exactly ten characters long, adds it to an
 * in-memory list shown in the list view. The database adapter is opened in onCreate and closed
 * both after a successful add and in onDestroy. Nothing is written to the database here, so the
 * list lasts only as long as this activity instance.
 */
package com.DorvaTec.realtruecaller.app;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.DorvaTec.realtruecaller.R;

import java.util.ArrayList;

public class NumberList extends ListActivity implements View.OnClickListener {

    ArrayAdapter<String> adapter;
    /**
     * This is the adapter's backing list. After a change, notifyDataSetChanged must be called so
     * the view redraws.
     */
    ArrayList<String> list = new ArrayList<String>();
    private RemindersDbAdapter mDbAdapter;
    private EditText numbr;
    private Button btnAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_number_list);


        mDbAdapter=new RemindersDbAdapter(this);
        mDbAdapter.open();


        // android.R.layout.simple_list_item_1: only one textview is used

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        numbr= (EditText)findViewById(R.id.editNumber);
        btnAdd= (Button)findViewById(R.id.btnSave);
        btnAdd.setOnClickListener(this);
        // Binding the adapter to listview
        setListAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSave:
                String s1=numbr.getText().toString();
                // Only the length is checked, so any ten characters are accepted. For example,
                // "98765 4321" is added.
                if(s1!=null&&s1.length()==10) {
                    list.add(s1);
                    numbr.setText("");
                    adapter.notifyDataSetChanged();

                    Toast.makeText(getApplicationContext(),"Successfully Added",Toast.LENGTH_SHORT).show();
                    // This closes the database after the first successful add, and onDestroy
                    // closes it again.
                    mDbAdapter.close();
                }else
                    Toast.makeText(getApplicationContext(),"Enter 10 digit number",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;

        }
    }
//for close db
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbAdapter.close();
    }
}
