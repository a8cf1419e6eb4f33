/*
 * Stand-in for the Baidu map SDK (not served): the result of a reverse geocode, the province and
 * district of the point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private AddressComponent addressDetail;

    ReverseGeoCodeResult() {
    }

    void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String district;

        AddressComponent(String province, String district) {
            this.province = province;
            this.district = district;
        }
    }
}
