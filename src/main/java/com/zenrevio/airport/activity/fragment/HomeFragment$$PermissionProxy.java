/*
 * Routes permission results for HomeFragment by request code. A grant for code 5 calls
 * requestContactSuccess and a denial for code 5 calls requestContactFailed. needShowRationale
 * returns false for every code, so rationale does nothing, and any other code is ignored.
 */
package com.zenrevio.airport.activity.fragment;

import com.zhy.m.permission.PermissionProxy;

/**
 * 权限代理
 */
public class HomeFragment$$PermissionProxy implements PermissionProxy<HomeFragment> {
  @Override
  public void grant(HomeFragment source, int requestCode) {
    switch (requestCode) {
      case 5:
        source.requestContactSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(HomeFragment source, int requestCode) {
    switch (requestCode) {
      case 5:
        source.requestContactFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 5:
        return false;
      default:
        break;
    }
    return false;
  }

  @Override
  public void rationale(HomeFragment source, int requestCode) {
    switch (requestCode) {
      case 5:
        break;
      default:
        break;
    }
  }

}
