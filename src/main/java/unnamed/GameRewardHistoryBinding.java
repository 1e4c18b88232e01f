/*
 * Abstract data-binding class for a layout holding a progress bar, a nested binding and a
 * RecyclerView; a concrete subclass supplies setDirty. Both inflate overloads end in
 * inflateInternal with LayoutIds3.fragment_game_golden_farm_reward_history and cast the result to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameRewardHistoryBinding extends ViewDataBinding {

    protected boolean dirty;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final InnerLayoutBinding innerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    protected GameRewardHistoryBinding(Object bindingComponent, View root, int localFieldCount, ContentLoadingProgressBar progressBar, InnerLayoutBinding innerBinding, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.innerBinding = innerBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses DataBindingUtil's default component, so callers that set none need not pass one.
     */
    public static GameRewardHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; the cast throws
     * ClassCastException if the binding created for the layout is not a GameRewardHistoryBinding.
     */
    public static GameRewardHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (GameRewardHistoryBinding) inflateInternal(layoutInflater, LayoutIds3.fragment_game_golden_farm_reward_history, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setDirty(boolean dirty);
}
