package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mm.cws.telenor.app.mytune.favorite.MyTuneFavoriteFragment;

public abstract class HiltFragmentBase<B extends ViewBinding> extends BaseBindingFragment2<B> implements zj3 {
	private ContextWrapper contextWrapper;
	private volatile p73 componentManager;
	private boolean contextReady;
	private final Object componentLock = new Object();
	private boolean injected = false;

	/**
	 * Double-checked locking on the volatile field creates the manager once per fragment.
	 */
	public final p73 getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	protected p73 createComponentManager() {
		return new p73(this);
	}

	/**
	 * The injected flag makes injection run only once, although both onAttach overloads call it.
	 * The instance must be a MyTuneFavoriteFragment, or the cast fails.
	 */
	protected void injectFragment() {
		if (!this.injected) {
			this.injected = true;
			((MyTuneFavoriteFragmentInjector) generatedComponent())
					.injectMyTuneFavoriteFragment((MyTuneFavoriteFragment) kb9.a(this));
		}
	}

	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public Context getContext() {
		// Before attach, and while contextReady is false, this returns null rather than a wrapper.
		if (super.getContext() == null && !this.contextReady) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	private void initContextWrapper() {
		// The wrapper is built once; later calls reuse it even if super.getContext() changes.
		if (this.contextWrapper == null) {
			this.contextWrapper = p73.b(super.getContext(), this);
			this.contextReady = r93.a(super.getContext());
		}
	}

	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ex1.b(this, super.getDefaultViewModelProviderFactory());
	}

	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Runs after initContextWrapper, so the wrapper exists before injection.
		injectFragment();
	}

	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned with the context from p73.c, so views inflated here use that
		// context instead of the base one.
		return baseInflater.cloneInContext(p73.c(baseInflater, this));
	}

	public void onAttach(Activity activity) {
		boolean z = true;
		super.onAttach(activity);
		// The check trips only when a wrapper already exists and its base context differs from
		// this activity.
		if (this.contextWrapper == null || p73.d(this.contextWrapper) == activity) {
			z = false;
		}
		bp6.c(!z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectFragment();
	}
}
