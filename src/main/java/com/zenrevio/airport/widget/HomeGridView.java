/*
 * Turns the home screen's eight tiles into navigation. The constructor inflates the grid layout
 * into this view and makes the view itself the click listener of each tile. onClick then maps the
 * tapped tile's id to the start call of the matching screen, passing the context given at
 * construction. The found tile is the one exception: it first checks the cached member id, and
 * when no member is set it asks the host activity to show a login prompt instead of opening its
 * screen.
 */
package com.zenrevio.airport.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrevio.airport.R;
import com.zenrevio.airport.activity.common.MosActivity;
import com.zenrevio.airport.activity.home.airport.AirportInfoActivity;
import com.zenrevio.airport.activity.home.airport.AirportMyFoundActivity;
import com.zenrevio.airport.activity.home.airport.AirportRestRoomActivity;
import com.zenrevio.airport.activity.home.airport.EntertainmentActivity;
import com.zenrevio.airport.activity.home.more.AirportMoreActivity;
import com.zenrevio.airport.activity.home.travel.AirportFoodActivity;
import com.zenrevio.airport.activity.home.travel.AirportFreeActivity;
import com.zenrevio.airport.activity.home.travel.AirportShopActivity;
import com.zenrevio.airport.utils.ACache;

public class HomeGridView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from construction and passed to the start call of each screen in onClick.
     */
    private final Context context;

    public HomeGridView(Context context) {
        this(context, null);
    }

    public HomeGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // With attachToRoot true the inflater returns this view, so the lookups below search the
        // children just added to it.
        View v = LayoutInflater.from(context).inflate(R.layout.home_gridview, this, true);
        v.findViewById(R.id.home_airport).setOnClickListener(this);
        v.findViewById(R.id.home_food).setOnClickListener(this);
        v.findViewById(R.id.home_free).setOnClickListener(this);
        v.findViewById(R.id.home_buy).setOnClickListener(this);
        v.findViewById(R.id.home_rest).setOnClickListener(this);
        v.findViewById(R.id.home_fun).setOnClickListener(this);
        v.findViewById(R.id.home_found).setOnClickListener(this);
        v.findViewById(R.id.home_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that is not listed falls out of the switch, and the click does nothing.
        switch (v.getId()) {
            case R.id.home_airport:
                AirportInfoActivity.start(context);
                break;
            case R.id.home_food:
                AirportFoodActivity.start(context);
                break;
            case R.id.home_free:
                AirportFreeActivity.start(context);
                break;
            case R.id.home_buy:
                AirportShopActivity.start(context);
                break;
            case R.id.home_fun:
                EntertainmentActivity.start(context);
                break;
            case R.id.home_rest:
                AirportRestRoomActivity.start(context);
                break;
            case R.id.home_found:
                // A member id of -1 shows the login prompt and leaves the screen closed. This
                // branch requires the view to sit inside a MosActivity, since getContext() is cast
                // to it.
                if(ACache.memberId==-1){
                    MosActivity activity=(MosActivity)getContext();
                    activity.loginHiht();
                    return ;
                }
                AirportMyFoundActivity.start(context);
                break;
            case R.id.home_more:
                AirportMoreActivity.start(context);
                break;
        }
    }
}
