/*
 * Shows one drug's dosing details in an Android activity. On each resume it loads the selected row
 * from the favourites or the main SQLite database, picks a category icon and unit, and then,
 * depending on dosey and unit, shows a fixed dose, a dose read straight from the row, or a weight
 * field whose edits recompute doses scaled by the entered value. Lifecycle callbacks forward to a
 * shared process-level BA object, which raises named events such as "globals", "activity_create"
 * and "activity_resume" that match the underscore-prefixed static methods below. Creation runs in
 * two phases: onCreate installs an empty layout and polls until it has a size, and only then does
 * afterFirstLayout build the activity-level BA, run _globals and raise create and resume. The
 * static mostCurrent points at the live instance, is cleared on pause, and is how every static sub
 * reaches views and state.
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class detail extends Activity implements B4AActivity{
	/**
	 * Live instance, set in onCreate and onResume and cleared in onPause. Static subs and delayed
	 * runnables compare against it so that they ignore stale instances.
	 */
	public static detail mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout. Each
	 * onCreate resets it to false so the new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only until the first
	 * afterFirstLayout of the process has raised that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by later instances.
	 * All hooks and events go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object bound to this activity and its layout. It is created in
	 * afterFirstLayout, so it is still null before the first layout pass.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem. It stays null when none are added, and then
     * onCreateOptionsMenu returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Together with includeTitle, these constants make onCreate request no title bar and set the
	 * full-screen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing. A later onCreate can finish it
     * without this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its subs and sets the
		// device scale from the display density. Later instances instead finish the stored
		// previous instance if it is still alive and is a different object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.safedose", "ir.landalin.safedose.detail");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (detail).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout or ResumeMessage marks the activity as
        // running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so this runs before the layout
		// is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Clears the weak activity reference until afterFirstLayout publishes the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls for this new instance's layout instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then copies the measured size into its
	 * layout params and runs the second creation phase once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns when an earlier run already finished, or when the activity paused after the
			// poll was posted.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second creation phase. It returns early if another instance became current while the poll
	 * was waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.safedose", "ir.landalin.safedose.detail");
        
        // Publishes the new per-activity BA as a weak reference, replacing the null set in
        // onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any views of this instance are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the first creation raises SHELL. A CREATE event carrying both BA objects
        // follows, and then the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.safedose.detail", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through the main class first. Then the globals event
        // creates fresh wrappers for this instance before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (detail) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event so that later instances receive false.
		isFirst = false;
		// mostCurrent can change during the create event, so resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (detail) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 or later, invalidateOptionsMenu is called by reflection so that
        // onCreateOptionsMenu runs again with any items added during create. A failure is only
        // logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Creates the list lazily. Items become real menu entries only in onCreateOptionsMenu, so
	 * items added later need a menu rebuild.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection, but only when an
            // activity_actionbarhomeclick sub exists. onOptionsItemSelected then routes
            // android.R.id.home to that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items are registered means Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room, set
                    // by reflection on SDK 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime culture, so an item with event name
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. Other items use their own click listeners or the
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
    // Hooks may adjust the menu, but their result is ignored and the menu is always shown.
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
       // Checks subExists on every call before raising the focus event with hasFocus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raises "<name>_click" with the item title as sender and always consumes the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returns the class itself so callers can start this activity by class.
	 */
	public static Class<?> getObject() {
		return detail.class;
	}
    /**
     * Tri-state caches: each is null until the first key event checks whether the keypress or
     * keyup sub exists, and the answer is reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18, a back press is handled in a posted runnable instead of inside
			// onKeyDown, and it is always reported as consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline. Only a key that the sub leaves unconsumed falls
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result lets back
		 * close the activity through finish, and any other key is returned as unhandled. For
		 * example, a handler returning false for back finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
			// Same rule as keypress but with no special case for back: a null or true result
			// consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the activity pauses before afterFirstLayout ran, _activity is still null, nothing was
        // created, and no pause event is raised.
        if (_activity == null)
            return;
		// A stale instance that is no longer current raises no pause event.
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (detail) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		// Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runnables from acting
		// on this instance.
		mostCurrent = null;
		// Only an instance that is not finishing is remembered, so that a new instance's onCreate
		// can finish it.
		if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference here stops a later onCreate from finishing an instance that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the very first resume activityBA is still null, and afterFirstLayout raises the
        // resume event itself. Later resumes post ResumeMessage instead.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
			
		}
        
        processBA.runHook("onresume", this, null);
        
	}
   /**
    * Holds the activity weakly. When run, it raises activity_resume only if that activity is still
    * mostCurrent, since it may have paused or been replaced between post and run.
    */
   private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
        
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			detail mc = mostCurrent;
            
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (detail) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The data intent goes to processBA, while the hook gets only the request code and the
        // result code.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, whose handler _globals replaces all the view wrappers and strings
     * of this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
   public void onRequestPermissionsResult(int requestCode, 
       String[] permissions, int[] grantResults) {
	    // Each event carries the permission name and whether its grant code equals
	    // PERMISSION_GRANTED. An empty permissions array raises no event.
	    for (int i = 0;i < permissions.length;i++) {
		    // One event is raised per permission, indexed in step with grantResults.
		    Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
		
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapholder = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _apptypeface = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageplaceholder = null;
public anywheresoftware.b4a.objects.ButtonWrapper _selectbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrightmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1right = null;
public de.amberhome.navdrawer.NavigationDrawer _navigationdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _navhostpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _buttonnain = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _buttoncal = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _buttonlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltomain = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltolistt = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltocal = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelen = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelfa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfieldw = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfieldage = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelage = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelw = null;
public anywheresoftware.b4a.objects.LabelWrapper _doselabel = null;
/**
 * Drug helper used for deletion. Every resume initializes it with processBA.
 */
public ir.landalin.safedose.db _drugdatabase = null;
/**
 * Handles to the main and favourites SQLite databases. Each resume opens one of them and closes
 * both.
 */
public anywheresoftware.b4a.sql.SQL _mydbsql = null;
public anywheresoftware.b4a.sql.SQL _favsql = null;
/**
 * Static: these strings are shared by all instances and written through mostCurrent on each
 * resume. _globals resets them to empty.
 */
public static String _categoryname = "";
public anywheresoftware.b4a.objects.LabelWrapper _maxdoselabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmax = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmin = null;
public static String _ename = "";
public static String _mg = "";
public static String _categoryunit = "";
public static String _freq = "";
public static String _dose1 = "";
public static String _dose2 = "";
public static String _dosey = "";
public anywheresoftware.b4a.objects.LabelWrapper _labeldos1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldos2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelres1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelr = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeledit = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldel = null;
public static String _unit = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
/**
 * Module references through which other modules' members are reached, such as list's selected
 * index and tag and the getObject used to start an activity.
 */
public ir.landalin.safedose.main _main = null;
public ir.landalin.safedose.mainmenu _mainmenu = null;
public ir.landalin.safedose.list _list = null;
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
 * Looks up "<package>.main" by reflection and calls its static initializeProcessGlobals. Any
 * exception, including a missing class or method, is rethrown as a RuntimeException. It runs on
 * every afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }

/**
 * Sets up the navigation drawer and its layouts first. It then shows the edit and delete labels
 * only for entries from the favourites source, which is list selected index 1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initializenavigationdrawer();
if (mostCurrent._list._selectedindex==1) { 
mostCurrent._labeledit.setVisible(true);
mostCurrent._labeldel.setVisible(true);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads the selected drug on every resume. It opens the favourites or main database, copies the
 * row's fields into the static strings and labels, picks the category image and unit, and then
 * chooses which dose labels are shown.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _syr = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _drop = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inject = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _amp = null;
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Light gray background with 6 dip corners and a zero-width cyan border, applied to both the
// weight field and the age field.
_c.Initialize2(Colors.LightGray,Common.DipToCurrent((int) (6)),Common.DipToCurrent((int) (0)),Colors.Cyan);
mostCurrent._textfieldw.setBackground(_c.getObject());
mostCurrent._textfieldage.setBackground(_c.getObject());
// The drug helper is initialized here because the delete label uses it later.
mostCurrent._drugdatabase._initialize(processBA);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Favourites are read from their own database, all other drugs from the main one
if (mostCurrent._list._selectedindex==1) { 
// Selects the row whose id equals list's selected tag, and moves to the first row with NextRow
// before any column is read.
mostCurrent._favsql.Initialize(Common.File.getDirInternal(),"favdb.db",false);
_rs.setObject(mostCurrent._favsql.ExecQuery("SELECT * FROM mydb WHERE id ="+mostCurrent._list._selectedtag));
_rs.NextRow();
mostCurrent._labelen.setText(BA.ObjectToCharSequence(_rs.GetString("EnName")));
mostCurrent._ename = _rs.GetString("EnName");
mostCurrent._mg = _rs.GetString("mg");
mostCurrent._dose1 = _rs.GetString("dose1");
mostCurrent._dose2 = _rs.GetString("dose2");
mostCurrent._dosey = _rs.GetString("dosey");
mostCurrent._freq = _rs.GetString("freq");
mostCurrent._labelfa.setText(BA.ObjectToCharSequence(_rs.GetString("FaName")));
mostCurrent._unit = _rs.GetString("unit");
 }else {
// Same column copy as the favourites branch, but read from mydb.db.
mostCurrent._mydbsql.Initialize(Common.File.getDirInternal(),"mydb.db",false);
_rs.setObject(mostCurrent._mydbsql.ExecQuery("SELECT * FROM mydb WHERE id ="+mostCurrent._list._selectedtag));
_rs.NextRow();
mostCurrent._labelen.setText(BA.ObjectToCharSequence(_rs.GetString("EnName")));
mostCurrent._ename = _rs.GetString("EnName");
mostCurrent._mg = _rs.GetString("mg");
mostCurrent._dose1 = _rs.GetString("dose1");
mostCurrent._dose2 = _rs.GetString("dose2");
mostCurrent._dosey = _rs.GetString("dosey");
mostCurrent._freq = _rs.GetString("freq");
mostCurrent._labelfa.setText(BA.ObjectToCharSequence(_rs.GetString("FaName")));
mostCurrent._unit = _rs.GetString("unit");
 };
mostCurrent._labelfa.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
_syr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_drop = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_inject = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_amp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// All four category bitmaps are loaded from assets on each resume, and the Cat value picks one of
// them.
_syr.Initialize(Common.File.getDirAssets(),"syr.png");
_drop.Initialize(Common.File.getDirAssets(),"drop.png");
_inject.Initialize(Common.File.getDirAssets(),"inject.png");
_amp.Initialize(Common.File.getDirAssets(),"amp.png");
// Cat selects the image, display name and dose unit: "1" gives syr.png/Syr/ml, "2" gives
// drop.png/Drop/drop, "3" gives inject.png/Amp/ml, and "4" gives amp.png/Vial/ml. Any other value
// leaves the image and both strings unchanged.
if ((_rs.GetString("Cat")).equals("1")) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(_syr.getObject()));
mostCurrent._categoryname = "Syr";
mostCurrent._categoryunit = "ml";
 }else if((_rs.GetString("Cat")).equals("2")) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(_drop.getObject()));
mostCurrent._categoryname = "Drop";
mostCurrent._categoryunit = "drop";
 }else if((_rs.GetString("Cat")).equals("3")) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(_inject.getObject()));
mostCurrent._categoryname = "Amp";
mostCurrent._categoryunit = "ml";
 }else if((_rs.GetString("Cat")).equals("4")) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(_amp.getObject()));
mostCurrent._categoryname = "Vial";
mostCurrent._categoryunit = "ml";
 };
// The cursor is closed only after its last column read, which is the Cat checks above.
_rs.Close();
mostCurrent._favsql.Close();
mostCurrent._mydbsql.Close();
// A strength such as "500" becomes "500mg " for the result line. An empty strength stays empty.
if (mostCurrent._mg.length()>0) { 
mostCurrent._mg = mostCurrent._mg+"mg ";
 };
// A fixed dose needs no weight input; "<null>" marks none, as in the main menu's favourites
if (mostCurrent._dosey.length()>0 && (mostCurrent._dosey).equals("<null>") == false) { 
// Hides the weight input and the min/max labels, and shows dosey followed by freq as the only dose
// line. For example, dosey "5 ml" and freq "8h" give "5 ml 8h".
mostCurrent._labelw.setVisible(false);
mostCurrent._textfieldw.setVisible(false);
mostCurrent._labelres1.setText(BA.ObjectToCharSequence(mostCurrent._categoryname+" "+mostCurrent._ename+" "+mostCurrent._mg));
mostCurrent._labelmax.setVisible(false);
mostCurrent._labelmin.setVisible(false);
mostCurrent._labeldos2.setVisible(false);
mostCurrent._labeldos1.setText(BA.ObjectToCharSequence(mostCurrent._dosey+" "+mostCurrent._freq));
mostCurrent._labelr.setVisible(true);
mostCurrent._labeldos1.setVisible(true);
mostCurrent._labelres1.setVisible(true);
 };
mostCurrent._label2r.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
mostCurrent._label3r.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
mostCurrent._label4r.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
mostCurrent._label5r.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
mostCurrent._label6r.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
mostCurrent._label8r.setTypeface((android.graphics.Typeface)(mostCurrent._apptypeface.getObject()));
// Doses not given per kg are shown directly, without the weight input
if (!mostCurrent._unit.contains("kg")) { 
mostCurrent._textfieldw.setVisible(false);
mostCurrent._labelw.setVisible(false);
mostCurrent._labelres1.setVisible(true);
mostCurrent._labelres1.setText(BA.ObjectToCharSequence(mostCurrent._categoryname+" "+mostCurrent._ename+" "+mostCurrent._mg));
mostCurrent._labeldos1.setText(BA.ObjectToCharSequence("At least "+mostCurrent._dose1+" "+mostCurrent._unit+" every "+mostCurrent._freq));
mostCurrent._labelr.setVisible(true);
mostCurrent._labeldos1.setVisible(true);
// The maximum line and the min/max labels are shown only when dose2 is non-empty.
if (mostCurrent._dose2.length()>0) { 
mostCurrent._labeldos2.setText(BA.ObjectToCharSequence("A maximum of "+mostCurrent._dose2+" "+mostCurrent._unit+" every "+mostCurrent._freq));
mostCurrent._labeldos2.setVisible(true);
mostCurrent._labelmax.setVisible(true);
mostCurrent._labelmin.setVisible(true);
 }else {
mostCurrent._labelmax.setVisible(false);
mostCurrent._labelmin.setVisible(false);
mostCurrent._labeldos2.setVisible(false);
 };
 };
return "";
}
public static String  _buttonlist_click() throws Exception{
// Starts the list activity by its class, leaving this activity on the back stack.
Common.StartActivity(processBA,(Object)(mostCurrent._list.getObject()));
return "";
}
public static String  _buttonnain_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._mainmenu.getObject()));
return "";
}
// Replaces Persian digits with ASCII digits
public static String  _toenglishdigits(String _input) throws Exception{
int _i = 0;
String _pf = "۰۱۲۳۴۵۶۷۸۹";
{
final int step6 = 1;
final int limit6 = (int) (9);
_i = (int) (0) ;
// The loop runs i from 0 to 9 inclusive and replaces every occurrence of the character at index i
// of _pf with the digit i, so the result can be parsed by Double.parseDouble. ASCII digits and
// other characters pass through unchanged.
for (;_i <= limit6 ;_i = _i + step6 ) {
_input = _input.replace(_pf.substring(_i,(int) (_i+1)),BA.NumberToString(_i));
 }
};
return _input;
}
// Draws the bitmap scaled to fit and centered in the image view
public static String  _drawcenteredbitmap(anywheresoftware.b4a.objects.ImageViewWrapper _iv,String _dir,String _name) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _msr = null;
int _tp = 0;
int _lt = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = Common.LoadBitmap(_dir,_name);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas draws directly onto the image view passed in.
_cvs.Initialize((android.view.View)(_iv.getObject()));
_msr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Compares aspect ratios. A relatively wider bitmap fills the width with equal bands above and
// below; otherwise it fills the height with bands left and right. For example, a 200x100 bitmap in
// a 100x100 view gives tp = (100 - 100/200*100)/2 = 25 and a destination rect of (0,25,100,75).
if ((double)_bmp.getWidth()/(double)_bmp.getHeight()>(double)_iv.getWidth()/(double)_iv.getHeight()) { 
_tp = (int) ((_iv.getHeight()-_bmp.getHeight()/(double)_bmp.getWidth()*_iv.getWidth())/(double)2);
_msr.Initialize((int) (0),_tp,_iv.getWidth(),(int) (_iv.getHeight()-_tp));
 }else {
_lt = (int) ((_iv.getWidth()-_bmp.getWidth()/(double)_bmp.getHeight()*_iv.getHeight())/(double)2);
_msr.Initialize(_lt,(int) (0),(int) (_iv.getWidth()-_lt),_iv.getHeight());
 };
// A null source rect draws the whole bitmap into the destination rect. Invalidate then redraws the
// view.
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_msr.getObject()));
_iv.Invalidate();
return "";
}
/**
 * Creates fresh wrappers for every view field and resets the strings.
 */
public static String  _globals() throws Exception{
mostCurrent._bitmapholder = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._apptypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Bold typeface built from BYekan.ttf in assets. Resume applies it to labelfa and to several menu
// labels.
mostCurrent._apptypeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("BYekan.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._imageplaceholder = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._selectbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1right = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._navhostpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonnain = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._buttoncal = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._buttonlist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._paneltomain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltolistt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltocal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageviewcat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelfa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._textfieldw = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfieldage = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelw = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._doselabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._drugdatabase = new ir.landalin.safedose.db();
mostCurrent._mydbsql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._favsql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._categoryname = "";
mostCurrent._maxdoselabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelmax = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelmin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ename = "";
mostCurrent._mg = "";
mostCurrent._categoryunit = "";
mostCurrent._freq = "";
mostCurrent._dose1 = "";
mostCurrent._dose2 = "";
mostCurrent._dosey = "";
mostCurrent._labeldos1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldos2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelres1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeledit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._unit = "";
return "";
}
public static String  _imagetopmenu_click() throws Exception{
// Opens the drawer from the right, the same side it was set up with.
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
public static String  _labeldel_click() throws Exception{
// The selected tag is parsed as a double and truncated, so "12" and "12.0" both delete id 12, and
// a non-numeric tag throws NumberFormatException. The main menu is then started and this activity
// finished.
mostCurrent._drugdatabase._deletedrug((int)(Double.parseDouble(mostCurrent._list._selectedtag)));
Common.StartActivity(processBA,(Object)(mostCurrent._mainmenu.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _labeledit_click() throws Exception{
// This activity is finished after the edit screen starts, so going back from that screen does not
// return here.
Common.StartActivity(processBA,(Object)(mostCurrent._editdrugspg.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _panel3r_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._landalin.getObject()));
return "";
}
public static String  _panel4r_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
return "";
}
public static String  _panel5r_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static String  _panel6r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the link in whatever app handles ACTION_VIEW for it.
_ii.Initialize(_ii.ACTION_VIEW,"http://www.vendor.example");
Common.StartActivity(processBA,(Object)(_ii.getObject()));
return "";
}
public static String  _panel7r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _si = null;
_si = new anywheresoftware.b4a.objects.IntentWrapper();
// Plain-text share intent carrying a text extra and a subject extra.
_si.Initialize(_si.ACTION_SEND,"");
_si.SetType("text/plain");
_si.PutExtra("android.intent.extra.TEXT","اپلیکیشن محاسبه ی دوز ایمن دارو های اطفال"+"\n"+"http://share.vendor.example/");
_si.PutExtra("android.intent.extra.SUBJECT","اپلیکیشن محاسبه ی دوز ایمن دارو های اطفال");
Common.StartActivity(processBA,(Object)(_si.getObject()));
return "";
}
public static String  _panel9r_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._adddrug.getObject()));
return "";
}
public static String  _panelmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _initializenavigationdrawer() throws Exception{
// The drawer wraps the activity's root view, opens from the right and is 75% of the screen width.
// For example, on a 400-pixel-wide screen the panel is 300 pixels wide.
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
// An alpha of 150 out of 255 makes the navigation panel partly see-through.
mostCurrent._navigationdrawer.getNavigationPanel().setColor(Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM",mostCurrent.activityBA);
// Runs after "RightM" is loaded into the navigation panel, and makes panelrightmain match the
// drawer width.
mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
// A 10 dip edge on the right is where the drawer can be dragged open.
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,Common.DipToCurrent((int) (10)));
mostCurrent._navhostpanel.Initialize(mostCurrent.activityBA,"");
// The host panel fills the whole content area and is sent behind other content before the "detail"
// layout is loaded into it.
mostCurrent._navigationdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._navhostpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._navhostpanel.SendToBack();
mostCurrent._navhostpanel.LoadLayout("detail",mostCurrent.activityBA);
// The scroll view's inner panel gets the "RightMSroll" layout, and the scroll view is then sized
// to the drawer width.
mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll",mostCurrent.activityBA);
mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._navhostpanel.setColor(Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
// Recomputes the weight-based doses from the entered weight
public static String  _textfieldw_textchanged(String _old,String _new) throws Exception{
double _doses1 = 0;
double _tw = 0;
double _t1 = 0;
double _t2 = 0;
// A lone "." becomes "0." both in the field and locally, because Double.parseDouble(".") throws
// while "0." parses to 0.
if ((_new).equals(".")) { 
_new = "0.";
mostCurrent._textfieldw.setText(BA.ObjectToCharSequence("0."));
 };
// An empty field leaves the previous result labels as they were.
if ((_new).length()>0) { 
mostCurrent._labelres1.setText(BA.ObjectToCharSequence(mostCurrent._categoryname+" "+mostCurrent._ename+" "+mostCurrent._mg));
// dose1 is multiplied by the entered value after any Persian digits are converted. For example,
// dose1 "2.5" and input "12" give 30.0.
_doses1 = (double)(Double.parseDouble(mostCurrent._dose1));
_tw = (double)(Double.parseDouble(_toenglishdigits(_new)));
Common.LogImpl("77405581",BA.NumberToString(_tw),0);
_t1 = _doses1*_tw;
// Rounds to at most two decimals through the formatted string. For example, 0.333 times 10 gives
// 3.33.
_t1 = (double)(Double.parseDouble(Common.NumberFormat(_t1,(int) (1),(int) (2))));
// The result is shown in the category unit, such as ml or drop, not in the stored dose unit.
mostCurrent._labeldos1.setText(BA.ObjectToCharSequence("At least "+BA.NumberToString(_t1)+" "+mostCurrent._categoryunit+" every "+mostCurrent._freq));
mostCurrent._labelr.setVisible(true);
mostCurrent._labelres1.setVisible(true);
mostCurrent._labeldos1.setVisible(true);
// The maximum is computed the same way from dose2, but only when dose2 is non-empty. Otherwise the
// maximum line and the min/max labels are hidden.
if (mostCurrent._dose2.length()>0) { 
_t2 = (double)(Double.parseDouble(mostCurrent._dose2)*_tw);
_t2 = (double)(Double.parseDouble(Common.NumberFormat(_t2,(int) (1),(int) (2))));
mostCurrent._labeldos2.setText(BA.ObjectToCharSequence("A maximum of "+BA.NumberToString(_t2)+" "+mostCurrent._categoryunit+" every "+mostCurrent._freq));
mostCurrent._labeldos2.setVisible(true);
mostCurrent._labelmax.setVisible(true);
mostCurrent._labelmin.setVisible(true);
 }else {
mostCurrent._labelmax.setVisible(false);
mostCurrent._labelmin.setVisible(false);
mostCurrent._labeldos2.setVisible(false);
 };
 };
return "";
}
}
