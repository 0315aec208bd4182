// Stand-in for the Brightcove IMA plug-in's GoogleIMAComponent: when a source is set it asks the host for ads
// (emits "adsRequestForVideo" and waits for respond()); there is no ad server here, so it reports the failure
// ("adError", then "didFailToPlayAd") and the content plays on.
package com.brightcove.ima;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent extends AbstractComponent {
    private final AdDisplayContainerFactory adDisplayContainerFactory;
    private AdDisplayContainer adDisplayContainer;
    private boolean adsRequestPending = true;

    private GoogleIMAComponent(Builder builder) {
        super(builder.emitter, GoogleIMAComponent.class);
        adDisplayContainerFactory = builder.adDisplayContainerFactory != null
                ? builder.adDisplayContainerFactory : new DefaultAdDisplayContainerFactory(builder.videoView);
        addListener("didSetSource", new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (!adsRequestPending) return;
                adsRequestPending = false;
                Map<String, Object> properties = new HashMap<>();
                properties.put(Event.VIDEO, event.properties.get(Event.VIDEO));
                eventEmitter.request("adsRequestForVideo", properties, new EventListener() {
                    @Override
                    public void processEvent(Event response) {
                        onAdsRequests(response);
                    }
                });
            }
        });
    }

    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter emitter;
        private AdDisplayContainerFactory adDisplayContainerFactory;

        public Builder(BaseVideoView videoView, EventEmitter emitter) {
            this.videoView = videoView;
            this.emitter = emitter;
        }

        public Builder setAdDisplayContainerFactory(AdDisplayContainerFactory factory) {
            adDisplayContainerFactory = factory;
            return this;
        }

        /**
         * The flag is ignored in this stub, while the plug-in uses it to choose whether ads are
         * scheduled by ad rules (VMAP).
         */
        public Builder setUseAdRules(boolean useAdRules) {
            return this;
        }

        /**
         * Ignored in this stub; the plug-in hands these settings to the IMA ads manager it
         * creates.
         */
        public Builder setAdsRenderingSettings(AdsRenderingSettings settings) {
            return this;
        }

        /**
         * Ignored in this stub; the plug-in applies these settings when it creates its IMA ads
         * loader.
         */
        public Builder setImaSdkSettings(ImaSdkSettings settings) {
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(this);
        }
    }

    public AdDisplayContainer getAdDisplayContainer() {
        if (adDisplayContainer == null) adDisplayContainer = adDisplayContainerFactory.createAdDisplayContainer();
        return adDisplayContainer;
    }

    /** The next source set asks for ads again. */
    public void reloadAdsRequest() {
        adsRequestPending = true;
    }

    private void onAdsRequests(Event response) {
        List<?> requests = (List<?>) response.properties.get("adsRequests");
        String adTagUrl = requests == null || requests.isEmpty() ? null : ((AdsRequest) requests.get(0)).getAdTagUrl();
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.VIDEO, response.properties.get(Event.VIDEO));
        properties.put("errorMessage", "no ad server for " + adTagUrl);
        eventEmitter.emit("adError", properties);
        eventEmitter.emit("didFailToPlayAd", properties);
    }
}
