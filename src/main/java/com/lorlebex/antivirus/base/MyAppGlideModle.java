package com.lorlebex.antivirus.base;

import android.content.Context;

import unnamed.AppGlideModule;
import unnamed.FileUtils;
import unnamed.Glide;
import unnamed.GlideBuilder;
import unnamed.LruResourceCache;
import unnamed.MemorySizeCalculator;
import unnamed.Registry;

/**
 * Glide module that sizes the memory cache for one screen and turns off manifest module parsing.
 */
public class MyAppGlideModle extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        MemorySizeCalculator.Builder builderCache = new MemorySizeCalculator.Builder(context);
        FileUtils.checkArgument(true, "Memory cache screens must be greater than or equal to 0");
        // This is the number of screens' worth of pixels the memory cache holds. It must be 0 or
        // more.
        builderCache.memoryCacheScreens = 1.0F;
        MemorySizeCalculator calculator = new MemorySizeCalculator(builderCache);
        builder.memoryCache = new LruResourceCache(calculator.memoryCacheSize);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, manifest GlideModule entries are not scanned.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
