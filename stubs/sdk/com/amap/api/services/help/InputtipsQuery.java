/*
 * Stand-in for AMap's search SDK (a remote service needing AMap's servers and an API key): what to
 * suggest for: the typed keyword and the city (name, telephone code or adcode) the suggestions favour.
 * With setCityLimit(true) only places in that city are suggested.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
