/*
 * Holds a login reply: member id, login id, password and token, all read-only.
 */
package com.zenrevio.airport.netBean.loginNetBean;

public class LoginRes {
    private int id;
    private String loginId;
    private String password;
    private String token;

    public int getId() { return id; }
    public String getLoginId() { return loginId; }
    public String getPassword() { return password; }
    public String getToken() { return token; }
}
