/*
 * Holds the banner records of a server response and exposes them as a Java Collection by
 * forwarding every Collection method to one private ArrayList, plus an indexed get. Each
 * BannerEntity stores a banner's text, link, date and targeting fields as strings together with a
 * list of image size variants, and can be written to and rebuilt from an Android Parcel.
 * getUrl(int) picks the image variant for a screen density: an exact match for the preferred size,
 * then the alternate size, then the widest remaining image. FieldMobileBannerImgEntity keeps width
 * and height as strings and turns unparsable values into 0 when read.
 */
package com.evnovia.discount_business.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BannersData extends BaseResponseData implements Collection<BannersData.BannerEntity>
{
    /**
     * Width and height in pixels, read as [0] and [1] by getUrl. The larger size is exactly 1.5
     * times the smaller in both dimensions (870/580, 300/200), the same ratio as xxhdpi to xhdpi
     * density (480/320).
     */
    static final int[] SIZE_OFFERS_XHDPI = {580, 200};
    static final int[] SIZE_OFFERS_XXHDPI = {870, 300};

    /**
     * Only store behind every Collection method; ArrayList keeps insertion order and accepts
     * duplicates and null, so add always returns true.
     */
    private List<BannerEntity> banners = new ArrayList<>();

    @Override
    public boolean addAll(Collection<? extends BannerEntity> collection)
    {
        return banners.addAll(collection);
    }

    @Override
    public void clear()
    {
        banners.clear();
    }

    @Override
    public boolean contains(Object o)
    {
        // BannerEntity does not override equals, so contains, remove, removeAll and retainAll
        // match only the same instance, never a different entity with equal fields.
        return banners.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection)
    {
        return banners.containsAll(collection);
    }

    /**
     * Not part of Collection; throws IndexOutOfBoundsException for an index outside 0 to size() -
     * 1.
     */
    public BannerEntity get(int index)
    {
        return banners.get(index);
    }

    @Override
    public boolean isEmpty()
    {
        return banners.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<BannerEntity> iterator()
    {
        // The iterator is the list's own, so its remove changes this collection, and adding or
        // removing through this object during iteration makes it throw
        // ConcurrentModificationException.
        return banners.iterator();
    }

    @Override
    public boolean remove(Object o)
    {
        // Removes only the first occurrence when the same instance was added more than once.
        return banners.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        return banners.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection)
    {
        return banners.retainAll(collection);
    }

    @Override
    public int size()
    {
        return banners.size();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        // Returns a new array, so changing it leaves the collection untouched.
        return banners.toArray();
    }

    @Override
    public boolean add(BannerEntity bannerEntity)
    {
        return banners.add(bannerEntity);
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] ts) {
        // If ts is large enough it is filled and the slot after the last element is set to null;
        // otherwise a new array of ts's runtime type is returned.
        return banners.toArray(ts);
    }

    /**
     * One banner as received from the server; apart from bannerId and the image list every field
     * is a string, and the class stores dates, versions and priorities without parsing or checking
     * them.
     */
    public static class BannerEntity implements Parcelable
    {
        private BigDecimal bannerId;
        private String field_androidversion;
        private String field_bannerlinkwebview;
        private String field_iosversion;
        private String field_last_update;
        private String field_textfortextbanner;
        private String field_textfortextbannerX;
        private String field_google_script_body;
        private String field_iconfortextbanner;
        private String field_linkfortextbanner;
        private String field_linktitlefortextbanner;
        private String field_mobile_banner_end_date;
        private String field_mobile_banner_end_dateX;
        private String field_mobile_banner_name;
        private String field_mobile_banner_priority;
        private String field_mobile_banner_start_date;
        private String field_mobile_banner_start_dateX;
        private String field_page_param;
        private String field_titlefortextbanner;
        private String field_ui_type;

        private String field_androidapplicationversion;

        private String field_iosapplicationversion;

        private String field_banner_action;

        private String field_banner_type;

        private String field_devicecapabilities;

        private String field_page_code;

        private String field_platform;

        private String field_subjectcode;

        private String field_texttospeech;
        private String field_extendedinfo;

        private String field_extendedinfoX;

        private String field_linktypefortextbanner;

        /**
         * Size variants of the banner image that getUrl chooses from; null on an entity made with
         * the no-argument constructor until something assigns it.
         */
        private List<FieldMobileBannerImgEntity> field_mobile_banner_img;

        private String OfferCode;

        private String treatmentCode;

        public List<FieldMobileBannerImgEntity> getField_mobile_banner_img()
        {
            return field_mobile_banner_img;
        }

        public BigDecimal getBannerId()
        {
            return bannerId;
        }

        public String getField_androidapplicationversion() {
            return field_androidapplicationversion;
        }

        public String getField_androidversion() {
            return field_androidversion;
        }

        public String getField_banner_action() {
            return field_banner_action;
        }

        public String getField_banner_type() {
            return field_banner_type;
        }

        public String getField_bannerlinkwebview() {
            return field_bannerlinkwebview;
        }

        public String getField_devicecapabilities() {
            return field_devicecapabilities;
        }

        public String getField_extendedinfo() {
            return field_extendedinfo;
        }

        public String getField_extendedinfoX() {
            return field_extendedinfoX;
        }

        public String getField_google_script_body() {
            return field_google_script_body;
        }

        public String getField_iconfortextbanner() {
            return field_iconfortextbanner;
        }

        public String getField_iosapplicationversion() {
            return field_iosapplicationversion;
        }

        public String getField_iosversion() {
            return field_iosversion;
        }

        public String getField_last_update() {
            return field_last_update;
        }

        public String getField_linkfortextbanner() {
            return field_linkfortextbanner;
        }

        public String getField_linktitlefortextbanner() {
            return field_linktitlefortextbanner;
        }

        public String getField_linktypefortextbanner() {
            return field_linktypefortextbanner;
        }

        public String getField_mobile_banner_end_date() {
            return field_mobile_banner_end_date;
        }

        public String getField_mobile_banner_end_dateX() {
            return field_mobile_banner_end_dateX;
        }

        public String getField_mobile_banner_name() {
            return field_mobile_banner_name;
        }

        public String getField_mobile_banner_priority() {
            return field_mobile_banner_priority;
        }

        public String getField_mobile_banner_start_date() {
            return field_mobile_banner_start_date;
        }

        public String getField_mobile_banner_start_dateX() {
            return field_mobile_banner_start_dateX;
        }

        public String getField_page_code() {
            return field_page_code;
        }

        public String getField_page_param() {
            return field_page_param;
        }

        public String getField_platform() {
            return field_platform;
        }

        public String getField_subjectcode() {
            return field_subjectcode;
        }

        public String getField_textfortextbanner() {
            return field_textfortextbanner;
        }

        public String getField_textfortextbannerX() {
            return field_textfortextbannerX;
        }

        public String getField_texttospeech() {
            return field_texttospeech;
        }

        public String getField_titlefortextbanner() {
            return field_titlefortextbanner;
        }

        public String getField_ui_type() {
            return field_ui_type;
        }

        public String getOfferCode() {
            return OfferCode;
        }

        public String getTreatmentCode() {
            return treatmentCode;
        }

        /**
         * Only these four fields have setters; within this class the other fields are assigned
         * only by the Parcel constructor.
         */
        public void setField_banner_type(String field_banner_type) {
            this.field_banner_type = field_banner_type;
        }

        public void setField_mobile_banner_priority(String field_mobile_banner_priority) {
            this.field_mobile_banner_priority = field_mobile_banner_priority;
        }

        public void setOfferCode(String OfferCode) {
            this.OfferCode = OfferCode;
        }

        public void setTreatmentCode(String treatmentCode) {
            this.treatmentCode = treatmentCode;
        }

        /**
         * Chooses one image in a single pass: an exact dpi1 match wins at once and stops the loop;
         * otherwise it remembers the last exact dpi2 match and, among the remaining images, the
         * widest one. The fallback order is dpi1 match, dpi2 match, widest. Example: with dpi1
         * 870x300, dpi2 580x200 and images 580x200 and 1200x400, nothing matches dpi1, so 580x200
         * is returned even though 1200x400 is wider.
         */
        private URL getUrl(int[] dpi1, int[] dpi2)
        {
            List<FieldMobileBannerImgEntity> imgEntityList = getField_mobile_banner_img();
            // Null and empty lists both give null.
            if (imgEntityList == null || imgEntityList.isEmpty())
                return null;

            FieldMobileBannerImgEntity imgEntity = null, capacityImg= null, maxImg = null;
            for (FieldMobileBannerImgEntity img : imgEntityList)
            {
                if (img.getWidth() == dpi1[0] && img.getHeight() == dpi1[1])
                {
                    imgEntity = img;
                    break;
                }
                // Images matching dpi2 never compete for the widest-image slot.
                if (img.getWidth() == dpi2[0] && img.getHeight() == dpi2[1])
                {
                    capacityImg = img;
                }
                else
                {
                    // The strict comparison keeps the earlier of equally wide images; an image
                    // with an unparsable width counts as width 0.
                    if (maxImg == null || maxImg.getWidth() < img.getWidth())
                        maxImg = img;
                }
            }
            if (imgEntity == null)
            {
                if (capacityImg == null)
                {
                    imgEntity = maxImg;
                }
                else
                    imgEntity = capacityImg;
            }
            // With a non-empty list each image lands in one of the three picks, so one of them is
            // always set by now.
            if (imgEntity != null)
            {
                try
                {
                    // A null or malformed url string makes the URL constructor throw; the
                    // exception is printed and null is returned without trying another image.
                    return new URL(imgEntity.getUrl());
                }
                catch (Exception pe)
                {
                    pe.printStackTrace();
                }
            }
            return null;
        }

        /**
         * A density up to 320 prefers the smaller 580x200 size and falls back to 870x300. Above
         * 320, the order is reversed.
         */
        public URL getUrl(int densityDpi)
        {
            if (densityDpi <= DisplayMetrics.DENSITY_XHIGH)
                return getUrl(SIZE_OFFERS_XHDPI, SIZE_OFFERS_XXHDPI);
            else
                return getUrl(SIZE_OFFERS_XXHDPI, SIZE_OFFERS_XHDPI);
        }

        /**
         * All fields start null, including the image list, which getUrl then treats as having no
         * images.
         */
        public BannerEntity() {}

        @Override
        public int describeContents()
        {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // A Parcel stores no field names, so this write order must match the read order in the
            // Parcel constructor exactly; adding, removing or moving a field on one side shifts
            // every later read. bannerId goes through writeSerializable because BigDecimal is
            // Serializable, not Parcelable.
            dest.writeSerializable(this.bannerId);
            dest.writeString(this.field_androidversion);
            dest.writeString(this.field_bannerlinkwebview);
            dest.writeString(this.field_iosversion);
            dest.writeString(this.field_last_update);
            dest.writeString(this.field_textfortextbanner);
            dest.writeString(this.field_textfortextbannerX);
            dest.writeString(this.field_google_script_body);
            dest.writeString(this.field_iconfortextbanner);
            dest.writeString(this.field_linkfortextbanner);
            dest.writeString(this.field_linktitlefortextbanner);
            dest.writeString(this.field_mobile_banner_end_date);
            dest.writeString(this.field_mobile_banner_end_dateX);
            dest.writeString(this.field_mobile_banner_name);
            dest.writeString(this.field_mobile_banner_priority);
            dest.writeString(this.field_mobile_banner_start_date);
            dest.writeString(this.field_mobile_banner_start_dateX);
            dest.writeString(this.field_page_param);
            dest.writeString(this.field_titlefortextbanner);
            dest.writeString(this.field_ui_type);
            dest.writeString(this.field_androidapplicationversion);
            dest.writeString(this.field_iosapplicationversion);
            dest.writeString(this.field_banner_action);
            dest.writeString(this.field_banner_type);
            dest.writeString(this.field_devicecapabilities);
            dest.writeString(this.field_page_code);
            dest.writeString(this.field_platform);
            dest.writeString(this.field_subjectcode);
            dest.writeString(this.field_texttospeech);
            dest.writeString(this.field_extendedinfo);
            dest.writeString(this.field_extendedinfoX);
            dest.writeString(this.field_linktypefortextbanner);
            // Each image is written as a Parcelable value tagged with its class name, which is why
            // readList needs a class loader that can find FieldMobileBannerImgEntity.
            dest.writeList(this.field_mobile_banner_img);
        }

        protected BannerEntity(Parcel in) {
            // The cast matches the writeSerializable call in writeToParcel.
            this.bannerId = (BigDecimal) in.readSerializable();
            this.field_androidversion = in.readString();
            this.field_bannerlinkwebview = in.readString();
            this.field_iosversion = in.readString();
            this.field_last_update = in.readString();
            this.field_textfortextbanner = in.readString();
            this.field_textfortextbannerX = in.readString();
            this.field_google_script_body = in.readString();
            this.field_iconfortextbanner = in.readString();
            this.field_linkfortextbanner = in.readString();
            this.field_linktitlefortextbanner = in.readString();
            this.field_mobile_banner_end_date = in.readString();
            this.field_mobile_banner_end_dateX = in.readString();
            this.field_mobile_banner_name = in.readString();
            this.field_mobile_banner_priority = in.readString();
            this.field_mobile_banner_start_date = in.readString();
            this.field_mobile_banner_start_dateX = in.readString();
            this.field_page_param = in.readString();
            this.field_titlefortextbanner = in.readString();
            this.field_ui_type = in.readString();
            this.field_androidapplicationversion = in.readString();
            this.field_iosapplicationversion = in.readString();
            this.field_banner_action = in.readString();
            this.field_banner_type = in.readString();
            this.field_devicecapabilities = in.readString();
            this.field_page_code = in.readString();
            this.field_platform = in.readString();
            this.field_subjectcode = in.readString();
            this.field_texttospeech = in.readString();
            this.field_extendedinfo = in.readString();
            this.field_extendedinfoX = in.readString();
            this.field_linktypefortextbanner = in.readString();
            // A fresh list is always created before reading, so an entity rebuilt from a Parcel
            // never has a null image list even when the sender's was null; getUrl handles both the
            // same way.
            this.field_mobile_banner_img = new ArrayList<>();
            in.readList(this.field_mobile_banner_img, FieldMobileBannerImgEntity.class.getClassLoader());
        }

        /**
         * Android looks up this public static CREATOR field to rebuild entities from a Parcel;
         * newArray supplies typed arrays for bulk reads.
         */
        public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
            @Override
            public BannerEntity createFromParcel(Parcel source) {
                return new BannerEntity(source);
            }

            @Override
            public BannerEntity[] newArray(int size) {
                return new BannerEntity[size];
            }
        };
    }

    /**
     * One size variant of a banner image; width and height stay strings and are parsed again on
     * every getWidth or getHeight call.
     */
    public static class FieldMobileBannerImgEntity implements Parcelable
    {
        private String width;
        private String height;
        private String url;

        public FieldMobileBannerImgEntity() {}

        /**
         * Returns 0 when height is null or not a plain integer, for example "200px"; 0 never
         * equals a size constant, so such an image can be picked only through the widest-image
         * fallback.
         */
        public int getHeight()
        {
            try
            {
                return Integer.parseInt(height);
            }
            catch (Exception ex)
            {
                return 0;
            }
        }

        public String getUrl()
        {
            return url;
        }

        /**
         * Same rule as getHeight: null or non-numeric text gives 0.
         */
        public int getWidth()
        {
            try
            {
                return Integer.parseInt(width);
            }
            catch (Exception ex)
            {
                return 0;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order width, height, url must match the Parcel constructor.
            dest.writeString(this.width);
            dest.writeString(this.height);
            dest.writeString(this.url);
        }

        protected FieldMobileBannerImgEntity(Parcel in) {
            this.width = in.readString();
            this.height = in.readString();
            this.url = in.readString();
        }

        /**
         * Found through the class loader passed to readList in BannerEntity's Parcel constructor,
         * and also usable for direct Parcel reads.
         */
        public static final Creator<FieldMobileBannerImgEntity> CREATOR = new Creator<FieldMobileBannerImgEntity>() {
            @Override
            public FieldMobileBannerImgEntity createFromParcel(Parcel source) {
                return new FieldMobileBannerImgEntity(source);
            }

            @Override
            public FieldMobileBannerImgEntity[] newArray(int size) {
                return new FieldMobileBannerImgEntity[size];
            }
        };
    }
}
