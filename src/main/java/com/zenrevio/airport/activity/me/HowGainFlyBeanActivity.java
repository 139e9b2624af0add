/*
 * Shows the static activity_how_gain_fly_bean layout and sets no listeners. start opens it with a
 * plain Intent and no extras; the empty onClick and the false isOpenSubHandler are its overrides
 * of MosActivity.
 */
package com.zenrevio.airport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;

public class HowGainFlyBeanActivity extends MosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_gain_fly_bean);
    }

    public static void start(Context context){
        Intent intent = new Intent(context,HowGainFlyBeanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }
}
