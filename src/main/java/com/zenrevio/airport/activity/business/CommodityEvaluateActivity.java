/*
 * Shows the activity_commodity_evaluate layout and binds its views with Butter Knife. start opens
 * the screen with an explicit intent.
 */
package com.zenrevio.airport.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;

/**
 * 商品评价
 */
public class CommodityEvaluateActivity extends MosActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_commodity_evaluate);
    // Binding must follow setContentView, since the lookups search the inflated layout.
    ButterKnife.bind(this);
  }

  public static void start(Context context) {
    // The intent carries no extras, so nothing passes from the caller.
    Intent starter = new Intent(context, CommodityEvaluateActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected boolean isOpenSubHandler() {
    return false;
  }

  @Override
  public void onClick(View v) {

  }
}
