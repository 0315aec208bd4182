// Stand-in for the Brightcove player SDK's Source: one playable URL of a video.
package com.brightcove.player.model;

public class Source {
    private final String url;
    private final DeliveryType deliveryType;

    public Source(String url, DeliveryType deliveryType) {
        this.url = url;
        this.deliveryType = deliveryType;
    }

    public String getUrl() {
        return url;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    @Override
    public String toString() {
        return "Source(" + url + ")";
    }
}
