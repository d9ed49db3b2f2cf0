/*
 * Wraps a dotted numeric version string and orders versions part by part as integers, padding the
 * shorter one with zeros; equals and hashCode follow that same order.
 */
package fingerprint;

public class AppVersion implements Comparable<AppVersion>
{

    private String version;

    public final String getVersion()
    {
        return this.version;
    }

    public AppVersion(final String version)
    {
        if (version == null)
            throw new IllegalArgumentException("Version can not be null");
        // Only digits separated by single dots pass, e.g. "3.10.2"; part size is not bounded here,
        // so a part beyond int range throws NumberFormatException later, in compareTo or hashCode.
        if (!version.matches("[0-9]+(\\.[0-9]+)*"))
            throw new IllegalArgumentException("Invalid version format");
        this.version = version;
    }

    @Override
    public int compareTo(final AppVersion that) {
        if (that == null)
            return 1;
        String[] thisParts = this.getVersion().split("\\.");
        String[] thatParts = that.getVersion().split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // Missing parts count as zero, so "2.1" against "2.1.5" compares 0 with 5 at index 2
            // and returns -1; leading zeros vanish in parsing, so "1.01" equals "1.1".
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
                return -1;
            if (thisPart > thatPart)
                return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that)
            return true;
        if (that == null)
            return false;
        if (getClass() != that.getClass())
            return false;
        return this.compareTo((AppVersion) that) == 0;
    }

    @Override
    public int hashCode()
    {
        String[] parts = this.getVersion().split("\\.");
        int end = parts.length;
        // Trailing zero parts are skipped so "1.2.0" and "1.2", which compare equal, both hash
        // over 1 and 2.
        while (end > 0 && Integer.parseInt(parts[end - 1]) == 0)
            end--;
        int hash = 1;
        for (int i = 0; i < end; i++)
            hash = 31 * hash + Integer.parseInt(parts[i]);
        return hash;
    }

}
