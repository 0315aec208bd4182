// Stand-in for the Brightcove IMA plug-in's AdDisplayContainerFactory: makes the container ads play in.
package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;

public interface AdDisplayContainerFactory {
    AdDisplayContainer createAdDisplayContainer();
}
