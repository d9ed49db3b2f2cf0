/*
 * Carries the front and back images of a check in two forms: Base64 text inside a nested
 * CheckImage, and decoded byte arrays. The constructor fills both forms at once. onDataLoaded
 * rebuilds the byte arrays from whatever CheckImage holds at that moment, so the decoded bytes
 * match the text only after that call.
 */
package com.evnovia.discount_business.data.loans;

import android.util.Base64;

import com.evnovia.discount_business.data.BaseResponseData;

public class CheckImageData extends BaseResponseData{
    private CheckImage CheckImage;
    private byte[] decodedFrontalImage;
    private byte[] decodedBackImage;

    public CheckImageData(String frontalImage, String backImage) {
        CheckImage = new CheckImage();
        CheckImage.setBackCheckImage(backImage);
        CheckImage.setFrontalCheckImage(frontalImage);
        // Android's Base64.decode throws IllegalArgumentException on malformed input, so a bad
        // image string makes construction fail.
        decodedFrontalImage = Base64.decode(frontalImage, Base64.DEFAULT);
        decodedBackImage = Base64.decode(backImage, Base64.DEFAULT);
    }

    public CheckImage getCheckImage() {
        return CheckImage;
    }

    public byte[] getDecodedBackImage() {
        return decodedBackImage;
    }

    public byte[] getDecodedFrontalImage() {
        return decodedFrontalImage;
    }

    @Override
    public void onDataLoaded()
    {
        decodedFrontalImage = Base64.decode(getCheckImage().getFrontalCheckImage(),Base64.DEFAULT);
        decodedBackImage = Base64.decode(getCheckImage().getBackCheckImage(),Base64.DEFAULT);
    }

    /**
     * Replacing CheckImage leaves the decoded arrays alone; they keep the previous images until
     * onDataLoaded runs again.
     */
    public void setCheckImage(CheckImage checkImage) {
        CheckImage = checkImage;
    }

    public static class CheckImage {
        private String BackCheckImage;
        private String FrontalCheckImage;

        public String getBackCheckImage() {
            return BackCheckImage;
        }

        public String getFrontalCheckImage() {
            return FrontalCheckImage;
        }

        public void setBackCheckImage(String backCheckImage) {
            BackCheckImage = backCheckImage;
        }

        public void setFrontalCheckImage(String frontalCheckImage) {
            FrontalCheckImage = frontalCheckImage;
        }
    }
}
