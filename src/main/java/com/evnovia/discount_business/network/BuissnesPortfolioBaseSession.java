/*
 * Session variant for the business-portfolio mode. It plugs BC keep-alive, logout and web-seal
 * logout requests, and its own no-internet string, into the base session's timers and logout flow.
 */
package com.evnovia.discount_business.network;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.network.base.requests.NGSHttpBaseRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.BCKeepAliveRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.BCLogoutRequest;
import com.evnovia.discount_business.network.requests.DeclaresActions.BCWebSealLogoutRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BuissnesPortfolioBaseSession extends BaseSession 
{
	
	public BuissnesPortfolioBaseSession(Context context) {
		super(context);
	}

	@Override
	protected DiscountGsonRequest getKeepAliveRequest()
	{
		// Parameters are set here, so each timer run gets a new ready-to-send request object.
		DiscountGsonRequest keepAliveRequest = new BCKeepAliveRequest();
		keepAliveRequest.setParams();
		return keepAliveRequest;
	}

	/**
	 * Passes the reason's text rather than its enum name and marks the request IMMEDIATE; the
	 * web-seal logout that endRemoteSession sends right after it is LOW.
	 */
	@Override
	protected DiscountGsonRequest getLogoutRequest(final LogoutReason reason) {
		BCLogoutRequest logoutRequest = new BCLogoutRequest(null);
		logoutRequest.setPriority(NGSHttpBaseRequest.Priority.IMMEDIATE);
		logoutRequest.setParams(reason.getReason());
		return logoutRequest;
	}

	@Override
	protected String getNetworkError() {
		return context.getResources().getString(R.string.no_internet_buissnescase);
	}

	@Override
	public SessionType getSessiongType() {
		// Tells callers of getSessiongType that this session belongs to the portfolio mode.
		return SessionType.Buissnes_Portfolio;
	}

	@Override
	protected DiscountGsonRequest getWebSealLogoutRequest() {
		DiscountGsonRequest webSealLogoutRequest = new BCWebSealLogoutRequest();
		webSealLogoutRequest.setPriority(NGSHttpBaseRequest.Priority.LOW);
		return webSealLogoutRequest;
	}


}
