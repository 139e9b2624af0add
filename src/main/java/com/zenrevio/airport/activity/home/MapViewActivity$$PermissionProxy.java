/*
 * Routes permission results for request code 5 to the host MapViewActivity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Other codes do nothing, and
 * needShowRationale always returns false, so rationale has no effect.
 */
package com.zenrevio.airport.activity.home;

import com.zhy.m.permission.PermissionProxy;

public class MapViewActivity$$PermissionProxy implements PermissionProxy<MapViewActivity>  {
  @Override
  public void grant(MapViewActivity host, int requestCode) {
    switch (requestCode) {
              case 5:
          host.requestContactSuccess();
          break;

          }
  }

  @Override
  public void denied(MapViewActivity host, int requestCode) {
    switch (requestCode) {
              case 5:
          host.requestContactFailed();
          break;

          }
  }

  @Override
  public void rationale(MapViewActivity host, int requestCode) {
    switch (requestCode) {

          }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

}
