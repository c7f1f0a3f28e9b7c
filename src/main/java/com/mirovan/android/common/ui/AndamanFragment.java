/*
 * Base fragment that runs a fixed setup path and gives subclasses hooks inside it. The constructor
 * injects controllers. onCreate reads the arguments (Dart extras plus layoutId and menuId) and
 * then calls initFragment. onCreateView inflates layoutId, binds views and applies the shared
 * floating button, then calls initFragmentView, initFieldsWithViewModel and initTitle. The stopped
 * and destroy flags feed canRun, which gates creation and resume work. Deferred work goes through
 * one HandlerRunnable in two ways: immediate posts, and a manual queue that is flushed once
 * setViewCreated runs. A close request sets requestedClose, which aborts the remaining setup
 * steps, and posts the real close so it happens once.
 */
package com.mirovan.android.common.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.constants.AppConstants;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.interfaces.AndamanFragmentInterface;
import com.mirovan.android.common.ui.concurrent.HandlerRunnable;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.Dart;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Subclasses supply getFragmentTag, initFragment and initFragmentView, and call setViewCreated
 * once their view is ready so that queued post-view work can run.
 */
public abstract class AndamanFragment extends Fragment implements AndamanFragmentInterface {

	// general constant tags
	public static final String SCROLL_TO_VIEW_ID = "scrollToViewId";
	/**
	 * The extra injector reads this key into title. setTitle writes the key back into the
	 * arguments so the title is reapplied when the view is recreated.
	 */
	public static final String TITLE_ARG = "TITLE_ARG";

	//*************************************************************************/
	//********************************** Fields *******************************/
	//*************************************************************************/

	protected String parentTag;
	/**
	 * newBundle passes this value to child fragments, and closeFragmentGroup closes every fragment
	 * that shares it.
	 */
	protected String groupTag;
	/**
	 * Captured from getTag in onCreate. getCurrentLivingFragment uses it to find a newer instance
	 * registered under the same tag.
	 */
	protected String thisTag;
	/**
	 * Cached in onCreate. getContext returns this cached value before asking the framework.
	 */
	protected Context context;
	/**
	 * A null layoutId makes onCreateView return an empty placeholder View.
	 */
	protected Integer layoutId;
	/**
	 * A null menuId skips menu inflation, and menu then stays unset.
	 */
	protected Integer menuId;
	protected String title;
	protected boolean fabBehaviorExcluded = false;
	/**
	 * While this is null, getFabBuilder falls back to FloatingActionButtonBuilder.getDefault().
	 */
	protected FloatingActionButtonBuilder floatingActionButtonBuilder;

	/**
	 * Assigned only in onCreateOptionsMenu after a menu has been inflated. setMenuItemVisibility
	 * does nothing until then.
	 */
	protected transient Menu menu;

	/**
	 * Cleared at each onCreateView and set only by the handler task that setViewCreated posts.
	 * While it is false, runnables from postAfterViewCreatedToHandler wait in the manual queue.
	 */
	private final AtomicBoolean viewCreated = new AtomicBoolean(false);
	private boolean paused = false;
	private boolean stopped = false;
	/**
	 * Starts true and is cleared only once onCreateView inflates a real layout.
	 */
	private boolean viewDestroyed = true;
	/**
	 * Volatile, so a thread calling isInOnDestroyed or canRun sees the value written by the
	 * lifecycle callbacks.
	 */
	private volatile boolean isInOnDestroy;
	protected final HandlerRunnable handler = new HandlerRunnable();
	/**
	 * Each entry runs at most once, at the first onResume where canRun is true, and is then
	 * removed.
	 */
	private final transient List<Runnable> onResumeRunnables = new ArrayList<>();

	// controllers
	@Inject	protected Logger logger;
	@Inject protected ShowcaseController showcaseController;
	@Inject	protected TranslationsController translationsController;
	@Inject	protected ViewsCreator viewsCreator;

	protected View rootView;
	private Realm realm;

	/**
	 * Set as soon as a close is requested. onCreate and onCreateView check it between steps to
	 * abandon setup.
	 */
	private boolean requestedClose = false;
	/**
	 * Guarantees that at most one of closeCurrentFragment or closeFragmentGroup reaches the
	 * controller for this instance.
	 */
	private final AtomicBoolean requestedCloseCalled = new AtomicBoolean(false);


	// *************************************************************************/
	// **************************** LifeCycle Methods *****************************/
	// *************************************************************************/

	public AndamanFragment() {
		// Injection happens in the constructor, so logger and the controllers exist before any
		// lifecycle callback, including the first log line in onCreate.
		initControllers();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		logger.logDebug(String.format("onCreateOptionsMenu of %s", getFragmentTag()), getClass());
		// Returning here also skips super and leaves menu unassigned, so colorizeMenu never runs
		// without an inflated menu.
		if (menuId == null) return;
		inflater.inflate(menuId, menu);
		super.onCreateOptionsMenu(menu, inflater);
		this.menu = menu;
		if (this.menu != null) {
			colorizeMenu();
			translateMenu();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment counts as alive again from creation; onDestroy sets both flags. The view
		// counts as destroyed until onCreateView inflates one.
		this.isInOnDestroy = false;
		// A fragment that was stopped earlier must count as running again, or the canRun check
		// below would skip initialisation.
		setStopped(false);
		viewDestroyed = true;
		logger.logDebug(String.format("onCreate of %s from %s", getFragmentTag(), parentTag), getClass());
		// When the activity is finishing or already gone, initialisation is skipped. The fields
		// stay null, and onCreateView then returns an empty view.
		if (!canRun() || requestedClose) return;
		context = getContext();
		thisTag = getTag();
		if (requestedClose) return;
		Bundle arguments = getArguments();
		// With no arguments, layoutId stays null, so onCreateView logs an error and returns an
		// empty View.
		if (arguments == null) {
			logger.logError(new NullPointerException("Error while creating the fragment: getArguments() returns null"), getClass());
		} else {
			initFieldsFromArgs(arguments);
			logger.logDebug(String.format("initFragment of %s", getFragmentTag()), getClass());
			initFragment(savedInstanceState);
			// initFragment may call closeFragment itself. In that case the options menu is never
			// enabled.
			if (requestedClose) return;
			setHasOptionsMenu(true);
			logger.logDebug(String.format("onCreate of %s finished", getFragmentTag()), getClass());
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		logger.logDebug(String.format("onCreateView of %s from %s", getFragmentTag(), parentTag), getClass());
		// A placeholder View gives the framework a non-null view while a requested close or an
		// activity shutdown is under way.
		if (requestedClose || getActivity().isFinishing()) {
			if (requestedClose) {
				logger.logDebug("Asked closing fragment", getClass());
			} else {
				logger.logWarning(new AndroidLifeCycleException("Activity is finishing for class " + getClass().getSimpleName()), false, getClass());
			}
			return new View(inflater.getContext());
		}
		setStopped(false);
		// Each new view starts as not created, so post-view runnables wait until the subclass
		// calls setViewCreated again.
		viewCreated.set(false);
		viewDestroyed = false;
		if (layoutId == null) {
			logger.logError(new NullPointerException(String.format("layoutId is null for class %s", getClass().getSimpleName())), getClass());
			return new View(inflater.getContext());
		} else {
			rootView = inflater.inflate(layoutId, container, false);
			ButterKnife.bind(this, rootView);
			// Reapplies the builder already stored, or the default one, before the subclass builds
			// its view. A subclass can therefore call setFab again inside initFragmentView.
			setFab(getFabBuilder());
			translateLabels();

			// A close requested while binding, setting the button or translating labels stops
			// setup before initFragmentView runs.
			if (requestedClose) {
				return new View(inflater.getContext());
			} else {
				logger.logDebug(String.format("initFragmentView of %s", getFragmentTag()), getClass());
				Date date = new Date();
				initFragmentView(inflater, container, savedInstanceState);
				initFieldsWithViewModel();
				initTitle();
				// The measured time covers initFragmentView, initFieldsWithViewModel and
				// initTitle, and is logged against AppConstants.MAX_TIME_FOR_INIT_VIEW.
				long controllerSetupTime = DateUtils.dateDifference(new Date(), date);
				logger.logDebug(String.format("onCreateView of %s finished", getFragmentTag()), getClass());
				logger.logDateDifference(controllerSetupTime, AppConstants.MAX_TIME_FOR_INIT_VIEW, String.format("onCreateView of %s", getClass()), getClass());
			}
		}
		// Reached only after a real layout has been inflated. The scroll waits in the manual queue
		// until the view is marked created.
		final Integer viewId = NullUtils.safeCast(getArguments().get(SCROLL_TO_VIEW_ID), Integer.class);
		if (viewId != null) {
			postAfterViewCreatedToHandler(() -> {
				View view = rootView.findViewById(viewId);
				// The key is removed once the scroll has run, so a recreated view does not scroll
				// again.
				getArguments().remove(SCROLL_TO_VIEW_ID);
				if (view != null) {
					rootView.scrollTo(0, ViewUtils.getRelativeTop(view));
				}
			});
		}
		return rootView;
	}

	@Override
	public void onStart() {
		logger.logDebug("onStart", getClass());
		setStopped(false);
		super.onStart();
	}

	@Override
	public void onResume() {
		logger.logDebug("onResume", getClass());
		setPaused(false);
		super.onResume();
		// When the fragment cannot run, queued runnables stay in place for a later resume.
		if (!canRun()) return;
		if (onResumeRunnables != null) {
			final Iterator<Runnable> iterator = onResumeRunnables.iterator();
			while (iterator.hasNext()) {
				final Runnable runnable = iterator.next();
				try {
					if (runnable != null) {
						runnable.run();
					}
				} finally {
					// The finally block removes the entry even when it throws. The exception still
					// propagates, and entries not yet run remain queued for the next resume.
					iterator.remove();
				}
			}
		}
	}

	@Override
	public void onPause() {
		logger.logDebug("onPause", getClass());
		setPaused(true);
		super.onPause();
	}

	@Override
	public void onStop() {
		logger.logDebug("onStop", getClass());
		setStopped(true);
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		logger.logDebug("onDestroyView", getClass());
		setStopped(true);
		viewDestroyed = true;
		super.onDestroyView();
	}
	@Override
	public void onDestroy() {
		logger.logDebug("onDestroy", getClass());
		// Set before super.onDestroy, so canRun already returns false during teardown.
		this.isInOnDestroy = true;
		setStopped(true);
		super.onDestroy();
		Runnable runnable = getRunnableOnDestroy();
		if (runnable != null) {
			// Posting makes the subclass runnable execute after onDestroy has returned, not inside
			// it.
			postToHandler(runnable);
		}
	}

	@Override
	public boolean safelyStartActivity(Intent intent) {
		try {
			startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			logger.logWarning(e, getClass());
		}
		return false;
	}

	@Override
	public boolean safelyStartActivity(Intent intent, Bundle options) {
		try {
			startActivity(intent, options);
			return true;
		} catch (ActivityNotFoundException e) {
			logger.logWarning(e, getClass());
		}
		return false;
	}

	@Override
	@Deprecated
	public void startActivity(Intent intent) {
		// Every safelyStartActivity variant passes through here, so each launch is logged.
		logger.logDebug(String.format("Starting activity with intent %s", intent), getClass());
		super.startActivity(intent);
	}

	@Override
	@Deprecated
	public void startActivity(Intent intent, Bundle options) {
		logger.logDebug(String.format("Starting activity with intent %s and options %s", intent, options), getClass());
		super.startActivity(intent, options);
	}

	@Override
	public boolean safelyStartActivityForResult(final Intent intent, final int requestCode) {
		try {
			startActivityForResult(intent, requestCode);
			return true;
		} catch (ActivityNotFoundException e) {
			logger.logWarning(e, getClass());
		}
		return false;
	}

	public boolean safelyStartActivityForResult(final Intent intent, final int requestCode, final Bundle options) {
		try {
			startActivityForResult(intent, requestCode, options);
			return true;
		} catch (ActivityNotFoundException e) {
			logger.logWarning(e, getClass());
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		logger.logDebug(String.format("RequestPermissionResult received for requestCode %s and permissions %s. Results are %s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults)), getClass());
	}

	//*************************************************************************/
	//************************* Abstract Methods ******************************/
	//*************************************************************************/

	public abstract String getFragmentTag();

	/**
	 * Empty hook, called in onCreateView right after initFragmentView.
	 */
	public void initFieldsWithViewModel() {

	}

	/**
	 * A non-null result is posted to the handler from onDestroy.
	 */
	public Runnable getRunnableOnDestroy() {
		return null;
	}

	@Override
	public void initControllers() {
		((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}

	@Override
	public abstract void initFragment(Bundle savedInstanceState);
	public abstract View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * Runs each time the handler task from setViewCreated executes, after the manual queue has
	 * been flushed.
	 */
	protected List<Runnable> getRunnablesOnViewCreated() {

		return null;
	}

	protected void colorizeMenu() {
		// Relies on context, which is set in onCreate, being non-null when getColor is called.
		for (int i = 0; i < menu.size(); i++) {
			Drawable drawable = menu.getItem(i).getIcon();
			if (drawable != null) {
				ViewUtils.setColorFilter(drawable, ContextCompat.getColor(context, R.color.darker_grey));
			}
		}
	}

	/**
	 * Empty hook, called after colorizeMenu whenever a menu has been inflated.
	 */
	protected void translateMenu() {}
	protected void setMenuItemVisibility(int menuItemId, boolean visible) {
		if (menu == null) return;
		MenuItem item = menu.findItem(menuItemId);
		if (item == null) return;
		item.setVisible(visible);
	}

	//*************************************************************************/
	//******************************* Methods *********************************/
	//*************************************************************************/

	@Override
	public void initFieldsFromArgs(Bundle savedInstanceState) {
		// The parameter receives the fragment arguments from onCreate, not a saved state. Dart
		// fills parentTag, groupTag, title and fabBehaviorExcluded.
		Dart.inject(this, savedInstanceState);
		layoutId = NullUtils.safeCast(savedInstanceState.get("layoutId"), Integer.class);
		menuId = NullUtils.safeCast(savedInstanceState.get("menuId"), Integer.class);
		logger.setLastFragmentOpened(getFragmentTag());

		logger.logDebug(String.format("Creating fragment %s with args\nlayoutId: %s\nmenuId: %s\nparentTag: %s\nfabBehaviorExcluded: %s\n",
				getClass(), layoutId, menuId, parentTag, fabBehaviorExcluded), getClass());
	}

	public BackPressedType onBackPressed() {
		// Default result. Subclasses override it to handle the back press themselves.
		return BackPressedType.SUPER_BACK;
	}

	public void closeFragmentWithError() {
		logger.logDebug(String.format("Closing fragment %s with error", getFragmentTag()), getClass());
		logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
		closeFragment();
	}

	public void closeFragment() {
		logger.logDebug(String.format("Closing fragment %s", getFragmentTag()), getClass());
		// Set right away so that setup steps still running on this call stack stop. The actual
		// close is posted.
		requestedClose = true;
		postToHandler(this::closeFragmentNow);
	}

	protected void closeFragmentNow() {
		logger.logDebug(String.format("Closing fragment now %s", getFragmentTag()), getClass());
		requestedClose = true;
		// The first close attempt wins. For example, calling closeFragment twice posts two tasks,
		// but only the first reaches closeCurrentFragment.
		if (requestedCloseCalled.compareAndSet(false, true)) {
			SingleInstances.getFragmentManagerController().closeCurrentFragment();
		}
	}

	public void closeFragmentGroup() {
		logger.logDebug(String.format("Closing fragment group %s", getGroupTag()), getClass());
		requestedClose = true;
		postToHandler(() -> {
			// Shares the same guard as closeFragmentNow, so a group close and a single close
			// cannot both run.
			if (requestedCloseCalled.compareAndSet(false, true)) {
				SingleInstances.getFragmentManagerController().closeFragmentGroup(groupTag);
			}
		});
	}

	@Override
	public boolean canRun() {
		AndamanActivity activity = getAndamanActivity();
		// True only when this fragment is neither destroying nor stopped, and its activity exists,
		// is not finishing and reports canRun.
		return !this.isInOnDestroy && !isStopped() && activity != null && !activity.isFinishing() && activity.canRun();
	}

	public Bundle newBundle() {
		Bundle bundle = new Bundle();
		// A child started with this bundle gets this fragment's tag as its parentTag and joins the
		// same group. This is what getMyLivingParentFragment relies on.
		bundle.putString("parentTag", getTag());
		bundle.putString("groupTag", getGroupTag());
		return bundle;
	}

	public static <T extends Fragment> T getFragmentByClassAndTag(Class<T> clazz, String tag) {
		return getFragmentByClassAndTag(SingleInstances.getFragmentManagerController().getSupportFragmentManager(), clazz, tag);
	}
	public static <T extends Fragment> T getFragmentByClassAndTag(FragmentManager fragmentManager, Class<T> clazz, String tag) {
		// Any null input, a missing tag or a fragment of another class yields null. A class
		// mismatch is also logged as a warning.
		if (fragmentManager == null || clazz == null || tag == null) return null;
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment == null) return null;
		if (clazz.isInstance(fragment)) return clazz.cast(fragment);
		new InjectedLogger().getLogger().logWarning(new ClassCastException(String.format("Cannot cast Fragment to AndamanFragment. Fragment class: %s " +
						"Fragment Tag: %s Retrieved fragment: %s",
				clazz, tag, fragment)),
				false, AndamanFragment.class);
		return null;
	}

	public <T extends AndamanFragment> T getCurrentLivingFragment (Class<T> clazz, T parameterFragment) {
		// An instance still alive is returned as is. Otherwise the lookup uses its thisTag to find
		// a newer instance, and returns null if that one is also being destroyed.
		if (!parameterFragment.isInOnDestroyed()) {
			return parameterFragment;
		}
		final AndamanFragment fragment = getFragmentByClassAndTag(clazz, parameterFragment.thisTag);
		if (fragment == null || fragment.isInOnDestroyed()) return null;
		return (T) fragment;
	}
	public <T extends AndamanFragment> T getMyLivingParentFragment(Class<T> clazz){
		return getLivingFragmentForTag(clazz, parentTag);
	}
	public static <T extends AndamanFragment> T getLivingFragmentForTag(Class<T> clazz, final String tag) {
		// A null tag, for example a root fragment with no parentTag, returns null without querying
		// the manager.
		if (tag == null) return null;
		T fragment = getFragmentByClassAndTag(clazz, tag);
		if (fragment != null) {
			return fragment.getCurrentLivingFragment(clazz, fragment);
		}
		return fragment;
	}

	protected String getStringValue(String resId, String originalPrefix) {
		// A null resId falls back to originalPrefix. An empty result yields null rather than a
		// translation lookup.
		if (resId == null) {
			resId = originalPrefix;
		}
		return NullUtils.isStringEmpty(resId) ? null : translationsController.getTranslation(resId);
	}

	@Deprecated
	public void refreshFragment() {
		// Default implementation only logs a warning, so subclasses that need refreshing must
		// override it.
		logger.logWarning(new NoSuchMethodError("Warning: refreshFragment from AndamanFragment not overridden for class " +
						getClass().toString()),
				false, getClass());
	}

	@Deprecated
	public void refreshFragment(AMI ami) {
		refreshFragment();
	}

	//*************************************************************************/
	//******************************** Getters ********************************/
	//*************************************************************************/

	public View getRootView() {
		return rootView;
	}
	public String getParentTag() {
		return parentTag;
	}

	public String getGroupTag() {
		return groupTag;
	}

	public void setGroupTag(String groupTag) {
		this.groupTag = groupTag;
	}

	@Override
	public Context getContext() {
		return getContext(false);
	}

	@Override
	public Context getContext(boolean force) {
		// Order of lookup: cached context, then the framework context, then the activity. Passing
		// force=true stops before the activity step, which keeps getAndamanActivity from calling
		// itself.
		if (context != null) {
			return context;
		}
		if (super.getContext() != null) {
			return super.getContext();
		}
		return force ? null : getAndamanActivity();
	}

	@Override
	public AndamanActivity getAndamanActivity() {
		final AndamanActivity activity = NullUtils.safeCast(getContext(true), AndamanActivity.class);
		if (activity != null) return activity;
		// When the context is missing or is not an AndamanActivity, falls back to the activity the
		// application tracks as current.
		return NullUtils.safeCast(MainApplication.getCurrentActivity(), AndamanActivity.class);
	}

	@Override
	public boolean isActivityRunning() {
		AndamanActivity activity = getAndamanActivity();
		return activity != null && activity.isRunning();
	}

	public ImageView getFab() {
		return SingleInstances.getFab();
	}

	private FloatingActionButtonBuilder getFabBuilder() {
		return floatingActionButtonBuilder == null ? FloatingActionButtonBuilder.getDefault() : floatingActionButtonBuilder;
	}

	//*************************************************************************/
	//******************************** Setters ********************************/
	//*************************************************************************/

	public void setFab(final FloatingActionButtonBuilder floatingActionButtonBuilder) {
		this.floatingActionButtonBuilder = floatingActionButtonBuilder;
		// The lambda captures this builder, either the one passed in or the default when it is
		// null, at the time of the call.
		final FloatingActionButtonBuilder builder = getFabBuilder();
		Runnable runnable = () -> {
			ImageView fab = getFab();
			if (fab != null) {
				fab.setVisibility(builder.getVisibility());
				fab.setImageResource(builder.getFabIcon());
				final FloatingActionButtonBuilder.FabListener l = builder.getFabListener();
				// A builder with no listener clears any listener left on the shared button by
				// another fragment.
				fab.setOnClickListener(l == null ? null : v -> l.onFabClick(AndamanFragment.this, v));
			}
		};
		// Views are updated right away on the main thread; from any other thread the update is
		// posted to the handler.
		if (ConcurrentUtils.isMainThread()) {
			runnable.run();
		} else {
			postToHandler(runnable);
		}
	}

	public FloatingActionButtonBuilder.FabListener getFabListener() {
		return getFabBuilder().getFabListener();
	}

	public Handler getHandler() {
		return handler;
	}
	public void postToHandler(Runnable runnable) {
		// Null runnables are ignored.
		if (runnable != null) {
			handler.post(runnable);
		}
	}
	public void postLaterToHandler(Runnable runnable) {
		// Queued until processManuallyHandler runs, or dropped by cancelManuallyRunnables.
		handler.addManuallyRunnable(runnable);
	}
	public void processManuallyHandler() {
		handler.triggerManuallyRunnables();
	}
	public void cancelManuallyRunnables() {
		handler.cancelManuallyRunnables();
	}
	public void postAfterViewCreatedToHandler(Runnable runnable) {
		postLaterToHandler(runnable);
		// When the view is already marked created and still alive, the queue is flushed now.
		// Otherwise it waits for setViewCreated.
		if (viewCreated.get() && !isViewDestroyed()) {
			processManuallyHandler();
		}
	}

	public void setViewCreated() {
		setViewCreated(true);
	}

	private void setViewCreated(final boolean viewCreated) {
		// Posted, so the flag is set, the queue flushed, the showcase notified and the subclass
		// runnables run after the current work on the handler, in that order.
		postToHandler(() -> {
			this.viewCreated.set(viewCreated);
			processManuallyHandler();
			showcaseController.notifyViewRecreated(this);
			for (Runnable runnable : NullUtils.safeLoop(getRunnablesOnViewCreated())) {
				runnable.run();
			}
		});
	}

	public boolean isViewCreated() {
		return this.viewCreated.get();
	}

	public boolean getAndResetViewCreated() {
		// Returns the old value and clears the flag, so later postAfterViewCreatedToHandler calls
		// queue up until setViewCreated runs again.
		return viewCreated.getAndSet(false);
	}

	public void addOnResumeRunnable(final Runnable runnable) {
		if (onResumeRunnables != null) {
			onResumeRunnables.add(runnable);
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		// Logs and writes only when the value actually changes.
		if (this.paused != paused) {
			logger.logDebug(String.format("Setting 'paused' to %s", paused), getClass());
			this.paused = paused;
		}
	}

	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		if (this.stopped != stopped) {
			logger.logDebug(String.format("Setting 'stopped' to %s", stopped), getClass());
			this.stopped = stopped;
		}
	}

	public boolean isViewDestroyed() {
		return viewDestroyed;
	}

	public boolean isInOnDestroyed() {
		return this.isInOnDestroy;
	}

	public void setArgument(String key, String value) {
		// Empty keys are ignored.
		if (NullUtils.isStringEmpty(key)) return;
		Bundle bundle = getArguments();
		if (bundle == null) {
			bundle = newBundle();
		}
		bundle.putString(key, value);
	}

	public void setTitle(String title) {
		// Assumes the arguments are non-null. Storing the title there lets initTitle reapply it on
		// the next onCreateView.
		getArguments().putString(TITLE_ARG, title);
		this.title = title;
		Activity activity = getAndamanActivity();
		if (activity != null) {
			activity.setTitle(title);
		}
	}

	protected void initTitle() {
		// An empty or null title leaves the activity title unchanged.
		if (!NullUtils.isStringEmpty(title)) {
			setTitle(title);
		}
	}
}
