// Stand-in for the Brightcove player SDK's CuePoint: a marked point of a video, such as an ad break.
package com.brightcove.player.model;

public class CuePoint {
    public enum PositionType {
        BEFORE, POINT_IN_TIME, AFTER
    }

    private final PositionType positionType;
    private final String type;

    public CuePoint(PositionType positionType, String type) {
        this.positionType = positionType;
        this.type = type;
    }

    public PositionType getPositionType() {
        return positionType;
    }

    public String getType() {
        return type;
    }
}
