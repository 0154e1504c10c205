/*
 * Runs an Android screen that edits one drug record stored in the local favdb.db database.
 * onCreate builds a process-wide BA once, finishes any older paused instance and shows an empty
 * full-screen layout. WaitForLayout then polls until that layout has a size, and afterFirstLayout
 * raises the globals, activity_create and activity_resume events in that order. Those events reach
 * the static underscore handlers below, which work through the static mostCurrent instance.
 * _activity_create loads the row whose id is list._selectedtag into the form and preselects both
 * pickers. _buttona1_click maps the pickers back to text, writes the row through db._updatedrug
 * and closes the screen.
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the library can add menu items through addMenuItem and raise events
 * against this activity. The underscore fields and methods below it are read through mostCurrent
 * rather than this.
 */
public class editdrugspg extends Activity implements B4AActivity{
	/**
	 * Holds the instance currently in front. onCreate and onResume set it and onPause sets it to
	 * null, so every static handler acts on whichever instance is current and has none between a
	 * pause and the next resume.
	 */
	public static editdrugspg mostCurrent;
	/**
	 * Set to true only once WaitForLayout sees a nonzero layout width. Each onCreate resets it to
	 * false, so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed to that
	 * handler as its first-time flag and then cleared for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event and hook dispatcher. Only the first onCreate, while this is still null,
	 * creates it, so it outlives single instances of the activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout, created in afterFirstLayout. It stays null while the
	 * layout wait is pending, and onResume uses that null to skip its resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. While it is null, onCreateOptionsMenu returns false
     * and no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read once in onCreate: the window is made full screen and its title bar is removed.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is still alive and is not the new one. onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key press asks processBA whether an activity_keypress
     * handler exists, after which the answer is reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // The steps in this method run in a fixed order. The BA is set up first, then the window
        // features, then the content view, and the layout wait comes last.
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // Only the first instance in the process builds the BA and loads the handler subs from
        // this class. Later instances reuse that BA and instead look for a stale earlier instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.safedose", "ir.landalin.safedose.editdrugspg");
			processBA.loadHtSubs(this.getClass());
	        // Screen density, for example 2.0 on a 320 dpi screen, is stored globally for layout
	        // scaling. It is set only on this first pass.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// The weak reference may already have been cleared, and it may point at this same
			// instance, so both cases are checked before finishing it.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (editdrugspg).");
				p.finish();
			}
		}
        // Marked as paused until afterFirstLayout clears the flag, so anything raised while the
        // layout is still pending sees a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to be called before setContentView below, or Android rejects it. That
		// is why the window features are set before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the shared activity BA until afterFirstLayout stores a weak reference to the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout run for this instance does not return early.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted with a 5 ms delay only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width. It then fixes the layout
	 * parameters to the measured size and calls afterFirstLayout exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout is already handled, or when no instance is current because
			// onPause ran in the meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the measured size as fixed values. For example, a layout measured at 1080 by
			// 1920 keeps exactly those pixel sizes from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation. It creates the activity BA and wrapper, runs process globals,
	 * globals and activity_create, and then performs the first resume itself, since onResume
	 * skipped its message while activityBA was still null.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the wait was pending, and then this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.safedose", "ir.landalin.safedose.editdrugspg");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are restarted from 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL event (on the first creation) and the CREATE event
        // raised, and the activity wrapper re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.safedose.editdrugspg", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before this screen's globals, and both must run before
        // activity_create, which reads fields that _globals creates.
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (editdrugspg) Create, isFirst = " + isFirst + " **");
        // Dispatched by name to _activity_create, which receives isFirst as its argument.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent may have changed, or been cleared by onPause, while
		// the create handler ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editdrugspg) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is rebuilt so that items added during create
        // appear. The call is made through reflection, and any failure is only printed.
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
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists. Any reflection failure is printed, and
            // menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no options menu at all.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and above, items marked addToBar are shown in the action bar when
                    // there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A tap on the action bar home button raises activity_actionbarhomeclick and counts as
    // handled. Other items go to the default handling.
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
    // Always returns true, so the menu is shown, whatever the hook does.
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
       // Raised only when a matching handler exists, and the focus flag is passed through as is.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a tap on a menu item into its lowercased click event, with the item title as the
	 * sender.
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
    /**
     * Returns this class object, so code that starts activities can refer to this screen.
     */
    public static Class<?> getObject() {
		return editdrugspg.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, the back key is consumed at once, and the handler runs later
            // from the main handler queue. That later run then decides whether the screen
            // finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
			    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
                BA.handler.post(hk);
				return true;
			}
            else {
				// Other keys are handled synchronously, and the handler result decides whether the
				// key is consumed.
				if (new HandleKeyDelayed().runDirectly(keyCode))
	                return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler either at once or later from the handler queue. The
	 * keyCode field is used only by the queued path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);	
			// A null or true result consumes the key. A false result on the back key finishes the
			// screen. For example, a handler that returns false for back closes this screen, while
			// false for a volume key falls through to the default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the release.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout, so there is
        // nothing to tear down yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (editdrugspg) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that pending WaitForLayout and ResumeMessage runs, as well as the static
        // handlers, see no current instance.
        mostCurrent = null;

        // Kept only when the screen is not finishing, so that the next onCreate can finish this
        // leftover instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
   
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the stale-instance reference, whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Claims mostCurrent again. The resume event itself is posted, so it runs after onResume
        // returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Skipped during first creation, because afterFirstLayout raises the first resume
        	// itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the instance it was made for is still the current one. It
      * holds only a weak reference, so it does not keep that activity alive.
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
            BA.LogInfo("** Activity (editdrugspg) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result, data included, goes to processBA. The hook receives only the request code
		// and the result code.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Dispatched by name to _globals, which builds fresh wrapper objects for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each grant result becomes a boolean. For example, permissions {CAMERA} with results {0}
     * raise activity_permissionresult once with true, since PERMISSION_GRANTED is 0.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in the order given.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagetopmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public anywheresoftware.b4a.objects.LabelWrapper _otherlabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrightmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelheader = null;
public de.amberhome.navdrawer.NavigationDrawer _navigationdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public ir.landalin.safedose.customlistview _lv = null;
public anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labela1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labela2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labela3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labela7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labela8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labela4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda6 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _picker2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttona1 = null;
public anywheresoftware.b4a.objects.collections.Map _fav = null;
/**
 * Frequency text written by _buttona1_click, for example BD, or the free text typed when Other is
 * selected. It is static, so it keeps its value across instances until _globals resets it to an
 * empty string.
 */
public static String _frequency = "";
/**
 * Database helper. _buttona1_click initializes it and then calls its update method.
 */
public ir.landalin.safedose.db _database = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _j2 = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _j3 = null;
/**
 * Connection to favdb.db, opened and closed within _activity_create.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelonline = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewb1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelb3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelb1 = null;
/**
 * Reset to false by _globals.
 */
public static boolean _isloaded = false;
public anywheresoftware.b4a.objects.LabelWrapper _labelfreqhint = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelunithint = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelben = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbfa = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbdos1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbdos2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbmg = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbfreq = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbcatt = null;
public static String _unitvalue = "";
public anywheresoftware.b4a.objects.PanelWrapper _panela1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfielda33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3help = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsen = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsenkam = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsenbala = null;
/**
 * The fields from here on refer to the app's other components and to the HTTP service.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ir.landalin.safedose.main _main = null;
public ir.landalin.safedose.mainmenu _mainmenu = null;
public ir.landalin.safedose.list _list = null;
public ir.landalin.safedose.detail _detail = null;
public ir.landalin.safedose.adddrug _adddrug = null;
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
public ir.landalin.safedose.fav _fav2 = null;
public ir.landalin.safedose.activation _activation = null;
public ir.landalin.safedose.anim _anim = null;

/**
 * Runs the process globals of the package's main class through reflection. Any failure, such as
 * that class or method not being found, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Builds the screen, then fills the form from the chosen row. FaName goes to textfielda1, EnName
 * to textfielda2, mg to textfielda3 and vahed to textfielda33. year1 goes to edittextsenkam and
 * year2 to edittextsenbala. dose1 goes to textfielda4 and dose2 to textfielda5. freq and unit
 * become picker selections.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
int _cat = 0;
int _freqindex = 0;
int _unitindex = 0;
int _x = 0;
// Sets up the drawer and the content panel first. The form layout is then loaded into the inner
// panel of _scrollview1.
_initializenavigationdrawer();
mostCurrent._scrollview1.getPanel().LoadLayout("Editdrugfrm",mostCurrent.activityBA);
// The inner panel takes the scroll view's width and the height of the form panel _panela1, so the
// scroll range matches the form.
mostCurrent._scrollview1.getPanel().setWidth(mostCurrent._scrollview1.getWidth());
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panela1.getHeight());
// Each input gets its own drawable from _createborderdrawable, since one drawable instance is not
// shared between views here.
mostCurrent._textfielda33.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._textfielda1.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._textfielda2.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._textfielda3.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._textfielda4.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._textfielda5.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._textfielda6.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._edittextsenkam.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._edittextsenbala.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._picker2.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
mostCurrent._spinner1.setBackground(_createborderdrawable(Common.Colors.LightGray).getObject());
// Opens favdb.db in the internal directory with the create flag set to false.
mostCurrent._sql1.Initialize(Common.File.getDirInternal(),"favdb.db",Common.False);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Selects the row whose id equals list._selectedtag, which is inserted into the query as text.
_rs.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT * FROM mydb WHERE id ="+list._selectedtag)));
// Moves to the first matching row, and the columns below are read from that row.
_rs.NextRow();
mostCurrent._textfielda1.setText(BA.ObjectToCharSequence(_rs.GetString("FaName")));
mostCurrent._textfielda2.setText(BA.ObjectToCharSequence(_rs.GetString("EnName")));
mostCurrent._textfielda3.setText(BA.ObjectToCharSequence(_rs.GetString("mg")));
mostCurrent._textfielda33.setText(BA.ObjectToCharSequence(_rs.GetString("vahed")));
mostCurrent._edittextsenbala.setText(BA.ObjectToCharSequence(_rs.GetString("year2")));
mostCurrent._edittextsenkam.setText(BA.ObjectToCharSequence(_rs.GetString("year1")));
// The Cat value is parsed as a double and truncated, so a stored 3.0 gives 3.
_cat = (int) (Double.parseDouble(_rs.GetString("Cat")));
mostCurrent._textfielda4.setText(BA.ObjectToCharSequence(_rs.GetString("dose1")));
mostCurrent._textfielda5.setText(BA.ObjectToCharSequence(_rs.GetString("dose2")));
// The order of this list fixes the index mapping in _buttona1_click and the Other index of 10 in
// _picker2_itemclick.
mostCurrent._picker2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("4 Hour"),(Object)("6 Hour"),(Object)("4-6 Hour"),(Object)("8 Hour"),(Object)("12 Hour"),(Object)("24 Hour"),(Object)("BD"),(Object)("TDS"),(Object)("QID"),(Object)("Daily"),(Object)("Other")}));
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("ml/kg"),(Object)("Drop/kg"),(Object)("mg/kg"),(Object)("ml"),(Object)("Drop"),(Object)("mg"),(Object)("Amp"),(Object)("Sachet"),(Object)("Tablet"),(Object)("Cap"),(Object)("unit")}));
// preselect the stored frequency
_freqindex = (int) (-1);
{
final int step = 1;
final int limit = (int) (10);
_x = (int) (0) ;
// Covers indices 0 to 10, the 11 items added above; the limit must change if the list length does.
// When no item equals the stored freq, it was typed under "Other": that item is selected and the
// free-text field shows the stored text, so saving keeps it.
for (;_x <= limit ;_x = _x + step ) {
// The match is exact and case-sensitive. A stored bd would not match BD and would land under
// Other.
if ((mostCurrent._picker2.GetItem(_x)).equals(_rs.GetString("freq"))) { 
_freqindex = _x;};
 }
};
// For example, a stored frequency of 3 times a week matches no item. Index 10 is then selected,
// and the text field shows 3 times a week.
if (_freqindex==-1) { 
_freqindex = (int) (10);
mostCurrent._textfielda6.setText(BA.ObjectToCharSequence(_rs.GetString("freq")));
mostCurrent._textfielda6.setVisible(Common.True);
 };
mostCurrent._picker2.setSelectedIndex(_freqindex);
// preselect the stored unit
_unitindex = (int) (-1);
{
final int step = 1;
final int limit = (int) (10);
_x = (int) (0) ;
// Same scan over the 11 units. A stored unit that is not in the list leaves _unitindex at -1.
for (;_x <= limit ;_x = _x + step ) {
// Exact match again: a stored unit of MG does not equal mg.
if ((mostCurrent._spinner1.GetItem(_x)).equals(_rs.GetString("unit"))) { 
_unitindex = _x;};
 }
};
mostCurrent._spinner1.setSelectedIndex(_unitindex);
// The cursor is closed before the connection, and both are closed before the handler returns.
_rs.Close();
mostCurrent._sql1.Close();
return "";
}
/**
 * Nothing is saved on pause. Edits are written only by _buttona1_click.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Applies the typeface created in _globals and the picker colors on every resume, not only on the
 * first one.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._buttona1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._picker2.setTextColor(Common.Colors.Black);
mostCurrent._spinner1.setTextColor(Common.Colors.Black);
mostCurrent._labela1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela3.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela4.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label3help.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela7.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela8.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._textfielda1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labelsen.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label2r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label3r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label4r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label5r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label6r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label8r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._picker2.setColor(Common.Colors.LightGray);
mostCurrent._picker2.setDropdownTextColor(Common.Colors.White);
mostCurrent._spinner1.setDropdownTextColor(Common.Colors.White);
mostCurrent._spinner1.setColor(Common.Colors.LightGray);
return "";
}
/**
 * Builds a filled background with 6 dip rounded corners and a 1 dip black border. At density 2,
 * that gives a 12 px radius and a 2 px border.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createborderdrawable(int _argb) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// rounded background with a thin black border
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_argb,Common.DipToCurrent((int) (6)),Common.DipToCurrent((int) (1)),Common.Colors.Black);
return _cd;
}
/**
 * Reads the form and writes it back to the row with id list._selectedtag, then closes the screen.
 */
public static String  _buttona1_click() throws Exception{
Common.LogImpl("710616833",BA.NumberToString(mostCurrent._picker2.getSelectedIndex()),0);
// map the selected picker index to the stored frequency text
if (mostCurrent._picker2.getSelectedIndex()==0) { 
mostCurrent._frequency = "4 Hour";
		}else if(mostCurrent._picker2.getSelectedIndex()==1) { 
mostCurrent._frequency = "6 Hour";
		}else if(mostCurrent._picker2.getSelectedIndex()==2) { 
mostCurrent._frequency = "4-6 Hour";
		}else if(mostCurrent._picker2.getSelectedIndex()==3) { 
mostCurrent._frequency = "8 Hour";
		}else if(mostCurrent._picker2.getSelectedIndex()==4) { 
mostCurrent._frequency = "12 Hour";
		}else if(mostCurrent._picker2.getSelectedIndex()==5) { 
mostCurrent._frequency = "24 Hour";
		}else if(mostCurrent._picker2.getSelectedIndex()==6) { 
mostCurrent._frequency = "BD";
		}else if(mostCurrent._picker2.getSelectedIndex()==7) { 
mostCurrent._frequency = "TDS";
		}else if(mostCurrent._picker2.getSelectedIndex()==8) { 
mostCurrent._frequency = "QID";
		}else if(mostCurrent._picker2.getSelectedIndex()==9) { 
mostCurrent._frequency = "Daily";
		}else if(mostCurrent._picker2.getSelectedIndex()==10) { 
// With no selection, at index -1, no branch runs and _frequency keeps whatever value it already
// had.
mostCurrent._frequency = mostCurrent._textfielda6.getText();
		};
// _database is initialized on each click before the update is called.
mostCurrent._database._initialize(processBA);
Common.LogImpl("710616858","fre"+mostCurrent._frequency,0);
Common.LogImpl("710616859","unit="+mostCurrent._spinner1.getSelectedItem(),0);
// Arguments in order: EnName, FaName, mg, vahed, year1, year2, dose1, dose2, unit, frequency and
// id. A space is appended to the mg and vahed texts, so 250 is passed as "250 ".
mostCurrent._database._updatedrug(mostCurrent._textfielda2.getText(),mostCurrent._textfielda1.getText(),mostCurrent._textfielda3.getText()+" ",mostCurrent._textfielda33.getText()+" ",mostCurrent._edittextsenkam.getText(),mostCurrent._edittextsenbala.getText(),mostCurrent._textfielda4.getText(),mostCurrent._textfielda5.getText(),mostCurrent._spinner1.getSelectedItem(),mostCurrent._frequency,list._selectedtag);
// The screen closes right after the update call.
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates fresh wrappers for every view and helper field. It runs before activity_create on each
 * creation, so handlers never see wrappers left over from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The typeface is loaded from the BYekan.ttf asset in bold. _activity_resume and the help dialog
// reuse it.
mostCurrent._typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("BYekan.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._imagetopmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._otherlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1right = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lv = new ir.landalin.safedose.customlistview();
mostCurrent._jp = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._textfielda1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labela7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._textfielda4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._picker2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._buttona1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fav = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._frequency = "";
mostCurrent._database = new ir.landalin.safedose.db();
mostCurrent._j = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._j2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._j3 = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._panelonline = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageviewb1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelb2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelb2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelb3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelb1 = new anywheresoftware.b4a.objects.PanelWrapper();
_isloaded = Common.False;
mostCurrent._labelfreqhint = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelunithint = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelben = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbfa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbdos1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbdos2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbmg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbfreq = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbcatt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._unitvalue = "";
mostCurrent._panela1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._textfielda33 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._label3help = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelsen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextsenkam = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextsenbala = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _imagetopmenu_click() throws Exception{
// Opens the drawer from the right edge, the same side it is attached to in
// _initializenavigationdrawer.
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
public static String  _initializenavigationdrawer() throws Exception{
// The drawer is 75 percent of the screen width and is attached on the right. On a 1080 px wide
// screen, that is 810 px.
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
// Alpha 150 out of 255 makes the drawer panel about 59 percent opaque.
mostCurrent._navigationdrawer.getNavigationPanel().setColor(Common.Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM",mostCurrent.activityBA);
mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
// A drag within 10 dip of the right edge pulls the drawer open.
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,Common.DipToCurrent((int) (10)));
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"");
// The content panel fills 100 percent of the width and height of the drawer's content area.
mostCurrent._navigationdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._contentpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Sent to the back so that the drawer panel draws over it.
mostCurrent._contentpanel.SendToBack();
mostCurrent._contentpanel.LoadLayout("EditdrugsScrl",mostCurrent.activityBA);
mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll",mostCurrent.activityBA);
// The drawer's scroll view takes the navigation panel's width, so its menu fills the drawer.
mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._contentpanel.setColor(Common.Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
/**
 * Shows a dialog with a single label that holds fixed help text in the screen typeface. The label
 * uses 1.5 line spacing and the dialog has one ok button.
 */
public static String  _label3help_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
_dialog.AddView((android.view.View)(_lbl.getObject()),(int) (10),(int) (10),android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_lbl.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062f\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0627\u062d\u062f \u062f\u0642\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f\n\u062a\u0646\u0647\u0627 \u0648\u0627\u062d\u062f \u0647\u0627\u06cc \u062f\u0627\u0631\u0627\u06cc kg \u0642\u0627\u0628\u0644 \u0645\u062d\u0627\u0633\u0628\u0647 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0648\u0632\u0646 \u0647\u0633\u062a\u0646\u062f\n\u0628\u0631\u0627\u06cc \u0645\u062b\u0627\u0644 \u0648\u0627\u062d\u062f drop/kg \u062d\u062f\u0627\u0642\u0644 \u0648 \u062d\u062f\u0627\u06a9\u062b\u0631 \u062f\u0648\u0632\u06cc \u06a9\u0647 \u0648\u0627\u0631\u062f \u0645\u06cc \u06a9\u0646\u06cc\u062f \u062f\u0631 \u0648\u0632\u0646 \u0646\u0648\u0632\u0627\u062f \u0636\u0631\u0628 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\n\u0648\u0644\u06cc \u0648\u0627\u062d\u062f Drop \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0648\u062f \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0628\u0627 \u0648\u0632\u0646 \u0646\u062f\u0627\u0631\u062f \u0648 \u0645\u0646\u0638\u0648\u0631 \u0627\u0632 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0648 \u062d\u062f\u0627\u0642\u0644 \u062f\u0648\u0632 \u062a\u0639\u062f\u0627\u062f \u0642\u0637\u0631\u0647 \u0647\u0627 \u0645\u06cc \u0628\u0627\u0634\u062f\n\u0647\u0645\u0686\u0646\u06cc\u0646 \u0648\u0627\u062d\u062f Tablet \u0645\u0646\u0638\u0648\u0631 \u062a\u0639\u062f\u0627\u062f \u0642\u0631\u0635 \u0645\u06cc \u0628\u0627\u0634\u062f\n!\u062a\u0648\u062c\u0647:\n\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062f\u0648\u0632 \u062f\u0627\u0631\u0648 \u062f\u0631 \u0637\u0648\u0644 \u0631\u0648\u0632 \u062a\u0642\u0633\u06cc\u0645 \u0645\u06cc \u0634\u0648\u062f \u062d\u062f\u0627\u06a9\u062b\u0631 \u0648 \u062d\u062f\u0627\u0642\u0644 \u062f\u0648\u0632 \u0631\u0627 \u0628\u0631 \u0627\u0633\u0627\u0633 \u062f\u0648\u0632 \u0647\u0645\u0627\u0646 \u0646\u0648\u0628\u062a \u0631\u0648\u0632\u0627\u0646\u0647 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f\n\u0628\u0631\u0627\u06cc \u0645\u062b\u0627\u0644 \u0634\u0631\u0628\u062a \u0633\u0641\u06a9\u0633\u06cc\u0645  100 \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 \u0631\u0648\u0632\u0627\u0646\u0647 \u062d\u062f\u0627\u06a9\u062b\u0631 200 ml/kg \u0628\u0627\u06cc\u062f \u0645\u0635\u0631\u0641 \u0634\u062f \u06a9\u0647 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u062c\u0648\u06cc\u0632 \u0628\u0647 \u0635\u0648\u0631\u062a \u0647\u0631 12 \u0633\u0627\u0639\u062a \u060c \u062f\u0648\u0632 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0631\u0627 100 ml/kg \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0641\u0639\u0627\u062a \u062a\u06a9\u0631\u0627\u0631 \u0647\u0631 12 \u0633\u0627\u0639\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0648\u062f  "));
// Padding in left, top, right and bottom order: 10, 10, 20 and 10 dip.
_lbl.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (10))});
_setlabellinespacing(_lbl,(float) (1.5));
// Only the positive button has text, so the dialog shows a single ok button and no icon.
_dialog.Show("","ok","","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
return "";
}
/**
 * The drawer rows in the handlers below each open another screen or an external action through
 * processBA.
 */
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
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the fixed web address with a view intent.
_in.Initialize(_in.ACTION_VIEW,"http://www.healthtools.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _panel7r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _shareintent = null;
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds a plain-text share intent with a fixed text and subject.
_shareintent.Initialize(_shareintent.ACTION_SEND,"");
_shareintent.SetType("text/plain");
_shareintent.PutExtra("android.intent.extra.TEXT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644\nhttp://kidsmeds.example/");
_shareintent.PutExtra("android.intent.extra.SUBJECT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_shareintent.getObject()));
return "";
}
public static String  _panel9r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._adddrug.getObject()));
return "";
}
/**
 * When Other, at index 10, is picked, the field is hidden and then faded in over 500 ms, so the
 * animation replays even if the field was already visible. Any other pick hides the field.
 */
public static String  _picker2_itemclick(int _position,Object _value) throws Exception{
// the last entry ("Other") shows the free-text frequency field
if (_position==10) { 
mostCurrent._textfielda6.setVisible(Common.False);
mostCurrent._textfielda6.SetVisibleAnimated((int) (500),Common.True);
		}else {
mostCurrent._textfielda6.setVisible(Common.False);
		};
return "";
}
/**
 * This screen has no process globals of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setlabellinespacing(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _mult) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(_mult),"java.lang.float");
return "";
}
}
