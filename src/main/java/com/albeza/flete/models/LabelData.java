/*
 * Gson model of one printable label: its label text, its print number and a nested LabelInfo with
 * the route, receipt, shipper, consignee, box number, cod_shipper, cod_consignee and
 * provider_external_guia_id values. All of these are public fields without accessors.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class LabelData {

    /**
     * With no SerializedName annotation, Gson maps this field to the JSON key "label".
     */
    public String label;

    @SerializedName("print_number")
    public int printNumber;

    @SerializedName("label_info")
    public LabelInfo labelInfo;

    public static class LabelInfo {
        @SerializedName("id_label")
        public String idLabel;
        @SerializedName("route")
        public String route;
        @SerializedName("receipt")
        public String receipt;
        @SerializedName("shipper")
        public String shipper;
        @SerializedName("consignee")
        public String consignee;
        @SerializedName("box_number")
        public String boxNumber;
        @SerializedName("cod_shipper")
        public String codShipper;
        @SerializedName("cod_consignee")
        public String codConsignee;
        @SerializedName("provider_external_guia_id")
        public String providerExternalGuiaId;
    }

}
