/*
 * Manages a logged-in session's lifetime with three Timer tasks: a one-shot keep-alive request, a
 * one-shot inactivity logout, and a refresh request that reschedules itself. startSession must run
 * first, because it creates the locks that each reschedule method checks before doing anything.
 * Logout is either local, broadcasting an end-session intent within the app's package, or remote,
 * which sends end-session, logout and web-seal logout requests and then clears cookies on timer
 * threads. Subclasses supply the concrete requests, the network error text and the session type.
 */
package com.evnovia.discount_business.network;

import android.content.Context;
import android.content.Intent;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;
import com.evnovia.discount_business.network.requests.banners.RTMEndSessionRequest;
import com.evnovia.discount_business.network.requests.session.RefreshDataRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.account.AccountDetails;

public abstract class BaseSession implements DSNetworkManager.DSNetworkManagerListener
{
	/**
	 * Each constant carries the text returned by getReason, which can differ from the constant's
	 * name, as with InitError.
	 */
	public enum LogoutReason
	{
		LoginError("LoginError"),
		InitError("INIT_ ERROR"),
		ExitButtonClicked("EXIT_BUTTON_CLICKED"),
		InactivityTimeout("INACTIVITY_TIMEOUT"),
		UnexpectedError("UNEXPECTED_ERROR");
		
		private String reason;

		public String getReason() {
			return reason;
		}

		private LogoutReason(String reason) {
			this.reason = reason;
		}

	}
	
	public enum SessionType
	{
    	 Discount_Buissnes,
         Buissnes_Portfolio
	}
	
	public static final String ERROR_EVENT = "errorEvent";
	public static final String ERROR_MESSAGE = "errorMessage";
	public static final String DISCODE_REQUIRED = "dsicodeReq";
	public static final String END_LOCAL_SESSION_EVENT = "endLocalSessionEvent";
	/**
	 * Delays are in milliseconds for Timer.schedule: 45, 180 and 300 seconds.
	 */
	private static final long KEEP_ALIVE_TIMEOUT = 45 * 1000;
	private static final long INACTIVITY_TIMEOUT = 180 * 1000;
	private static final long REFRESH_TIMEOUT = 300 * 1000;
	
	protected Timer keepAliveTimer;
	protected Lock keepAliveTimerLock;
	private Timer inactivityTimer;
	private Lock inactivityTimerLock;
	/**
	 * Moment the inactivity timer was last rescheduled; checkNeedToLogout measures elapsed time
	 * from here.
	 */
	private Date inactivityTimerTime;
	protected Timer refreshTimer;
	protected Lock refreshTimerLock;
	protected Context context;
	/**
	 * Volatile because the timer thread in endRemoteSession sets it while other threads read it
	 * through isSessionEnded.
	 */
	protected volatile boolean isSessionEnded;

	public BaseSession(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Waits one second on its own Timer, then broadcasts the end of the local session and clears
	 * the network manager's cookies. Cancelling the timer inside its task ends that Timer's thread
	 * after the single run.
	 */
	private void delayedCookiesClean() {
		final Timer timer = new Timer();
		
		TimerTask timerTask = new TimerTask() {
			
			@Override
			public void run() {
				timer.cancel();
				endLocalSession();
				DiscountApplication.networkManager.clearCookies();
			}
		};
		
		timer.schedule(timerTask, 1000);
		
	}
	
	/**
	 * Adds INACTIVITY_TIMEOUT to the stored time and compares it with now, strictly: with a stamp
	 * of t ms, now = t + 180000 gives false and t + 180001 gives true. The locale only selects the
	 * calendar; getTime still yields the current instant.
	 */
	private boolean inactivityTimerNeedLogout()
	{
		Date newDate = new Date();
		newDate.setTime(inactivityTimerTime.getTime() + INACTIVITY_TIMEOUT);
		Date currentDate = Calendar.getInstance(Locale.forLanguageTag("he")).getTime();
		return currentDate.after(newDate);
	}
	
	private void rescheduleRefreshTimer()
	{
		// A null lock means startSession has not run, so the call does nothing. Because the lock
		// is reentrant, resetRefreshTimer can take it again while it is held here.
		if (refreshTimerLock != null)
		{
			refreshTimerLock.lock();
			resetRefreshTimer();
			
			refreshTimer = new Timer();
			
			refreshTimer.schedule(new RefreshTimerTask(), REFRESH_TIMEOUT);
			refreshTimerLock.unlock();
		}	
	}
	
	/**
	 * Creates the lock on first use if needed, then reads the stamp under it so the read cannot
	 * overlap rescheduleInactivityTimer replacing it.
	 */
	public boolean checkNeedToLogout()
	{
		if (inactivityTimerLock == null)
		{
			inactivityTimerLock = new ReentrantLock();
		}
		
		inactivityTimerLock.lock();
		boolean needToLogout = inactivityTimerNeedLogout();
		inactivityTimerLock.unlock();
		
		return needToLogout;
	}
	
	/**
	 * Same check as checkNeedToLogout, but on timeout it starts a remote logout through
	 * onLogoutEvent while still holding the lock.
	 */
	public boolean checkNeedToLogoutAndLogout()
	{
		if (inactivityTimerLock == null)
		{
			inactivityTimerLock = new ReentrantLock();
		}
		
		inactivityTimerLock.lock();
		boolean needToLogout = inactivityTimerNeedLogout();
		if (needToLogout)
		{
			onLogoutEvent(LogoutReason.InactivityTimeout);
		}
		inactivityTimerLock.unlock();
		
		return needToLogout;
	}
	
	public void endLocalSession()
	{
		Intent i = new Intent();
		i.setAction(END_LOCAL_SESSION_EVENT);
		i.setPackage(context.getPackageName());
		
		context.sendBroadcast(i);
	}
	
	/**
	 * Sends the end-session request at once. After 50 ms, on a separate timer thread, it marks the
	 * cache as logging out, sends the logout and web-seal logout requests, sets isSessionEnded and
	 * starts the delayed cookie clean. Cookies are therefore cleared about a second after the
	 * logout requests are queued.
	 */
	public void endRemoteSession(final LogoutReason reason)
	{
		RTMEndSessionRequest endSessionRequest = new RTMEndSessionRequest();
		AccountDetails params = new AccountDetails();
		params.setAccountNumber(DiscountApplication.cacheManager.getAccountNumber());
		params.setInteractiveChannel(context.getResources().getString(R.string.interactiveChannel));
		endSessionRequest.setParams(params);
		DiscountApplication.networkManager.sendAsync(endSessionRequest);
		
		final Timer timer = new Timer();
		TimerTask timerTaskClear = new TimerTask()
		{
	        @Override
	        public void run() {
	        		timer.cancel();
	            
	        		DiscountApplication.cacheManager.setLoggingOut(true);
	        		DiscountGsonRequest logoutRequest = getLogoutRequest(reason);
	        		DiscountApplication.networkManager.sendAsync(logoutRequest);
	        		
	        		DiscountGsonRequest webSealLogoutRequest = getWebSealLogoutRequest();
	        		DiscountApplication.networkManager.sendAsync(webSealLogoutRequest);
	        		
	        		isSessionEnded = true;
	        		delayedCookiesClean();
	        		DiscountApplication.exitOfflineMode();
	        }
		};
		
		timer.schedule(timerTaskClear,50);
	}

	public boolean isSessionEnded()
	{
		return isSessionEnded;
	}
	
    
	protected abstract DiscountGsonRequest getKeepAliveRequest();
	protected abstract DiscountGsonRequest getLogoutRequest(LogoutReason reason);
	protected abstract DiscountGsonRequest getWebSealLogoutRequest();
	protected abstract String getNetworkError();
	
	public abstract SessionType getSessiongType();
	
	

	/**
	 * Returns false unless a subclass overrides it.
	 */
	public boolean isAppNeedToRestart()
	{
		return false;
	}
	
	private class InactivityTimerTask extends TimerTask
	{	
        @Override
        public void run() 
        {
			endRemoteSession(LogoutReason.InactivityTimeout);
        }	
    }
	
	/**
	 * Sends one keep-alive and does not reschedule itself; another request goes out only if
	 * rescheduleKeepAliveTimer is called again.
	 */
	private class KeepAliveTimerTask extends TimerTask
	{
		private void sendKeepAliveRequest()
		{
			DiscountGsonRequest keepAliveRequest = getKeepAliveRequest();
			DiscountApplication.networkManager.sendAsync(keepAliveRequest);
		}
		
        @Override
        public void run() 
        {
        	sendKeepAliveRequest();
        }

    }
	
	/**
	 * Sends a refresh request, then schedules the next run 300 s later, so refreshes repeat until
	 * resetRefreshTimer cancels the timer.
	 */
	private class RefreshTimerTask extends TimerTask
	{
        @Override
        public void run() 
        {
        		DiscountGsonRequest<BaseResponseData> refreshData = new RefreshDataRequest();
				refreshData.setParams();
				DiscountApplication.networkManager.sendAsync(refreshData);
				rescheduleRefreshTimer();
        }
    }
	
	/**
	 * Queues the failed request and broadcasts the code-required event only when it is the sole
	 * entry, so three failures in a row yield one broadcast and two more queued requests.
	 */
	@Override
	public void onDiscodeErrorReceived(DiscountGsonRequest request)
	{
		DiscountApplication.requestQueue.enqueue(request);
		
		if (DiscountApplication.requestQueue.getRequests().size() == 1)
		{
			Intent i = new Intent();
			i.setAction(ERROR_EVENT);
			i.putExtra(DISCODE_REQUIRED, true);
			i.setPackage(context.getPackageName());
			context.sendBroadcast(i);
		}
	}
	
	/**
	 * A login error ends only the local session, with no server calls; every other reason runs the
	 * full remote logout.
	 */
	@Override
	public void onLogoutEvent(LogoutReason reason)
	{
		if (reason != LogoutReason.LoginError)
		{
			endRemoteSession(reason);
		}
		else
		{
			endLocalSession();
		}
	}
	
	@Override
	public void onNetworkErrorReceived()
	{
		Intent i = new Intent();
		i.putExtra(ERROR_MESSAGE, getNetworkError());
		i.setAction(ERROR_EVENT);
		
		i.setPackage(context.getPackageName());
		context.sendBroadcast(i);
	}
	
	/**
	 * Stamps the current time before replacing the timer, so checkNeedToLogout and the scheduled
	 * task both count 180 s from this call. Does nothing before startSession.
	 */
	public void rescheduleInactivityTimer()
	{
		if (inactivityTimerLock != null)
		{
			inactivityTimerLock.lock();
			Date date = Calendar.getInstance(Locale.forLanguageTag("he")).getTime();
			inactivityTimerTime = date;
			resetInactivityTimer();

			inactivityTimer = new Timer();
			inactivityTimer.schedule(new InactivityTimerTask(), INACTIVITY_TIMEOUT);
			inactivityTimerLock.unlock();
		}
	}
	
	public void rescheduleKeepAliveTimer()
	{
		if (keepAliveTimerLock != null)
		{
			keepAliveTimerLock.lock();
			resetKeepAliveTimer();
			
			keepAliveTimer = new Timer();
			
			keepAliveTimer.schedule(new KeepAliveTimerTask(), KEEP_ALIVE_TIMEOUT);
			keepAliveTimerLock.unlock();
		}	
	}
	
	/**
	 * Cancels and drops the current timer; the lock must already exist, so startSession or a
	 * checkNeedToLogout call has to have run first.
	 */
	public void resetInactivityTimer()
	{
		inactivityTimerLock.lock();
		if (inactivityTimer != null)
		{
			inactivityTimer.cancel();
			inactivityTimer = null;
		}
		inactivityTimerLock.unlock();
	}
	
	protected void resetKeepAliveTimer()
	{
		keepAliveTimerLock.lock();
		if (keepAliveTimer != null)
		{
			keepAliveTimer.cancel();
			keepAliveTimer = null;
		}
		keepAliveTimerLock.unlock();
	}
	
	protected void resetRefreshTimer()
	{
		refreshTimerLock.lock();
		if (refreshTimer != null)
		{
			refreshTimer.cancel();
			refreshTimer = null;
		}
		refreshTimerLock.unlock();
	}
	
	/**
	 * Clears the ended flag and creates fresh locks before scheduling, since each reschedule call
	 * skips its work when its lock is null.
	 */
	public void startSession()
	{
		isSessionEnded = false;
		keepAliveTimerLock = new ReentrantLock();
		inactivityTimerLock = new ReentrantLock();
		refreshTimerLock = new ReentrantLock();
		rescheduleKeepAliveTimer();
		rescheduleInactivityTimer();
		rescheduleRefreshTimer();
	}
}
