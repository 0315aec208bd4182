// Stand-in for the Brightcove player SDK's DeliveryType: how a source is delivered.
package com.brightcove.player.model;

public enum DeliveryType {
    HLS
}
