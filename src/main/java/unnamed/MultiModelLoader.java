/*
 * Combines several model loaders into one. buildLoadData asks every loader that handles the model
 * for load data and keeps each fetcher in loader order. It wraps them in a MultiFetcher under the
 * source key of the last loader that answered. MultiFetcher runs one fetcher at a time and moves
 * to the next when one yields null or fails. Failures are gathered in a pooled list, and a single
 * GlideException is reported only after the last fetcher fails.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiModelLoader
        implements ModelLoader {
    private final ListPool listPool;
    private final List modelLoaders;

    MultiModelLoader(List modelLoaders, ListPool listPool) {
        this.modelLoaders = modelLoaders;
        this.listPool = listPool;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, RequestOptions2 options) {
        Transformation2 sourceKey = null;
        List fetchers = new ArrayList(this.modelLoaders.size());
        int size = this.modelLoaders.size();
        for(int i = 0; i < size; ++i) {
            ModelLoader loader = (ModelLoader)this.modelLoaders.get(i);
            if(loader.handles(model)) {
                ModelLoader.LoadData loadData = loader.buildLoadData(model, width, height, options);
                if(loadData != null) {
                    // Each non-null result overwrites the key, so if loaders A and B both answer,
                    // B's key is used while both fetchers are kept.
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // Null when no loader produced data, so callers treat the model as unloadable by this
        // loader.
        return fetchers.isEmpty() || sourceKey == null ? null : new ModelLoader.LoadData(sourceKey, new MultiFetcher(fetchers, this.listPool));
    }

    @Override
    public boolean handles(Object model) {
        for(Object loader: this.modelLoaders) {
            if(((ModelLoader)loader).handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + "}";
    }

    static class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
        private DataFetcher.DataCallback callback;
        private int currentIndex;
        private List exceptions;
        private final List fetchers;
        private boolean isCancelled;
        private final ListPool listPool;
        private Priority priority;

        MultiFetcher(List fetchers, ListPool listPool) {
            this.listPool = listPool;
            // A non-empty list lets getDataClass and getDataSource read index 0; they report the
            // first fetcher's values even while a later one runs.
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            this.currentIndex = 0;
        }

        /**
         * Sets the flag before cancelling each fetcher so any callback arriving afterwards stops
         * in startNextOrFail.
         */
        @Override
        public void cancel() {
            this.isCancelled = true;
            for(Object fetcher: this.fetchers) {
                ((DataFetcher)fetcher).cancel();
            }
        }

        @Override
        public void cleanup() {
            if(this.exceptions != null) {
                // Returns the failure list to the pool; the reported exception holds its own copy.
                this.listPool.release(this.exceptions);
            }
            this.exceptions = null;
            for(Object fetcher: this.fetchers) {
                ((DataFetcher)fetcher).cleanup();
            }
        }

        @Override
        public Class getDataClass() {
            return ((DataFetcher)this.fetchers.get(0)).getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return ((DataFetcher)this.fetchers.get(0)).getDataSource();
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            this.priority = priority;
            this.callback = callback;
            // The list is acquired only on the first call and kept when startNextOrFail re-enters
            // loadData for the next fetcher, so earlier failures stay.
            if(this.exceptions == null) {
                this.exceptions = (List)this.listPool.acquire();
            }
            ((DataFetcher)this.fetchers.get(this.currentIndex)).loadData(priority, this);
            // If cancel happened while the current fetcher was starting, cancel is issued again to
            // every fetcher.
            if(this.isCancelled) {
                this.cancel();
            }
        }

        @Override
        public void onDataReady(Object data) {
            // A null result counts as a miss and moves on without recording an exception.
            if(data != null) {
                this.callback.onDataReady(data);
                return;
            }
            this.startNextOrFail();
        }

        @Override
        public void onLoadFailed(Exception e) {
            ((List)Preconditions.checkNotNull(this.exceptions)).add(e);
            this.startNextOrFail();
        }

        private void startNextOrFail() {
            // After cancellation neither the next fetcher nor the callback is called.
            if(this.isCancelled) {
                return;
            }
            // With three fetchers, a miss at index 0 or 1 advances; a miss at index 2 reports
            // failure.
            if(this.currentIndex < this.fetchers.size() - 1) {
                ++this.currentIndex;
                this.loadData(this.priority, this.callback);
                return;
            }
            Preconditions.checkNotNull(this.exceptions);
            // The exceptions are copied so the pooled list can be released in cleanup.
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }

}
