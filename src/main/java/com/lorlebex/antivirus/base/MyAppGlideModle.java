/*
 * Glide module that caps Glide's in-memory cache at about one screen's worth of images and turns
 * off manifest lookup of other Glide modules.
 */
package com.lorlebex.antivirus.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.Preconditions;

@GlideModule
public class MyAppGlideModle extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        MemorySizeCalculator.Builder builderCache = new MemorySizeCalculator.Builder(context);
        // The condition is the literal true, so this check never fails.
        Preconditions.checkArgument(true, "Memory cache screens must be greater than or equal to 0");
        // With 1.0 screens, the calculator sizes the memory cache to hold roughly one full-screen
        // bitmap at the device's display size.
        builderCache.setMemoryCacheScreens(1.0F);
        MemorySizeCalculator calculator = builderCache.build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest for legacy module entries, so
        // only this annotated module applies.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
