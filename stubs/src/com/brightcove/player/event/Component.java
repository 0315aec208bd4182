// Stand-in for the Brightcove player SDK's Component: marks a class that works on a player's events.
package com.brightcove.player.event;

public interface Component {
}
