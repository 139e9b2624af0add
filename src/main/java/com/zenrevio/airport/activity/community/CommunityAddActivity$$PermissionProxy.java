/*
 * Routes permission results for request code 5 to the activity: a grant calls
 * requestContactSuccess, a denial calls requestContactFailed, and other codes do nothing.
 * needShowRationale always returns false, and rationale does nothing.
 */
package com.zenrevio.airport.activity.community;

import com.zhy.m.permission.PermissionProxy;

public class CommunityAddActivity$$PermissionProxy implements PermissionProxy<CommunityAddActivity>
{
  public void grant(CommunityAddActivity target, int requestCode)
  {
    switch (requestCode)
    {
    	case 5:
    		target.requestContactSuccess();
    		break;
    }
  }
  
  public void denied(CommunityAddActivity target, int requestCode)
  {
    switch (requestCode)
    {
    	case 5:
    		target.requestContactFailed();
    		break;
    }
  }
  
  
  public boolean needShowRationale(int requestCode)
  {
    switch (requestCode)
    {
    }
    return false;
  }
  
  public void rationale(CommunityAddActivity target, int requestCode)
  {
    switch (requestCode)
    {
    }
  }
}
