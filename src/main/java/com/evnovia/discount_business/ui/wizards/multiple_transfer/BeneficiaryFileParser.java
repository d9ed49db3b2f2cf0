/*
 * Reads a fixed-width text file from a content Uri on a background thread and turns its records
 * into BeneficiaryEntryBean objects. The first line must be a 128-character header; each later
 * line is parsed at fixed character offsets. Results go to a ParseCallback: onStarted, then
 * onFinished, then either onParsed with the list or onErrors with the failing record numbers. The
 * shared valid flag and the errorLines list collect failures across all lines, so a single bad
 * record makes the whole file count as invalid.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class BeneficiaryFileParser {

	/**
	 * Starts true and is only ever set to false, by the header check, by any failing record or by
	 * a read error.
	 */
	private boolean valid = true;
	private ArrayList<BeneficiaryEntryBean> beneficiaries;
	ParseCallback listener;
	private String content;
	/**
	 * Holds record numbers counted from the first line after the header, so the first record is 1.
	 * A failing header is also reported as 1.
	 */
	private ArrayList<Integer> errorLines;

	/**
	 * The stream is opened on the calling thread and parsing starts right away, so every callback
	 * except the one in the catch block runs on the new background thread.
	 */
	public BeneficiaryFileParser(Context context, Intent intent, final ParseCallback callback) {

		this.errorLines = new ArrayList<Integer>();

		Uri uri = intent.getData();

		listener = callback;
		try {

			final InputStream stream = context.getContentResolver().openInputStream(uri);
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (callback != null) {
						callback.onStarted();
					}
					if (parseStream(stream)) {
						if (callback != null) {
							callback.onFinished();
							// Reached when the header is valid and no record failed, but there are
							// no records. onErrors then gets an empty list and noBeneficiary set
							// to true.
							if(beneficiaries.size() == 0) {
								callback.onErrors(errorLines, true);
							}else {
								callback.onParsed(getBeneficiaries());
							}
						}
					} else {
						// Any failure goes here with noBeneficiary false, even if some records
						// parsed.
						if (callback != null) {
							callback.onFinished();
							callback.onErrors(errorLines, false);
						}
					}
				}
			}).start();
		} catch (FileNotFoundException e) {
			callback.onErrors(errorLines, false);
		}
	}

	/**
	 * Returns null and clears valid as soon as a checked field fails. Lines shorter than 128
	 * characters are rejected before any offset is read.
	 */
	private BeneficiaryEntryBean parseLine(String line) {
		BeneficiaryEntryBean result = new BeneficiaryEntryBean();

		String segment;

		// length has to be at least 128
		if (line.length() < 128) {
			valid = false;
			return null;
		}

		//first char is 1
		if (line.charAt(0) != '1') {
			valid = false;
			return null;
		}

		// chars 17-18 are the bank number
		try {
			// Zero-based substring offsets: 17 to 19 covers two characters.
			segment = line.substring(17, 19);
			if (isNumeric(segment)) {
				result.setBeneficiaryBank(segment);
			} else {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// next 3 chars are the branch number
		try {
			segment = line.substring(19, 22);
			if (isNumeric(segment)) {
				result.setBeneficiaryBranch(segment);
			} else {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// next 4 chars are the account type number
		try {
			segment = line.substring(22, 26);
			if (isNumeric(segment)) {
				result.setBeneficiaryAccountType(segment);
			} else {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// next 9 chars are the account number
		try {
			// Nine digits, at offsets 26 to 34.
			segment = line.substring(26, 35);
			if (isNumeric(segment)) {
				result.setBeneficiaryAccount(segment);
			} else {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// next char is 0
		try {
			segment = line.substring(35, 36);
			if (!segment.equals("0")) {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// chars 45-60 are the beneficiary name
		try {
			// Sixteen characters, at offsets 45 to 60. They are stored untrimmed and any
			// characters are accepted.
			segment = line.substring(45, 61);
			if (segment != null) {
				result.setBeneficiaryName(segment);
			} else {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// next 13 chars are the amount in agorot
		try {
			// Inserts a decimal point before the last two digits. For example, "0000000012345"
			// becomes "00000000123.45".
			segment = line.substring(61, 74);
			if (isNumeric(segment)) {
				segment = segment.substring(0, segment.length() - 2) + "."
						+ segment.substring(segment.length() - 2, segment.length());
				result.setTransferAmount(segment);
			} else {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// chars 108-125 are read but not checked
		try {
			segment = line.substring(108, 126);
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		// next 2 chars are spaces
		try {
			// Offsets 126 and 127 must be blank, since trim removes spaces.
			segment = line.substring(126, 128);
			if (segment.trim().length() != 0) {
				valid = false;
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			valid = false;
		}

		return result;
	}

	/**
	 * Each check returns false at the first mismatch. Example layout: 'K' or 'k', eight digits,
	 * two digits, six digits, then "0", "001", "0", six digits, free text, "000000", free text, 56
	 * blank characters, and "KOT" at the end.
	 */
	private boolean isValidHeader(String line) {
		// length has to be 128
		if (line.length() != 128) {
			return false;
		}

		//first char is k\K
		if (!(line.charAt(0) == 'k' || line.charAt(0) == 'K')) {
			return false;
		}

		if (!isNumeric(line.substring(1, 9))) {
			return false;
		}

		if (!isNumeric(line.substring(9, 11))) {
			return false;
		}

		if (!isNumeric(line.substring(11, 17))) {
			return false;
		}

		if (!line.substring(17, 18).equals("0")) {
			return false;
		}

		if (!line.substring(18, 21).equals("001")) {
			return false;
		}

		if (!line.substring(21, 22).equals("0")) {
			return false;
		}

		if (!isNumeric(line.substring(22, 28))) {
			return false;
		}

		// next 5 are not checked
		line.substring(28, 33);

		// next 6 are always zero
		if (!line.substring(33, 39).equals("000000")) {
			return false;
		}

		// next 30 are not checked
		line.substring(39, 69);

		// next 56 are empty
		if (line.substring(69, 125).trim().length() != 0) {
			return false;
		}

		// last 3 chars must be KOT
		if (!line.substring(125, 128).equals("KOT")) {
			return false;
		}

		return true;
	}

	/**
	 * Empty strings fail, because the pattern needs at least one digit.
	 */
	private boolean isNumeric(String s) {
		return s != null && s.matches("[0-9]+");
	}

	/**
	 * Returns the shared valid flag. A null stream, or an empty file with no lines, returns true
	 * with an empty list.
	 */
	private boolean parseStream(InputStream inputStream) {

		int i;

		// A new list is created on each call, so getBeneficiaries reflects only the latest parse.
		beneficiaries = new ArrayList<BeneficiaryEntryBean>();

		BeneficiaryEntryBean beneficiaryBean;

		if (inputStream != null) {
			String receiveString;
			InputStreamReader inputStreamReader;
			try {

				inputStreamReader = new InputStreamReader(inputStream);

				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				try {
					// Only the first line is checked as a header; if it fails, no record is read.
					if ((receiveString = bufferedReader.readLine()) != null) {
						if (isValidHeader(receiveString)) {
							i=0;
							while ((receiveString = bufferedReader.readLine()) != null) {
								i=i+1;
								beneficiaryBean = parseLine(receiveString);
								if (beneficiaryBean != null) {
									beneficiaries.add(beneficiaryBean);
									content += receiveString;
								} else {
									// Bad records are recorded and skipped, and later lines are
									// still parsed, so errorLines can list several records.
									errorLines.add(i);
								}
							}
						} else {
							errorLines.add(1);
							valid = false;
						}
					}
				} catch (Exception e) {
					valid = false;
				} finally {
					try {
						bufferedReader.close();
					} catch (Exception e) {
					}
				}
			} catch (Exception e) {
				valid = false;
			}
		}

		return valid;

	}

	public ArrayList<BeneficiaryEntryBean> getBeneficiaries() {
		return beneficiaries;
	}

	public interface ParseCallback {
		void onParsed(ArrayList<BeneficiaryEntryBean> beneficiaries);

		void onFinished();

		void onStarted();

		void onErrors(ArrayList<Integer> errorLines, boolean noBeneficiary);
	}
}
