/*
 * Describes one programme entry from a JSON feed: ids for the entry and its channel, names and
 * titles, a tag, a detail string, and the start and end values of a live match. Gson fills each
 * field from the snake_case key in its SerializedName, and each setter simply overwrites its
 * field. As a Parcelable it writes four longs and six strings, interleaved in declaration order.
 * The protected constructor reads them back in that exact order, so CREATOR can rebuild copies
 * passed between Android components.
 */
package com.ch7.bbtvlibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program implements Parcelable {
    /**
     * Stored as a primitive long, so a JSON document without entry_id leaves it at 0 rather than
     * null, and that 0 cannot be told apart from a real id of zero.
     */
    @SerializedName("entry_id")
    @Expose
    private long entryId;
    @SerializedName("channel_id")
    @Expose
    private long channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("short_program_name")
    @Expose
    private String shortProgramName;
    /**
     * The start and end of the live match are kept as raw longs, exactly as the JSON gives them;
     * no unit or time zone is applied here, and nothing checks that the end comes after the start.
     */
    @SerializedName("start_live_match")
    @Expose
    private long startLiveMatch;
    @SerializedName("end_live_match")
    @Expose
    private long endLiveMatch;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url_title")
    @Expose
    private String urlTitle;
    @SerializedName("programme_tag")
    @Expose
    private String programmeTag;
    /**
     * entry_detail is kept as a plain string; any structure inside it is left for callers to
     * parse.
     */
    @SerializedName("entry_detail")
    @Expose
    private String entryDetail;

    /**
     * 
     * @return
     *     The entryId
     */
    public long getEntryId() {
        return entryId;
    }

    /**
     * 
     * @param entryId
     *     The entry_id
     */
    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    /**
     * 
     * @return
     *     The channelId
     */
    public long getChannelId() {
        return channelId;
    }

    /**
     * 
     * @param channelId
     *     The channel_id
     */
    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    /**
     * 
     * @return
     *     The channelName
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 
     * @param channelName
     *     The channel_name
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 
     * @return
     *     The shortProgramName
     */
    public String getShortProgramName() {
        return shortProgramName;
    }

    /**
     * 
     * @param shortProgramName
     *     The short_program_name
     */
    public void setShortProgramName(String shortProgramName) {
        this.shortProgramName = shortProgramName;
    }

    /**
     * 
     * @return
     *     The startLiveMatch
     */
    public long getStartLiveMatch() {
        return startLiveMatch;
    }

    /**
     * 
     * @param startLiveMatch
     *     The start_live_match
     */
    public void setStartLiveMatch(long startLiveMatch) {
        this.startLiveMatch = startLiveMatch;
    }

    /**
     * 
     * @return
     *     The endLiveMatch
     */
    public long getEndLiveMatch() {
        return endLiveMatch;
    }

    /**
     * 
     * @param endLiveMatch
     *     The end_live_match
     */
    public void setEndLiveMatch(long endLiveMatch) {
        this.endLiveMatch = endLiveMatch;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The urlTitle
     */
    public String getUrlTitle() {
        return urlTitle;
    }

    /**
     * 
     * @param urlTitle
     *     The url_title
     */
    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    /**
     * 
     * @return
     *     The programmeTag
     */
    public String getProgrammeTag() {
        return programmeTag;
    }

    /**
     * 
     * @param programmeTag
     *     The programme_tag
     */
    public void setProgrammeTag(String programmeTag) {
        this.programmeTag = programmeTag;
    }

    /**
     * 
     * @return
     *     The entryDetail
     */
    public String getEntryDetail() {
        return entryDetail;
    }

    /**
     * 
     * @param entryDetail
     *     The entry_detail
     */
    public void setEntryDetail(String entryDetail) {
        this.entryDetail = entryDetail;
    }

    /*Parcelable interface*/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longs and strings are interleaved here, and a Parcel carries no field names, so the
        // constructor must read them in this exact sequence; reading a string where a long was
        // written would corrupt every field after it.
        dest.writeLong(this.entryId);
        dest.writeLong(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.shortProgramName);
        dest.writeLong(this.startLiveMatch);
        dest.writeLong(this.endLiveMatch);
        dest.writeString(this.title);
        dest.writeString(this.urlTitle);
        dest.writeString(this.programmeTag);
        dest.writeString(this.entryDetail);
    }

    /**
     * Mirrors writeToParcel: entryId, channelId, channelName, shortProgramName, startLiveMatch,
     * endLiveMatch, title, urlTitle, programmeTag, entryDetail.
     */
    protected Program(Parcel in) {
        entryId = in.readLong();
        channelId = in.readLong();
        channelName = in.readString();
        shortProgramName = in.readString();
        startLiveMatch = in.readLong();
        endLiveMatch = in.readLong();
        title = in.readString();
        urlTitle = in.readString();
        programmeTag = in.readString();
        entryDetail = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild Program objects and arrays from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
