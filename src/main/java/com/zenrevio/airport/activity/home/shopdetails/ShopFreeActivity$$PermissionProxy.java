/*
 * Routes permission results for request code 5 to ShopFreeActivity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Other codes are ignored, and the
 * proxy never asks for a rationale.
 */
package com.zenrevio.airport.activity.home.shopdetails;

import com.zhy.m.permission.PermissionProxy;

public class ShopFreeActivity$$PermissionProxy implements PermissionProxy<ShopFreeActivity > {

	
	@Override
	public void denied(ShopFreeActivity  target, int requestCode) {
			switch(requestCode){
				case 5:
					target.requestContactFailed();
					break;
			default:
				break;
		}
	}

	@Override
	public void grant(ShopFreeActivity  target, int requestCode) {
		switch(requestCode){
			case 5:
				target.requestContactSuccess();
				break;
		default:
			break;
		}
	}

	@Override
	public void rationale(ShopFreeActivity  target, int requestCode) {
		switch(requestCode){
		default:
			break;
	}
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}
}
