/*
 * A context wrapper that carries the shared parts of an image-loading pipeline: storage, component
 * registry, target factory, options factory, load listeners, per-class default request builders,
 * load engine, flags and log level. All are fixed at construction except settings, which the
 * constructor leaves null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public class ImageLoaderContext extends ContextWrapper {
    /**
     * A single static builder shared by every ImageLoaderContext.
     */
    public static final RequestBuilderBase<?, ?> DEFAULT_BUILDER = new DefaultRequestBuilder<>();

    public final Storage storage;
    public final ComponentRegistry registry;
    public final TargetFactory targetFactory;
    public final ServiceLocator.Factory optionsFactory;
    public final List<LoadListener<Object>> listeners;
    public final Map<Class<?>, RequestBuilderBase<?, ?>> defaultBuilders;
    public final LoadEngine engine;
    public final ContextFlags flags;
    public final int logLevel;
    public ImageSettings settings;

    public ImageLoaderContext(Context context, Storage storage, ComponentRegistry registry, TargetFactory targetFactory, ServiceLocator.Factory optionsFactory, Map<Class<?>, RequestBuilderBase<?, ?>> map, List<LoadListener<Object>> list, LoadEngine engine, ContextFlags flags, int logLevel) {
        // Wraps the application context, not the one passed in, so holding this object does not
        // keep a shorter-lived context such as an activity alive.
        super(context.getApplicationContext());
        this.storage = storage;
        this.registry = registry;
        this.targetFactory = targetFactory;
        this.optionsFactory = optionsFactory;
        // The list and map are stored as given, not copied, so later changes the caller makes to
        // them show through here.
        this.listeners = list;
        this.defaultBuilders = map;
        this.engine = engine;
        this.flags = flags;
        this.logLevel = logLevel;
    }
}
