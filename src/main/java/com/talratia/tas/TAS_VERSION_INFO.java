package com.talratia.tas;

import java.util.Date;

/**
 * Version of the engine and of its configuration, filled in by TasNativeWrappers.getVersionInfo.
 */
public final class TAS_VERSION_INFO {
    private transient long handle;
    private int major;
    private int minor;
    private int build;
    private int apiLevel;
    private int confVer;
    private Date confLastUpdated;

    public TAS_VERSION_INFO() {
        this.handle = 0L;
    }

    static long handleOf(TAS_VERSION_INFO info) {
        return info == null ? 0L : info.handle;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getBuild() {
        return build;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public int getConfVer() {
        return confVer;
    }

    public Date getConfLastUpdated() {
        return confLastUpdated;
    }
}
