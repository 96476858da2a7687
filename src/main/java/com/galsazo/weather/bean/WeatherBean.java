/*
 * Holds a multi-day weather forecast as plain String properties, grouped into seven slots whose
 * names start with One through Seven, plus one returnStatus string. Each slot carries the same
 * eleven properties: temperature, day and night weather text and codes, weekday, day and night air
 * temperature, day and night wind direction, and YbZhouQi. Every getter returns its field
 * unchanged and every setter overwrites it, with no validation, conversion or cross-field update.
 * The bean therefore needs no particular order of calls, and its only state is its fields plus
 * whatever it inherits from WeatherBeanKey.
 */
package com.galsazo.weather.bean;

import com.galsazo.weather.key.WeatherBeanKey;

/**
 * One instance carries whatever WeatherBeanKey declares together with the forecast fields below.
 * No constructor is declared, so the implicit no-argument one runs and calls super(), and every
 * field declared here starts as null.
 */
public class WeatherBean extends WeatherBeanKey{
  /**
   * Slot One's fields are spread across the class: these three sit at the top, oneYbZhouQi further
   * down and the rest in the block near the end. Java resolves field names across the whole class
   * body, so where a field is declared does not affect the accessors that use it.
   */
  private String oneTemperature;
	private String oneDayWeather;
	private String oneNightWeather;
	
	/**
	 * Each YbZhouQi getter returns the stored string, or null if its setter was never called.
	 * Callers must handle null before comparing or parsing the value.
	 */
	public String getOneYbZhouQi() {
		return oneYbZhouQi;
	}
	/**
	 * Setters store the reference exactly as passed. A null, an empty string or surrounding
	 * whitespace all survive unchanged, and a later call simply replaces the earlier value.
	 */
	public void setOneYbZhouQi(String oneYbZhouQi) {
		this.oneYbZhouQi = oneYbZhouQi;
	}
	public String getTwoYbZhouQi() {
		return twoYbZhouQi;
	}
	public void setTwoYbZhouQi(String twoYbZhouQi) {
		this.twoYbZhouQi = twoYbZhouQi;
	}
	public String getThreeYbZhouQi() {
		return threeYbZhouQi;
	}
	public void setThreeYbZhouQi(String threeYbZhouQi) {
		this.threeYbZhouQi = threeYbZhouQi;
	}
	public String getFourYbZhouQi() {
		return fourYbZhouQi;
	}
	public void setFourYbZhouQi(String fourYbZhouQi) {
		this.fourYbZhouQi = fourYbZhouQi;
	}
	public String getFiveYbZhouQi() {
		return fiveYbZhouQi;
	}
	public void setFiveYbZhouQi(String fiveYbZhouQi) {
		this.fiveYbZhouQi = fiveYbZhouQi;
	}
	public String getSixYbZhouQi() {
		return sixYbZhouQi;
	}
	public void setSixYbZhouQi(String sixYbZhouQi) {
		this.sixYbZhouQi = sixYbZhouQi;
	}
	public String getSevenYbZhouQi() {
		return sevenYbZhouQi;
	}
	public void setSevenYbZhouQi(String sevenYbZhouQi) {
		this.sevenYbZhouQi = sevenYbZhouQi;
	}
	/**
	 * These are the seven YbZhouQi fields, one per slot. Nothing here ties one slot's value to
	 * another's, so each must be set separately.
	 */
	private String oneYbZhouQi;
	private String twoYbZhouQi;
	private String threeYbZhouQi;
	private String fourYbZhouQi;
	private String fiveYbZhouQi;
	private String sixYbZhouQi;
	private String sevenYbZhouQi;
	/**
	 * Temperature is kept as a String, so a reading of 23 is stored as the text "23". Sorting or
	 * comparing slots needs parsing first, because string order puts "9" after "23", since '9'
	 * compares greater than '2'.
	 */
	public String getOneTemperature() {
		return oneTemperature;
	}
	public void setOneTemperature(String oneTemperature) {
		this.oneTemperature = oneTemperature;
	}
	public String getTwoTemperature() {
		return twoTemperature;
	}
	public void setTwoTemperature(String twoTemperature) {
		this.twoTemperature = twoTemperature;
	}
	/**
	 * DayWeather and NightWeather are separate properties. Setting one leaves the other untouched,
	 * so a slot can hold day text while its night text is still null.
	 */
	public String getOneDayWeather() {
		return oneDayWeather;
	}
	public void setOneDayWeather(String oneDayWeather) {
		this.oneDayWeather = oneDayWeather;
	}
	public String getOneNightWeather() {
		return oneNightWeather;
	}
	public void setOneNightWeather(String oneNightWeather) {
		this.oneNightWeather = oneNightWeather;
	}
	public String getTwoDayWeather() {
		return twoDayWeather;
	}
	public void setTwoDayWeather(String twoDayWeather) {
		this.twoDayWeather = twoDayWeather;
	}
	public String getTwoNightWeather() {
		return twoNightWeather;
	}
	public void setTwoNightWeather(String twoNightWeather) {
		this.twoNightWeather = twoNightWeather;
	}
	/**
	 * The weather code fields sit beside the DayWeather and NightWeather text, but this class
	 * never checks that code and text agree. Whatever fills the bean must set both when both are
	 * needed.
	 */
	public String getOneNightWeatherCode() {
		return oneNightWeatherCode;
	}
	public void setOneNightWeatherCode(String oneNightWeatherCode) {
		this.oneNightWeatherCode = oneNightWeatherCode;
	}
	public String getOneDayWeatherCode() {
		return oneDayWeatherCode;
	}
	public void setOneDayWeatherCode(String oneDayWeatherCode) {
		this.oneDayWeatherCode = oneDayWeatherCode;
	}
	/**
	 * WeekDay is a free string per slot. Slots are not ordered or looked up by it; only the One to
	 * Seven prefix decides which accessor a value goes through.
	 */
	public String getOneWeekDay() {
		return oneWeekDay;
	}
	public void setOneWeekDay(String oneWeekDay) {
		this.oneWeekDay = oneWeekDay;
	}
	/**
	 * NightAirTemp and DayAirTemp exist beside Temperature with no link between them. Writing
	 * DayAirTemp does not update Temperature, nor does writing Temperature update DayAirTemp.
	 */
	public String getOneNightAirTemp() {
		return oneNightAirTemp;
	}
	public void setOneNightAirTemp(String oneNightAirTemp) {
		this.oneNightAirTemp = oneNightAirTemp;
	}
	public String getOneDayAirTemp() {
		return oneDayAirTemp;
	}
	public void setOneDayAirTemp(String oneDayAirTemp) {
		this.oneDayAirTemp = oneDayAirTemp;
	}
	/**
	 * Wind direction is stored as text for each half of the day. Like every other property it has
	 * no default and reads back as null until set.
	 */
	public String getOneDayWindDir() {
		return oneDayWindDir;
	}
	public void setOneDayWindDir(String oneDayWindDir) {
		this.oneDayWindDir = oneDayWindDir;
	}
	public String getOneNightWindDir() {
		return oneNightWindDir;
	}
	public void setOneNightWindDir(String oneNightWindDir) {
		this.oneNightWindDir = oneNightWindDir;
	}
	/**
	 * Slot Two mirrors slot One property for property, so code that maps slot One can be reused by
	 * swapping the prefix. The same holds for slots Three to Seven.
	 */
	public String getTwoNightWeatherCode() {
		return twoNightWeatherCode;
	}
	public void setTwoNightWeatherCode(String twoNightWeatherCode) {
		this.twoNightWeatherCode = twoNightWeatherCode;
	}
	public String getTwoDayWeatherCode() {
		return twoDayWeatherCode;
	}
	public void setTwoDayWeatherCode(String twoDayWeatherCode) {
		this.twoDayWeatherCode = twoDayWeatherCode;
	}
	public String getTwoWeekDay() {
		return twoWeekDay;
	}
	public void setTwoWeekDay(String twoWeekDay) {
		this.twoWeekDay = twoWeekDay;
	}
	public String getTwoNightAirTemp() {
		return twoNightAirTemp;
	}
	public void setTwoNightAirTemp(String twoNightAirTemp) {
		this.twoNightAirTemp = twoNightAirTemp;
	}
	public String getTwoDayAirTemp() {
		return twoDayAirTemp;
	}
	public void setTwoDayAirTemp(String twoDayAirTemp) {
		this.twoDayAirTemp = twoDayAirTemp;
	}
	public String getTwoDayWindDir() {
		return twoDayWindDir;
	}
	public void setTwoDayWindDir(String twoDayWindDir) {
		this.twoDayWindDir = twoDayWindDir;
	}
	public String getTwoNightWindDir() {
		return twoNightWindDir;
	}
	public void setTwoNightWindDir(String twoNightWindDir) {
		this.twoNightWindDir = twoNightWindDir;
	}
	/**
	 * From slot Three on, each slot's accessors sit together in one run, in this order:
	 * Temperature, DayWeather, NightWeather, NightWeatherCode, DayWeatherCode, WeekDay,
	 * NightAirTemp, DayAirTemp, DayWindDir, NightWindDir. The slot's YbZhouQi pair sits with the
	 * others near the top.
	 */
	public String getThreeTemperature() {
		return threeTemperature;
	}
	public void setThreeTemperature(String threeTemperature) {
		this.threeTemperature = threeTemperature;
	}
	public String getThreeDayWeather() {
		return threeDayWeather;
	}
	public void setThreeDayWeather(String threeDayWeather) {
		this.threeDayWeather = threeDayWeather;
	}
	public String getThreeNightWeather() {
		return threeNightWeather;
	}
	public void setThreeNightWeather(String threeNightWeather) {
		this.threeNightWeather = threeNightWeather;
	}
	public String getThreeNightWeatherCode() {
		return threeNightWeatherCode;
	}
	public void setThreeNightWeatherCode(String threeNightWeatherCode) {
		this.threeNightWeatherCode = threeNightWeatherCode;
	}
	public String getThreeDayWeatherCode() {
		return threeDayWeatherCode;
	}
	public void setThreeDayWeatherCode(String threeDayWeatherCode) {
		this.threeDayWeatherCode = threeDayWeatherCode;
	}
	public String getThreeWeekDay() {
		return threeWeekDay;
	}
	public void setThreeWeekDay(String threeWeekDay) {
		this.threeWeekDay = threeWeekDay;
	}
	public String getThreeNightAirTemp() {
		return threeNightAirTemp;
	}
	public void setThreeNightAirTemp(String threeNightAirTemp) {
		this.threeNightAirTemp = threeNightAirTemp;
	}
	public String getThreeDayAirTemp() {
		return threeDayAirTemp;
	}
	public void setThreeDayAirTemp(String threeDayAirTemp) {
		this.threeDayAirTemp = threeDayAirTemp;
	}
	public String getThreeDayWindDir() {
		return threeDayWindDir;
	}
	public void setThreeDayWindDir(String threeDayWindDir) {
		this.threeDayWindDir = threeDayWindDir;
	}
	public String getThreeNightWindDir() {
		return threeNightWindDir;
	}
	public void setThreeNightWindDir(String threeNightWindDir) {
		this.threeNightWindDir = threeNightWindDir;
	}
	/**
	 * Slot Four repeats slot Three's property set and accessor order. Only the prefix differs, so
	 * a copy-and-edit that misses one prefix silently writes into the wrong slot.
	 */
	public String getFourTemperature() {
		return fourTemperature;
	}
	public void setFourTemperature(String fourTemperature) {
		this.fourTemperature = fourTemperature;
	}
	public String getFourDayWeather() {
		return fourDayWeather;
	}
	public void setFourDayWeather(String fourDayWeather) {
		this.fourDayWeather = fourDayWeather;
	}
	public String getFourNightWeather() {
		return fourNightWeather;
	}
	public void setFourNightWeather(String fourNightWeather) {
		this.fourNightWeather = fourNightWeather;
	}
	public String getFourNightWeatherCode() {
		return fourNightWeatherCode;
	}
	public void setFourNightWeatherCode(String fourNightWeatherCode) {
		this.fourNightWeatherCode = fourNightWeatherCode;
	}
	public String getFourDayWeatherCode() {
		return fourDayWeatherCode;
	}
	public void setFourDayWeatherCode(String fourDayWeatherCode) {
		this.fourDayWeatherCode = fourDayWeatherCode;
	}
	public String getFourWeekDay() {
		return fourWeekDay;
	}
	public void setFourWeekDay(String fourWeekDay) {
		this.fourWeekDay = fourWeekDay;
	}
	public String getFourNightAirTemp() {
		return fourNightAirTemp;
	}
	public void setFourNightAirTemp(String fourNightAirTemp) {
		this.fourNightAirTemp = fourNightAirTemp;
	}
	public String getFourDayAirTemp() {
		return fourDayAirTemp;
	}
	public void setFourDayAirTemp(String fourDayAirTemp) {
		this.fourDayAirTemp = fourDayAirTemp;
	}
	public String getFourDayWindDir() {
		return fourDayWindDir;
	}
	public void setFourDayWindDir(String fourDayWindDir) {
		this.fourDayWindDir = fourDayWindDir;
	}
	public String getFourNightWindDir() {
		return fourNightWindDir;
	}
	public void setFourNightWindDir(String fourNightWindDir) {
		this.fourNightWindDir = fourNightWindDir;
	}
	/**
	 * Slot Five follows the same pattern. Each setter touches only its own field, so filling slot
	 * Five leaves slots One to Four exactly as they were.
	 */
	public String getFiveTemperature() {
		return fiveTemperature;
	}
	public void setFiveTemperature(String fiveTemperature) {
		this.fiveTemperature = fiveTemperature;
	}
	public String getFiveDayWeather() {
		return fiveDayWeather;
	}
	public void setFiveDayWeather(String fiveDayWeather) {
		this.fiveDayWeather = fiveDayWeather;
	}
	public String getFiveNightWeather() {
		return fiveNightWeather;
	}
	public void setFiveNightWeather(String fiveNightWeather) {
		this.fiveNightWeather = fiveNightWeather;
	}
	public String getFiveNightWeatherCode() {
		return fiveNightWeatherCode;
	}
	public void setFiveNightWeatherCode(String fiveNightWeatherCode) {
		this.fiveNightWeatherCode = fiveNightWeatherCode;
	}
	public String getFiveDayWeatherCode() {
		return fiveDayWeatherCode;
	}
	public void setFiveDayWeatherCode(String fiveDayWeatherCode) {
		this.fiveDayWeatherCode = fiveDayWeatherCode;
	}
	public String getFiveWeekDay() {
		return fiveWeekDay;
	}
	public void setFiveWeekDay(String fiveWeekDay) {
		this.fiveWeekDay = fiveWeekDay;
	}
	public String getFiveNightAirTemp() {
		return fiveNightAirTemp;
	}
	public void setFiveNightAirTemp(String fiveNightAirTemp) {
		this.fiveNightAirTemp = fiveNightAirTemp;
	}
	public String getFiveDayAirTemp() {
		return fiveDayAirTemp;
	}
	public void setFiveDayAirTemp(String fiveDayAirTemp) {
		this.fiveDayAirTemp = fiveDayAirTemp;
	}
	public String getFiveDayWindDir() {
		return fiveDayWindDir;
	}
	public void setFiveDayWindDir(String fiveDayWindDir) {
		this.fiveDayWindDir = fiveDayWindDir;
	}
	public String getFiveNightWindDir() {
		return fiveNightWindDir;
	}
	public void setFiveNightWindDir(String fiveNightWindDir) {
		this.fiveNightWindDir = fiveNightWindDir;
	}
	/**
	 * Slot Six follows the same pattern. Unset properties in a partly filled slot read back as
	 * null, not as an empty string.
	 */
	public String getSixTemperature() {
		return sixTemperature;
	}
	public void setSixTemperature(String sixTemperature) {
		this.sixTemperature = sixTemperature;
	}
	public String getSixDayWeather() {
		return sixDayWeather;
	}
	public void setSixDayWeather(String sixDayWeather) {
		this.sixDayWeather = sixDayWeather;
	}
	public String getSixNightWeather() {
		return sixNightWeather;
	}
	public void setSixNightWeather(String sixNightWeather) {
		this.sixNightWeather = sixNightWeather;
	}
	public String getSixNightWeatherCode() {
		return sixNightWeatherCode;
	}
	public void setSixNightWeatherCode(String sixNightWeatherCode) {
		this.sixNightWeatherCode = sixNightWeatherCode;
	}
	public String getSixDayWeatherCode() {
		return sixDayWeatherCode;
	}
	public void setSixDayWeatherCode(String sixDayWeatherCode) {
		this.sixDayWeatherCode = sixDayWeatherCode;
	}
	public String getSixWeekDay() {
		return sixWeekDay;
	}
	public void setSixWeekDay(String sixWeekDay) {
		this.sixWeekDay = sixWeekDay;
	}
	public String getSixNightAirTemp() {
		return sixNightAirTemp;
	}
	public void setSixNightAirTemp(String sixNightAirTemp) {
		this.sixNightAirTemp = sixNightAirTemp;
	}
	public String getSixDayAirTemp() {
		return sixDayAirTemp;
	}
	public void setSixDayAirTemp(String sixDayAirTemp) {
		this.sixDayAirTemp = sixDayAirTemp;
	}
	public String getSixDayWindDir() {
		return sixDayWindDir;
	}
	public void setSixDayWindDir(String sixDayWindDir) {
		this.sixDayWindDir = sixDayWindDir;
	}
	public String getSixNightWindDir() {
		return sixNightWindDir;
	}
	public void setSixNightWindDir(String sixNightWindDir) {
		this.sixNightWindDir = sixNightWindDir;
	}
	/**
	 * Slot Seven is the last. Nothing indexes slots by number, so an eighth slot would need its
	 * fields, getters and setters added by hand, plus changes in every caller that maps slots by
	 * name.
	 */
	public String getSevenTemperature() {
		return sevenTemperature;
	}
	public void setSevenTemperature(String sevenTemperature) {
		this.sevenTemperature = sevenTemperature;
	}
	public String getSevenDayWeather() {
		return sevenDayWeather;
	}
	public void setSevenDayWeather(String sevenDayWeather) {
		this.sevenDayWeather = sevenDayWeather;
	}
	public String getSevenNightWeather() {
		return sevenNightWeather;
	}
	public void setSevenNightWeather(String sevenNightWeather) {
		this.sevenNightWeather = sevenNightWeather;
	}
	public String getSevenNightWeatherCode() {
		return sevenNightWeatherCode;
	}
	public void setSevenNightWeatherCode(String sevenNightWeatherCode) {
		this.sevenNightWeatherCode = sevenNightWeatherCode;
	}
	public String getSevenDayWeatherCode() {
		return sevenDayWeatherCode;
	}
	public void setSevenDayWeatherCode(String sevenDayWeatherCode) {
		this.sevenDayWeatherCode = sevenDayWeatherCode;
	}
	public String getSevenWeekDay() {
		return sevenWeekDay;
	}
	public void setSevenWeekDay(String sevenWeekDay) {
		this.sevenWeekDay = sevenWeekDay;
	}
	public String getSevenNightAirTemp() {
		return sevenNightAirTemp;
	}
	public void setSevenNightAirTemp(String sevenNightAirTemp) {
		this.sevenNightAirTemp = sevenNightAirTemp;
	}
	public String getSevenDayAirTemp() {
		return sevenDayAirTemp;
	}
	public void setSevenDayAirTemp(String sevenDayAirTemp) {
		this.sevenDayAirTemp = sevenDayAirTemp;
	}
	public String getSevenDayWindDir() {
		return sevenDayWindDir;
	}
	public void setSevenDayWindDir(String sevenDayWindDir) {
		this.sevenDayWindDir = sevenDayWindDir;
	}
	public String getSevenNightWindDir() {
		return sevenNightWindDir;
	}
	public void setSevenNightWindDir(String sevenNightWindDir) {
		this.sevenNightWindDir = sevenNightWindDir;
	}
	/**
	 * These field declarations cover slots Two to Seven and the rest of slot One. The accessor
	 * names follow the JavaBeans get/set pattern, so introspection-based tools derive property
	 * names such as twoDayWindDir from them, and renaming a field without its getter and setter
	 * would break that mapping.
	 */
	private String twoTemperature;
	private String twoDayWeather;
	private String twoNightWeather;
	private String oneNightWeatherCode;
	private String oneDayWeatherCode;
	private String oneWeekDay;
	private String oneNightAirTemp;
	private String oneDayAirTemp;
	private String oneDayWindDir;
	private String oneNightWindDir;
	private String twoNightWeatherCode;
	private String twoDayWeatherCode;
	private String twoWeekDay;
	private String twoNightAirTemp;
	private String twoDayAirTemp;
	private String twoDayWindDir;
	private String twoNightWindDir;
	private String threeTemperature;
	private String threeDayWeather;
	private String threeNightWeather;
	private String threeNightWeatherCode;
	private String threeDayWeatherCode;
	private String threeWeekDay;
	private String threeNightAirTemp;
	private String threeDayAirTemp;
	private String threeDayWindDir;
	private String threeNightWindDir;
	private String fourTemperature;
	private String fourDayWeather;
	private String fourNightWeather;
	private String fourNightWeatherCode;
	private String fourDayWeatherCode;
	private String fourWeekDay;
	private String fourNightAirTemp;
	private String fourDayAirTemp;
	private String fourDayWindDir;
	private String fourNightWindDir;
	private String fiveTemperature;
	private String fiveDayWeather;
	private String fiveNightWeather;
	private String fiveNightWeatherCode;
	private String fiveDayWeatherCode;
	private String fiveWeekDay;
	private String fiveNightAirTemp;
	private String fiveDayAirTemp;
	private String fiveDayWindDir;
	private String fiveNightWindDir;
	private String sixTemperature;
	private String sixDayWeather;
	private String sixNightWeather;
	private String sixNightWeatherCode;
	private String sixDayWeatherCode;
	private String sixWeekDay;
	private String sixNightAirTemp;
	private String sixDayAirTemp;
	private String sixDayWindDir;
	private String sixNightWindDir;
	private String sevenTemperature;
	private String sevenDayWeather;
	private String sevenNightWeather;
	private String sevenNightWeatherCode;
	private String sevenDayWeatherCode;
	private String sevenWeekDay;
	private String sevenNightAirTemp;
	private String sevenDayAirTemp;
	private String sevenDayWindDir;
	private String sevenNightWindDir;
	/**
	 * returnStatus is independent of the forecast slots. Setting it does not clear or check them,
	 * so a bean can carry a status together with whatever slot values were set earlier.
	 */
	private String returnStatus;
	/**
	 * Returns the status as last set, or null before any call to setReturnStatus.
	 */
	public String getReturnStatus() {
		return returnStatus;
	}
	/**
	 * Overwrites the status with the given reference, null included, and leaves every other field
	 * unchanged.
	 */
	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

}
