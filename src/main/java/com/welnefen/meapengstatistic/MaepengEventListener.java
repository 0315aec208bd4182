package com.welnefen.meapengstatistic;

/**
 * 
 * A event listener interface used to send playback progress event or fail event
 * while playback.
 * 
 * 
 */
public interface MaepengEventListener {

	/**
	 * Callback for dynamic progress of video playback
	 * 
	 * @param eventType
	 *            {@link MaePengEvent} event type
	 */
	public void onMaePengEvent(MaePengEvent eventType);

	/**
	 * Same as the single-argument callback, with a message string added.
	 */
	public void onMaePengEvent(MaePengEvent eventType, String msg);

	/**
	 * Posted values are sent lowercased as the action parameter, e.g. VIEW_5 as view_5.
	 */
	public enum MaePengEvent {
		ADS_START,
		VIEW_0,
		VIEW_5,
		VIEW_10,
		PROGRESS_25,
		PROGRESS_50,
		PROGRESS_75,
		COMPLETE,
		FAIL,
		SUCCESS;

	}
}
