package com.ixriro.android.appsetting;

/**
 * One ad place (the banner or the popup) of the ads setting: which ads it shows ("type": ADMOB,
 * IXVOLIO or DISABLE), how often ("frequent": a popup every so many levels, 0 never) and, for the
 * own ads, the link a click opens.
 */
public class AdsInfo {

	public enum AdsType {
		ADMOB, IXVOLIO, DISABLE
	}

	private String type;

	private int frequent;

	private String link;

	/**
	 * The type the setting names; a missing or unknown name gives DISABLE.
	 */
	public AdsType gendAds() {
		if (type != null) {
			for (AdsType t : AdsType.values()) {
				if (t.name().equalsIgnoreCase(type.trim())) {
					return t;
				}
			}
		}
		return AdsType.DISABLE;
	}

	public int getFrequent() {
		return frequent;
	}

	public String getLink() {
		return link;
	}
}
