package purpose;

import kotlin.Pair;

/**
 * One loan purpose offered in the immediate loan wizard: its text, its icon (0 or -1 when there
 * is none) and its code pair (info title, purpose code); the purpose code is what the server gets.
 */
public class LoanEstablishInfo {

    private final String description;
    private final int iconRes;
    private final Pair<String, String> code;

    public LoanEstablishInfo(String description, int iconRes, Pair<String, String> code) {
        this.description = description;
        this.iconRes = iconRes;
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Pair<String, String> getCode() {
        return code;
    }
}
