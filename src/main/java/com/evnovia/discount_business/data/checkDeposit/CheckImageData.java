/*
 * Bundles one check's identifying line fields and amount with a front and a back image, each image
 * being a CheckImage of four strings. Everything is set by the constructors and no getters exist,
 * so the values can be read back only through reflection.
 */
package com.evnovia.discount_business.data.checkDeposit;

import app.format.FormatUtils;

public class CheckImageData {
    private String CheckID;
    private String LineAccountNum;
    private String LineBranchCode;
    private String LineBankCode;
    private String LineCheckNum;

    private String CheckAmount;
    private CheckImage FrontSideCheckImage;
    private CheckImage BackSideCheckImage;


    public CheckImageData(String checkID, String lineAccountNum, String lineBranchCode, String lineBankCode, String lineCheckNum, String checkAmount, CheckImage frontSideCheckImage, CheckImage backSideCheckImage) {
        CheckID = checkID;
        LineAccountNum = lineAccountNum;
        LineBranchCode = lineBranchCode;
        // The bank code is stored as passed, without any padding.
        LineBankCode = lineBankCode;
        LineCheckNum = lineCheckNum;
        // The amount is replaced by the result of FormatUtils.setDecimalsWithTrim before it is
        // stored.
        CheckAmount = FormatUtils.setDecimalsWithTrim(checkAmount);
        FrontSideCheckImage = frontSideCheckImage;
        BackSideCheckImage = backSideCheckImage;
    }

    /**
     * Static nested type, so images can be created without an enclosing CheckImageData instance.
     */
    public static class CheckImage {
        private String CheckImageColor;
        private String CheckImageFileSize;
        private String CheckImageFileName;
        private String CheckImageFile;

        public CheckImage(String checkImageColor, String checkImageFileSize, String checkImageFileName, String checkImageFile) {
            CheckImageColor = checkImageColor;
            CheckImageFileSize = checkImageFileSize;
            CheckImageFileName = checkImageFileName;
            CheckImageFile = checkImageFile;
        }
    }
}
