/*
 * Shows a tabbed list of drug entries in eight category pages, each with its own search box,
 * alongside a right-side navigation drawer, a bottom navigation bar and optional banner and
 * interstitial ads. Android lifecycle callbacks are passed to the B4A runtime through the shared
 * processBA, which dispatches to the static underscore-prefixed subs such as _activity_create.
 * Those subs reach this instance's views only through the static mostCurrent. On creation,
 * WaitForLayout waits for the first measured layout and then runs afterFirstLayout, which builds
 * activityBA, runs the global initializers, and raises activity_create and then activity_resume.
 * Rows come from the db helper through _additems and _addfiltereditems, and the "lig" entry of the
 * internal "log" file switches between category icons and limited access.
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items and raise events on this screen; all
 * mutable runtime state is held in the static fields below, so it is shared by every instance in
 * the process.
 */
public class list extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null between a pause and the
	 * next resume; every static sub, WaitForLayout and ResumeMessage goes through it.
	 */
	public static list mostCurrent;
	/**
	 * Reset in each onCreate and set once WaitForLayout sees a nonzero width; it stops a second
	 * pending poll from running the setup again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by later instances; every event,
	 * hook and sub lookup goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout; it stays null until afterFirstLayout, which onResume
	 * uses to tell the first create from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read once in onCreate, before setContentView, to pick the window features.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Returns the class itself; it is passed as the event target when the item list is
     * initialized.
     */
    public static Class<?> getObject() {
		return list.class;
	}
    /**
     * Lazily cached sub lookups: null means not yet checked, and after the first key event the
     * result is reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
                // Only the first instance in the process builds processBA, loads its sub table and
                // sets the device scale; later instances reuse all three.
                if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.safedose", "ir.landalin.safedose.list");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A live earlier instance that is not this one is finished, so at most one copy of
			// this screen stays alive; the weak reference yields null once it has been collected.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (list).");
				p.finish();
			}
		}
        // The runtime is flagged paused until afterFirstLayout or ResumeMessage clears it, once
        // the layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why the title and
		// fullscreen flags come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
 
        // Drops the shared weak reference to the old activity runtime; afterFirstLayout stores the
        // new one once it is built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout for this instance is allowed to run its setup.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The initial 5 ms poll is only posted here when startFromActivity returns true; the same
        // runnable is also handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms on BA.handler until the layout reports a nonzero width, then
	 * fixes the layout size and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // When the activity pauses before layout finishes, mostCurrent is null and polling
            // stops; the next onCreate starts a fresh wait.
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout params, so the root keeps
			// the size it had at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs in this order: build activityBA, publish it, create the activity wrapper, initialize
	 * process and activity globals, raise activity_create, then resume; it does nothing when a
	 * newer instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.safedose", "ir.landalin.safedose.list");
        
        // Publishes the new runtime through the shared weak reference that onCreate cleared.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static view id counter so that the views of this instance are numbered from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process on the first create, and CREATE passes
        // the runtime objects before the wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.safedose.list", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set before the activity globals, and both before activity_create, so
        // that the create sub finds every field already allocated.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (list) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the event sees true on the first run and false on
		// every later create.
		isFirst = false;
		// The create sub may start another screen, and a pause in between clears mostCurrent; in
		// that case the resume steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection only on API 11 and later, so the menu is
        // rebuilt from the items added during create; any failure is just printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are kept in a list created on first use, and onCreateOptionsMenu turns them into
		// real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and the menu build continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu entirely; with no items the method returns
		// false and no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar ask to be shown in the action bar if there is room,
                    // through reflection on API 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture, so a click raises
			// "<name>_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// The home button maps to activity_actionbarhomeclick; any other item falls through to the
		// default handling.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	// The hook's result is ignored and true is always returned, so the menu is always shown.
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, which avoids dispatch cost on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name; each click raises that name plus "_click" from the UI
	 * thread and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override 
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) { 
        // A hook that returns true consumes the key. Otherwise, when activity_keypress exists,
        // Back on API 18 and later is posted and consumed at once, while other keys run
        // synchronously and their result decides whether the key is consumed.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back is deferred with handler.post, so the sub runs after onKeyDown has already
            // returned true.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event); 
        } 
    /**
     * Runs activity_keypress either directly or, for a posted Back, from run using the stored key
     * code kc.
     */
    private class HandleKeyDelayed implements Runnable{
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
    	 // A null or true result consumes the key. A false result for Back finishes the activity,
    	 // and a false result for any other key returns false so the default handling runs. With
    	 // the sub below, Back always yields true and other keys yield false.
    	 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
			}
            return false;
        }
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) { 
        // Mirrors onKeyDown for activity_keyup: the hook first, then a cached sub check, where a
        // null or true result consumes the key; there is no special case for Back.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event); 
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later calls to getIntent return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips an instance that never finished its layout setup or is no longer current, so pause
        // events are raised only for the screen in front.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Open dialogs are dismissed before the pause event; isFinishing is reported as UserClosed
        // in both the log and activity_pause.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (list) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clears mostCurrent so that a pending ResumeMessage or WaitForLayout does nothing until
        // onResume sets it again.
        mostCurrent = null;
        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	public void onDestroy() {
        super.onDestroy();
		// Clears the shared reference whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Posted from onResume; it holds the activity weakly and raises activity_resume only if that
     * activity is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised inline, so it runs after onResume and its
        // hook have returned.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
		protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" sub, which is _globals below, to allocate fresh view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and whether it
     * was granted; the grant array is indexed in step with the permissions array.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Hold the tapped row's panel tag and image tag at the moment _panelpersn_click starts the detail
 * screen.
 */
public static String _selectedtag = "";
public static int _selectedindex = 0;
/**
 * Ad unit ids, set in _process_globals and read when the ads are initialized in _activity_create.
 */
public static String _interstitialadunitid = "";
public static String _banneradunitid = "";
/**
 * After each LoadLayout, the fields named after views in that layout point at the views just
 * loaded; this is why _additems writes to _labelen and the related fields right after loading a
 * row.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sparebitmap = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _headerimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _menubutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _headerlabel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _headerlabel2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrightmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _headerlabel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6r = null;
public anywheresoftware.b4a.objects.LabelWrapper _headerlabel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1right = null;
public ir.landalin.safedose.doubletaptoclose _doubletaptoclose = null;
public de.amberhome.navdrawer.NavigationDrawer _navigationdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellist = null;
public ir.landalin.safedose.db _database = null;
public ir.landalin.safedose.customlistview _itemlist = null;
public ir.landalin.safedose.customlistview _itemlist2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpersn = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelen = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelfa = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelyear = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmg = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3mg = null;
public anywheresoftware.b4a.objects.collections.Map _logmap = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltomain = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltolistt = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltocal = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _buttonnain = null;
public anywheresoftware.b4a.objects.LabelWrapper _buttonlist = null;
public anywheresoftware.b4a.objects.LabelWrapper _buttoncal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltab = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon4 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon5 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon6 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon7 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon8 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _buyicon = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _searchbackground = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeledit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscrl8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch8 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.PanelWrapper _bannerpanel = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _m_httpjob = null;
/**
 * References to other screens and helpers; in this code they are used only through getObject()
 * with StartActivity and, for _anim, to run transition animations.
 */
public ir.landalin.safedose.main _main = null;
public ir.landalin.safedose.mainmenu _mainmenu = null;
public ir.landalin.safedose.detail _detail = null;
public ir.landalin.safedose.adddrug _adddrug = null;
public ir.landalin.safedose.editdrugspg _editdrugspg = null;
public ir.landalin.safedose.bookmark _bookmark = null;
public ir.landalin.safedose.bookmark2 _bookmark2 = null;
public ir.landalin.safedose.contact _contact = null;
public ir.landalin.safedose.calculate _calculate = null;
public ir.landalin.safedose.active _active = null;
public ir.landalin.safedose.slider _slider = null;
public ir.landalin.safedose.about _about = null;
public ir.landalin.safedose.pay _pay = null;
public ir.landalin.safedose.landalin _landalin = null;
public ir.landalin.safedose.starter _starter = null;
public ir.landalin.safedose.splash _splash = null;
public ir.landalin.safedose.fav _fav = null;
public ir.landalin.safedose.activation _activation = null;
public ir.landalin.safedose.anim _anim = null;
/**
 * Plain record type whose Initialize sets IsInitialized and gives every field an empty or zero
 * default; toString uses the runtime's type printer.
 */
public static class _person{
public boolean IsInitialized;
public int Id;
public String EnName;
public String FaName;
public String cat;
public String year1;
public String year2;
public String mg;
public void Initialize() {
IsInitialized = true;
Id = 0;
EnName = "";
FaName = "";
cat = "";
year1 = "";
year2 = "";
mg = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Order matters: the drawer setup loads the List layout that the later tab and panel calls rely
 * on, then the icons and eight tab pages are built, and the ads are loaded last and only when
 * "lig" is not "no".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_setupnavigationdrawer();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The shared item list is initialized with this screen as its event target, and its view is placed
// in the first page once Tabtemp has been loaded.
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
// Icons are loaded from assets into a 40 dip square with aspect ratio kept; at density 2 that is
// 80 by 80 pixels.
mostCurrent._buyicon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buy.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon1.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"syr.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon2.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drop.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon3.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inject.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon4.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amp.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon5.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"powder.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon6.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"supp.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon7.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eff.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._categoryicon8.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tabcap.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchbackground.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
// Each LoadLayout adds one page with its title, so this order fixes page positions 0 to 7, which
// _tabstrip1_pageselected maps to categories 1 to 8.
mostCurrent._tabstrip1.LoadLayout("Tabtemp",BA.ObjectToCharSequence("Syr/Susp"));
// Full width and height of the page, as 100 percent of the activity's X and Y.
mostCurrent._panelscrl.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
mostCurrent._tabstrip1.LoadLayout("tabtemp2",BA.ObjectToCharSequence("Drop"));
mostCurrent._tabstrip1.LoadLayout("tabtemp3",BA.ObjectToCharSequence("Amp"));
mostCurrent._tabstrip1.LoadLayout("tabtemp4",BA.ObjectToCharSequence("Vial"));
mostCurrent._tabstrip1.LoadLayout("tabtemp5",BA.ObjectToCharSequence("Powder"));
mostCurrent._tabstrip1.LoadLayout("tabtemp6",BA.ObjectToCharSequence("Supp"));
mostCurrent._tabstrip1.LoadLayout("tabtemp7",BA.ObjectToCharSequence("Eff"));
mostCurrent._tabstrip1.LoadLayout("tabtemp8",BA.ObjectToCharSequence("Tab/Cap"));
// Initializes the back-press helper with the message text it displays.
mostCurrent._doubletaptoclose._initialize(processBA,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0645\u062c\u062f\u062f\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f");
// A fresh ColorDrawable replaces the earlier one: a dark gray fill with zero corner radius and
// zero border width, so the cyan border does not show.
mostCurrent._searchbackground = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._searchbackground.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._edittextsearch.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
mostCurrent._edittextsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The map stays empty unless the internal "log" file exists; GetDefault yields "yye" for a missing
// key, so only an explicit "no" counts.
mostCurrent._logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) {
mostCurrent._logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
// With "lig" not "no", a 50 dip banner panel is pinned to the bottom of the list; for a 1920 pixel
// high screen at density 3, its top is 1920 minus 150, or 1770.
if (!(mostCurrent._logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals((Object)("no"))) {
mostCurrent._bannerpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellist.AddView((android.view.View)(mostCurrent._bannerpanel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"BannerAd",_banneradunitid);
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"",_interstitialadunitid);
mostCurrent._interstitialad.LoadAd();
 };
return "";
}
/**
 * Returns True after handing Back to the double-tap helper, so runDirectly consumes Back instead
 * of finishing; every other key returns False and gets the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._doubletaptoclose._backpressed();
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Splits panel1 into three buttons and three thin indicator strips. For width 1000 and height 100,
 * the buttons are 320 wide at x 10, 340 and 670, y 5, height 80, and the strips are 321 wide at x
 * 9, 339 and 669, y 93, height 5.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._buttonnain.SetLayout((int) (10),(int) (5),(int) ((mostCurrent._panel1.getWidth()-40)/(double)3),(int) (mostCurrent._panel1.getHeight()-20));
mostCurrent._buttonlist.SetLayout((int) (20+(mostCurrent._panel1.getWidth()-40)/(double)3),(int) (5),(int) ((mostCurrent._panel1.getWidth()-40)/(double)3),(int) (mostCurrent._panel1.getHeight()-20));
mostCurrent._buttoncal.SetLayout((int) (30+(mostCurrent._panel1.getWidth()-40)/(double)3*2),(int) (5),(int) ((mostCurrent._panel1.getWidth()-40)/(double)3),(int) (mostCurrent._panel1.getHeight()-20));
mostCurrent._paneltomain.SetLayout((int) (9),(int) (mostCurrent._panel1.getHeight()-7),(int) ((mostCurrent._panel1.getWidth()-36)/(double)3),(int) (5));
mostCurrent._paneltolistt.SetLayout((int) (18+(mostCurrent._panel1.getWidth()-36)/(double)3),(int) (mostCurrent._panel1.getHeight()-7),(int) ((mostCurrent._panel1.getWidth()-36)/(double)3),(int) (5));
mostCurrent._paneltocal.SetLayout((int) (27+(mostCurrent._panel1.getWidth()-36)/(double)3*2),(int) (mostCurrent._panel1.getHeight()-7),(int) ((mostCurrent._panel1.getWidth()-36)/(double)3),(int) (5));
// Applies the bold asset typeface from _globals to the drawer labels on each resume.
mostCurrent._label2r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label3r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label4r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label5r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label6r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label8r.setTypeface(mostCurrent._typeface.getObject());
// Scrolls the pager back to the first page with animation and fills it with category 1.
mostCurrent._tabstrip1.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.True);
_additems((int) (1));
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","screen dismissed",0);
return "";
}
/**
 * Logs the failure message together with the error code the ad view reports.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","\u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u0628\u0646\u0631 \u0627\u0633\u062a\u0627\u0646\u062f\u0627\u0631\u062f \u0644\u0648\u062f \u0646\u0634\u062f: "+_errorcode,0);
return "";
}
/**
 * Whatever the panel holds is replaced with the banner view sized to fill the panel.
 */
public static String  _bannerad_receivead() throws Exception{
mostCurrent._bannerpanel.RemoveAllViews();
mostCurrent._bannerpanel.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (0),mostCurrent._bannerpanel.getWidth(),mostCurrent._bannerpanel.getHeight());
return "";
}
/**
 * Starts the target screen, finishes this one, then applies the named transition animations
 * through the anim helper.
 */
public static String  _buttoncal_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._calculate.getObject()));
mostCurrent._activity.Finish();
mostCurrent._anim._overridetransition(mostCurrent.activityBA,"file3","file4");
return "";
}
public static String  _buttonnain_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mainmenu.getObject()));
mostCurrent._activity.Finish();
mostCurrent._anim._overridetransition(mostCurrent.activityBA,"file2","file1");
return "";
}
/**
 * Non-empty text shows the matches in category 1; clearing the box restores the full list. The
 * following handlers do the same for boxes 2 to 8.
 */
public static String  _edittextsearch_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (1),_new);
 }else {
_additems((int) (1));
 };
return "";
}
/**
 * Search box 2 maps to category 2.
 */
public static String  _edittextsearch2_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (2),_new);
 }else {
_additems((int) (2));
 };
return "";
}
/**
 * Search box 3 maps to category 3.
 */
public static String  _edittextsearch3_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (3),_new);
 }else {
_additems((int) (3));
 };
return "";
}
/**
 * Search box 4 maps to category 4.
 */
public static String  _edittextsearch4_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (4),_new);
 }else {
_additems((int) (4));
 };
return "";
}
/**
 * Search box 5 maps to category 5.
 */
public static String  _edittextsearch5_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (5),_new);
 }else {
_additems((int) (5));
 };
return "";
}
/**
 * Search box 6 maps to category 6.
 */
public static String  _edittextsearch6_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (6),_new);
 }else {
_additems((int) (6));
 };
return "";
}
/**
 * Search box 7 maps to category 7.
 */
public static String  _edittextsearch7_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (7),_new);
 }else {
_additems((int) (7));
 };
return "";
}
/**
 * Search box 8 maps to category 8.
 */
public static String  _edittextsearch8_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_addfiltereditems((int) (8),_new);
 }else {
_additems((int) (8));
 };
return "";
}
// Draws the bitmap into the ImageView, centered and keeping its aspect ratio.
public static String  _fitbitmap(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _directory,String _fileprefix) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _offset = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_directory,_fileprefix);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_img.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// A wider bitmap is letterboxed top and bottom: for 200 by 100 in a 300 by 300 view, offset is
// (300 minus 150) over 2, or 75, giving rect 0,75,300,225. A taller 100 by 200 bitmap gets rect
// 75,0,225,300 instead.
if ((double)(_bmp.getWidth())/(double)_bmp.getHeight()>(double)(_img.getWidth())/(double)_img.getHeight()) { 
_offset = (int) ((_img.getHeight()-(double)(_bmp.getHeight())/(double)_bmp.getWidth()*_img.getWidth())/(double)2);
_r.Initialize((int) (0),_offset,_img.getWidth(),(int) (_img.getHeight()-_offset));
 }else {
_offset = (int) ((_img.getWidth()-(double)(_bmp.getWidth())/(double)_bmp.getHeight()*_img.getHeight())/(double)2);
_r.Initialize(_offset,(int) (0),(int) (_img.getWidth()-_offset),_img.getHeight());
 };
// A null source rect draws the whole bitmap into the destination rect; Invalidate makes the view
// redraw with it.
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_img.Invalidate();
return "";
}
/**
 * Gives every view and helper field a new, empty object on each create, so nothing carries over
 * from an earlier instance; the typeface is built from the bundled font in bold.
 */
public static String  _globals() throws Exception{
mostCurrent._sparebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._typeface.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("BYekan.ttf"),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_BOLD));
mostCurrent._headerimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menubutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._headerlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._headerlabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._headerlabel3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._headerlabel4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1right = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._doubletaptoclose = new ir.landalin.safedose.doubletaptoclose();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panellist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._database = new ir.landalin.safedose.db();
mostCurrent._itemlist = new ir.landalin.safedose.customlistview();
mostCurrent._itemlist2 = new ir.landalin.safedose.customlistview();
mostCurrent._panelpersn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelfa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelyear = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewcat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelmg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3mg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._logmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._paneltomain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltolistt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltocal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonnain = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonlist = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttoncal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._paneltab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelscrl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._categoryicon1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon5 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon6 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon7 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._categoryicon8 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._buyicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._searchbackground = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._panelscrl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextsearch2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelscrl2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelscrl3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelscrl4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextsearch5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelscrl5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelscrl6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelscrl7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labeledit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelscrl8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsearch8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._bannerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","\u062a\u0645\u0627\u0645 \u0635\u0641\u062d\u0647 \u0644\u0648\u062f \u0646\u0634\u062f: "+_errorcode,0);
return "";
}
/**
 * The interstitial is shown only when it reports ready.
 */
public static String  _iad_receivead() throws Exception{
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();};
return "";
}
/**
 * Opens the drawer from the right edge, the side it was set up on.
 */
public static String  _imagetopmenu_click() throws Exception{
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
/**
 * Clears the shared list, then adds one 65 dip row per topic of the category and finally a 300 dip
 * empty panel. Three topics give four items; an empty result gives a limit of -1, so only the
 * trailing panel is added.
 */
public static String  _additems(int _cat1) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.collections.List _listtopic = null;
ir.landalin.safedose.db._topic _t = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel1t = null;
mostCurrent._itemlist._clear();
anywheresoftware.b4a.keywords.Common.LogImpl("","AddItems"+BA.NumberToString(_cat1),0);
// The database helper is initialized on each call, before the topics are fetched.
mostCurrent._database._initialize(processBA);
_listtopic = new anywheresoftware.b4a.objects.collections.List();
_listtopic = mostCurrent._database._gettopics2cat(BA.NumberToString(_cat1));
{
final int step23 = 1;
final int limit23 = (int) ((_listtopic.getSize()-1));
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_t = new ir.landalin.safedose.db._topic();
_t.Initialize();
_t = (ir.landalin.safedose.db._topic)(_listtopic.Get(_i));
_panel1t = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1t.Initialize(mostCurrent.activityBA,"");
// The row is added with value 1 before its layout is loaded, and the trailing panel later uses
// value 0.
mostCurrent._itemlist._add(_panel1t,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (1));
_panel1t.LoadLayout("listTemp",mostCurrent.activityBA);
// These fields now point at the views of the row just loaded, so each assignment changes only this
// row.
mostCurrent._labelen.setText(BA.ObjectToCharSequence(_t.sEnName));
mostCurrent._labelfa.setText(BA.ObjectToCharSequence(_t.sFaName));
// An empty amount hides both amount labels of this row; otherwise the amount label gets the text.
if (_t.sMeghdar.length()>0) { 
mostCurrent._labelmg.setText(BA.ObjectToCharSequence(_t.sMeghdar));
 }else {
mostCurrent._labelmg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3mg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The year label reads "min-max year", so sMin 2 and sMax 6 give "2-6 year"; it keeps its layout
// text when sMin renders as empty.
if ((""+_t.sMin+"").length()>0) { 
mostCurrent._labelyear.setText(BA.ObjectToCharSequence(_t.sMin+"-"+_t.sMax+" year"));};
// The log file is read again for each row, so the "lig" check reflects the file as it is now.
mostCurrent._logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) {
mostCurrent._logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
// The image tag is 0, or 1 when sedit is 1, and the edit label is shown only then;
// _panelpersn_click reads this tag into _selectedindex.
mostCurrent._imageviewcat.setTag((Object)(0));
if (_t.sedit==1) { 
mostCurrent._labeledit.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewcat.setTag((Object)(1));
 };
// With "lig" equal to "no", the icon follows sCatID 1 to 8, and other values keep the layout's
// image. Otherwise sID below 4 gets icon 1 and the rest get the buy icon, so sID 3 shows icon 1
// and sID 4 shows the buy icon.
if ((mostCurrent._logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals((Object)("no"))) {
if (_t.sCatID==(double)(Double.parseDouble("1"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon1.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("2"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon2.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("3"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon3.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("4"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon4.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("5"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon5.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("6"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon6.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("7"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon7.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("8"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon8.getObject()));}}
else {
if (_t.sID<4) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon1.getObject()));
 }else {
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._buyicon.getObject()));
 };
 };
mostCurrent._labelfa.setTypeface(mostCurrent._typeface.getObject());
// The row panel's tag is sID; the click handler reads it back from the Sender.
mostCurrent._panelpersn.setTag((Object)(_t.sID));
 }
};
// The trailing empty panel is added after all rows, 300 dip tall with value 0.
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel2.Initialize(mostCurrent.activityBA,"");
mostCurrent._itemlist._add(_panel2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (0));
return "";
}
/**
 * Builds rows exactly like _additems, but from topics of the category that match the search text;
 * an empty result leaves only the trailing panel.
 */
public static String  _addfiltereditems(int _cat1,String _text) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.collections.List _listtopic = null;
ir.landalin.safedose.db._topic _t = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel1t = null;
mostCurrent._itemlist._clear();
anywheresoftware.b4a.keywords.Common.LogImpl("","AddItems"+BA.NumberToString(_cat1),0);
mostCurrent._database._initialize(processBA);
_listtopic = new anywheresoftware.b4a.objects.collections.List();
_listtopic = mostCurrent._database._findtextincat(BA.NumberToString(_cat1),_text);
{
final int step7 = 1;
final int limit7 = (int) ((_listtopic.getSize()-1));
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_t = new ir.landalin.safedose.db._topic();
_t.Initialize();
_t = (ir.landalin.safedose.db._topic)(_listtopic.Get(_i));
_panel1t = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1t.Initialize(mostCurrent.activityBA,"");
mostCurrent._itemlist._add(_panel1t,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (1));
_panel1t.LoadLayout("listTemp",mostCurrent.activityBA);
mostCurrent._labelen.setText(BA.ObjectToCharSequence(_t.sEnName));
mostCurrent._labelfa.setText(BA.ObjectToCharSequence(_t.sFaName));
if (_t.sMeghdar.length()>0) { 
mostCurrent._labelmg.setText(BA.ObjectToCharSequence(_t.sMeghdar));
 }else {
mostCurrent._labelmg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3mg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((""+_t.sMin+"").length()>0) { 
mostCurrent._labelyear.setText(BA.ObjectToCharSequence(_t.sMin+"-"+_t.sMax+" year"));};
// The edit tag is set before the log file is read here, the reverse of _additems; it does not
// affect the row's result.
mostCurrent._imageviewcat.setTag((Object)(0));
if (_t.sedit==1) { 
mostCurrent._imageviewcat.setTag((Object)(1));
mostCurrent._labeledit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) {
mostCurrent._logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
if ((mostCurrent._logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals((Object)("no"))) {
if (_t.sCatID==(double)(Double.parseDouble("1"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon1.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("2"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon2.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("3"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon3.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("4"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon4.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("5"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon5.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("6"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon6.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("7"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon7.getObject()));}
else if(_t.sCatID==(double)(Double.parseDouble("8"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon8.getObject()));}}
else {
if (_t.sID<4) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._categoryicon1.getObject()));
 }else {
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._buyicon.getObject()));
 };
 };
mostCurrent._labelfa.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._panelpersn.setTag((Object)(_t.sID));
 }
};
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel2.Initialize(mostCurrent.activityBA,"");
mostCurrent._itemlist._add(_panel2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (0));
return "";
}
public static String  _panel3r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._landalin.getObject()));
return "";
}
public static String  _panel4r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
return "";
}
public static String  _panel5r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static String  _panel6r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _n = null;
_n = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens a web page through an ACTION_VIEW intent.
_n.Initialize(_n.ACTION_VIEW,"http://www.vendor-site.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_n.getObject()));
return "";
}
public static String  _panel7r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Sends a plain-text share intent with an empty body and a fixed subject.
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra(_in.EXTRA_TEXT,"");
_in.PutExtra(_in.EXTRA_SUBJECT,"\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _panel9r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._adddrug.getObject()));
return "";
}
/**
 * Touches on the menu panel are accepted and ignored.
 */
public static String  _panelmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Uses the tapped row as Sender. With "lig" equal to "no", any row opens the detail screen.
 * Otherwise rows tagged above 3 show a dialog that leads to the activation screen on Ok, and rows
 * tagged 1 to 3 open detail; so tag 5 gets the dialog and tag 2 gets detail.
 */
public static String  _panelpersn_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
int _result = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_pan.getTag()),0);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The row layout's first child must be the ImageView, because its tag carries the edit flag set in
// _additems.
_img.setObject((android.widget.ImageView)(_pan.GetView((int) (0)).getObject()));
mostCurrent._logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) {
mostCurrent._logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(mostCurrent._logmap),0);
 };
// The log map is reread here, so the decision uses the current contents of the file.
if ((mostCurrent._logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals((Object)("no"))) {
_selectedtag = BA.ObjectToString(_pan.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_img.getTag()),0);
_selectedindex = (int) (BA.ObjectToNumber(_img.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._detail.getObject()));
 }else {
if (BA.ObjectToNumber(_pan.getTag())>3) { 
_result = 0;
// The dialog is modal with a single "Ok" button, and only a positive answer starts the activation
// screen.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence(""),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._active.getObject()));
 };
 }else {
_selectedtag = BA.ObjectToString(_pan.getTag());
_selectedindex = (int) (BA.ObjectToNumber(_img.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._detail.getObject()));
 };
 };
return "";
}
/**
 * Resets the selection and sets both ad unit ids through BA.__b, once per process.
 */
public static String  _process_globals() throws Exception{
_selectedtag = "";
_selectedindex = (int) (0);
_interstitialadunitid = BA.__b(new byte[]{}, 578312);
_banneradunitid = BA.__b(new byte[]{}, 756895);
return "";
}
/**
 * Wraps the activity root in a right-side drawer 75 percent wide, 810 pixels on a 1080 pixel
 * screen, with a swipe edge of 10 dip. It then loads the drawer menu, the full-size content panel
 * with the List layout, and the scroll menu.
 */
public static String  _setupnavigationdrawer() throws Exception{
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
// An alpha of 150 out of 255 makes the drawer background about 59 percent opaque.
mostCurrent._navigationdrawer.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM",mostCurrent.activityBA);
// Matched to the navigation panel width once RightM has been loaded into it.
mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._navigationdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._contentpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The content panel is sent behind the other children of the drawer's content area.
mostCurrent._contentpanel.SendToBack();
mostCurrent._contentpanel.LoadLayout("List",mostCurrent.activityBA);
mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll",mostCurrent.activityBA);
mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._contentpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
/**
 * Page positions 0 to 7 map to categories 1 to 8, so position 3 moves the list into panelscrl4,
 * styles edittextsearch4 and loads category 4. Any other position skips the move but still loads
 * category position plus 1.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_position),0);
if (_position==0) { 
// All pages share one list: reinitializing it makes a fresh view, and the page's panel is cleared
// before that view is added, so only the selected page shows rows.
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl.RemoveAllViews();
mostCurrent._panelscrl.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==1) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl2.RemoveAllViews();
mostCurrent._panelscrl2.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==2) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl3.RemoveAllViews();
mostCurrent._panelscrl3.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch3.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==3) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl4.RemoveAllViews();
mostCurrent._panelscrl4.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch4.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==4) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl5.RemoveAllViews();
mostCurrent._panelscrl5.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch5.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==5) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl6.RemoveAllViews();
mostCurrent._panelscrl6.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch6.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==6) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl7.RemoveAllViews();
mostCurrent._panelscrl7.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch7.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if (_position==7) { 
mostCurrent._itemlist._initialize(mostCurrent.activityBA,list.getObject(),"");
mostCurrent._panelscrl8.RemoveAllViews();
mostCurrent._panelscrl8.AddView((android.view.View)(mostCurrent._itemlist._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch8.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 };
_additems((int) (_position+1));
return "";
}
}
