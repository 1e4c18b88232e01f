/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders for a requested pair. Matching entries are built in list order. Several
 * matches are wrapped into one multi loader by the builder, and a single match is returned as it
 * is. entriesBeingUsed marks entries whose factory is building, so a factory that calls back into
 * the registry skips itself. The lookup and append methods are synchronized on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
  private static final MultiFactoryBuilder defaultFactory = new MultiFactoryBuilder();
  /**
   * Handles no model and yields no load data. It is returned when nothing matched but some entry
   * was skipped because it was mid-build.
   */
  private static final ModelLoader nullModelLoaderFactory = new ModelLoader() {
    @Nullable
    @Override
    public ModelLoader.LoadData buildLoadData(
        @NonNull Object model, int width, int height, @NonNull RequestOptions2 options) {
      return null;
    }

    @Override
    public boolean handles(@NonNull Object model) {
      return false;
    }
  };

  private final List<LoaderEntry> entries = new ArrayList<>();

  private final MultiModelLoaderFactory multiModelLoaderFactory;
  private final MultiFactoryBuilder factory;
  /**
   * Entries whose factory build is in progress. Java locks are reentrant, so a nested lookup from
   * a factory passes the lock, and this set is what stops it from building the same entry again.
   */
  private final Set entriesBeingUsed = new HashSet<>();

  public ModelLoaderRegistry(MultiModelLoaderFactory multiModelLoaderFactory) {
    this(multiModelLoaderFactory, defaultFactory);
  }

  /**
   * Lets tests supply their own multi-loader builder.
   */
  @VisibleForTesting
  ModelLoaderRegistry(
      MultiModelLoaderFactory multiModelLoaderFactory, MultiFactoryBuilder factory) {
    this.multiModelLoaderFactory = multiModelLoaderFactory;
    this.factory = factory;
  }

  private void addEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory, boolean append) {
    LoaderEntry entry = new LoaderEntry(modelClass, dataClass, factory);
    // When append is true the entry goes last in iteration order; when it is false the entry goes
    // first.
    entries.add(append ? entries.size() : 0, entry);
  }

  synchronized void append(
      Class modelClass, Class dataClass, ModelLoaderFactory factory) {
    addEntry(modelClass, dataClass, factory, true /*append*/);
  }

  private ModelLoader createFactory(LoaderEntry entry) {
    // Passes this registry so the factory can look up other loaders. A null result is rejected by
    // the not-null check.
    return ObjectChecks.checkNotNull(entry.factory.build(this));
  }

  public synchronized ModelLoader getLoaderFactory(
       Class modelClass, Class dataClass) {
    try {
      List alternatives = new ArrayList();
      boolean alreadyUsed = false;
      for (LoaderEntry entry : entries) {
        // A skipped entry is remembered, so an empty result yields the null loader instead of an
        // exception.
        if (entriesBeingUsed.contains(entry)) {
          alreadyUsed = true;
          continue;
        }

        if (entry.handles(modelClass, dataClass)) {
          // The entry is marked only while its own factory builds, so nested lookups made during
          // that build skip it.
          entriesBeingUsed.add(entry);
          alternatives.add(createFactory(entry));
          entriesBeingUsed.remove(entry);
        }
      }

      // Example: if two entries both handle String to InputStream, both are built and then wrapped
      // by factory.build. With one match, that loader is returned directly.
      if (alternatives.size() > 1) {
        return factory.build(alternatives, multiModelLoaderFactory);
      } else if (alternatives.size() == 1) {
        return (ModelLoader) alternatives.get(0);
      } else if (alreadyUsed) {
        return getNullFactory();
      } else {
        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
      }
    } catch (Throwable t) {
      // Clears every mark, not only this call's, so a failed nested build leaves no entry stuck as
      // in use.
      entriesBeingUsed.clear();
      throw t;
    }
  }

  synchronized List getFactoriesForModel(Class modelClass) {
    try {
      List factories = new ArrayList();
      for (LoaderEntry entry : entries) {
        if (entriesBeingUsed.contains(entry)) {
          continue;
        }

        if (entry.handlesModel(modelClass)) {
          entriesBeingUsed.add(entry);
          factories.add(createFactory(entry));
          entriesBeingUsed.remove(entry);
        }
      }
      return factories;
    } catch (Throwable t) {
      entriesBeingUsed.clear();
      throw t;
    }
  }

  /**
   * Collects distinct data classes, in entry order, from entries whose model class matches; the
   * in-use marks are not consulted.
   */
  synchronized List getDataClasses(Class modelClass) {
    List result = new ArrayList();
    for (LoaderEntry entry : entries) {
      if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  private static class LoaderEntry {
    private final Class modelClass;
    final Class dataClass;
    final ModelLoaderFactory factory;

    public LoaderEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handlesModel(Class modelClass) {
      // True when the entry's model class equals the given class or is a supertype of it; for
      // example, an entry for Object handles String.
      return this.modelClass.isAssignableFrom(modelClass);
    }

    public boolean handles(Class modelClass, Class dataClass) {
      return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }
  }

  @SuppressWarnings("unchecked")
  private static  ModelLoader getNullFactory() {
    return (ModelLoader) nullModelLoaderFactory;
  }

  /**
   * Builds the multi loader. It is replaceable through the test constructor.
   */
  static class MultiFactoryBuilder {
    public MultiModelLoader build(List factories,
        MultiModelLoaderFactory multiFactory) {
      return new MultiModelLoader(factories, multiFactory);
    }
  }
}
