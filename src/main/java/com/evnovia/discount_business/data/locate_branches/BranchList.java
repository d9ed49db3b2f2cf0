/*
 * Holds the branch records of a response as a Collection that delegates every Collection call to
 * one internal list, and turns each branch's raw fields into display text for distance, address,
 * opening hours, services and notes. onDataLoaded must run first: it parses each branch's x and y
 * coordinate strings into latitude and longitude, drops branches whose coordinates fail to parse,
 * sorts the rest by city name and builds the map behind getBranchByID. The distance methods write
 * a computed distance into each Branch and then sort the same shared list in place. The order
 * returned by getBranches therefore changes with whichever sort ran last.
 */
package com.evnovia.discount_business.data.locate_branches;

import android.content.Context;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BranchList extends BaseResponseData implements Collection<BranchList.Branch> {
    /**
     * Day value that marks the holiday opening-hours record; it changes both the label and the
     * hour format.
     */
    private static final String HOLIDAYS = "holidays";

    /**
     * Service name that isServiceAvailable accepts for every branch without looking at the
     * branch's services.
     */
    private static final String ALL_BRANCHES = "כל הסניפים";

    /**
     * Cap on the number of matches getTenNearestBranches collects.
     */
    private static final int NEAREST_NRANCHES = 10;

    /**
     * Unicode left-to-right mark, put before hour ranges so digits and dashes keep their order
     * inside right-to-left text.
     */
    public static final char LTR_CHAR = '\u200e';

    /**
     * Unicode right-to-left mark, used in AND to restore right-to-left direction around the
     * separator.
     */
    public static final char RTL_CHAR = '\u200f';

    /**
     * Separator between the morning and afternoon ranges of one day, wrapped in direction marks so
     * the bar sits between the two ranges.
     */
    private static final String AND = RTL_CHAR + " | " + LTR_CHAR;

    private static final String TO = " - ";

    // global variable for the sorted branches
    private List<Branch> branches = new ArrayList<Branch>();

    /**
     * Branches keyed by branch number; it stays null until onDataLoaded builds it, so
     * getBranchByID depends on that call.
     */
    Map<String, Branch> branchesMap;

    /**
     * One day's opening record; the day text is the label, and the open and close hours are both
     * required before any afternoon range is shown.
     */
    public static class OpeningHours {


        private String field_bod_close_hour;
        private String field_bod_day;
        private String field_bod_noon_close;
        private String field_bod_noon_open;
        private String field_bod_open_hours;
        private String field_bod_open_noon;

        public String getField_bod_close_hour() {
            return field_bod_close_hour;
        }

        public String getField_bod_day() {
            return field_bod_day;
        }

        public String getField_bod_noon_close() {
            return field_bod_noon_close;
        }

        public String getField_bod_noon_open() {
            return field_bod_noon_open;
        }

        public String getField_bod_open_hours() {
            return field_bod_open_hours;
        }

        public String getField_bod_open_noon() {
            return field_bod_open_noon;
        }

    }

    /**
     * A service offered by a branch; providedInBranch equal to "1" is the only value treated as
     * available.
     */
    public static class BranchService {

        private String providedInBranch;
        private String serviceName;

        public String getProvidedInBranch() {
            return providedInBranch;
        }

        public String getServiceName() {
            return serviceName;
        }
    }

    public static class BranchCity {
        private String code;
        private String name;
        private String tid;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getTid() {
            return tid;
        }
    }

    /**
     * One branch. Latitude, longitude, distance and index are the only fields this file writes;
     * the rest are only read. A distance of -1 means no distance has been computed yet.
     */
    public static class Branch {

        /**
         * Flag value meaning a service is provided at this branch.
         */
        private static final String YES = "1";
        private String field_service_type;
        private BranchCity field_branch_city;
        private String field_branch_street_num;
        private String field_branch_num;
        private String field_branch_fax;
        private String field_branch_latlon;
        /** double longitude */
        private double longitude;
        /** double latitude */
        private double latitude;
        /** float distance in meters */
        private float distance = -1;
        private List<OpeningHours> field_branch_open_days;
        private String index;
        private String field_branch_x_coordinate;
        private String field_branch_y_coordinate;
        private String name;
        private String tid;
        private String field_branch_phone_mortgage;
        private String field_branch_phone;
        private String field_branch_street;
        private List<BranchService> field_branch_services;
        private List<InfoLine> field_branch_info_block;

        public float getDistance() {
            return distance;
        }

        public BranchCity getField_branch_city() {
            return field_branch_city;
        }

        public String getField_branch_fax() {
            return field_branch_fax;
        }

        public List<InfoLine> getField_branch_info_block() {
            return field_branch_info_block;
        }

        public String getField_branch_latlon() {
            return field_branch_latlon;
        }

        public String getField_branch_num() {
            return field_branch_num;
        }

        public List<OpeningHours> getField_branch_open_days() {
            return field_branch_open_days;
        }

        public String getField_branch_phone() {
            return field_branch_phone;
        }

        public String getField_branch_phone_mortgage() {
            return field_branch_phone_mortgage;
        }

        public List<BranchService> getField_branch_services() {
            return field_branch_services;
        }

        public String getField_service_type() {
            return field_service_type;
        }

        public String getField_branch_street() {
            return field_branch_street;
        }

        public String getField_branch_street_num() {
            return field_branch_street_num;
        }

        public String getField_branch_x_coordinate() {
            return field_branch_x_coordinate;
        }

        public String getField_branch_y_coordinate() {
            return field_branch_y_coordinate;
        }

        public String getIndex() {
            return index;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getTid() {
            return tid;
        }

        /**
         * Distances of 1000 m or more count as kilometres; the -1 sentinel is below this
         * threshold, so it reads as metres.
         */
        public boolean isKM() {
            return getDistance() >= 1000;
        }

        /**
         * Returns text only for distances from 0 up to just under 1000 km, and "" otherwise,
         * including for the -1 sentinel. Examples: 850.7 m gives "850"; 2345 m gives 2.345 km,
         * shown as "2.3"; 15600 m gives 15.6 km, which the int cast truncates to "15". The caller
         * must add the unit, using isKM to choose it.
         */
        public String getFormattedDistance() {
            if (getDistance() < 1000000 && getDistance() > -1) {
                if (isKM()) { // more then 1KM // use floating point KM
                    float inKilometers = getDistance() / 1000f;
                    if (inKilometers < 10f) {
                        return String.format(Locale.US, "%.1f", inKilometers); // single
                        // floating
                        // point
                        // KM
                    }
                    return String.format(Locale.US, "%,d", (int) inKilometers); // round
                    // to
                    // KM
                }
                return String.format(Locale.US, "%,d", (int) getDistance()); // round
                // to
                // meter
            }
            return "";
        }

        /**
         * @return the number in branch data within brackets
         */
        public String getFormattedNumber() {
            return getField_branch_num() == null ? "" : "(" + getField_branch_num() + ")";
        }

        /**
         * Joins street, number and city; the comma is added only when the street or number was
         * present. Examples: "Main", "12", "Town" gives "Main 12, Town"; a city alone gives
         * "Town"; a number alone gives " 12" with a leading space.
         */
        public String getFormattedAddress() {
            String address = "";
            boolean addNeeded = true;
            if (getField_branch_street() != null) {
                addNeeded = false;
                address = address + getField_branch_street();
            }
            if (getField_branch_street_num() != null) {
                addNeeded = false;
                address = address + " " + getField_branch_street_num();
            }
            if (getField_branch_city() != null && getField_branch_city().getName() != null) {
                String city = getField_branch_city().getName();
                if (!addNeeded && !FormatUtils.isNullOrEmpty(city)) {
                    address = address + ", " + city;
                } else if (!FormatUtils.isNullOrEmpty(city)) {
                    address = address + city;
                }
            }
            return address;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public void setBranchIndex(String index) {
            this.index = index;
        }

        /**
         * Builds one coloured line per entry from getFormattedOpenDaysList, with the day label in
         * one colour and the hours in another. The branch's info lines from getComment follow
         * after a newline.
         */
        public SpannableStringBuilder getFormattedOpenDays(Context appCtx) {

            SpannableStringBuilder builder = null;
            List<Map.Entry<String, String>> formattedOpenDays = getFormattedOpenDaysList(appCtx);
            builder = new SpannableStringBuilder("");
            for (int i = 0; i < formattedOpenDays.size(); i++) {
                if (builder.length() != 0) {
                    builder.append('\n');
                }
                int dayColor = appCtx.getResources().getColor(R.color.grey_blue);
                int timeColor = appCtx.getResources().getColor(R.color.trout);
                // span flags
                int spanFlags = 18;
                builder.append(formattedOpenDays.get(i).getKey(), new ForegroundColorSpan(dayColor), spanFlags);

                builder.append(" " + formattedOpenDays.get(i).getValue(), new ForegroundColorSpan(timeColor), spanFlags);

            }
            // Appended even when getComment returns "", so the text then ends with a newline.
            builder.append("\n" + getComment(), new ForegroundColorSpan(appCtx.getResources().getColor(R.color.trout)), 18);

            return builder;

        }

        /**
         * Produces label/hours pairs in input order. A day whose hours string equals an earlier
         * entry's hours is merged into that earlier entry's label instead of getting its own line,
         * even when the two days are not next to each other.
         */
        private List<Map.Entry<String, String>> getFormattedOpenDaysList(Context context) {
            List<Map.Entry<String, String>> entryList = new ArrayList<Map.Entry<String, String>>();
            List<OpeningHours> openDayslist = getField_branch_open_days();
            for (OpeningHours openDaysItem : openDayslist) {
                String openDay = openDaysItem.getField_bod_day();
                String openHours = getFormattedOpenHours(openDaysItem);

                // Days with no label, and days whose hours format to "" (no open or close hour),
                // are left out entirely.
                if (openDay == null || openDay.isEmpty() || openHours == null || openHours.isEmpty()) {
                    continue;
                }
                // The holiday record takes its label from the resource string and is never merged
                // with an earlier entry, although later days may still merge into it.
                if (openDay.equals(HOLIDAYS)) {
                    String holidays = context.getResources().getString(R.string.find_branches_holidays);
                    String holidayString = (holidays) + ":";
                    entryList.add(new AbstractMap.SimpleEntry<String, String>(holidayString, openHours));
                    continue;
                }

                // Finds the first earlier entry with exactly the same hours text; the loop stops
                // at the first match, so at most one entry is extended.
                boolean hasAdjacentHours = false;
                int index = -1;
                for (int i = 0; i < entryList.size(); i++) {
                    Map.Entry<String, String> entry = entryList.get(i);
                    if (openHours.equals(entry.getValue())) {
                        index = i;
                        hasAdjacentHours = true;
                        break;
                    }
                }
                if (hasAdjacentHours && index > -1) {
                    Map.Entry<String, String> combinedEntry;
                    Map.Entry<String, String> originalEntry = entryList.get(index);
                    // replace 'xxx:' with 'xxx, yyy':' in day string
                    String combinedKey = originalEntry.getKey().replace(":", ", " + openDay + "':");
                    combinedEntry = new AbstractMap.SimpleEntry<String, String>(combinedKey, originalEntry.getValue());
                    entryList.remove(index);
                    entryList.add(index, combinedEntry);
                } else {
                    String openDayString = openDay + "':";
                    Map.Entry<String, String> dayEntry = new AbstractMap.SimpleEntry<String, String>(openDayString, openHours);
                    entryList.add(dayEntry);
                }
            }
            return entryList;
        }

        /**
         * Returns "" unless both open and close hours are non-empty. Example: 08:30, 13:00, 16:00,
         * 18:00 gives LTR_CHAR + "08:30 - 13:00" + AND + "16:00 - 18:00". If either afternoon
         * value is missing, only the first range is returned.
         */
        private String getFormattedOpenHours(OpeningHours day) {
            String openDay = day.getField_bod_day();
            String openHours = day.getField_bod_open_hours();
            String closeHour = day.getField_bod_close_hour();
            String noonOpen = day.getField_bod_noon_open();
            String noonClose = day.getField_bod_noon_close();
            String hoursString = "";
            if (openHours != null && !openHours.isEmpty()) {
                if (closeHour != null && !closeHour.isEmpty()) {
                    hoursString = LTR_CHAR + openHours + TO + closeHour;
                    // Holiday records show only the main range, even if afternoon hours are set.
                    if ((HOLIDAYS.equals(openDay))) {
                        return hoursString;
                    }
                    if (noonOpen == null || noonOpen.isEmpty() || noonClose == null || noonClose.isEmpty()) {
                        return hoursString;
                    }
                    hoursString += AND + noonOpen + TO + noonClose;
                }
            }
            return hoursString;
        }


        /**
         * Each available service becomes one line prefixed with a middle dot; the text ends with a
         * trailing newline, and is "" when no service qualifies.
         */
        public String getFormattedServices() {
            StringBuilder formattedServices = new StringBuilder();

            List<String> formattedServicesList = getServicesList();
            for (String service : formattedServicesList) {
                formattedServices.append("· ");
                formattedServices.append(service);
                formattedServices.append("\n");
            }
            return formattedServices.toString();
        }

        /**
         * Keeps only services flagged YES that have a name; a null services list gives an empty
         * result.
         */
        private List<String> getServicesList() {
            List<String> formattedServicesList = new ArrayList<String>();
            List<BranchService> services = getField_branch_services();
            if (services != null) {
                for (BranchService branchServiceData : services) {
                    if (YES.equals(branchServiceData.getProvidedInBranch())) {
                        if (branchServiceData.getServiceName() != null) {
                            formattedServicesList.add(branchServiceData.getServiceName());
                        }
                    }
                }
            }
            return formattedServicesList;
        }


        /**
         * Joins the non-null info lines with newlines, with no leading or trailing separator; a
         * null or empty block gives "".
         */
        private String getComment() {
            StringBuilder formattedComments = new StringBuilder();
            List<InfoLine> comments = getField_branch_info_block();
            if (comments == null || getField_branch_info_block().isEmpty()) {
                return formattedComments.toString();
            }
            for (InfoLine comment : getField_branch_info_block()) {
                if (comment.getInfoTextLine() != null) {
                    if (!formattedComments.toString().isEmpty()) {
                        formattedComments.append("\n");
                    }
                    formattedComments.append(comment.getInfoTextLine());
                }
            }
            return formattedComments.toString();
        }


        /**
         * Decides by the first service whose name equals the request, so a later entry with the
         * same name is never consulted. A branch with no services matches only ALL_BRANCHES.
         */
        public boolean isServiceAvailable(String service) {
            if (service.equals(ALL_BRANCHES)) {
                return true;
            }
            List<BranchService> services = this.getField_branch_services();
            if (services == null || services.isEmpty()) {
                return false;

            }
            for (BranchService branchServices : services) {
                if (branchServices != null) {
                    String branchServiceName = branchServices.getServiceName();
                    if (branchServiceName.equals(service)) {
                        return branchServices.getProvidedInBranch().equals(YES);
                    }
                }
            }
            return false;
        }


    }

    // Branch comparator interface (to compare two branches for sorting in
    // order from shortest distance to largest)
    class DistanceComparator implements Comparator<Branch> {
        public DistanceComparator() {
            super();
        }

        @Override
        public int compare(Branch leftBranch, Branch rightBranch) {
            // Branches still at the -1 sentinel sort after every measured branch and tie with each
            // other. Example: distances 500, -1 and 120 sort as 120, 500, -1.
            if (leftBranch.getDistance() == -1 && rightBranch.getDistance() == -1) {
                return 0;
            }
            if (leftBranch.getDistance() == -1) {
                return 1;
            }
            if (rightBranch.getDistance() == -1) {
                return -1;
            }
            return Float.compare(leftBranch.getDistance(), rightBranch.getDistance());
        }


    }

    /**
     * Orders branches by city name using String.compareTo, which compares UTF-16 code units with
     * no locale collation.
     */
    private class CityNameComparator implements Comparator<Branch> {
        public CityNameComparator() {
            super();
        }

        @Override
        public int compare(Branch leftBranch, Branch rightBranch) {
            String leftCity = "";
            String rightCity = "";

            // A null branch, city or city name is compared as "", so such branches sort before
            // every named city.
            if (leftBranch != null && leftBranch.getField_branch_city() != null && leftBranch.getField_branch_city().name != null) {
                leftCity = leftBranch.getField_branch_city().name;
            }
            if (rightBranch != null && rightBranch.getField_branch_city() != null && rightBranch.getField_branch_city().name != null) {
                rightCity = rightBranch.getField_branch_city().name;
            }
            return leftCity.compareTo(rightCity);
        }


    }

    public static class InfoLine {

        private String InfoTextLine;

        public String getInfoTextLine() {
            return InfoTextLine;
        }
    }

    /**
     * Every Collection method from here on passes straight through to the branches list, so
     * changes made through them also change what the sorts and searches see.
     */
    @Override
    public boolean add(Branch object) {
        return branches.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends Branch> collection) {
        return branches.addAll(collection);
    }

    @Override
    public void clear() {
        branches.clear();
    }

    @Override
    public boolean contains(Object object) {
        return branches.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return branches.containsAll(collection);
    }

    /**
     * sorts all the branches by city name or by distance and returns those that offer the given service
     *
     * @return List of {@link Branch}
     */
    public List<Branch> getAndSortLobbyBranches(boolean isAlphabetical, String service) {
        // Sorts the shared list in place before filtering, so getBranches keeps this order
        // afterwards. The distance order uses whatever distances were last stored, and all
        // branches stay at -1 until sortBranchedByDistance has run.
        List<Branch> sortedBranches = new ArrayList<Branch>();
        if (isAlphabetical) {
            Collections.sort(branches, new CityNameComparator());
        } else {
            Collections.sort(branches, new DistanceComparator());
        }
        for (Branch branch : branches) {
            if (branch.isServiceAvailable(service)) {
                sortedBranches.add(branch);
            }
        }
        return sortedBranches;
    }


    /**
     * Recomputes distances and sorts first. The result is null only for an empty list; if no
     * distance could be computed, the first branch still comes back with distance -1.
     */
    public Branch getNearestBranch(Location lastLocation) {
        sortBranchedByDistance(lastLocation);

        return branches.isEmpty() ? null : branches.get(0);
    }


    /**
     * Walks the distance-sorted list and keeps branches that offer the service, stopping as soon
     * as ten are collected. Fewer come back when fewer match.
     */
    public ArrayList<Branch> getTenNearestBranches(Location lastLocation, String service) {
        ArrayList<Branch> nearestBranches = new ArrayList<Branch>();
        sortBranchedByDistance(lastLocation);
        for (int i = 0; i < branches.size(); i++) {
            Branch branch = branches.get(i);
            if (branch.isServiceAvailable(service)) {
                nearestBranches.add(branch);
            }
            // The size check follows the add, so the loop ends right after the tenth match and
            // never looks at more branches.
            if (nearestBranches.size() == NEAREST_NRANCHES) {
                break;
            }
        }
        return nearestBranches;
    }

    /**
     * Looks up by branch number, the key onDataLoaded used; a number shared by several branches
     * returns the one stored last.
     */
    public Branch getBranchByID(String id) {
        return branchesMap.get(id);
    }


    public List<Branch> getBranches() {
        return branches;
    }

    public Map<String, Branch> getBranchesMap() {
        return branchesMap;
    }

    @Override
    public boolean isEmpty() {
        return branches.isEmpty();
    }

    @Override
    public Iterator<Branch> iterator() {
        return branches.iterator();
    }

    @Override
    public boolean remove(Object object) {
        return branches.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return branches.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return branches.retainAll(collection);
    }

    @Override
    public int size() {
        return branches.size();
    }

    @Override
    public Object[] toArray() {
        return branches.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return branches.toArray(array);
    }

    /**
     * Service names come only from the first branch in the current list order, which depends on
     * the last sort. Names are included whether or not that branch provides them, and a null name
     * is kept.
     */
    public ArrayList<String> getServicesList() {
        ArrayList<String> servicesList = new ArrayList<String>();
        if (branches == null || branches.isEmpty()) {
            return servicesList;
        }
        Branch oneBranch = branches.get(0);
        if (oneBranch == null) {
            return servicesList;
        }
        List<BranchService> services = oneBranch.getField_branch_services();
        if (services == null || services.isEmpty()) {
            return servicesList;
        }
        for (BranchService service : services) {
            if (service != null) {
                servicesList.add(service.getServiceName());
            }
        }
        return servicesList;
    }

    /**
     * A method to sort the branches by distance from the location
     *
     * @param location the location to get the distance from
     */
    public void sortBranchedByDistance(Location location) {
        // Distances are stored in metres on each branch. If a computation throws, for example
        // because location is null, that branch keeps its previous distance, or -1 if none was
        // ever set.
        if (branches != null && !branches.isEmpty()) {
            for (Branch branch : branches) {
                // compute the distance between the location and the branch
                try {
                    float[] res = new float[1];
                    // distanceBetween writes the distance in metres into res[0].
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            branch.getLatitude(), branch.getLongitude(), res);
                    branch.setDistance(res[0]);
                } catch (Exception e) {
                    // meh not a valid branch...
                }
            }
        }
        // The sort runs even when the list is empty and sorts in place, changing the order that
        // every other reader of branches sees.
        Collections.sort(branches, new DistanceComparator());
    }

    @Override
    public void onDataLoaded() {
        // Walks with an explicit iterator so that iterator.remove can drop bad branches during the
        // loop without a ConcurrentModificationException.
        if (branches != null) {
            Iterator<Branch> iterator = branches.iterator();
            while (iterator.hasNext()) {
                Branch branch = iterator.next();
                try {
                    // The x coordinate string becomes the latitude and the y coordinate string the
                    // longitude. A null or non-numeric value throws, and the branch is removed.
                    branch.latitude = Double.parseDouble(branch.field_branch_x_coordinate);
                    branch.longitude = Double.parseDouble(branch.field_branch_y_coordinate);
                } catch (Exception e) {
                    // meh not a valid branch...
                    iterator.remove();
                }
            }
            // City order is the default order of the list until a distance sort replaces it.
            Collections.sort(branches, new CityNameComparator());
        }

        // Rebuilt from scratch on every call, so it reflects only the branches that survived
        // coordinate parsing.
        branchesMap = new HashMap<>();

        if (getBranches() != null) {
            for (Branch branch : getBranches()) {
                // Branches without a number are left out of the map. For a duplicate number, the
                // branch later in city order overwrites the earlier one.
                if (branch.getField_branch_num() != null && !branch.getField_branch_num().isEmpty()) {
                    branchesMap.put(branch.getField_branch_num(), branch);
                }
            }
        }


    }
}
