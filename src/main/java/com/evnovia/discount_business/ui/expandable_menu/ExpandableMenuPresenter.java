/*
 * Builds the action menus for an expandable-menu screen and routes taps from their adapters back
 * to the view. showQuickActions and showAllMenus each assemble MenuAction lists, keeping only
 * actions that pass PilotScreenMapper.isPilotEnabled and isActionAvailable. They wrap the result
 * in an adapter and hand it to the ExpandableMenuView between showLoading and hideLoading. The
 * presenter is the listener of every adapter it creates, so quick-item, group-child and
 * search-result taps come back here and end in view.openAction. The grouped list from showAllMenus
 * is also the source of search items, so it must be built before the first filterSearch call.
 */
package com.evnovia.discount_business.ui.expandable_menu;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;

class ExpandableMenuPresenter implements MenuItemsAdapter.MenuItemListener, ExpandableMenuAdapter.MenuActionListener, SearchResultsAdapter.ItemClickCallback
{
  private final Context context;
  protected ExpandableMenuView view;
  private ExpandableMenuActivity.Weekday callback;
  /**
   * Quick-menu actions in display order, read by onQuickItemClick, so a position reported by
   * MenuItemsAdapter indexes straight into it.
   */
  ArrayList<MenuAction> quickActions;
  /**
   * Groups that kept at least one action, in name-array order; null until showAllMenus runs.
   */
  private ArrayList<ExpandableMenuExpandableGroups> groups;
  /**
   * Available actions of every group flattened in menu order, built once on the first filterSearch
   * call.
   */
  private ArrayList<MenuAction> searchableItems;
  /**
   * Null until the first filterSearch call, which builds and shows it; later calls reuse it.
   */
  private SearchResultsAdapter searchAdapter;
  private PilotScreenMapper actionFilter;

  public ExpandableMenuPresenter(Context context, ExpandableMenuActivity.Weekday callback, ExpandableMenuView view)
  {
    this.callback = callback;
    this.context = context;
    this.view = view;
    actionFilter = new PilotScreenMapper();
  }

  /**
   * Pairs each name with the action list at the same index, keeps only available actions and drops
   * groups left empty. Names past the end of the list are skipped, so nine names with eight lists
   * (factoring omitted) give at most eight groups. An empty list still keeps its slot, so later
   * lists stay matched with their names.
   */
  private void buildGroups(String[] groupsNames, ArrayList<ArrayList<MenuAction>> menuActionGroups)
  {
    groups = new ArrayList<>();
    for (int i = 0; i < groupsNames.length; i++)
    {
      String groupName = groupsNames[i];
      ArrayList<MenuAction> filteredActions;
      if (menuActionGroups.size() > i)
      {
        ArrayList<MenuAction> actionGroup = menuActionGroups.get(i);
        filteredActions = new ArrayList<>();
        for (int j = 0; j < actionGroup.size(); j++)
        {
          MenuAction action = actionGroup.get(j);
          if (action.isActionAvailable())
          {
            filteredActions.add(action);
          }
        }
        if (filteredActions.size() > 0)
        {
          ExpandableMenuExpandableGroups group = new ExpandableMenuExpandableGroups(groupName, filteredActions);
          groups.add(group);
        }
      }
    }
  }

  /**
   * Checks pilot status only; the callers check isActionAvailable afterwards.
   */
  private void addIfAvailable(ArrayList<MenuAction> actions, MenuAction action)
  {
    if (PilotScreenMapper.isPilotEnabled(action))
    {
      actions.add(action);
    }
  }

  /**
   * Needs groups from showAllMenus, otherwise groups.size() throws a NullPointerException.
   * Availability is checked again here, at the moment the search list is first built.
   */
  private void buildSearchItems()
  {
    searchableItems = new ArrayList<>();
    for (int i = 0; i < groups.size(); i++)
    {
      ExpandableMenuExpandableGroups actionGroup = groups.get(i);
      List<MenuAction> actions = actionGroup.getItems();
      ArrayList<MenuAction> filteredActions = new ArrayList<>();
      for (int j = 0; j < actions.size(); j++)
      {
        MenuAction action = actions.get(j);
        if (action.isActionAvailable())
        {
          filteredActions.add(actions.get(j));
        }
      }

      searchableItems.addAll(filteredActions);
    }
  }

  @Override
  public void onItemClick(MenuAction action)
  {
    view.openAction(action);
  }

  @Override
  public void onGroupSelected(ExpandableGroup group, int position)
  {
    view.openGroupItem(group, position);
  }

  /**
   * Finds the group whose title equals category, logs an analytics event with the category and the
   * action's display name, then opens the child at childIndex. Every group with a matching title
   * is handled. An unknown category does nothing, and an index past the group's size throws
   * IndexOutOfBoundsException.
   */
  @Override
  public void onActionSelected(String category, int childIndex)
  {
    for (int i = 0; i < groups.size(); i++)
    {
      ExpandableMenuExpandableGroups group = groups.get(i);
      if (category.equals(group.getTitle()))
      {
        MenuAction action = group.getItems().get(childIndex);
        AnalyticsEvent event = new AnalyticsEvent("menus", "actionPlusMenuBtn", "menus/actionPlusMenu");
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(), "רגיל");
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "actionPlusMenu");
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), category);
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), context.getString(action.getDisplayName()));
        DiscountApplication.googleAnalyticsTracker.sendEvent(context,event);
        view.openAction(action);
      }
    }
  }

  /**
   * The adapter was given this same quickActions list, so positions agree until showQuickActions
   * replaces both the list and the adapter.
   */
  @Override
  public void onQuickItemClick(int position)
  {
    view.openAction(quickActions.get(position));
  }

  /**
   * Candidate order here is display order, and it also decides which actions survive the six-item
   * cap.
   */
  public void showQuickActions()
  {
    view.showLoading();
    ArrayList<MenuAction> filteredQuickActions = new ArrayList<>();
    addIfAvailable(filteredQuickActions, MenuAction.SingleTransfer);
    addIfAvailable(filteredQuickActions, MenuAction.PelvaTo);
    addIfAvailable(filteredQuickActions, MenuAction.SalaryTransfer);
    addIfAvailable(filteredQuickActions, MenuAction.CheckDeposit);
    addIfAvailable(filteredQuickActions, MenuAction.ForeignCurrencyConvert);
    addIfAvailable(filteredQuickActions, MenuAction.DeposeToDeposit);
    addIfAvailable(filteredQuickActions, MenuAction.CashWithdrawWithoutCard);
    addIfAvailable(filteredQuickActions, MenuAction.ImmediateLoan);

    // Second pass that keeps only the pilot-enabled candidates that are available now.
    quickActions = new ArrayList<>();
    for (int i = 0; i < filteredQuickActions.size(); i++)
    {
      if (filteredQuickActions.get(i).isActionAvailable())
      {
        quickActions.add(filteredQuickActions.get(i));
      }
    }
    // The quick menu shows at most six actions
    if (quickActions.size() > 6)
    {
      // If all eight candidates pass, SingleTransfer through DeposeToDeposit stay, and
      // CashWithdrawWithoutCard and ImmediateLoan are dropped. Copying the subList gives a
      // separate list instead of a view backed by the old one.
      quickActions = new ArrayList<MenuAction>(quickActions.subList(0, 6));
    }

    MenuItemsAdapter adapter = new MenuItemsAdapter(context, quickActions, this);

    view.showQuickMenu(adapter);
    view.hideLoading();
  }

  /**
   * Builds one list per category in the order of the names string array, because buildGroups
   * matches lists to names by index. Lists may be empty at this point and are dropped there.
   */
  public void showAllMenus()
  {
    view.showLoading();

    // Grouped menu items
    ArrayList<ArrayList<MenuAction>> itemsGroup;
    itemsGroup = new ArrayList<>();
    ArrayList<MenuAction> actionsGroup;

// Transfers
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.SingleTransfer);
    MenuAction futureTransfer = MenuAction.FutureTransfer;
    // FutureTransfer must pass TransferUtils.isTransferAllowed as well as the pilot check.
    if (TransferUtils.isTransferAllowed(futureTransfer))
    {
      addIfAvailable(actionsGroup, futureTransfer);
    }
    addIfAvailable(actionsGroup, MenuAction.CyclicTransfer);
    addIfAvailable(actionsGroup, MenuAction.MultipleTransfer);
    addIfAvailable(actionsGroup, MenuAction.CancelMultipleTransfer);
    addIfAvailable(actionsGroup, MenuAction.PelvaTo);
    addIfAvailable(actionsGroup, MenuAction.TransferBetweenAccounts);
    addIfAvailable(actionsGroup, MenuAction.SalaryTransfer);
    addIfAvailable(actionsGroup, MenuAction.CancelSalaryTransfer);
    addIfAvailable(actionsGroup, MenuAction.CancelFutureTransfer);
    addIfAvailable(actionsGroup, MenuAction.PAYMENT_REQUESTS);
    addIfAvailable(actionsGroup, MenuAction.PayBill);
    addIfAvailable(actionsGroup, MenuAction.CashWithdrawWithoutCard);
    addIfAvailable(actionsGroup, MenuAction.CreateAuthorization);
    addIfAvailable(actionsGroup, MenuAction.TransferAuthorization);
    addIfAvailable(actionsGroup, MenuAction.CancelAuthorization);
    addIfAvailable(actionsGroup, MenuAction.SuspendAuthorization);

    itemsGroup.add(actionsGroup);

    // Checks
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.CheckDeposit);
    addIfAvailable(actionsGroup, MenuAction.CheckBooksOrder);
    addIfAvailable(actionsGroup, MenuAction.CancelChecks);
    addIfAvailable(actionsGroup, MenuAction.DraftChecksSubstraction);
    addIfAvailable(actionsGroup, MenuAction.ChangeCheckPaymentDate);
    addIfAvailable(actionsGroup, MenuAction.ChecksDiscounting);

    itemsGroup.add(actionsGroup);

    // Credit cards
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.CreditCardActivasion);
    addIfAvailable(actionsGroup, MenuAction.CreditCardCancellation);
    addIfAvailable(actionsGroup, MenuAction.CreditCardCodeRecovery);
    addIfAvailable(actionsGroup, MenuAction.DigitalCreditCardDetails);
    addIfAvailable(actionsGroup, MenuAction.CreditCardChangeChargeDate);
    addIfAvailable(actionsGroup, MenuAction.FreezeDefrostCreditCard);
    addIfAvailable(actionsGroup, MenuAction.CreditCardFrameUpdate);
    addIfAvailable(actionsGroup, MenuAction.CardPaymentSpread);
    itemsGroup.add(actionsGroup);

    // Deposits
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.DeposeToDeposit);
    addIfAvailable(actionsGroup, MenuAction.WithdrawFromDeposit);
    addIfAvailable(actionsGroup, MenuAction.RenewalDeposit);
    itemsGroup.add(actionsGroup);

    // Loans
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.ImmediateLoan);
    addIfAvailable(actionsGroup, MenuAction.OnCallLoanRequest);
    addIfAvailable(actionsGroup, MenuAction.OnCallLoanEarlyPayment);
    addIfAvailable(actionsGroup, MenuAction.guaranteeRequest);
    addIfAvailable(actionsGroup, MenuAction.GuaranteeUpdateRequest);
    itemsGroup.add(actionsGroup);

    // Foreign currency
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.ForeignCurrencyTransferAbroad);
    addIfAvailable(actionsGroup, MenuAction.ForeignCurrencyTransferIsrael);
    addIfAvailable(actionsGroup, MenuAction.ForeignCurrencyBank);
    addIfAvailable(actionsGroup, MenuAction.ForeignCurrencyConvert);

    itemsGroup.add(actionsGroup);

    // Foreign trade
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.ValreRoAddTransaction);
    addIfAvailable(actionsGroup, MenuAction.ValreRoAddBeneficiary);
    addIfAvailable(actionsGroup, MenuAction.ValreRoReceipts);
    itemsGroup.add(actionsGroup);

    // Market trading
    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.MarketTradeBuy);
    addIfAvailable(actionsGroup, MenuAction.MarketTradeSell);
    itemsGroup.add(actionsGroup);

    // Factoring

    actionsGroup = new ArrayList<>();
    addIfAvailable(actionsGroup, MenuAction.FactoringRequest);
    addIfAvailable(actionsGroup, MenuAction.ReverseFactoringRequest);

    // Only this list is skipped when empty; because it comes last, leaving it out shifts no other
    // list away from its name.
    if (!actionsGroup.isEmpty())
    {
      itemsGroup.add(actionsGroup);
    }

    // This array must list the group names in the same order as the lists built above.
    String[] groupsNames = context.getResources().getStringArray(R.array.expandable_menu_worlds_names_array);
    buildGroups(groupsNames, itemsGroup);

    ExpandableMenuAdapter adapter = new ExpandableMenuAdapter(groups, this, context);
    view.showGroupedMenu(adapter);
    view.hideLoading();
  }

  /**
   * The first call builds the search items and the adapter from the given text and shows it, even
   * when that text is empty. Later calls clear the view on empty text, and otherwise re-filter and
   * show again. The item list stays fixed after the first call.
   */
  public void filterSearch(CharSequence charSequence)
  {
    if (searchAdapter == null)
    {
      buildSearchItems();
      searchAdapter = new SearchResultsAdapter(context, searchableItems, charSequence, this);
      view.showSearchResults(searchAdapter);
    }
    else
    {
      if (charSequence.toString().isEmpty())
      {
        view.clearSearch();
      }
      else
      {
        searchAdapter.filter(charSequence);
        // filter replaces the adapter's list, so the RecyclerView has to be told to redraw.
        searchAdapter.notifyDataSetChanged();
        view.showSearchResults(searchAdapter);
      }
    }
  }

  public interface ExpandableMenuView
  {
    void showLoading();

    void openAction(MenuAction action);

    void showSearchResults(SearchResultsAdapter searchResultsAdapter);

    void showGroupedMenu(ExpandableMenuAdapter menuAdapter);

    void showQuickMenu(MenuItemsAdapter menuAdapter);

    void clearSearch();

    void openGroupItem(ExpandableGroup group, int position);

    void hideLoading();
  }
}
