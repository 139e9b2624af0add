/*
 * Routes permission results for request code 5 to RestActivity's grant and denial handlers and
 * ignores every other code. It never asks for a rationale, so rationale does nothing.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import com.zhy.m.permission.PermissionProxy;

public class RestActivity$$PermissionProxy implements PermissionProxy<RestActivity> {


    @Override
    public void grant(RestActivity o, int requestCode)
    {
        if(requestCode==5)o.requestContactSuccess();
    }

    @Override
    public void denied(RestActivity o, int requestCode)
    {
        if(requestCode==5)o.requestContactFailed();
    }

    @Override
    public boolean needShowRationale(int requestCode)
    {
        return false;
    }

    @Override
    public void rationale(final RestActivity o, final int requestCode)
    {
    }
}
