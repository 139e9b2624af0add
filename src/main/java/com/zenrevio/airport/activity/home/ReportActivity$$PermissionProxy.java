/*
 * Routes permission results for request code 5 to the host ReportActivity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Other codes do nothing, and
 * needShowRationale always returns false.
 */
package com.zenrevio.airport.activity.home;

import com.zhy.m.permission.PermissionProxy;

public class ReportActivity$$PermissionProxy implements PermissionProxy<ReportActivity>  {
  @Override
  public void grant(ReportActivity host, int requestCode) {
    switch (requestCode) {
              case 5:
          host.requestContactSuccess();
          break;

          }
  }

  @Override
  public void denied(ReportActivity host, int requestCode) {
    switch (requestCode) {
              case 5:
          host.requestContactFailed();
          break;

          }
  }

  @Override
  public void rationale(ReportActivity host, int requestCode) {
    switch (requestCode) {

          }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

}
