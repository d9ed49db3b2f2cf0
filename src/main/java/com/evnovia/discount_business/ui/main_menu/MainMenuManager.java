/*
 * Builds the action lists for a main menu screen: two titled categories for a grid, a settings
 * list and, on demand, search-filtered expandable groups. Each list is assembled by adding
 * candidate actions that pass a pilot check, then keeping only those whose own availability flag
 * is set; groups also match display names against a query. The constructor builds the categories
 * and settings once, while expandable groups are rebuilt on every getExpandableGroups call.
 * buildMenuCategories sets the profile flag that buildExpandableGroups reads, so categories must
 * be built first, which the constructor ensures.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.ProfilePermissions;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;

import java.util.ArrayList;
import java.util.Arrays;

import app.attrs.PilotScreenMapper;
import app.attrs.TransferUtils;
import app.format.FormatUtils;

public class MainMenuManager {

    private ArrayList<MenuCategory> menuCategories = new ArrayList<>();
    private ArrayList<MenuAction> settingsItems = new ArrayList<>();

    /**
     * Index-aligned with groupTitles: the entry at index i holds the actions of the group titled
     * at index i. addGroup appends to both together, and both are reset at the start of each
     * buildExpandableGroups call.
     */
    private ArrayList<ArrayList<MenuAction>> groupItems;
    private ArrayList<String> groupTitles;
    /**
     * Result of the latest buildExpandableGroups call; null until the first one.
     */
    private ArrayList<ExpandableMenuExpandableGroups> groups;
    private Context context;
    private PilotScreenMapper availabilityChecker;
    /**
     * True unless the cached user profile has profile number 2. Only buildMenuCategories sets it,
     * and it is false before that runs; buildExpandableGroups reads it to choose the info list and
     * to decide whether to add the deposits group.
     */
    private boolean isRegularProfile;

    public MainMenuManager(Context context) {
        this.context = context;
        availabilityChecker = new PilotScreenMapper();
        initMenus();
    }

    /**
     * Titled section of the main menu; the item list is stored as given, so for the action
     * category it can contain null padding from interleaveColumns.
     */
    public class MenuCategory {
        String title, subtitle;
        ArrayList<MenuAction> items;

        public MenuCategory(ArrayList<MenuAction> items, String title, String subtitle) {
            this.items = items;
            this.title = title;
            this.subtitle = subtitle;
        }

        public ArrayList<MenuAction> getItems() {
            return items;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Rows per column in the two-column action layout; interleaveColumns sizes its result as twice
     * this value. It is public, static and not final, so a change affects every layout built
     * afterwards.
     */
    public static int MAX_FIRST_COLUMN = 6;

    /**
     * Lays up to twelve available actions out so that a two-wide grid filled row by row shows the
     * first six down the left column and the rest down the right. Example with eight actions
     * a0..a7: a0..a5 land at indices 0,2,4,6,8,10 and a6,a7 at 1 and 3, giving
     * [a0,a6,a1,a7,a2,null,a3,null,a4,null,a5,null]. The result always has twelve entries, with
     * null in unused slots.
     */
    private ArrayList<MenuAction> interleaveColumns(ArrayList<MenuAction> items) {
        ArrayList<MenuAction> actions = filterAvailable(items);
        ArrayList<MenuAction> firstColumn = new ArrayList<>();
        ArrayList<MenuAction> secondColumn = new ArrayList<>();

        int sizeFinal = MAX_FIRST_COLUMN * 2;
        // Starts as twelve nulls; when the early return below fires (no available actions, or more
        // than twelve), this all-null list is what the caller gets, so a thirteenth action empties
        // the whole category rather than being dropped alone.
        MenuAction[] finalColumn = new MenuAction[sizeFinal];

        // Only lay out the items when they fit into both columns
        if (actions.size() <= 0 || actions.size() > sizeFinal) return new ArrayList<>(Arrays.asList(finalColumn));

        // Indices below MAX_FIRST_COLUMN go to the first column and the rest to the second; the
        // early return guarantees the second column holds at most MAX_FIRST_COLUMN entries, so the
        // odd indices written below stay within the array.
        for (int i = 0; i < actions.size(); i++) {
            finalColumn[i] = null;
            if (i < MAX_FIRST_COLUMN)
                firstColumn.add(actions.get(i));
            else {
                if (actions.size() > i) {
                    secondColumn.add(actions.get(i));
                } else {
                    secondColumn.add(null);
                }
            }
        }

        // Even indices hold the first column and odd indices the second, so each consecutive pair
        // forms one grid row.
        for (int i = 0; i < firstColumn.size(); i++) {
            finalColumn[i * 2] = firstColumn.get(i);
        }
        for (int i = 0; i < secondColumn.size(); i++) {
            finalColumn[(i * 2) + 1] = secondColumn.get(i);
        }

        return new ArrayList<MenuAction>(Arrays.asList(finalColumn));
    }

    /**
     * Pairs each title with the item list at the same index, narrows that list to available
     * actions, and stores the results in groups in title order. groupItems needs at least as many
     * entries as there are titles; a null or empty title array leaves groups empty. addGroup
     * checks for emptiness before this filter runs, so a group can appear here with no items.
     */
    private void populateGroups(String[] groupTitles, ArrayList<ArrayList<MenuAction>> groupItems) {
        groups = new ArrayList<ExpandableMenuExpandableGroups>();

        if (groupTitles != null) {
            if (groupTitles.length > 0) {
                for (int i = 0; i < groupTitles.length; i++) {
                    String title = groupTitles[i];
                    ArrayList<MenuAction> items = groupItems.get(i);
                    items = filterAvailable(items);
                    ExpandableMenuExpandableGroups currentGroup = new ExpandableMenuExpandableGroups(title, items);
                    groups.add(currentGroup);
                }
            }
        }
    }

    /**
     * Appends a list and its title together so the two lists stay index-aligned; an empty list
     * adds neither, so groups with no search matches are left out.
     */
    private void addGroup(ArrayList<MenuAction> groupItem, String groupTitle) {
        if (groupItem.size() > 0) {
            groupItems.add(groupItem);
            groupTitles.add(groupTitle);
        }
    }

    /**
     * Adds the action only when PilotScreenMapper.isPilotEnabled accepts it; the order of calls
     * sets the order in the list.
     */
    private void addIfAvailable(ArrayList<MenuAction> currentGroupItems, MenuAction item) {
        if (PilotScreenMapper.isPilotEnabled(item)) {
            currentGroupItems.add(item);
        }
    }

    /**
     * Keeps, in original order, the actions whose resolved display-name string contains the query,
     * compared without regard to case through FormatUtils.
     */
    private ArrayList<MenuAction> filterBySearch(ArrayList<MenuAction> list, String query) {
        ArrayList<MenuAction> finalList = new ArrayList<>();

        for (MenuAction item : list) {
            if (FormatUtils.containsIgnoreCase(context.getResources().getString(item.getDisplayName()), query))
                finalList.add(item);
        }

        return finalList;
    }

    /**
     * Rebuilds groups from scratch for a search query. Each block gathers candidates through the
     * pilot check, filters them by the query, and adds the group only if something matched, so
     * group order follows the blocks below with empty groups skipped. Relies on isRegularProfile,
     * which buildMenuCategories sets.
     */
    public void buildExpandableGroups(String query) {
        groupItems = new ArrayList<>();
        groupTitles = new ArrayList<>();

        //group Info
        ArrayList<MenuAction> infoAll = new ArrayList<>();
        addIfAvailable(infoAll, MenuAction.ACCOUNT_STATE);
        addIfAvailable(infoAll, MenuAction.CURRENT_ACCOUNT_WORLD);
        addIfAvailable(infoAll, MenuAction.FOREIGN_EXCHANGE_WORLD);
        addIfAvailable(infoAll, MenuAction.CREDIT_CARDS_WORLD);
        addIfAvailable(infoAll, MenuAction.LOANS_WORLD);
        addIfAvailable(infoAll, MenuAction.DEPOSITS_WORLD);
        addIfAvailable(infoAll, MenuAction.REPORTS_WORLD);
        addIfAvailable(infoAll, MenuAction.CapitalMarket);
        addIfAvailable(infoAll, MenuAction.SECURITIES_PORTFOLIO);
        addIfAvailable(infoAll, MenuAction.DIAMONDS_WORLD);

        // Info list for profile 2: the same order without ACCOUNT_STATE and DEPOSITS_WORLD.
        ArrayList<MenuAction> filteredInfoAll = new ArrayList<>();
        addIfAvailable(filteredInfoAll, MenuAction.CURRENT_ACCOUNT_WORLD);
        addIfAvailable(filteredInfoAll, MenuAction.FOREIGN_EXCHANGE_WORLD);
        addIfAvailable(filteredInfoAll, MenuAction.CREDIT_CARDS_WORLD);
        addIfAvailable(filteredInfoAll, MenuAction.LOANS_WORLD);
        addIfAvailable(filteredInfoAll, MenuAction.REPORTS_WORLD);
        addIfAvailable(filteredInfoAll, MenuAction.CapitalMarket);
        addIfAvailable(filteredInfoAll, MenuAction.SECURITIES_PORTFOLIO);
        addIfAvailable(filteredInfoAll, MenuAction.DIAMONDS_WORLD);

        if (isRegularProfile) {
            addGroup(filterBySearch(infoAll, query), context.getResources().getString(R.string.info));
        } else {
            addGroup(filterBySearch(filteredInfoAll, query), context.getResources().getString(R.string.info));
        }


        //group Transfers
        ArrayList<MenuAction> transfersAll = new ArrayList<>();
        addIfAvailable(transfersAll, MenuAction.SingleTransfer);
        // FutureTransfer is gated by TransferUtils.isTransferAllowed instead of the pilot check,
        // and keeps its second place in the transfers group.
        if (TransferUtils.isTransferAllowed(MenuAction.FutureTransfer))
            transfersAll.add(MenuAction.FutureTransfer);
        addIfAvailable(transfersAll, MenuAction.MultipleTransfer);
        addIfAvailable(transfersAll, MenuAction.PelvaTo);
        addIfAvailable(transfersAll, MenuAction.TransferBetweenAccounts);
        addIfAvailable(transfersAll, MenuAction.SalaryTransfer);
        addIfAvailable(transfersAll, MenuAction.PAYMENT_REQUESTS);
        addIfAvailable(transfersAll, MenuAction.PayBill);
        addIfAvailable(transfersAll, MenuAction.CashWithdrawWithoutCard);
        addIfAvailable(transfersAll, MenuAction.CreateAuthorization);
        addIfAvailable(transfersAll, MenuAction.TransferAuthorization);
        addIfAvailable(transfersAll, MenuAction.CancelAuthorization);
        addIfAvailable(transfersAll, MenuAction.SuspendAuthorization);
        addGroup(filterBySearch(transfersAll, query), context.getResources().getString(R.string.osh));

        //group Check
        ArrayList<MenuAction> chequesAll = new ArrayList<>();
        addIfAvailable(chequesAll, MenuAction.CheckDeposit);
        addIfAvailable(chequesAll, MenuAction.CheckBooksOrder);
        addIfAvailable(chequesAll, MenuAction.CancelChecks);
        addGroup(filterBySearch(chequesAll, query), context.getResources().getString(R.string.checks));

        //group Card
        ArrayList<MenuAction> cardsAll = new ArrayList<>();
        addIfAvailable(cardsAll, MenuAction.CreditCardActivasion);
        addGroup(filterBySearch(cardsAll, query), context.getResources().getString(R.string.credit_cards));

        // The deposits group is offered only to regular profiles.
        if (isRegularProfile) {
            //group Deposit
            ArrayList<MenuAction> depositsAll = new ArrayList<>();
            addIfAvailable(depositsAll, MenuAction.DeposeToDeposit);
            addIfAvailable(depositsAll, MenuAction.WithdrawFromDeposit);
            addIfAvailable(depositsAll, MenuAction.RenewalDeposit);
            addGroup(filterBySearch(depositsAll, query), context.getResources().getString(R.string.deposits));
        }

        //group Credit
        ArrayList<MenuAction> loansAll = new ArrayList<>();
        addIfAvailable(loansAll, MenuAction.ImmediateLoan);
        addGroup(filterBySearch(loansAll, query), context.getResources().getString(R.string.loans));

        //group Nadlan
        ArrayList<MenuAction> propertyAll = new ArrayList<>();
        addIfAvailable(propertyAll, MenuAction.RealEstateWorldMobile);
        addIfAvailable(propertyAll, MenuAction.RealEstateProjectGuarantees);
        addGroup(filterBySearch(propertyAll, query), context.getResources().getString(R.string.menu_action_NADLAN_WORLD));


        //group Foreign
        ArrayList<MenuAction> foreignAll = new ArrayList<>();
        addIfAvailable(foreignAll, MenuAction.ForeignCurrencyTransferAbroad);
        addIfAvailable(foreignAll, MenuAction.ForeignCurrencyTransferIsrael);
        addIfAvailable(foreignAll, MenuAction.ForeignCurrencyBank);
        addIfAvailable(foreignAll, MenuAction.ForeignCurrencyConvert);
        addGroup(filterBySearch(foreignAll, query), context.getResources().getString(R.string.foreigns));

        //group Foreign trade
        ArrayList<MenuAction> lawAll = new ArrayList<>();
        addIfAvailable(lawAll, MenuAction.ValreRoAddTransaction);
        addIfAvailable(lawAll, MenuAction.ValreRoAddBeneficiary);
        addGroup(filterBySearch(lawAll, query), context.getResources().getString(R.string.foreigns2));

        //group Market
        ArrayList<MenuAction> currencyAll = new ArrayList<>();
        addIfAvailable(currencyAll, MenuAction.MarketTradeBuy);
        addIfAvailable(currencyAll, MenuAction.MarketTradeSell);
        addGroup(filterBySearch(currencyAll, query), context.getResources().getString(R.string.market));

        // Converts the collected titles to an array for populateGroups, which pairs them by index
        // with groupItems.
        String[] groupTitlesArray = new String[groupTitles.size()];
        groupTitlesArray = groupTitles.toArray(groupTitlesArray);

        populateGroups(groupTitlesArray, groupItems);
    }


    /**
     * Rebuilds the two categories, actions first and info second, and sets isRegularProfile as a
     * side effect.
     */
    public void buildMenuCategories() {
        menuCategories = new ArrayList<>();

        String title1 = context.getString(R.string.menu_category_action);
        String subtitle1 = context.getString(R.string.menu_action_all_actions);

        // Standard profiles get the transfer-oriented action set ending with ALL_ACTION; other
        // profiles get a card-oriented set and an empty subtitle.
        boolean isFullActionProfile = ProfilePermissions.isStandardProfile();

        ArrayList<MenuAction> items1 = new ArrayList<>();
        if (isFullActionProfile) {
            addIfAvailable(items1, MenuAction.SingleTransfer);
            addIfAvailable(items1, MenuAction.PelvaTo);
            addIfAvailable(items1, MenuAction.SalaryTransfer);
            addIfAvailable(items1, MenuAction.MultipleTransfer);
            addIfAvailable(items1, MenuAction.TransferBetweenAccounts);
            addIfAvailable(items1, MenuAction.CyclicTransfer);
            addIfAvailable(items1, MenuAction.CheckDeposit);
            addIfAvailable(items1, MenuAction.CreateAuthorization);
            addIfAvailable(items1, MenuAction.CashWithdrawWithoutCard);
            addIfAvailable(items1, MenuAction.CheckBooksOrder);
            addIfAvailable(items1, MenuAction.MarketTradeBuy);
            addIfAvailable(items1, MenuAction.ALL_ACTION);
        } else {
            addIfAvailable(items1, MenuAction.CheckDeposit);
            addIfAvailable(items1, MenuAction.CreditCardCancellation);
            addIfAvailable(items1, MenuAction.CreditCardCodeRecovery);
            addIfAvailable(items1, MenuAction.CreditCardChangeChargeDate);
            addIfAvailable(items1, MenuAction.CardMonthlyBill);
            subtitle1 = "";
        }

        // Only the action category is laid out in two columns; the info category below keeps a
        // plain filtered list.
        ArrayList<MenuAction> finalColumn1 = interleaveColumns(items1);
        menuCategories.add(new MenuCategory(finalColumn1, title1, subtitle1));

        UserProfileResponse profile = DiscountApplication.cacheManager.getUserProfile();
        // A missing cached profile counts as profile number 0 and so as regular; only number 2
        // selects the reduced lists here and in buildExpandableGroups.
        isRegularProfile = (profile != null ? profile.getProfileNo() : 0) != 2;
        ArrayList<MenuAction> infoAll = new ArrayList<>();
        addIfAvailable(infoAll, MenuAction.CURRENT_ACCOUNT_WORLD);
        addIfAvailable(infoAll, MenuAction.CREDIT_CARDS_WORLD);
        addIfAvailable(infoAll, MenuAction.LOANS_WORLD);
        addIfAvailable(infoAll, MenuAction.NADLAN_WORLD);
        addIfAvailable(infoAll, MenuAction.FOREIGN_EXCHANGE_WORLD);
        addIfAvailable(infoAll, MenuAction.CapitalMarket);
        addIfAvailable(infoAll, MenuAction.DEPOSITS_WORLD);
        addIfAvailable(infoAll, MenuAction.REPORTS);
        addIfAvailable(infoAll, MenuAction.ALL_INFO);

        // Reduced info list for profile 2: drops CapitalMarket and DEPOSITS_WORLD and moves
        // FOREIGN_EXCHANGE_WORLD ahead of CREDIT_CARDS_WORLD.
        ArrayList<MenuAction> infoAllFilter = new ArrayList<>();
        addIfAvailable(infoAllFilter, MenuAction.CURRENT_ACCOUNT_WORLD);
        addIfAvailable(infoAllFilter, MenuAction.FOREIGN_EXCHANGE_WORLD);
        addIfAvailable(infoAllFilter, MenuAction.CREDIT_CARDS_WORLD);
        addIfAvailable(infoAllFilter, MenuAction.LOANS_WORLD);
        addIfAvailable(infoAllFilter, MenuAction.NADLAN_WORLD);
        addIfAvailable(infoAllFilter, MenuAction.REPORTS);
        addIfAvailable(infoAllFilter, MenuAction.ALL_INFO);

        String title2 = context.getString(R.string.menu_category_info);
        String subtitle2 = context.getString(R.string.menu_action_all_info);

        ArrayList<MenuAction> items2 = null;

        if (isRegularProfile)
            items2 = filterAvailable(infoAll);
        else
            items2 = filterAvailable(infoAllFilter);

        menuCategories.add(new MenuCategory(items2, title2, subtitle2));
    }

    /**
     * Rebuilds the settings list; each entry must pass the pilot check and then its own
     * availability flag.
     */
    public void buildSettingsItems() {
        settingsItems = new ArrayList<>();

        ArrayList<MenuAction> items = new ArrayList<>();

        addIfAvailable(items, MenuAction.Biometrics);
        // BuisnessPortfolio needs both TransferUtils to allow DeclarationsActionCase and the pilot
        // check to accept it.
        if (TransferUtils.isTransferAllowed(MenuAction.DeclarationsActionCase))
            addIfAvailable(items, MenuAction.BuisnessPortfolio);
        addIfAvailable(items, MenuAction.Tutorial);
        addIfAvailable(items, MenuAction.About);
        addIfAvailable(items, MenuAction.PrivatePolicy);
        addIfAvailable(items, MenuAction.Accessibility);
        addIfAvailable(items, MenuAction.Exit);

        this.settingsItems = filterAvailable(items);
    }


    /**
     * Categories are built before settings; buildMenuCategories also sets isRegularProfile, which
     * later expandable-group builds read.
     */
    protected void initMenus() {
        buildMenuCategories();
        buildSettingsItems();
    }

    /**
     * Returns a new list of the actions whose isActionAvailable is true, in input order; a null
     * input yields an empty list, and the input list is left unchanged.
     */
    public ArrayList<MenuAction> filterAvailable(ArrayList<MenuAction> array) {
        ArrayList<MenuAction> finalList = new ArrayList<>();

        if (array != null) {
            for (MenuAction action : array) {
                if (action.isActionAvailable())
                    finalList.add(action);
            }
        }

        return finalList;
    }

    /**
     * Returns the stored list itself, from the constructor or the latest buildMenuCategories call.
     */
    public ArrayList<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    /**
     * Rebuilds the groups on every call, so each result reflects the given query and current
     * availability; the next call replaces the list rather than updating the one returned here.
     */
    public ArrayList<ExpandableMenuExpandableGroups> getExpandableGroups(String query) {
        buildExpandableGroups(query);
        return groups;
    }

    /**
     * Returns the stored list from the latest buildSettingsItems call.
     */
    public ArrayList<MenuAction> getSettingsItems() {
        return settingsItems;
    }
}
