/*
 * Value object for one scrolling-tip entry. The constructor stores a city string and a CityItem,
 * and neither field has a setter. getItem hands back the stored CityItem as it is.
 */
package com.telvalin.service.ui.view;

/**
 * 滚动播报（TipView）的一条：所属城市和一对主、副文字
 */
public class CityPicker {
    private String city;
    private CityItem item;

    public CityPicker(String city, CityItem item) {
        this.city = city;
        this.item = item;
    }

    public CityItem getItem() {
        return item;
    }

    /**
     * Pair of display strings; the constructor accepts either one as null without checking.
     */
    public static class CityItem {
        private String primaryText;
        private String secondaryText;

        public CityItem(String primaryText, String secondaryText) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }

        public String getPrimaryText() {
            return primaryText;
        }

        public String getSecondaryText() {
            return secondaryText;
        }
    }
}
