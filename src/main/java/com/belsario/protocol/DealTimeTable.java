/*
 * Groups one day string with its list of DealTimeTableDetail time slots; the nested builder copies
 * both references into a new instance on build().
 */
package com.belsario.protocol;

import java.util.List;

public class DealTimeTable {

	String	day;

	/**
	 * A null list stays null; nothing here replaces it with an empty list, so callers iterating it
	 * must check first.
	 */
	List<DealTimeTableDetail>	times;

	public String getDay() {
		return this.day;
	}

	public List<DealTimeTableDetail> getTimes() {
		return this.times;
	}

	public void setDay(final String day) {
		this.day = day;
	}

	public void setTimes(final List<DealTimeTableDetail> times) {
		this.times = times;
	}

	public static class DealTimeTableBuilder {

		private String	day;
		private List<DealTimeTableDetail>	times;

		public DealTimeTable build() {

			final DealTimeTable Object = new DealTimeTable();
			Object.day = this.day;
			Object.times = this.times;
			return Object;
		}

		public DealTimeTableBuilder withDay(final String day) {

			this.day = day;
			return this;
		}

		public DealTimeTableBuilder withTimes(final List<DealTimeTableDetail> times) {

			this.times = times;
			return this;
		}

	}

}
