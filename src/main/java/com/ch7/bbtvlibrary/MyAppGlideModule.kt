/*
 * Marks the app's Glide module for Glide's annotation processor to register.
 */
package com.ch7.bbtvlibrary

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
