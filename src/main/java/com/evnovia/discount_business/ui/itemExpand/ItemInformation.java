/*
 * Holds one row of detail for an expanded item. Its constructors fill different subsets of the
 * fields: a title and value, optionally with a subtitle; free text; a list of lines; or a
 * title-only header. Fields a constructor does not set stay null or false. Rows are Parcelable,
 * with writeToParcel and the Parcel constructor sharing one field order, and the click listener is
 * not written, so a restored row has a null listener.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class ItemInformation implements Parcelable {

	private String title;
	private CharSequence value;
	private CharSequence text;
	private ArrayList<CharSequence> lines;
	private boolean highlighted;
	private View.OnClickListener clickListener;
	/**
	 * Only the title-only constructor and parcel reading set this to true.
	 */
	private boolean header = false;
	private String subtitle;

	public ItemInformation(String title, CharSequence value, boolean highlight, View.OnClickListener clickListener) {

		this.title = title;
		this.value = value;
		this.highlighted = highlight;
		this.clickListener = clickListener;
		this.subtitle = null;

	}

	public ItemInformation(String title, CharSequence value, boolean highlight, String subtitle, View.OnClickListener clickListener) {

		this.title = title;
		this.value = value;
		this.highlighted = highlight;
		this.clickListener = clickListener;
		this.subtitle = subtitle;

	}

	/**
	 * A text-only row has no title or value, and highlighted stays false.
	 */
	public ItemInformation(CharSequence text, View.OnClickListener clickListener) {
		this.text = text;
		this.clickListener = clickListener;
	}

	/**
	 * Multi-line rows store the given list itself in lines, leaving value null.
	 */
	public ItemInformation(String title, ArrayList<CharSequence> lines, boolean highlighted, View.OnClickListener clickListener) {
		this.title = title;
		this.lines = lines;
		this.highlighted = highlighted;
		this.clickListener = clickListener;
		this.subtitle = null;
	}

	/**
	 * A header row holds only a title. The header flag is parcelled along with the other fields.
	 */
	public ItemInformation(String title) {
		this.title = title;
		header = true;
		this.subtitle = null;
	}

	/**
	 * Field order must match writeToParcel: highlighted, title, value, text, lines flag and list,
	 * subtitle, header.
	 */
	protected ItemInformation(Parcel in) {
		highlighted = in.readByte() != 0x00;
		title = in.readString();
		value = (CharSequence) in.readValue(CharSequence.class.getClassLoader());
		text = (CharSequence) in.readValue(CharSequence.class.getClassLoader());
		// A 0x01 flag means a list was written, possibly empty; 0x00 restores null.
		if (in.readByte() == 0x01) {
			lines = new ArrayList<>();
			in.readList(lines, CharSequence.class.getClassLoader());
		} else {
			lines = null;
		}
		subtitle = in.readString();
		header = in.readByte() != 0x00;
	}

	public String getSubtitle(){
		return this.subtitle;
	}

	public CharSequence getText() {
		return text;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public CharSequence getValue() {
		return value;
	}

	public ArrayList<CharSequence> getLines() {
		return lines;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public boolean isHeader() {
		return header;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as single bytes, 0x01 for true and 0x00 for false, and read back as
		// nonzero meaning true.
		dest.writeByte((byte) (this.highlighted ? 0x01 : 0x00));
		dest.writeString(this.title);
		dest.writeValue(this.value);
		dest.writeValue(this.text);
		if (lines == null) {
			dest.writeByte((byte) 0x00);
		} else {
			dest.writeByte((byte) 0x01);
			dest.writeList(lines);
		}
		dest.writeString(this.subtitle);
		dest.writeByte((byte) (this.header ? 0x01 : 0x00));
	}



	public static final Creator<ItemInformation> CREATOR = new Creator<ItemInformation>() {
		@Override
		public ItemInformation createFromParcel(Parcel source) {
			return new ItemInformation(source);
		}

		@Override
		public ItemInformation[] newArray(int size) {
			return new ItemInformation[size];
		}
	};
}
