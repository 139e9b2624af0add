/*
 * Callback for a tap on a banner page, giving the banner item and its position.
 */
package com.zenrevio.airport.utils;

import com.zenrevio.airport.netBean.HomeNetBean.airport.BannersBean;

public interface OnPagerClickListener {

    void onClick(BannersBean.BannersSimple bannersSimple, int position);

}
