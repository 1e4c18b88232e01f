/*
 * Wires Hilt injection into a view-binding fragment. A lazily created FragmentComponentManager
 * supplies the generated component and wraps the fragment's context. Both onAttach overloads first
 * build that wrapper and then inject members once. The injection step casts this fragment to
 * MyTuneFavoriteFragment, so any instance that reaches it must be of that type.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mm.cws.telenor.app.mytune.favorite.MyTuneFavoriteFragment;

public abstract class HiltFragmentBase<B extends ViewBinding> extends StatefulBindingFragment<B> implements GeneratedComponentManager {
	private ContextWrapper contextWrapper;
	/**
	 * volatile together with the double-checked lock in getComponentManager ensures that only one
	 * manager is created, even when several threads call it at once.
	 */
	private volatile FragmentComponentManager componentManager;
	/**
	 * Set from FragmentContextFixUtils when the wrapper is built. When true, getContext keeps
	 * returning the wrapper even after the base context has become null.
	 */
	private boolean contextReady;
	private final Object componentLock = new Object();
	/**
	 * Guard flag that makes injectFragment run only once, even though both onAttach overloads call
	 * it.
	 */
	private boolean injected = false;

	public final FragmentComponentManager getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectFragment() {
		if (!this.injected) {
			this.injected = true;
			((MyTuneFavoriteFragmentInjector) generatedComponent())
					.injectMyTuneFavoriteFragment((MyTuneFavoriteFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public Context getContext() {
		// Before attach, the base context is null and contextReady is false, so getContext returns
		// null instead of building a wrapper.
		if (super.getContext() == null && !this.contextReady) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	private void initContextWrapper() {
		if (this.contextWrapper == null) {
			// The wrapper is built only once, and later attaches reuse it.
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextReady = FragmentContextFixUtils.isContextFixDisabled(super.getContext());
		}
	}

	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectFragment();
	}

	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned with the manager's inflater context, so views inflated here use that
		// context instead of the base one.
		return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
	}

	public void onAttach(Activity activity) {
		boolean contextMismatch = true;
		super.onAttach(activity);
		// A wrapper that already exists must belong to the same activity. Re-attaching to a
		// different activity makes checkState fail.
		if (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
			contextMismatch = false;
		}
		Preconditions.checkState(!contextMismatch, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectFragment();
	}
}
