/*
 * Token reply that requestToken parses from the data string; the token is cached with expires
 * passed as its cache lifetime.
 */
package com.zenrevio.airport.netBean.loginNetBean;

public class TokenRes {

    public int expires;
    public String token;

}
