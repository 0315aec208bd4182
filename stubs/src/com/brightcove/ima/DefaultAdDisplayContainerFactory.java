// Stand-in for the Brightcove IMA plug-in's DefaultAdDisplayContainerFactory: an IMA AdDisplayContainer over a view.
package com.brightcove.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * Each call builds a new IMA container set on the constructor's view.
 */
public class DefaultAdDisplayContainerFactory implements AdDisplayContainerFactory {
    private final ViewGroup container;

    public DefaultAdDisplayContainerFactory(ViewGroup container) {
        this.container = container;
    }

    @Override
    public AdDisplayContainer createAdDisplayContainer() {
        AdDisplayContainer adDisplayContainer = ImaSdkFactory.getInstance().createAdDisplayContainer();
        adDisplayContainer.setAdContainer(container);
        return adDisplayContainer;
    }
}
