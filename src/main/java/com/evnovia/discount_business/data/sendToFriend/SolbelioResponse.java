/*
 * Flattens two nested lists of lines, a body and a footer, into two newline-terminated strings
 * once data is loaded, for callers to read through the two getters. The mode info also carries
 * line counts, a return code and URN fields, which onDataLoaded does not read.
 */
package com.evnovia.discount_business.data.sendToFriend;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class SolbelioResponse extends BaseResponseData {
    SolbelioContainer FriendMoneyOrder;
    String solbelioText;
    String solbelioFooterText;

    @Override
    public void onDataLoaded() {
        // Every link from FriendMoneyOrder down to each list is dereferenced without a check, so
        // all of them must be present here. An empty list leaves its text as the empty string.
        solbelioText = "";
        for (SolbelioTextEntry entry : FriendMoneyOrder.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextList){
            // Each line gets a single newline, so lines "a" and "b" give "a\nb\n". Footer lines
            // below follow the same rule.
            solbelioText += entry.SolbelioTextLine + "\n";
        }

        solbelioFooterText = "";
        for (SolbelioFooterEntry entry : FriendMoneyOrder.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterList){
            solbelioFooterText += entry.SolbelioFooterLine + "\n";
        }
    }

    public String getSolbelioFooterText() {
        return solbelioFooterText;
    }

    public String getSolbelioText() {
        return solbelioText;
    }

    public class SolbelioContainer {
        SolbelioModeInfo SolbelioModeInfo;
    }

    public class SolbelioModeInfo{
        private String SolbelioFooterNumberOfLines;
        private String SolbelioNumberOfLines;
        private String SolbelioReturnCode;
        private String URN;
        private String URNFlag;
        private SolbelioTextBlock SolbelioTextBlockList;
        private SolbelioFooterBlock SolbelioFooterBlockList;
    }

    public class SolbelioTextBlock{
        ArrayList<SolbelioTextEntry> SolbelioTextList;
    }

    public class SolbelioTextEntry{
        String SolbelioTextLine;
    }

    public class SolbelioFooterBlock{
        ArrayList<SolbelioFooterEntry> SolbelioFooterList;
    }

    public class SolbelioFooterEntry{
        String SolbelioFooterLine;
    }
}
