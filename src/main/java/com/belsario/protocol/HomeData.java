/*
 * Holds three Carousel slots: a top list, a single middle entry and a bottom list. Plain accessors
 * read and replace each slot, and the nested builder sets them and copies the references onto a
 * new instance in build().
 */
package com.belsario.protocol;

import java.util.List;

public class HomeData {

	List<Carousel>	bottom_list;

	/**
	 * A single Carousel, not a list like the other two slots.
	 */
	Carousel	middle;

	List<Carousel>	top_list;

	public List<Carousel> getBottom_list() {
		return this.bottom_list;
	}

	public Carousel getMiddle() {
		return this.middle;
	}

	public List<Carousel> getTop_list() {
		return this.top_list;
	}

	public void setBottom_list(final List<Carousel> bottom_list) {
		this.bottom_list = bottom_list;
	}

	public void setMiddle(final Carousel middle) {
		this.middle = middle;
	}

	public void setTop_list(final List<Carousel> top_list) {
		this.top_list = top_list;
	}

	public static class HomeDataBuilder {

		private List<Carousel>	bottom_list;
		private Carousel	middle;
		private List<Carousel>	top_list;

		/**
		 * Lists are shared by reference with the builder, and any slot never set stays null in the
		 * result.
		 */
		public HomeData build() {

			final HomeData Object = new HomeData();
			Object.top_list = this.top_list;
			Object.middle = this.middle;
			Object.bottom_list = this.bottom_list;
			return Object;
		}

		public HomeDataBuilder withBottom_list(final List<Carousel> bottom_list) {

			this.bottom_list = bottom_list;
			return this;
		}

		public HomeDataBuilder withMiddle(final Carousel middle) {

			this.middle = middle;
			return this;
		}

		public HomeDataBuilder withTop_list(final List<Carousel> top_list) {

			this.top_list = top_list;
			return this;
		}

	}

}
