/*
 * Contract for turning a player Event into two string maps: metadata and play data.
 */
package com.welnefen.meapengstatistic;

import com.brightcove.player.event.Event;

import java.util.Map;

public interface IMetaDataConsumer {
	Map<String, String> getMetaData(Event event);
	Map<String, String> getPlayData(Event event);
}
