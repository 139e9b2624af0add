/*
 * Has no fields or methods, so it carries no data.
 */
package com.zenrevio.airport.netBean.SelfNetBean;

public class GetScoreRes {
}
