package com.soltefen.mobile.device;

import android.graphics.Point;

import com.soltefen.mobile.config.Screenshot;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the SDK reports about the device and the app: screen, system, network, app version and
 * the recording's measured performance. Configuration filters read it as a map of field names to
 * values.
 */
public class DeviceInfo {

    public final Map<String, Object> fields = new LinkedHashMap<>();
    public volatile Screenshot screenshotSettings;

    public synchronized Map<String, Object> toMap() {
        return new LinkedHashMap<>(fields);
    }

    public synchronized void put(String key, Object value) {
        fields.put(key, value);
    }

    public void setScreenSize(Point size) {
        put("screenWidth", size == null ? 0 : size.x);
        put("screenHeight", size == null ? 0 : size.y);
    }

    public void setOsVersion(String osVersion) {
        put("osVersion", osVersion);
    }

    public void setManufacturer(String manufacturer) {
        put("manufacturer", manufacturer);
    }

    public void setModel(String model) {
        put("model", model);
    }

    public void setRamSize(int ramSizeMb) {
        put("ramSize", ramSizeMb);
    }

    public void setCpuAbi(String cpuAbi) {
        put("cpuAbi", cpuAbi);
    }

    public void setDensityDpi(int densityDpi) {
        put("densityDpi", densityDpi);
    }

    public synchronized int getDensity() {
        Object density = fields.get("densityDpi");
        return density instanceof Integer ? (Integer) density : 0;
    }

    public void setConnectionType(String connectionType) {
        put("connectionType", connectionType);
    }

    public void setNetworkOperator(String networkOperator) {
        put("networkOperator", networkOperator);
    }

    public void setOrientation(String orientation) {
        put("orientation", orientation);
    }

    public void setRooted(boolean rooted) {
        put("rooted", rooted);
    }

    public void setDarkMode(boolean darkMode) {
        put("darkMode", darkMode);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        put("firstLaunch", firstLaunch);
    }

    public void setFirstLaunchOfVersion(boolean firstLaunchOfVersion) {
        put("firstLaunchOfVersion", firstLaunchOfVersion);
    }

    public void setScreenHeightInches(double inches) {
        put("screenHeightInches", inches);
    }

    public void setScreenWidthInches(double inches) {
        put("screenWidthInches", inches);
    }

    public void setScreenDiagonalInches(double inches) {
        put("screenDiagonalInches", inches);
    }

    public void setAppVersion(String versionName, int versionCode) {
        put("appVersion", versionName + "(" + versionCode + ")");
    }

    public synchronized String getAppVersion() {
        return String.valueOf(fields.get("appVersion"));
    }

    public void setAppVersionName(String versionName) {
        put("appVersionName", versionName);
    }

    public void setAppVersionCode(int versionCode) {
        put("appVersionCode", versionCode);
    }

    public void setAppName(String appName) {
        put("appName", appName);
    }

    public void setPerformanceScore(int performanceScore) {
        put("performanceScore", performanceScore);
    }

    public void setNetworkLevel(int networkLevel) {
        put("networkLevel", networkLevel);
    }

    public void setAvgScreenshotDuration(int avgScreenshotDuration) {
        put("avgScreenshotDuration", avgScreenshotDuration);
    }

    public void setScreenshotSettings(Screenshot settings) {
        screenshotSettings = settings;
    }

    public void sendReferrer(String referrer) {
        put("referrer", referrer);
    }
}
