/*
 * Keeps a banner entity and its bitmap in a ViewModel so they survive configuration changes, using
 * plain getters and setters and no other logic.
 */
package app.banner;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.data.BannersData;

public class BannerViewModel extends ViewModel {

    private Bitmap bitmap;
    private BannersData.BannerEntity banner;

    public BannersData.BannerEntity getBanner() {
        return banner;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBanner(BannersData.BannerEntity banner) {
        this.banner = banner;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
