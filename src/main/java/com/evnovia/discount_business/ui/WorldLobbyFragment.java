/*
 * Base screen for one banking "world" that hosts several lobbies as tabs, with a collapsible
 * header, a floating banner and a list below. onAttach binds the host activity as
 * WorldFragmentListener. onCreateView builds the view, lets the subclass fill `lobbies`, picks the
 * last lobby by default, and defers the header math to LayoutReadyListener until the first layout
 * pass. onViewCreated then calls refreshLobby, which picks a banner and rebuilds the header and
 * tab selector on the UI thread. While resumed, an account-change broadcast runs AccountSwitcher,
 * whose callback rebuilds the lobbies and keeps the same tab selected. Most LobbyHost methods post
 * to the UI thread and check isAdded both before and inside the posted work, because the fragment
 * may detach in between.
 */
package com.evnovia.discount_business.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.databinding.BaseWorldBinding;
import app.deposits.DepositsLobbyFragment;
import app.foreign.transactions.ForeignCurrencyLobbyFragment;
import app.format.FormatUtils;
import app.loans.lobby.LoansLobbyFragment;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.ui.account_change.AccountSwitcher;
import com.evnovia.discount_business.ui.banners.floating_banner.FloatingBanner;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsLobbyFragment;
import com.evnovia.discount_business.ui.current_account.CurrentAccountFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.ui.views.WorldSummaryView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass supplies the layout id, banner types, process name, lobby count and lobby loading,
 * and fills `lobbies` in initLobbies. onCreateView reads lobbies.get(size - 1) right after
 * initLobbies, so the list must not be empty.
 */
public abstract class WorldLobbyFragment extends BaseFragment implements BaseLobby.LobbyHost, GenericPopupFragment.PopupCallback,
		FloatingBanner.BannerListener {

	/**
	 * Request code 9999 in onActivityResult clears this flag; nothing in this class sets it to
	 * true.
	 */
	protected boolean awaitingResult;
	protected WorldSummaryView summaryView;
	protected LobbyTabsView lobbySelector;
	protected List<BaseLobby> lobbies;
	/**
	 * -1 means no lobby is chosen yet; onCreateView and createLobbySelector replace -1 with the
	 * last index.
	 */
	protected int selectedLobbyIndex = -1;
	protected PilotScreenMapper analyticsTracker;
	/**
	 * Created lazily on the first onResume and reused after that; registered in onResume and
	 * unregistered in onDestroy.
	 */
	private AccountChangeReceiver accountChangeReceiver;

	/**
	 * Read once in onAttach; every accessibility focus and ordering call in this class is skipped
	 * while it is false.
	 */
	private boolean accessibilityEnabled = false;

	protected BaseWorldBinding binding;

	/**
	 * True between onResume and onPause; AccountChangeReceiver ignores broadcasts that arrive
	 * outside that window.
	 */
	private boolean resumed;

	/**
	 * When false, ScrollSyncListener stops resizing the header. The empty, error and message views
	 * set it false; onLobbySelected and animateScrollDown set it back to true.
	 */
	Boolean scrollEnabled = true;
	/**
	 * Pixels the header can collapse, measured in LayoutReadyListener; it stays 0 until the first
	 * layout pass.
	 */
	private int scrollRange;
	/**
	 * Full header height from the first layout; while collapsing, the header height is
	 * contentHeight minus the outer scrollY.
	 */
	private int contentHeight;
	/**
	 * Sum of the list's vertical scroll deltas since the last onLobbySelected; compared with
	 * scrollRange to decide whether the header is pinned.
	 */
	private int scrolledDistance;

	/**
	 * Hands every touch on the outer scroll view to the floating banner as well. Returning false
	 * keeps the scroll view handling the event itself.
	 */
	private class BannerTouchForwarder implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// forward touch events from the scroll view to the view beneath it
			binding.floatingBanner.dispatchTouchEvent(event);
			return false;
		}
	}

	/**
	 * Ties header height and collapse progress to the outer scroll position, and snaps to fully
	 * open or fully collapsed when scrolling stops.
	 */
	private class ScrollSyncListener implements NGSObservableScrollView.OnScrollListener {
		@Override
		public void onScrolled(NGSObservableScrollView view, int x,
							   int y, int oldx, int oldy) {
			// Skipped while the list has pinned the header, so outer scroll changes then leave the
			// header as it is.
			if (scrollEnabled && !headerPinned) {
				// With scrollRange 200 and y 50, percent is 0.25 and the header height becomes
				// contentHeight - 50.
				float percent = (float) y / (float) scrollRange;
				ConstraintLayout.LayoutParams layout =
						(ConstraintLayout.LayoutParams) binding.titleFrame.getLayoutParams();
				layout.height =  contentHeight - y;
				binding.titleFrame.setLayoutParams(layout);
				binding.titleFrame.setCollapseProgress(percent);
			}
		}

		@Override
		public void onScrollStopped(NGSObservableScrollView view, int x, int y) {
			int finalScroll;

			// Snaps at the halfway point: with scrollRange 200, 200 / 2 is 100, so stopping at y
			// 101 goes to 200 and stopping at y 100 goes back to 0.
			if (y > scrollRange / 2) {
				finalScroll = scrollRange;
			} else {
				finalScroll = 0;
			}

			// Animates the view's scrollY property from its current value to the snap target over
			// 100 ms.
			ObjectAnimator anumation = ObjectAnimator.ofInt(
					binding.scrollView,
					"scrollY",
					binding.scrollView.getScrollY(),
					finalScroll
			);

			anumation.setDuration(100L);

			anumation.start();
		}
	}


	/**
	 * Listens for "changeAccountEvent"; the work is posted to the activity's UI thread, and only
	 * when the fragment is resumed and attached.
	 */
	private class AccountChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, final Intent intent) {
			if (resumed && isAdded()) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onAccountChanged(intent);
					}
				});
			}
		}
	}

	/**
	 * View side of AccountSwitcher: its progress drives the lobby loading view, its dialog is
	 * built from bundle keys, and its completion rebuilds the lobbies.
	 */
	private class AccountChangeCallback implements AccountSwitcher.ViewCallbacks {

		@Override
		public void showProgress() {
			showLobbyLoading();
		}

		@Override
		public void showDialog(Bundle bundle) {
			hideLobbyLoading();
			// Missing keys give -1 for the resource ids and true for the close button.
			int icon = bundle.getInt("iconKey", -1);
			boolean closeButton = bundle.getBoolean("closeButtonKey", true);
			int buttonTextId = bundle.getInt("rightButton", -1);
			int popupMessage = bundle.getInt("messageKey", -1);

			GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(getActivity()).
					setIcon(icon).
					setMessageRes(popupMessage).
					setRightButtonRes(buttonTextId).
					setShowCloseButton(closeButton);
			builder.build().showDialog(getActivity().getSupportFragmentManager());
		}

		@Override
		public void onAllLoaded() {
			// The activity is told about the new data first; then the lobbies are rebuilt, or,
			// when hasFullProfile is false, the activity is finished.
			worldListener.onAccountDataLoaded();
			worldListener.refreshAccountViews();
			if (hasFullProfile()) {
				refreshLobbiesAfterChange();
				refreshLobby(true);
				worldListener.onLobbiesRefreshed();
			} else {
				getActivity().finish();
			}
		}

		@Override
		public void hideProgress() {
			hideLobbyLoading();
		}

		/**
		 * Rebuilds the lobby list and keeps the same tab by matching title resources, since
		 * indexes may shift. If the old tab was titled X and the new list is [A, X, B], the index
		 * becomes 1. If X is gone, it stays at the last index; if X appears twice, the last match
		 * wins.
		 */
		private void refreshLobbiesAfterChange() {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The old lobby's data is cleared before initLobbies replaces the list,
					// because the old object can no longer be reached afterwards.
					lobbies.get(selectedLobbyIndex).clearData();
					int id = lobbies.get(selectedLobbyIndex).getTitleResource();
					initLobbies();
					selectedLobbyIndex = lobbies.size() - 1;
					for (int i = 0; i < lobbies.size(); ++i) {
						if (lobbies.get(i).getTitleResource() == id) {
							selectedLobbyIndex = i;
						}
					}

					// Loads the chosen lobby with the loading view shown.
					loadLobby(selectedLobbyIndex , true);
				}
			});
		}


	}

	/**
	 * Interface used to communicate with the parent activity.
	 */
	public interface WorldFragmentListener {
		void onSecondaryAction();
		void openAction(final ActionBannerTab.MenuAction action, Bundle extras);
		void onCloseWorld();
		void onAccountDataLoaded();
		void refreshAccountViews();
		void onSummaryAction();
		void pushFragment(Fragment fragment);
		void requestBanners(BannerManager.BannerType bannerType, boolean isCached);

		void onLobbiesRefreshed();

		void onWorldReady(boolean worldOn);
	}

	/**
	 * Each value maps to one concrete world fragment in createFragment.
	 */
	public enum WorldType {
		WORLD_TYPE_DEPOSITS,
		WORLD_TYPE_LOANS,
		WORLD_TYPE_CREDIT_CARDS,
		WORLD_TYPE_FOREIGN_ACCOUNT,
		WORLD_TYPE_CURRENT_ACCOUNT
	}

	protected WorldFragmentListener worldListener;

	/**
	 * Every enum value has a case. A null type throws NullPointerException from the switch.
	 */
	public static WorldLobbyFragment createFragment(WorldType type, Bundle bundle) {
		WorldLobbyFragment fragment = null;
		switch (type) {
			case WORLD_TYPE_CURRENT_ACCOUNT:
				fragment = CurrentAccountFragment.newInstance(bundle);
				break;
			case WORLD_TYPE_CREDIT_CARDS:
				fragment = CreditCardsLobbyFragment.newInstance(bundle);
				break;
			case WORLD_TYPE_DEPOSITS:
				fragment = DepositsLobbyFragment.newInstance(bundle);
				break;
			case WORLD_TYPE_FOREIGN_ACCOUNT:
				fragment = ForeignCurrencyLobbyFragment.newInstance(bundle);
				break;
			case WORLD_TYPE_LOANS:
				fragment = LoansLobbyFragment.newInstance(bundle);
				break;
		}
		return fragment;
	}

	/**
	 * Set by the list scroll listener once the list has scrolled past scrollRange; while it is
	 * true, ScrollSyncListener leaves the header alone.
	 */
	private boolean headerPinned;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host activity must implement WorldFragmentListener; otherwise the cast fails and
			// is rethrown with the activity's name in the message.
			worldListener = (WorldFragmentListener) getActivity();
		} catch (ClassCastException exception) {
			throw new ClassCastException(getActivity().toString() + " must implement WorldFragmentListener");
		}

		accessibilityEnabled = AccessibilityHelper.isAccessibilityEnabled(context);
	}

	public abstract int getLayoutId();

	protected abstract BannerManager.BannerType getWorldRequest();

	protected abstract BannerManager.BannerType getPendingRequest();

	/**
	 * index points into `lobbies`; after an account change it is called with showLoading true.
	 */
	protected abstract void loadLobby(int index, boolean showLoading);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order below matters: the binding must exist before the header is added, and
		// `lobbies` must be filled before an index is picked and selected.
		binding = BaseWorldBinding.inflate(inflater, container, false);

		DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		binding.recyclerList.addItemDecoration(itemDecor);

		RecyclerSnapHelper helper = new RecyclerSnapHelper();
		helper.attachToRecyclerView(binding.recyclerList);


		// initialize the summary if needed in child fragment
		binding.titleFrame.addView(createHeaderView(inflater));

		binding.toolbarLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

		analyticsTracker = new PilotScreenMapper();
		initLobbies();

		// An index set before the view was built, for example by selectLastLobby or by an earlier
		// view of this same fragment instance, is kept.
		if (selectedLobbyIndex == -1) {
			selectedLobbyIndex = lobbies.size() - 1;
		}

		// Resets the scroll bookkeeping for the chosen lobby and calls the subclass's onLobbyReset
		// hook.
		onLobbySelected(lobbies.get(selectedLobbyIndex));

		// Sent here on every view creation and again on every onResume, tagged with the subclass's
		// process name.
		AnalyticsEvent analyticsEvent = new AnalyticsEvent(
				getString(R.string.google_analytics_banner_lobby_name), "", "");
		analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getProcessName());
		DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);

		// The header's size is known only after layout, so the scroll range and scroll listeners
		// are set up from LayoutReadyListener.
		binding.titleFrame.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());

		return binding.getRoot();
	}


	/**
	 * Replaces the list with a new empty one. Overrides must add the lobbies; this also runs again
	 * after an account change.
	 */
	protected void initLobbies() {
		lobbies = new ArrayList<>();
	}

	/**
	 * Subclasses return the collapsible header here; refreshLobby rebuilds it on every refresh.
	 */
	protected View createHeaderView(LayoutInflater inflater) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The receiver exists only if onResume has run at least once.
		if (accountChangeReceiver != null) {
			getActivity().unregisterReceiver(accountChangeReceiver);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		AnalyticsEvent analyticsEvent = new AnalyticsEvent(
				getString(R.string.google_analytics_banner_lobby_name), "", "");
		analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getProcessName());
		DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), analyticsEvent);

		if (accountChangeReceiver == null) {
			accountChangeReceiver = new AccountChangeReceiver();
		}

		IntentFilter accountFilter = new IntentFilter();
		// This action string must match the one the account-change sender broadcasts.
		accountFilter.addAction("changeAccountEvent");
		DiscountApplication.registerReceiverCompat(getActivity(), accountChangeReceiver, accountFilter);
	}

	public void onPrepareContent() {
	}



	/**
	 * The loading view is shown before the switch starts, and each broadcast gets a new
	 * AccountSwitcher.
	 */
	protected void onAccountChanged(Intent intent) {
		showLobbyLoading();
		AccountSwitcher switcher = new AccountSwitcher(new AccountChangeCallback(), getContext());
		switcher.start();
	}

	protected void onContentLoaded() {
	}

	public void onLobbyReset() {
	}

	public abstract String getProcessName();

	/**
	 * An uncached refresh, so shouldShowBanner always lets a new banner replace the current one.
	 */
	protected void loadContent() {
		refreshLobby(false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadContent();
		updateSearchVisibility();
	}

	/**
	 * Takes the first text banner for this world's type. An empty list hides the banner and asks
	 * the activity to request the pending type instead.
	 */
	private void loadBanner(boolean isCached) {
		ArrayList<BannersData.BannerEntity> entities =
				DiscountApplication.bannerManager.getTextBannersOfType(getWorldRequest());

		BannersData.BannerEntity currentBannerEntity = binding.floatingBanner.getBanner();

		if (shouldShowBanner(isCached, currentBannerEntity, entities)) {
			if (entities.isEmpty()) {
				hideBanner();
				worldListener.requestBanners(getPendingRequest(), isCached);
			} else {
				BannersData.BannerEntity entity = entities.get(0);
				showBannerEntry(entity, this);
			}
		}
	}

	private boolean shouldShowBanner(boolean isCached, BannersData.BannerEntity currentBannerEntity,
									 ArrayList<BannersData.BannerEntity> entities) {
		// True if any of these holds: the load is not cached, the banner is not visible, no banner
		// is set, the current one is a subject banner, or the first candidate's priority compares
		// greater than the current one. A candidate with equal priority keeps the current banner.
		return !isCached ||
				binding.floatingBanner.getVisibility() != View.VISIBLE ||
				currentBannerEntity == null ||
				DiscountApplication.bannerManager.isSubjectBanner(currentBannerEntity) ||
				(!entities.isEmpty() && entities.get(0).getField_mobile_banner_priority().compareTo(
						currentBannerEntity.getField_mobile_banner_priority()) > 0);
	}

	protected void updateSearchVisibility() {
		// Search is shown only when a lobby is selected and that lobby allows search.
		if (selectedLobbyIndex != -1 && lobbies.get(selectedLobbyIndex).isSearchEnabled()) {
			binding.searchButton.setVisibility(View.VISIBLE);
		} else {
			binding.searchButton.setVisibility(View.GONE);
		}
	}

	public boolean canShowBanner() {
		return true;
	}

	/**
	 * Only sets the index; it takes effect the next time the view or the tab selector is built.
	 */
	public void selectLastLobby() {
		selectedLobbyIndex = lobbies.size() - 1;
	}

	/**
	 * Tab titles come from each lobby's title resource, in list order. A stale index is clamped,
	 * for example 4 with three lobbies becomes 2.
	 */
	protected View createLobbySelector(LayoutInflater inflater) {
		lobbySelector = new LobbyTabsView(getContext());

		int i = 0;
		String[] texts = new String[lobbies.size()];
		for (BaseLobby lobby : lobbies) {
			texts[i++] = getString(lobby.getTitleResource());
		}

		lobbySelector.setLobbies(texts);
		if (selectedLobbyIndex == -1 || selectedLobbyIndex > lobbies.size() -1) {
			selectedLobbyIndex = lobbies.size()-1;
		}

		lobbySelector.selectTab(selectedLobbyIndex);
		lobbySelector.setLobbySelectedListener(createLobbySelectedListener());
		return lobbySelector;
	}

	/**
	 * Returns null here, so the tabs have no selection listener unless a subclass overrides this.
	 */
	protected ProgressCallback createLobbySelectedListener() {
		return null;
	}

	public int getSelectedLobbyIndex() {
		return selectedLobbyIndex;
	}

	public void setScrollEnabled(Boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	public void setSearchEnabled(final boolean searchEnabled) {
		// isAdded is checked again inside the runnable because the fragment can detach before the
		// posted work runs.
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						binding.searchButton.setSearchProperties(searchEnabled);
					}
				}
			});
		}
	}

	@Override
	public void showApprovalDialog(String approvalNo) {
		// Shows an error-icon popup whose message is the approval number.
		new GenericPopupFragment.PopupBuilder(getContext())
				.setIcon(R.drawable.popup_error_icon)
				.setMessage(approvalNo).setRightButtonRes(R.string.general_approval)
				.build().showDialog(getFragmentManager());
	}

	@Override
	public void showOptionalAction(final String text,
								   final int color,
								   final boolean showIcon,
								   final View.OnClickListener listener) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						if (showIcon) {
							lobbySelector.binding.iconImage.setVisibility(View.VISIBLE);
						} else {
							lobbySelector.binding.iconImage.setVisibility(View.GONE);
						}

						lobbySelector.binding.titleText.setText(text);
						lobbySelector.binding.titleText.setTextColor(color);
						// A null listener leaves whatever click listener bottomLayout already had.
						if (listener != null) {
							lobbySelector.binding.bottomLayout.setOnClickListener(listener);
						}

						lobbySelector.binding.bottomLayout.setVisibility(View.VISIBLE);

						if (accessibilityEnabled) {
							// Places the action line after the search icon in the accessibility
							// order and announces it politely.
							AccessibilityHelper.setAccessibilityAfter(lobbySelector.binding.bottomLayout, R.id.searchIcon,
									View.ACCESSIBILITY_LIVE_REGION_POLITE);
						}
					}
				}
			});
		}
	}

	@Override
	public void showLobbyLoading() {
		setLoadingVisible(true);
	}

	private void setLoadingVisible(final boolean visible) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (visible) {
						binding.loadingView.setVisibility(View.VISIBLE);
					} else {
						// INVISIBLE rather than GONE, so the loading view keeps its space in the
						// layout.
						binding.loadingView.setVisibility(View.INVISIBLE);
					}
				}
			});
		}
	}

	@Override
	public void showLobbyEmpty() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						// The selected lobby decides the empty view. Scrolling is switched off
						// either way, so the header stays where it is.
						NoResultsView noResults = lobbies.get(selectedLobbyIndex).createEmptyView(getContext());
						if (noResults != null) {
							showNoResults(noResults);
						}
						setScrollEnabled(false);
					}
				}
			});
		}
	}



	@Override
	public void showLobbyNoResults() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						// The lobby's error view is used when it returns one.
						NoResultsView noResults = lobbies.get(selectedLobbyIndex).createErrorView(getContext());

						if (noResults != null) {
							showNoResults(noResults);
						}

						setScrollEnabled(false);
					}
				}
			});
		}
	}

	/**
	 * Scrolling is re-enabled first so the header follows the animation to the fully collapsed
	 * position, scrollRange. The listener receives the animator's callbacks.
	 */
	public void animateScrollDown(Animator.AnimatorListener listener) {
			setScrollEnabled(true);
			ObjectAnimator anumation = ObjectAnimator.ofInt(
					binding.scrollView,
					"scrollY",
					binding.scrollView.getScrollY(),
					scrollRange
			);

			anumation.setDuration(100L);

			anumation.addListener(listener);

			anumation.start();
	}

	@Override
	public void hideLobbyLoading() {
		setLoadingVisible(false);
	}

	@Override
	public void showLobbyMessage(final String message) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						// The lobby builds the message view from the given text.
						NoResultsView noResults =
								lobbies.get(selectedLobbyIndex).createSearchEmptyView(requireContext(), message);
						if (noResults != null) {
							showNoResults(noResults);
						}
						setScrollEnabled(false);
					}
				}
			});
		}
	}

	public void showNoResults(View noResults) {
		// A null view falls back to the lobby's search-empty view with no message.
		if (noResults == null) {
			noResults = lobbies.get(selectedLobbyIndex).createSearchEmptyView(requireContext(), null);
		}
		// Only one placeholder is kept: the frame is emptied, then shown in place of the list,
		// which becomes INVISIBLE.
		binding.progressFrame.removeAllViews();
		binding.progressFrame.addView(noResults);
		binding.recyclerList.setVisibility(View.INVISIBLE);
		binding.progressFrame.setVisibility(View.VISIBLE);


		if (accessibilityEnabled) {
			// When accessibility is on, the view must be a NoResultsView, or this cast throws.
			applyAccessibilityFocus((NoResultsView) noResults);

			// Accessibility focus then moves to the placeholder's text, if it has one.
			View toFocus = binding.progressFrame.findViewById(R.id.no_result_text);

			if (toFocus != null) {
				toFocus.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
			}
		}
	}

	@Override
	public void hideLobbyMessage() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						// Looks the view up inside lobbySelector, so the selector must already
						// have been built by refreshLobby.
						lobbySelector.findViewById(R.id.topOfLobbyControllerMessage).setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@Override
	public void hideContent() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Reverses the visibility set by showNoResults, but leaves the placeholder
					// view in progressFrame.
					binding.progressFrame.setVisibility(View.INVISIBLE);
					binding.recyclerList.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * The banner choice and onContentLoaded run on the caller's thread. The header and tab
	 * selector are rebuilt on the UI thread, the header is reset to full height with progress 0,
	 * both scroll views go to the top, and search stays hidden until a lobby enables it.
	 */
	protected void refreshLobby(boolean isCached) {
		loadBanner(isCached);
		onContentLoaded();
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						binding.titleFrame.removeAllViews();
						binding.titleFrame.addView(createHeaderView(getLayoutInflater()));
						ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleFrame.getLayoutParams();
						layoutParams.height = contentHeight;
						binding.titleFrame.setLayoutParams(layoutParams);
						binding.titleFrame.setCollapseProgress(0.0f);
						scrollToTop();
						binding.rootFrame.removeAllViews();
						binding.rootFrame.addView(createLobbySelector(getLayoutInflater()));
						// This posts a further runnable, so the search button changes after this
						// block ends.
						setSearchEnabled(false);
						focusHeaderViews();
					}
				}
			});
		}
	}

	/**
	 * A lobby hands over its list adapter once its content is ready, which ends its loading.
	 * Each world attaches the adapter to its own list.
	 */
	@Override
	public void onLobbyChanged(ContextualActionHandler contextualActionHandler) {
		// The adapter argument is not used here; hiding the loading view is the only effect in
		// this class.
		hideLobbyLoading();
	}

	public void onLobbySelected(BaseLobby lobby) {
		// Each new lobby starts unpinned, with scrolling allowed.
		scrolledDistance = 0;
		setScrollEnabled(true);
		onLobbyReset();
	}

	@Override
	public void showSummary() {
		summaryView.showSubtitle();
	}

	@Override
	public void setAmountText(final double amount, final String currency) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						// The double is turned into text with String.valueOf, so 1234.5 becomes
						// "1234.5" before FormatUtils formats it.
						String amountText = FormatUtils.formatAmount(String.valueOf(amount));

						summaryView.setAmount(amountText, currency);
					}
				}
			});
		}
	}

	@Override
	public void setSubtitleColor(int subtitleColor) {
		summaryView.setSubtitleColor(subtitleColor);
	}

	@Override
	public void setTitleText(String title) {
		summaryView.setTitle(title);
	}

	@Override
	public void setSubtitleUnderlineVisibility(int visible) {
		summaryView.setSubtitleUnderLineVisibillity(visible);
	}

	@Override
	public void refreshCurrentLobby() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isAdded()) {
						// Asks the selected lobby to reload its own data, on the UI thread.
						lobbies.get(selectedLobbyIndex).refreshData();
					}
				}
			});
		}
	}

	@Override
	public void showSummaryError() {
		summaryView.setError(getString(R.string.general_error));
	}

	@Override
	public void showSummaryDetailsView() {
		summaryView.showAmount();
	}

	@Override
	public void hideSummaryDetails() {
		summaryView.hideAmount();
	}

	@Override
	public void resetSummary() {
		// "--" stands in as the amount, with no currency, until real data arrives.
		summaryView.setAmount("--", null);
		summaryView.showAmount();
		summaryView.hideSubtitle();
	}

	@Override
	public void clearSubtitle() {
		// Checks only for an activity, not isAdded, before posting.
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					summaryView.setSubtitleText("");
				}
			});
		}
	}

	@Override
	public void setSecondAmount(String formattedAmount) {
		summaryView.setSecondAmount(formattedAmount);
	}

	@Override
	public void setInfoIcon(boolean isDeposit, String subtitleText,String title, String bodyText,
							String disclaimter) {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					InfoIconClickListener iconClickListener;
					// Arguments are passed by position to InfoIconClickListener's constructor.
					iconClickListener = new InfoIconClickListener(isDeposit,subtitleText,title,bodyText,disclaimter);
					summaryView.setInfoIconClickListener(iconClickListener);
					summaryView.setInfoIconVisibility(true);
				}
			});
		}
	}

	@Override
	public void setInfoIconListener(View.OnClickListener listener, boolean visible) {
		summaryView.setInfoIconClickListener(listener);
		summaryView.setInfoIconVisibility(visible);
	}

	@Override
	public void setLoadingVisibility(int visibility) {
		binding.searchButton.setVisibility(visibility);
	}

	@Override
	public void setOptionalSubtitle(String optionalTabSubtitle) {
		// Null or empty text hides the optional subtitle with INVISIBLE, keeping its space.
		if (optionalTabSubtitle != null && !optionalTabSubtitle.isEmpty()) {
			summaryView.setOptionalSubtitleText(optionalTabSubtitle);
			summaryView.setOptionalSubtitleVisibillity(View.VISIBLE);
		} else {
			summaryView.setOptionalSubtitleText("");
			summaryView.setOptionalSubtitleVisibillity(View.INVISIBLE);
		}
	}

	private void applyAccessibilityFocus(NoResultsView noResults) {
		// use to set accessibility focus
		if (noResults != null) {
			// Focus goes to the action button when the placeholder shows one, otherwise to its
			// text. It is ordered after the activity's floating action button.
			int focused = noResults.isActionButtonVisible()?
					R.id.action_button:
					R.id.no_result_text;

			View fab = getActivity().findViewById(R.id.floatingActionButton);
			if (accessibilityEnabled) {
				AccessibilityHelper.setAccessibilityAfter(fab, focused,
						View.ACCESSIBILITY_LIVE_REGION_POLITE);
			}
		}
	}

	/**
	 * Sets the accessibility reading order of the header: the title frame, then the search button,
	 * the tab selector, the list controller and the list, each placed after the view id given.
	 */
	private void focusHeaderViews() {
		if (accessibilityEnabled) {
			binding.titleFrame.requestFocus();
			AccessibilityHelper.requestAccessibilityFocus(binding.titleFrame, getActivity());
			binding.searchButton.setFocusable(true);
			AccessibilityHelper.setAccessibilityAfter(binding.searchButton, R.id.worldTitleFrame,View.ACCESSIBILITY_LIVE_REGION_POLITE);
			binding.rootFrame.setFocusable(true);
			AccessibilityHelper.setAccessibilityAfter(binding.rootFrame, R.id.searchButtonView,View.ACCESSIBILITY_LIVE_REGION_POLITE);
			binding.listController.setFocusable(true);
			AccessibilityHelper.setAccessibilityAfter(binding.listController, R.id.worldListControllerFrame,View.ACCESSIBILITY_LIVE_REGION_POLITE);
			binding.recyclerList.setFocusable(true);
			AccessibilityHelper.setAccessibilityAfter(binding.recyclerList, R.id.topOfRecycleFrame,View.ACCESSIBILITY_LIVE_REGION_POLITE);
		}
	}

	protected boolean hasFullProfile() {
		// Compares the cached profile number with 6; when it is false, onAllLoaded finishes the
		// activity instead of rebuilding the lobbies.
		return DiscountApplication.cacheManager.getUserProfile().getGetUserProfileEvent().getProfileNo() != 6;
	}

	@Override
	public void clearSubtitleClickListener(View.OnClickListener listener) {
		summaryView.setSubtitleClickListener(null);
	}

	@Override
	public void onRightClick() {
		// The popup's right button closes the whole world through the activity.
		worldListener.onCloseWorld();
	}

	@Override
	public void onLeftClick() {

	}

	@Override
	public void onSummaryAction() {
		worldListener.onSummaryAction();
	}

	@Override
	public void onSecondaryAction() {
		worldListener.onSecondaryAction();
	}

	@Override
	public void onAmountChanged(BigDecimal amount, String currency) {

	}

	@Override
	public void onPopupCancelled() {
		worldListener.onCloseWorld();
	}

	@Override
	public void onDismiss() {
		// After the banner is dismissed, it is hidden and the activity is asked for the pending
		// banner type, uncached.
		hideBanner();
		BannerManager.BannerType pendingRequest = getPendingRequest();
		worldListener.requestBanners(pendingRequest, false);
	}

	@Override
	public void onHeaderReady() {

	}

	@Override
	public void onChildAttached(Fragment childFragment) {

	}

	@Override
	public FragmentActivity getSupportActivity() {
		return getActivity();
	}

	@Override
	public void pushFragment(Fragment fragment) {
		worldListener.pushFragment(fragment);
	}

	@Override
	public LifecycleOwner getLifecycleOwner() {
		return this;
	}

	@Override
	public void startActivity(Intent intent) {
		// Starts the activity through the host activity rather than through the fragment.
		getActivity().startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Goes through the fragment, so the result comes back to onActivityResult below.
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void setSummaryAmount(String amount, String currency) {
		// An empty or null amount shows the general error text instead.
		if (amount != null && !amount.isEmpty()) {
			summaryView.setAmountText(amount, currency);
			summaryView.showAmount();
		} else {
			summaryView.setError(getString(R.string.general_error));
		}
	}

	@Override
	public void setSubtitleText(final String subtitle) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A null or empty subtitle hides the line instead of showing blank text.
					if (subtitle != null && !subtitle.isEmpty()) {
						summaryView.setSubtitleText(subtitle);
						summaryView.showSubtitle();
					} else {
						summaryView.hideSubtitle();
					}
				}
			});
		}
	}

	@Override
	public void hideSubtitle() {
		summaryView.hideSubtitle();
	}

	@Override
	public void showLobbyContainer() {
		binding.childFragmentContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLobbyContainer() {
		binding.childFragmentContainer.setVisibility(View.GONE);
	}

	@Override
	public void showSummaryNote() {
		summaryView.showOptionalSubtitle();
	}

	@Override
	public void hideSummaryNote() {
		summaryView.hideOptionalSubtitle();
	}

	@Override
	public void setSummaryText(String upperText, String lowerText) {
		// Empty upper text shows the general error text instead.
		if (upperText != null && !upperText.isEmpty()) {
			summaryView.setAmount(upperText, lowerText);
			summaryView.showAmount();
		} else {
			summaryView.setError(getString(R.string.general_error));
		}
	}

	@Override
	public void showLoading() {
		showLobbyLoading();
	}

	@Override
	public void hideLoading() {
		hideLobbyLoading();
	}

	@Override
	public void setSelectedTab(int index) {
		// Needs lobbySelector, which exists only after refreshLobby has built it.
		lobbySelector.selectTab(index);
	}

	@Override
	public void showMessage(String title, String message) {
		showInfo(title, message);
	}

	@Override
	public void showInfo(String title, String message) {
		if (isAdded()) {
			new GenericPopupFragment.PopupBuilder(getActivity()).setTitle(title).setMessage(message)
					.setRightButtonRes(R.string.confirm).build().showDialog(getActivity().getSupportFragmentManager());
		}
	}

	@Override
	public void setToolbarIcon(int iconRes) {
		lobbySelector.binding.iconImage.setImageResource(iconRes);
		lobbySelector.binding.iconImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSearch() {
		setSearchEnabled(true);
	}

	@Override
	public void hideSearch() {
		setSearchEnabled(false);
	}

	@Override
	public void replaceFragment(Fragment fragment) {
		// commitAllowingStateLoss lets the swap run even after the state has been saved, where
		// commit would throw.
		getChildFragmentManager().beginTransaction().replace(R.id.childFragmentContainer, fragment).commitAllowingStateLoss();
	}

	@Override
	public void refreshMenu() {
		requireActivity().invalidateOptionsMenu();
	}

	/**
	 * The lobbies' filters live in the list controller above the list.
	 */
	@Override
	public void showFilter() {
		binding.listController.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideFilter() {
		binding.listController.setVisibility(View.GONE);
	}

	@Override
	public void setFilterClickListener(View.OnClickListener listener) {
		binding.listController.setOnClickListener(listener);
	}

	/**
	 * The world has no drawer of its own; the keyboard is closed instead, as a drawer would do.
	 */
	@Override
	public void closeDrawer() {
		hideKeyboard();
	}

	@Override
	public void clearSelection() {
		binding.recyclerList.clearFocus();
	}

	@Override
	public void setSearchHint(String hint) {
		binding.searchButton.setContentDescription(hint);
	}

	/**
	 * A lobby's banner line is the optional action line under the lobby selector.
	 */
	@Override
	public void showBanner(String text, int color, boolean showIcon, View.OnClickListener listener) {
		showOptionalAction(text, color, showIcon, listener);
	}

	/**
	 * The world's footer is the floating banner at the bottom of the screen.
	 */
	@Override
	public void showFooter() {
		showBanner();
	}

	@Override
	public void hideFooter() {
		hideBanner();
	}

	@Override
	public void setFooterText(String text) {
		binding.floatingBanner.setContentDescription(text);
	}

	/**
	 * The empty state is the lobby's message view in place of the list.
	 */
	@Override
	public void setEmptyText(String text) {
		showLobbyMessage(text);
	}

	@Override
	public void showToast(String text) {
		if (isAdded()) {
			android.widget.Toast.makeText(getActivity(), text, android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void hideKeyboard() {
		if (isAdded() && getView() != null) {
			android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
					requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Uses the fragment's root view window token; the isAdded and getView checks above
			// guard against a missing view.
			imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
		}
	}

	@Override
	public void scrollToTop() {
		// Resets both the outer scroll view and the inner list.
		binding.scrollView.scrollTo(0, 0);
		binding.recyclerList.scrollToPosition(0);
	}

	@Override
	public void openAction(ActionBannerTab.MenuAction action, Bundle extras) {
		worldListener.openAction(action, extras);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 9999 re-enables search on success. Extras restore the lobby's state; no extras
		// reloads it. With RESULT_OK, data must not be null.
		if (requestCode == 9999) {
			awaitingResult = false;

			if (resultCode == Activity.RESULT_OK) {
				setSearchEnabled(true);
				Bundle extras = data.getExtras();
				if (extras == null) {
					lobbies.get(selectedLobbyIndex).reload();
				} else {
					lobbies.get(selectedLobbyIndex).restoreState(extras);
				}
				AccessibilityHelper.requestAccessibilityFocus(binding.recyclerList, getActivity());
			}
		} else if (requestCode == 8888) {
			if (resultCode == Activity.RESULT_OK) {
				// Request 8888 passes the chosen action and item to the lobby only when an action
				// came back; the item may be null.
				ActionBannerTab.MenuAction action = (ActionBannerTab.MenuAction) data.
						getSerializableExtra("chosenAction");
				ContextualItemInterface item = data.getParcelableExtra("expandItem");

				if (action != null) {
					lobbies.get(selectedLobbyIndex).onContextualAction(item, action);
				}
			}
		} else if (requestCode == 7777) {
			// Request 7777 refreshes the lobby whatever the result code.
			refreshCurrentLobby();
		}
	}

	public abstract int getLobbyCount();

	/**
	 * There is no isAdded check here, so the fragment must be attached when this is called.
	 */
	public void showBannerEntry(BannersData.BannerEntity banner,
								FloatingBanner.BannerListener bannerListener) {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.floatingBanner.setBanner(banner);
				binding.floatingBanner.setListener(bannerListener);

				showBanner();

				if (accessibilityEnabled) {
					binding.floatingBanner.setFocusable(true);
					AccessibilityHelper.requestAccessibilityFocus(binding.floatingBanner, getActivity());
					binding.floatingBanner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
					// The banner follows catch_up_layout in the accessibility order and is
					// announced assertively.
					AccessibilityHelper.setAccessibilityAfter(binding.floatingBanner,
							R.id.catch_up_layout, View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
				}
			}
		});
	}

	public void hideBanner() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.floatingBanner.setFocusable(false);
					// GONE, with its descendants hidden from accessibility, so screen readers skip
					// the banner.
					binding.floatingBanner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
					binding.floatingBanner.setVisibility(View.GONE);
				}
			});
		}
	}

	private void showBanner() {
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.floatingBanner.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * Runs once per view; it removes itself first. With header bottom 600, bottom padding 40 and
	 * page divider bottom 160, scrollRange is 400. The scroll divider is made scrollRange taller
	 * than the viewport, so the outer view can scroll exactly that far.
	 */
	private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
		@Override
		public void onGlobalLayout() {
			binding.titleFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);

			// measure the header to compute the collapsible scroll range
			contentHeight = binding.titleFrame.getMeasuredHeight();
			scrollRange = binding.titleFrame.getBottom() -
					binding.titleFrame.getPaddingBottom() -
					binding.pageDivider.getBottom();

			ViewGroup.LayoutParams layout = binding.scrollDivider.getLayoutParams();
			layout.height = scrollRange + binding.scrollView.getMeasuredHeight();
			binding.scrollDivider.setLayoutParams(layout);

			// Moves the search button down by the header's bottom padding.
			binding.searchButton.setTranslationY(binding.titleFrame.getPaddingBottom());

			binding.scrollView.setOnTouchListener(new BannerTouchForwarder());
			binding.scrollView.setOnScrollListener(new ScrollSyncListener());

			binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					// dy is positive when scrolling down. With scrollRange 400, a total of 450
					// pins the header and shrinks the divider to the viewport height, so the outer
					// view stops collapsing. Going back under 400 restores the height.
					scrolledDistance += dy;
					if (scrolledDistance > scrollRange) {
						if (!headerPinned) {
							ViewGroup.LayoutParams layout = binding.scrollDivider.getLayoutParams();
							layout.height = binding.scrollView.getMeasuredHeight();
							binding.scrollDivider.setLayoutParams(layout);
							headerPinned = true;
						}
					} else {
						if (headerPinned) {
							headerPinned = false;
							ViewGroup.LayoutParams layout = binding.scrollDivider.getLayoutParams();
							layout.height = scrollRange + binding.scrollView.getMeasuredHeight();
							binding.scrollDivider.setLayoutParams(layout);
							binding.scrollDivider.getViewTreeObserver().addOnGlobalLayoutListener(
									new ViewTreeObserver.OnGlobalLayoutListener() {
										@Override
										public void onGlobalLayout() {
											binding.scrollDivider.getViewTreeObserver().removeOnGlobalLayoutListener(this);
											// Waits for the layout that applies the restored
											// height, because scrollTo would otherwise be limited
											// to the old, shorter content; the header then stays
											// collapsed.
											binding.scrollView.scrollTo(0, scrollRange);
											binding.scrollView.requestLayout();
										}
									}
							);

						}
					}
				}
			});
		}
	}

	/**
	 * Holds five values and opens InfoIconDialogFragment with them, in the same order.
	 */
	public class InfoIconClickListener implements View.OnClickListener {

		private Boolean visibleFlag;
		private String titleText;
		private String bodyText;
		private String positiveText;
		private String negativeText;

		public InfoIconClickListener(boolean visible ,String title, String body ,
									 String positive, String negative) {
			visibleFlag = visible;
			titleText = title;
			bodyText = body;
			positiveText = positive;
			negativeText = negative;

		}

		@Override
		public void onClick(View v) {
			// The exit call sits in finally, so it runs even if showing the dialog throws.
			ClickTracer.onClickEnter(v);
			try {
				InfoIconDialogFragment
						.newInstance(visibleFlag, titleText,bodyText,positiveText, negativeText)
						.show(getActivity().getSupportFragmentManager(), null);
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}
}
