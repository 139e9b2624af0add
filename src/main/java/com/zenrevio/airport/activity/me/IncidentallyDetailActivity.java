/*
 * Shows the activity_incidentally_detail layout and nothing else.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenrevio.airport.R;

public class IncidentallyDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incidentally_detail);
    }

    /**
     * The Object argument is not put into the Intent, so the screen opens with no extras.
     */
    public static void start(Context context, Object o) {
        Intent intent = new Intent(context, IncidentallyDetailActivity.class);
        context.startActivity(intent);
    }
}
