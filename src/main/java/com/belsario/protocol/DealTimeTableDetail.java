/*
 * Describes one time slot in a DealTimeTable: a time description, a district id and a boxed bomb
 * flag, with a builder that fills all three on a new instance.
 */
package com.belsario.protocol;

public class DealTimeTableDetail {
	/**
	 * Boxed Boolean, so it is null unless set; unboxing it in a condition throws
	 * NullPointerException when null.
	 */
	Boolean	bomb;
	/**
	 * Primitive long; a slot built without withDistrict_id reports district id 0.
	 */
	long	district_id;

	String	time_desc;

	public Boolean getBomb() {
		return this.bomb;
	}

	public long getDistrict_id() {
		return this.district_id;
	}

	public String getTime_desc() {
		return this.time_desc;
	}

	public void setBomb(final Boolean bomb) {
		this.bomb = bomb;
	}

	public void setDistrict_id(final long district_id) {
		this.district_id = district_id;
	}

	public void setTime_desc(final String time_desc) {
		this.time_desc = time_desc;
	}

	public static class DealTimeTableDetailBuilder {

		private Boolean	bomb;
		private long	district_id;
		private String	time_desc;

		/**
		 * Copies in a different order from the field declarations, which has no effect since each
		 * assignment is independent.
		 */
		public DealTimeTableDetail build() {

			final DealTimeTableDetail Object = new DealTimeTableDetail();
			Object.time_desc = this.time_desc;
			Object.district_id = this.district_id;
			Object.bomb = this.bomb;
			return Object;
		}

		public DealTimeTableDetailBuilder withBomb(final Boolean bomb) {

			this.bomb = bomb;
			return this;
		}

		public DealTimeTableDetailBuilder withDistrict_id(final long district_id) {

			this.district_id = district_id;
			return this;
		}

		public DealTimeTableDetailBuilder withTime_desc(final String time_desc) {

			this.time_desc = time_desc;
			return this;
		}

	}

}
