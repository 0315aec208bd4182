// Stand-in for the Brightcove player SDK's Video: a video's sources and its properties (name, custom fields, images).
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video {
    public static final class Fields {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String DURATION = "duration";
        public static final String CUSTOM_FIELDS = "customFields";
        public static final String STILL_IMAGE_URI = "stillImageUri";

        private Fields() {
        }
    }

    private final Map<String, Object> properties = new HashMap<>();
    private final List<Source> sources = new ArrayList<>();

    public static Video createVideo(String url, DeliveryType deliveryType) {
        Video video = new Video();
        video.sources.add(new Source(url, deliveryType));
        return video;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getStringProperty(String key) {
        Object value = properties.get(key);
        return value == null ? null : value.toString();
    }

    public String getName() {
        return getStringProperty(Fields.NAME);
    }

    public Object getThumbnail() {
        return properties.get(Fields.STILL_IMAGE_URI);
    }

    public Source getSource() {
        return sources.isEmpty() ? null : sources.get(0);
    }

    /**
     * Here each delivery type maps to a plain unmodifiable list of its sources, in the order they
     * were added; the Brightcove SDK maps each delivery type to a SourceCollection object instead.
     */
    public Map<DeliveryType, List<Source>> getSourceCollections() {
        Map<DeliveryType, List<Source>> collections = new HashMap<>();
        for (Source source : sources) {
            if (!collections.containsKey(source.getDeliveryType())) {
                collections.put(source.getDeliveryType(), new ArrayList<Source>());
            }
            collections.get(source.getDeliveryType()).add(source);
        }
        return Collections.unmodifiableMap(collections);
    }

    @Override
    public String toString() {
        return "Video(" + getName() + ", " + sources + ")";
    }
}
