/*
 * Pairs a time string with the list of DealBrief entries that belong under it; the nested builder
 * sets both and build() copies the references onto a new instance.
 */
package com.belsario.protocol;

import java.util.List;

public class DealBriefMap {

	List<DealBrief>	deals;

	String	time;

	public List<DealBrief> getDeals() {
		return this.deals;
	}

	public String getTime() {
		return this.time;
	}

	public void setDeals(final List<DealBrief> deals) {
		this.deals = deals;
	}

	public void setTime(final String time) {
		this.time = time;
	}

	public static class DealBriefMapBuilder {

		private List<DealBrief>	deals;
		private String	time;

		/**
		 * The deals list is shared by reference with the builder, so later changes to that list
		 * show up in the built object.
		 */
		public DealBriefMap build() {

			final DealBriefMap Object = new DealBriefMap();
			Object.time = this.time;
			Object.deals = this.deals;
			return Object;
		}

		public DealBriefMapBuilder withDeals(final List<DealBrief> deals) {

			this.deals = deals;
			return this;
		}

		public DealBriefMapBuilder withTime(final String time) {

			this.time = time;
			return this;
		}

	}

}
