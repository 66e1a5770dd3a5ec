/*
 * Keeps loader entries, each a model class, data class and factory, and builds model loaders from
 * them in list order. While an entry's factory runs, the entry is marked in progress. A factory
 * that asks the registry for loaders again therefore skips that entry instead of recursing. All
 * three lookup methods are synchronized on the registry.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ModelLoaderRegistry {
    public static final Sentinel EMPTY_SENTINEL = new Sentinel();
    public static final ModelLoader<Object, Object> EMPTY_LOADER = new NullModelLoader();
    public final List<LoaderEntry<?, ?>> entries;
    public final Set<LoaderEntry<?, ?>> inProgress;
    public final Matcher2<List<Throwable>> throwablePool;
    public final Sentinel sentinel;

    public ModelLoaderRegistry(Matcher2<List<Throwable>> throwablePool) {
        Sentinel sentinel = EMPTY_SENTINEL;
        this.entries = new ArrayList<>();
        this.inProgress = new HashSet<>();
        this.throwablePool = throwablePool;
        this.sentinel = sentinel;
    }



    /**
     * The factory may not return null; a null loader fails here with NullPointerException rather
     * than later in the caller.
     */
    public final <Model, Data> ModelLoader<Model, Data> buildLoader(LoaderEntry<?, ?> entry) {


        ModelLoader ret = entry.factory.build(this);
        return Objects.requireNonNull(ret, "Argument must not be null");
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> buildFactory(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean inProgress = false;
            for (LoaderEntry<?, ?> entry : this.entries) {
                // An entry already in progress is skipped but remembered, so an empty result then
                // yields EMPTY_LOADER instead of an exception.
                if (this.inProgress.contains(entry)) {
                    inProgress = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    this.inProgress.add(entry);
                    loaders.add((ModelLoader<Model, Data>) this.buildLoader(entry));
                    this.inProgress.remove(entry);
                }
            }
            // Several matches are wrapped in one MultiModelLoader, and a single match is returned
            // as is. No match with a skipped entry gives the do-nothing loader, and no match at
            // all throws.
            if (loaders.size() > 1) {
                Sentinel sentinel = this.sentinel;
                Matcher2<List<Throwable>> pool = this.throwablePool;
                Objects.requireNonNull(sentinel);
                return new MultiModelLoader<>(loaders, pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (inProgress) {
                return (ModelLoader<Model, Data>) EMPTY_LOADER;
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            // Any failure empties the in-progress set, so entries left marked by an aborted build
            // are not skipped on later calls.
            inProgress.clear();
            throw t;
        }
    }

    public synchronized <Model> List<ModelLoader<Model, ?>> buildLoaders(Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> result = new ArrayList();
            Iterator<LoaderEntry<?, ?>> iter = this.entries.iterator();
            LoaderEntry<?, ?> entry;
            while (iter.hasNext()) {
                 entry = iter.next();
                // Matches on model class only, so loaders for every data class are included.
                if ((!this.inProgress.contains(entry)) && (entry.modelClass.isAssignableFrom(modelClass))) {
                    this.inProgress.add(entry);
                    result.add((ModelLoader<Model, ?>) this.buildLoader(entry));

                    this.inProgress.remove(entry);
                }
            }
            return result;
        } catch (Throwable t) {
            this.inProgress.clear();
            throw t;
        }
    }

    /**
     * Collects the distinct data classes of entries whose model class is the given class or a
     * supertype of it. The nested loops skip a data class already collected before testing the
     * model class.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        ArrayList<Class<?>> dataClasses = new ArrayList();
        Iterator iterator = this.entries.iterator();

        while (true) {
            LoaderEntry entry;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return dataClasses;
                    }

                    entry = (LoaderEntry) iterator.next();
                } while (dataClasses.contains(entry.dataClass));
            } while (!entry.modelClass.isAssignableFrom(modelClass));

            dataClasses.add(entry.dataClass);
        }
    }

    /**
     * Returned when matches were blocked only by recursion: it claims no model and builds no load
     * data.
     */
    public static class NullModelLoader implements ModelLoader<Object, Object> {
        @Override
        public ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, LoadOptions options) {
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    public static class Sentinel {
    }

    public static class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;
        public final Class<Data> dataClass;

        public LoaderEntry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
