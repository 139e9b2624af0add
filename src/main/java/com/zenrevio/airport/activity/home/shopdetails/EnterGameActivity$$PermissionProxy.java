/*
 * Routes permission results for EnterGameActivity by request code: for code 5, a grant calls
 * requestContactSuccess and a denial calls requestContactFailed; any other code is ignored, and no
 * rationale is ever requested.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import com.zhy.m.permission.PermissionProxy;

public class EnterGameActivity$$PermissionProxy implements PermissionProxy<EnterGameActivity> {
  @Override
  public void grant(EnterGameActivity host, int requestCode) {
    if (requestCode == 5) host.requestContactSuccess();
  }

  @Override
  public void denied(EnterGameActivity host, int requestCode) {
    if (requestCode == 5) host.requestContactFailed();
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(EnterGameActivity host, int requestCode) {

  }
}
