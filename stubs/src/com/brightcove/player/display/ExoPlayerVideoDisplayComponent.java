// Stand-in for the Brightcove player SDK's ExoPlayerVideoDisplayComponent: holds the ID3 metadata listener (no
// renderer here, so no ID3 frames arrive).
package com.brightcove.player.display;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

import java.util.List;

public class ExoPlayerVideoDisplayComponent {
    public interface Id3MetadataListener {
        void onId3Metadata(List<Id3Frame> frames);
    }

    private Id3MetadataListener metadataListener;

    public void setMetadataListener(Id3MetadataListener listener) {
        metadataListener = listener;
    }
}
