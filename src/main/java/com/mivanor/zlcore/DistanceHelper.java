package com.mivanor.zlcore;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A helper class meant to convert between distance systems. 
 */
public class DistanceHelper {
	private static final double CM_PER_METER = 100;
	private static final double CM_PER_INCH = 2.54;
	private static final double INCH_PER_FT = 12;
	private static final double FT_PER_MILE = 5280;
	private static final double METER_PER_KM = 1000;

	/**
	 * An enum describing the different types of measurements that can be made based on a certain
	 * number of meters. This represents the different systems of measurement, ranging from metric
	 * to imperial. 
	 */
	public static enum DistanceType {
		FEET, METERS, MILES, KILOMETERS 
	}
	
	private static final String FOOT = "ft";
	private static final String INCH = "in";
	private static final String METER = "m";
	private static final String MILE = "mi";
	private static final String KILOMETER = "km";
	
	/**
	 * Converts through centimetres and inches. For example, 1609.344 m gives 160934.4 cm, then
	 * 63360 in, which is exactly 1 mile.
	 */
	public static double distanceIn(double distanceInMeters, DistanceType desiredType) {
		switch (desiredType) {
		case FEET:
			return ((distanceInMeters * CM_PER_METER) / CM_PER_INCH) / INCH_PER_FT;
		case METERS:
			return distanceInMeters;
		case MILES:
			// 5280 * 12
			return ((distanceInMeters * CM_PER_METER) / CM_PER_INCH) / (FT_PER_MILE * INCH_PER_FT);
		case KILOMETERS:
			return distanceInMeters / METER_PER_KM;
		default:
			break;
		}
		
		// Reached only if a constant has no case above; the result is then 0.
		return 0;
	}
	
	/**
	 * A method to return the localized string representation for a particular distance, in the
	 * distance measurement that the user's locale dictates. This method only handles two cases
	 * at this time: <code>Locale.US</code> and <code>*</code>. The <code>*</code> case means 
	 * we return kilometers.
	 * 
	 * @param distanceInMeters The distance in meters.
	 * @param userLocale The locale deciding between miles and kilometers.
	 * @return The formatted distance followed by its unit.
	 */
	public static String localizedDistance(double distanceInMeters, Locale userLocale) {
		DistanceType defaultType = DistanceType.KILOMETERS;
		String defaultTypeString = KILOMETER;
		// Only a locale equal to Locale.US gets miles; every other locale, including other English
		// ones, gets kilometres.
		if (userLocale.equals(Locale.US)) {
			defaultType = DistanceType.MILES;
			defaultTypeString = MILE;
		}
		
		double result = DistanceHelper.distanceIn(distanceInMeters, defaultType);
		// The digits follow the default locale's NumberFormat, which keeps at most three fraction
		// digits. For example, 1.23456 km prints as "1.235 km" in an English default locale.
		return String.format("%s %s", NumberFormat.getInstance().format(result), defaultTypeString);
	}
}
