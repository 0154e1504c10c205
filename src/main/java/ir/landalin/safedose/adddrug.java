/*
 * Runs the screen for entering a drug record: a form that is checked and then either stored
 * through the _database helper or posted to a server, and an online tab that downloads a shared
 * drug list and lets the user import rows not yet held locally. Android lifecycle callbacks build
 * a process-wide BA once, wait for the root layout to get a size, then raise globals,
 * activity_create and activity_resume, which reach the static underscore methods by name. Every
 * handler reads its views through mostCurrent, so the handlers rely on an instance being current.
 * Server replies return in _jobdone, which branches on the job names "downdb" and "postd" assigned
 * in _activity_resume. Saving and importing go ahead only when the "lig" entry of the "log" map
 * file is "no".
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.navdrawer.NavigationDrawer;

import java.lang.ref.WeakReference;

/**
 * Keeps process-wide state in static fields because Android can destroy and recreate the activity
 * object. Instance fields hold only what belongs to one window, such as the root layout,
 * activityBA and the menu items.
 */
public class adddrug extends android.app.Activity implements B4AActivity{
	/**
	 * The instance currently on screen. It is set in onCreate and onResume and cleared in onPause.
	 * All static handlers below dereference it, and several callbacks compare this to it so that a
	 * replaced instance does nothing.
	 */
	public static adddrug mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout first sees a non-zero width. Once it is true,
	 * further queued polls return at once, so afterFirstLayout runs a single time per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has been raised. It is passed as
	 * the firstTime argument and also decides whether the SHELL event is raised in shell mode.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and reused by later instances, so hooks,
	 * loaded subs and the device scale survive recreation of the activity.
	 */
	public static BA processBA;
    /**
     * Per-window BA created in afterFirstLayout; it stays null until the layout has been measured,
     * which onResume uses to tell a first creation from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it still exists, and onDestroy clears it; being weak, it does not keep that activity
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether activity_keypress exists. Null means not yet asked, so subExists
     * runs on the first key press only; the next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Sets up the window and root layout, then defers all event raising until the layout has a
	 * size. The first creation in a process builds processBA and sets the device scale from the
	 * display density, for example 2.0 on a 320 dpi screen. Later creations instead finish a
	 * lingering earlier instance, so only one stays alive.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.safedose", "ir.landalin.safedose.adddrug");
             processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (adddrug).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or a ResumeMessage clears the flag, since neither
        // the views nor activityBA exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, because Android rejects
		// requestFeature once content has been added. Both window settings therefore come ahead of
		// the layout.
		if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the shared weak reference to the previous window's BA. afterFirstLayout sets a new
        // one once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // The layout size is unknown until Android measures the root, so a WaitForLayout poll is
	    // used. The poll is posted with a 5 ms delay only when StarterHelper.startFromActivity
	    // returns true; the helper is also handed the same runnable.
	    WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has been measured, then pins the layout params to
	 * the measured size and runs afterFirstLayout. The flag is set before that call, so any other
	 * queued poll returns early.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable re-posts itself.
			// A layout measured after 12 ms is seen on the poll near 15 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel values
			// before any view is loaded into the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-window BA and activity wrapper, raises globals and activity_create, then
	 * resumes. The guard makes a poll that fires for a replaced instance do nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.safedose", "ir.landalin.safedose.adddrug");
        
        // Publishes this window's BA through a weak reference, replacing the null stored in
        // onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the ViewWrapper id counter at 0 for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only. SHELL is raised for the first creation; CREATE passes the class name,
        // both BAs, the wrapper, the density and the instance; the activity wrapper is then
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.safedose.adddrug", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then activity globals. _globals creates every wrapper that
        // _activity_create dereferences, such as _database, _sqldatabase and _onlinelist, so
        // raising activity_create before it would reach null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (adddrug) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after the create event has been raised, so the handler sees true
        // exactly once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is checked again because onPause or another instance's onCreate may have
		// changed it while activity_create ran. In that case resume is skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (adddrug) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection. Any failure is
        // printed and does not stop the resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items in call order. The list is created on first use, and duplicates are
	 * kept, each becoming its own menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when activity_actionbarhomeclick exists, lets the
	 * oncreateoptionsmenu hook take over, and otherwise adds the collected items. Returning false
	 * when no items were added keeps the menu from being shown. Each item's click is raised as its
	 * event name, lowercased with BA.cul, plus "_click", so an event name "SaveItem" raises
	 * "saveitem_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
		    if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				    getClass().getMethod("getActionBar").invoke(this), true);
		    }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Action bar placement is set through reflection on API 11 and later, and only for
            // items marked addToBar. Errors are printed and the loop goes on with the next item.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar)
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * The home button raises activity_actionbarhomeclick and consumes the selection; any other item
  * goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
     return super.onOptionsItemSelected(item); 
}
/**
 * Gives the onprepareoptionsmenu hook a chance to change the menu and always returns true, so the
 * menu is displayed whatever the hook returns.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
    /**
     * Raises activity_windowfocuschanged with the new focus state only when that sub exists,
     * checking on every call.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges one native menu item to its event. The item title is passed as the sender, and the
	 * lowercased event name gets "_click" appended. Returning true marks the click as handled.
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
     * Hands out this class as the callback target, for example to the HTTP jobs and the online
     * list, so that their events are dispatched to the handlers here.
     */
    public static Class<?> getObject() {
		return adddrug.class;
	}
    /**
     * Key presses go first to the onkeydown hook, then to activity_keypress when that sub exists.
     * On API 18 and later Back is queued through the handler and reported as consumed at once, and
     * its outcome is decided when the queued run raises the event. Other keys are raised at once
     * and are consumed when runDirectly returns true. Without the sub, keys fall through to the
     * default handling.
     */
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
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
     * Raises activity_keypress for one key code and turns the sub's answer into a decision. A null
     * or true result consumes the key; false on Back finishes the activity; false on any other key
     * returns false, so onKeyDown falls back to the default. kc holds the code while the run is
     * queued.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
    /**
     * Same pattern for key release: the onkeyup hook runs first, then activity_keyup if it exists.
     * A null or true result consumes the key, and false lets the default handling run.
     */
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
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
    /**
     * Stores the new intent so that later getIntent calls return it instead of the one the
     * activity was started with, then runs the onnewintent hook.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Raises activity_pause with UserClosed equal to isFinishing and marks the process paused. It
     * returns early while _activity is still null, because creation has not reached
     * afterFirstLayout, and when a newer instance is already current. A pause that is not a finish
     * leaves this instance in previousOne, so a later onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return; 
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (adddrug) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that no static handler or ResumeMessage treats this paused instance as the
        // visible one.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Forgets any instance kept for finishing, then runs the ondestroy hook.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Makes this instance current again. The resume event is posted rather than raised here, and
     * only when activityBA exists; on first creation afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event. It holds the activity weakly and runs only if that activity is still
     * mostCurrent when the message is handled, so a resume queued before another pause or
     * recreation is dropped. The second identity check repeats the test right before
     * activity_resume is raised.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            adddrug mc = mostCurrent;
    		if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (adddrug) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to processBA first, then runs the onactivityresult hook with the request
	 * and result codes only; the returned intent is not given to the hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" dispatches to _globals, which recreates the view wrappers and resets the
     * static fields on every creation.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, carrying its name and whether it was
     * granted. Two permissions where only the first is granted produce two events, with true and
     * then false. The two arrays are read in parallel by the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the class named after the application package plus ".main", for example
     * ir.landalin.safedose.main, and calls its static initializeProcessGlobals. Any reflection
     * failure is rethrown unchecked, so afterFirstLayout stops there.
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
 * Frequency text chosen at save time. _buttona1_click sets it, and the "postd" branch of _jobdone
 * reads it again when the server answers, so it must keep its value between the post and the
 * reply.
 */
public static String _frequency = "";
/**
 * Makes the message box in _jobdone appear once; _globals resets it to false on every creation.
 */
public static boolean _warningshown = false;
/**
 * Category text for the online row being built. It carries over from the previous row when a row's
 * Cat matches none of the known values.
 */
public static String _categorytext = "";
public CanvasWrapper.BitmapWrapper _bitmap = null;
public SlidingMenuWrapper _slidingmenu = null;
public TypefaceWrapper _typeface = null;
public ImageViewWrapper _topmenuimage = null;
public ButtonWrapper _menubutton = null;
public LabelWrapper _titlelabel = null;
public LabelWrapper _subtitlelabel = null;
public ScrollViewWrapper _scrollview1right = null;
public PanelWrapper _panel1r = null;
public PanelWrapper _panelrightmain = null;
public LabelWrapper _sectionlabel = null;
public LabelWrapper _label2r = null;
public LabelWrapper _label3r = null;
public LabelWrapper _label4r = null;
public LabelWrapper _label5r = null;
public LabelWrapper _label6r = null;
public LabelWrapper _righttitlelabel = null;
public LabelWrapper _label8r = null;
public PanelWrapper _panelmain = null;
public PanelWrapper _panel1right = null;
/**
 * Wraps the panel that sent the latest _panelb1_click; its tag holds the server id and its
 * children carry the row's values.
 */
public PanelWrapper _clickedpanel = null;
public NavigationDrawer _navigationdrawer = null;
public PanelWrapper _adddrugpanel = null;
/**
 * Scrollable list of downloaded drug rows placed inside _panelonline. Items are added in _jobdone
 * and removed once imported.
 */
public customlistview _onlinelist = null;
public JSONParser _jsonparser = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _labela1 = null;
public LabelWrapper _labela2 = null;
public LabelWrapper _labela3 = null;
public LabelWrapper _labela6 = null;
public EditTextWrapper _textfielda1 = null;
public EditTextWrapper _textfielda2 = null;
public EditTextWrapper _textfielda3 = null;
public SpinnerWrapper _picker1 = null;
public LabelWrapper _labela7 = null;
public LabelWrapper _labela8 = null;
public LabelWrapper _labela4 = null;
public EditTextWrapper _textfielda4 = null;
public EditTextWrapper _textfielda5 = null;
public EditTextWrapper _textfielda6 = null;
public SpinnerWrapper _picker2 = null;
public LabelWrapper _labela5 = null;
public LabelWrapper _labela9 = null;
public ButtonWrapper _buttona1 = null;
public EditTextWrapper _textfielda7 = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
/**
 * Contents of the "log" map file, reloaded on every save or import to read the "lig" entry.
 */
public Map _logmap = null;
public db _database = null;
/**
 * HTTP jobs whose names, "downdb" and "postd", are assigned in _activity_resume and select the
 * branch taken in _jobdone.
 */
public httpjob _downloadjob = null;
public httpjob _postjob = null;
public httpjob _extrajob = null;
/**
 * Connection to favdb.db in the internal directory, used to find rows already stored with a given
 * serverid.
 */
public SQL _sqldatabase = null;
public PanelWrapper _panelonline = null;
public ImageViewWrapper _imageviewb1 = null;
public PanelWrapper _panelb2 = null;
public LabelWrapper _labelb1 = null;
public LabelWrapper _labelb2 = null;
public LabelWrapper _labelb3 = null;
public PanelWrapper _panelextra = null;
public PanelWrapper _panelb1 = null;
public LabelWrapper _labelextra2 = null;
public LabelWrapper _labelextra3 = null;
public LabelWrapper _labelben = null;
public LabelWrapper _labelbfa = null;
public LabelWrapper _labelbdos1 = null;
public LabelWrapper _labelbdos2 = null;
public LabelWrapper _labelbmg = null;
public LabelWrapper _labelbfreq = null;
public LabelWrapper _labelbcatt = null;
public PanelWrapper _panela1 = null;
public EditTextWrapper _edittextextra = null;
public SpinnerWrapper _spinner1 = null;
public EditTextWrapper _textfielda33 = null;
public LabelWrapper _labeldos = null;
public PanelWrapper _panelb22 = null;
public EditTextWrapper _edittextsenbala = null;
public EditTextWrapper _edittextsenkam = null;
public LabelWrapper _labelsen = null;
public LabelWrapper _labelsen2 = null;
public LabelWrapper _labelsen1 = null;
public LabelWrapper _label3help = null;
public LabelWrapper _labelunit = null;
public httputils2service _httpservice = null;
/**
 * References to other activities of the app. The handlers use their getObject to name the activity
 * passed to StartActivity.
 */
public main _mainpage = null;
public mainmenu _mainmenupage = null;
public list _listpage = null;
public detail _detailpage = null;
public editdrugspg _editdrugspage = null;
public bookmark _bookmarkpage = null;
public bookmark2 _bookmark2page = null;
public contact _contactpage = null;
public calculate _calculatepage = null;
public active _activepage = null;
public slider _sliderpage = null;
public about _aboutpage = null;
public pay _paypage = null;
public landalin _sitepage = null;
public starter _starterpage = null;
public splash _splashpage = null;
public fav _favpage = null;
public activation _activationpage = null;
public anim _animpage = null;
/**
 * Builds the screen once per creation. _initnavigationdrawer runs first because it loads the
 * "addDrug" layout, and the lines after it read the sizes of panels such as _panelonline and
 * _panel1.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_initnavigationdrawer();
mostCurrent._database._initialize(processBA);
// Opens favdb.db without creating it, because the third argument is false. The file must therefore
// already exist in the internal directory.
mostCurrent._sqldatabase.Initialize(mostCurrent.__c.File.getDirInternal(),"favdb.db",anywheresoftware.b4a.keywords.Common.False);
// The list raises its events with the "sv1" prefix on this class. Its view fills _panelonline from
// the top-left corner at that panel's full width and height.
mostCurrent._onlinelist._initialize(mostCurrent.activityBA,adddrug.getObject(),"sv1");
mostCurrent._panelonline.AddView((android.view.View)(mostCurrent._onlinelist._asview().getObject()),(int) (0),(int) (0),mostCurrent._panelonline.getWidth(),mostCurrent._panelonline.getHeight());
// Places _panel2 as a strip 2 dip wide and 45 dip tall, whose left edge sits 2 pixels inside
// _panel1's width.
mostCurrent._panel2.SetLayout((int) ((mostCurrent._panel1.getWidth())-2),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (0))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent(((int) (45))));
// Splits _panel1 between the two tab labels. Each is (width − 34) / 2 wide; label1 starts at 10
// and label2 at that width plus 24. For a 334 px panel each label is 150 px, label1 spans 10 to
// 160 and label2 174 to 324, leaving a 14 px gap and a 10 px right margin. Both start 2 px down
// and are 5 px shorter than the panel.
mostCurrent._label1.SetLayout((int) (10),(int) (2),(int) ((mostCurrent._panel1.getWidth()-34)/2.0),(int) (mostCurrent._panel1.getHeight()-5));
mostCurrent._label2.SetLayout((int) ((mostCurrent._panel1.getWidth()-34)/2.0+24.0),(int) (2),(int) ((mostCurrent._panel1.getWidth()-34)/2.0),(int) (mostCurrent._panel1.getHeight()-5));
// Loads the form into the scroll view and makes its inner panel 1.5 times the visible height, so
// an 800 px view gets 1200 px of scrollable content.
mostCurrent._scrollview1.getPanel().LoadLayout("addDb",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._scrollview1.getHeight()*1.5));
// Stretches _panela1 by 30 percent, truncated to whole pixels: 500 becomes 650 and 333 becomes
// 432.
mostCurrent._panela1.setHeight((int) (mostCurrent._panela1.getHeight()*1.3));
mostCurrent._textfielda1.SetLayout(mostCurrent._textfielda1.getLeft(),mostCurrent._textfielda1.getTop(),mostCurrent._textfielda1.getWidth(),mostCurrent._textfielda1.getHeight());
// Each input gets its own drawable from _createborderdrawable: a light grey fill with rounded
// corners and a thin black border.
mostCurrent._textfielda33.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda1.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda2.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda3.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda4.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda5.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda6.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._textfielda7.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._picker1.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._picker2.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._spinner1.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._edittextsenkam.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
mostCurrent._edittextsenbala.setBackground((android.graphics.drawable.Drawable)(_createborderdrawable(anywheresoftware.b4a.keywords.Common.Colors.LightGray).getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, not only after creation. It reapplies fonts and colours, shows the form
 * tab, reinitialises both HTTP jobs with the names _jobdone tests, and restyles the checkbox.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._checkbox1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._buttona1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._scrollview1.BringToFront();
// The online panel starts hidden; _jobdone shows it once a downloaded list arrives.
mostCurrent._panelonline.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._downloadjob._initialize(processBA,"downdb",adddrug.getObject());
mostCurrent._postjob._initialize(processBA,"postd",adddrug.getObject());
mostCurrent._picker1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._picker2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spinner1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The arguments give a dark grey border 2 dip wide, a dark grey checked fill, "Fill" to select a
// filled box rather than text, light grey as the disabled fill, a 35 dip box and 10 dip padding.
_createcheckboxstyle(mostCurrent._checkbox1,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"Fill",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// the pickers are filled once; a later resume keeps their items and the picks
if (mostCurrent._picker1.getSize()==0) { 
// Item order matters. The selected index plus 1 is saved and posted as the category, so
// "Syr/Susps" is 1 and "Tab/Cap" is 8, the same numbers _jobdone maps back to icons.
mostCurrent._picker1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Syr/Susps"),(Object)("Drop"),(Object)("Amp"),(Object)("Vial"),(Object)("Powder"),(Object)("Supp"),(Object)("Eff"),(Object)("Tab/Cap")}));
// Positions must match the index chain in _buttona1_click and the position test in
// _picker2_itemclick. The eleventh entry, at index 10, takes its text from _textfielda6.
mostCurrent._picker2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("4 Hour"),(Object)("6 Hour"),(Object)("4-6 Hour"),(Object)("8 Hour"),(Object)("12 Hour"),(Object)("24 Hour"),(Object)("BD"),(Object)("TDS"),(Object)("QID"),(Object)("Daily"),(Object)("Other")}));
// The selected text itself is stored and posted as the unit, so changing an entry here changes the
// saved value.
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("ml/kg"),(Object)("Drop/kg"),(Object)("mg/kg"),(Object)("ml"),(Object)("Drop"),(Object)("mg"),(Object)("Amp"),(Object)("Sachet"),(Object)("Tablet"),(Object)("Cap"),(Object)("unit")}));
 };
mostCurrent._labela1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela3.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela4.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela5.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela6.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela7.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela8.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labela9.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label3help.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._textfielda1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._textfielda7.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._labelsen.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label2r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label3r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label4r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label5r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label6r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label8r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// Picker colours are set after the items are added: closed text is black on light grey, and
// drop-down text is white.
mostCurrent._picker1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._picker2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._picker1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._picker1.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._picker2.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
return "";
}
/**
 * Returns a new rounded drawable with the given fill, a 6 dip corner radius and a 1 dip black
 * border; at density 2 that is 12 px corners and a 2 px border. A fresh object is made per call,
 * so the views do not share one.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createborderdrawable(int _Color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _col = null;
_col = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_col.Initialize2(_Color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
if (true) return _col;
return null;
}
/**
 * Same as the border drawable, but with an 8 dip radius and a zero-width border.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createplaindrawable(int _Color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _col = null;
_col = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_col.Initialize2(_Color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Black);
if (true) return _col;
return null;
}
/**
 * Save handler. It reloads the "log" map, and when "lig" is "no" it checks the form, derives the
 * frequency, and either posts the record to the server or inserts it locally and clears the form.
 * Otherwise it offers to open the _activepage activity.
 */
public static String  _buttona1_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _udid = "";
// Starts from an empty map, so that without the file the lookup below falls back to its default.
mostCurrent._logmap.Initialize();
// the activation state is kept in the "log" map file
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternal(),"log")==mostCurrent.__c.True) { 
mostCurrent._logmap = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternal(),"log");
anywheresoftware.b4a.keywords.Common.LogImpl("79240580",BA.ObjectToString(mostCurrent._logmap),0);
 };
// A missing "lig" entry yields the default "yye", which is not "no", so an install without the
// file always takes the dialog branch.
if ((mostCurrent._logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals("no")) { 
// Every empty required field is tinted pink (RGB 230, 150, 150) and asked for focus. Each request
// moves focus, so the last empty field keeps it: with _textfielda1 and _textfielda5 empty, both
// are tinted and focus ends on _textfielda5.
if (mostCurrent._textfielda1.getText().length()<1) { 
mostCurrent._textfielda1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (150),(int) (150)));
mostCurrent._textfielda1.RequestFocus();
 };
if (mostCurrent._textfielda2.getText().length()<1) { 
mostCurrent._textfielda2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (150),(int) (150)));
mostCurrent._textfielda2.RequestFocus();
 };
if (mostCurrent._textfielda4.getText().length()<1) { 
mostCurrent._textfielda4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (150),(int) (150)));
mostCurrent._textfielda4.RequestFocus();
 };
if (mostCurrent._textfielda5.getText().length()<1) { 
mostCurrent._textfielda5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (150),(int) (150)));
mostCurrent._textfielda5.RequestFocus();
 };
// _textfielda6 counts as required only while it is visible, which _picker2_itemclick allows only
// for the "Other" entry.
if (mostCurrent._textfielda6.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._textfielda6.getText().length()<1) { 
mostCurrent._textfielda6.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (150),(int) (150)));
mostCurrent._textfielda6.RequestFocus();
 };
 };
// Required fields are _textfielda1, _textfielda2, _textfielda4 and _textfielda5, plus _textfielda6
// when visible. _textfielda3, _textfielda33, _textfielda7 and both _edittextsen fields may stay
// empty.
if (mostCurrent._textfielda1.getText().length()>=1 && mostCurrent._textfielda2.getText().length()>=1 && mostCurrent._textfielda4.getText().length()>=1 && mostCurrent._textfielda5.getText().length()>=1) { 
if (mostCurrent._textfielda6.getVisible()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._textfielda6.getText().length()<1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0645 \u0641\u06cc\u0644\u062f \u0647\u0627 \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// _database is initialised before either branch. The local insert uses it directly, while the
// server branch needs it only later in _jobdone, which initialises it again.
mostCurrent._database._initialize(processBA);
// Indexes 0 to 9 map to the same texts listed in picker2, and index 10 maps to whatever was typed
// in _textfielda6. Any other index leaves _frequency at its previous value.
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
mostCurrent._frequency = mostCurrent._textfielda6.getText();
 };
// when checked the drug is sent to the server, otherwise it is only stored locally
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
// A progress dialog covers the wait; _jobdone hides it whatever the outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."));
_phone = new anywheresoftware.b4a.phone.Phone();
_udid = _getdeviceudid();
// Every value is URL-encoded as UTF-8 into a form body; cat is the picker index plus 1, so "Drop"
// at index 1 posts cat=2. Nothing is stored locally yet. The "postd" branch of _jobdone inserts
// the record from the same fields when the reply arrives, so the form must not change in between.
mostCurrent._postjob._poststring("http://server.example/tools/app/safedose/system/insertdrug.php","enname="+java.net.URLEncoder.encode(mostCurrent._textfielda2.getText(),"UTF8")+"&faname="+java.net.URLEncoder.encode(mostCurrent._textfielda1.getText(),"UTF8")+"&sen1="+java.net.URLEncoder.encode(mostCurrent._edittextsenkam.getText(),"UTF8")+"&sen2="+java.net.URLEncoder.encode(mostCurrent._edittextsenbala.getText(),"UTF8")+"&cat="+BA.NumberToString(mostCurrent._picker1.getSelectedIndex()+1)+"&mg="+java.net.URLEncoder.encode(mostCurrent._textfielda3.getText(),"UTF8")+" &vahed="+java.net.URLEncoder.encode(mostCurrent._textfielda33.getText(),"UTF8")+" &dose1="+java.net.URLEncoder.encode(mostCurrent._textfielda4.getText(),"UTF8")+"&dose2="+java.net.URLEncoder.encode(mostCurrent._textfielda5.getText(),"UTF8")+"&unit="+java.net.URLEncoder.encode(mostCurrent._spinner1.getSelectedItem(),"UTF8")+"&freq="+java.net.URLEncoder.encode(mostCurrent._frequency,"UTF8")+"&name="+java.net.URLEncoder.encode(mostCurrent._textfielda7.getText(),"UTF8")+"&udid="+java.net.URLEncoder.encode(_udid,"UTF8"));
 }else {
// Local-only save. The record goes straight to _database with a space appended to the _textfielda3
// and _textfielda33 texts; the text fields are then emptied and a toast is shown.
mostCurrent._database._insertdrug(mostCurrent._textfielda2.getText(),mostCurrent._textfielda1.getText(),BA.NumberToString(mostCurrent._picker1.getSelectedIndex()+1),mostCurrent._textfielda3.getText()+" ",mostCurrent._textfielda33.getText()+" ",mostCurrent._edittextsenkam.getText(),mostCurrent._edittextsenbala.getText(),mostCurrent._textfielda4.getText(),mostCurrent._textfielda5.getText(),mostCurrent._spinner1.getSelectedItem(),mostCurrent._frequency);
mostCurrent._textfielda1.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda2.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda3.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda4.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda5.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda6.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda7.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0645 \u0641\u06cc\u0644\u062f \u0647\u0627 \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// The dialog has only a positive button. Confirming opens the _activepage activity, and dismissing
// it does nothing else.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence(""),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._activepage.getObject());
 };
 };
return "";
}
/**
 * When checked, the name field and its label are hidden and then faded in over 500 ms, the save
 * button slides over 800 ms to 60 dip below the field's top, and a message box appears. When
 * unchecked, both are hidden and the button moves to 10 dip below that top over 500 ms. With the
 * field's top at 900 px and density 2, the button's top ends at 1020 px or 920 px.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._textfielda7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labela9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._textfielda7.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labela9.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttona1.SetLayoutAnimated((int) (800),mostCurrent._buttona1.getLeft(),(int) ((mostCurrent._textfielda7.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))),mostCurrent._buttona1.getWidth(),mostCurrent._buttona1.getHeight());
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u0635\u0648\u0631\u062a \u0622\u0646\u0644\u0627\u0646 \u0628\u0631\u0627\u06cc \u062f\u06cc\u06af\u0631\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f \u0644\u0637\u0641\u0627 \u062f\u0631 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u062f\u0648\u0632 \u0648 \u0645\u0642\u062f\u0627\u0631 \u0645\u0635\u0631\u0641 \u062f\u0627\u0631\u0648 \u062f\u0642\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),mostCurrent.activityBA);
 }else {
mostCurrent._textfielda7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labela9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttona1.SetLayoutAnimated((int) (500),mostCurrent._buttona1.getLeft(),(int) ((mostCurrent._textfielda7.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))),mostCurrent._buttona1.getWidth(),mostCurrent._buttona1.getHeight());
if (true) return "";
 };
return "";
}
// Device identifier: android_id on old systems, otherwise the build serial, with the device id as last fallback.
public static String _getdeviceudid() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.agraham.reflection.Reflection _bi = null;
String _pp = "";
anywheresoftware.b4a.phone.Phone.PhoneId _pid = null;
_p = new anywheresoftware.b4a.phone.Phone();
_bi = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pp = "";
_pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
// SDK_INT is read through reflection; below API 9 the android_id setting is used directly.
if ((int)(BA.ObjectToNumber(_bi.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
_pp = _p.GetSettings("android_id");
 }else {
// From API 9 the Build.SERIAL value is used, and a value equal to "unknown" in any letter case
// switches to android_id.
_pp = BA.ObjectToString(_bi.GetStaticField("android.os.Build","SERIAL"));
if ((_pp.toLowerCase()).equals("unknown")) { 
_pp = _p.GetSettings("android_id");};
 };
// A null result, or a value equal to one fixed string compared in lower case, is replaced by the
// phone's device id.
if ((_pp== null) || ((_pp.toLowerCase()).equals("9774d56d682e549c"))) { 
_pp = _pid.GetDeviceId();
 };
if (true) return _pp;
return "";
}
/**
 * Recreates every view wrapper and helper on each creation and resets the static state: _frequency
 * and _categorytext become empty and _warningshown becomes false. The shared typeface is
 * BYekan.ttf from the assets, in bold.
 */
public static String  _globals() throws Exception{
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._typeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("BYekan.ttf"),Typeface.BOLD));
mostCurrent._topmenuimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menubutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sectionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._righttitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1right = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._clickedpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._adddrugpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._onlinelist = new ir.landalin.safedose.customlistview();
mostCurrent._jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._textfielda1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._picker1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._labela7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._textfielda4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfielda6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._picker2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._labela5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labela9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttona1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._textfielda7 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._logmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._frequency = "";
mostCurrent._database = new ir.landalin.safedose.db();
mostCurrent._downloadjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._postjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._extrajob = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._sqldatabase = new anywheresoftware.b4a.sql.SQL();
mostCurrent._panelonline = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageviewb1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelb2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelb2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelb3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelextra = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelb1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._warningshown = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._labelextra2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelextra3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelben = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbfa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbdos1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbdos2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbmg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbfreq = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbcatt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._categorytext = "";
mostCurrent._panela1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextextra = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._textfielda33 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labeldos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelb22 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextsenbala = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextsenkam = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelsen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelsen2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelsen1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3help = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelunit = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Opens the navigation drawer from the right edge.
 */
public static String  _imagetopmenu_click() throws Exception{
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
/**
 * Attaches the drawer to the activity's root view with a right-hand navigation panel 75 percent of
 * the screen width, which is 810 px on a 1080 px screen. The panel is a translucent light grey,
 * alpha 150 of 255, and loads "RightM"; a 10 dip edge strip opens it by swipe. The content side
 * gets _adddrugpanel at full screen size, sent behind other content, holding the "addDrug" layout.
 */
public static String  _initnavigationdrawer() throws Exception{
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
mostCurrent._navigationdrawer.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM",mostCurrent.activityBA);
// Widens _panelrightmain to the navigation panel once "RightM" is loaded; the scroll view below
// gets the same width after its content loads.
mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._adddrugpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._navigationdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._adddrugpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._adddrugpanel.SendToBack();
mostCurrent._adddrugpanel.LoadLayout("addDrug",mostCurrent.activityBA);
mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll",mostCurrent.activityBA);
mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._adddrugpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
/**
 * Receives every finished HTTP job and first hides the progress dialog. A successful "downdb"
 * reply fills the online list. A successful "postd" reply either saves the form locally or shows
 * the server's text. Any failure shows a message box and returns to the form tab.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _sid = "";
String _msid = "";
String _owner = "";
anywheresoftware.b4a.objects.PanelWrapper _drugpanel = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon3 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon5 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon6 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon7 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _categoryicon8 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
if ((_job._jobname).equals("downdb")) { 
// The reply is logged after a round trip through UTF-8 bytes.
anywheresoftware.b4a.keywords.Common.LogImpl("78912902",anywheresoftware.b4a.keywords.Common.BytesToString(_job._getstring().getBytes("UTF8"),(int) (0),_job._getstring().getBytes("UTF8").length,"UTF-8"),0);
// A body of 5 characters or fewer, such as "[]" or "null", is not parsed; only the progress dialog
// is hidden.
if (_job._getstring().length()>5) { 
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
mostCurrent._jsonparser.Initialize(anywheresoftware.b4a.keywords.Common.BytesToString(_job._getstring().getBytes("UTF8"),(int) (0),_job._getstring().getBytes("UTF8").length,"UTF-8"));
// NextArray requires the body to start with a JSON array. For a body shaped like [x, [r1, r2]],
// the list ends up as [r1, r2], with each row a JSON object.
_data = mostCurrent._jsonparser.NextArray();
// the last element of the response holds the list of drug rows
_data.setObject((java.util.List)(_data.Get((int) (_data.getSize()-1))));
// Switches to the online panel, hides the form and empties the list before refilling it, so
// repeated downloads do not stack rows.
mostCurrent._panelonline.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelonline.BringToFront();
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._onlinelist._clear();
// The bound is inclusive: a list of three rows runs i = 0 to 2, and an empty list gives −1, so the
// loop is skipped.
final int limit = (int) (_data.getSize()-1);
for (int _i = 0; _i <= limit; _i++) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("78912927",BA.ObjectToString(_row.Get((Object)("id"))),0);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Looks up a local row whose serverid equals this row's id. The id is passed as a query parameter
// rather than spliced into the SQL.
_rs.setObject(mostCurrent._sqldatabase.ExecQuery2("SELECT * FROM mydb WHERE serverid = ?",new String[]{BA.ObjectToString(_row.Get((Object)("id")))}));
anywheresoftware.b4a.keywords.Common.LogImpl("78912931","po "+BA.NumberToString(_rs.getPosition()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("78912932","cu "+BA.NumberToString(_rs.getRowCount()),0);
// NextRow moves to the first result; the position and row count are logged before and after the
// move.
_rs.NextRow();
anywheresoftware.b4a.keywords.Common.LogImpl("78912935","po "+BA.NumberToString(_rs.getPosition()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("78912936","cu "+BA.NumberToString(_rs.getRowCount()),0);
_sid = "";
_msid = "";
// When a local match exists, its serverid becomes sid; otherwise sid is "0". The cursor is closed
// in both cases.
if (_rs.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("78912938",BA.NumberToString(_rs.GetInt("id")),0);
_sid = BA.NumberToString(_rs.GetInt("serverid"))+"";
 }else {
_sid = BA.NumberToString(0)+"";
 };
_rs.Close();
// msid is the server id as text. For id "17" already stored, sid is also "17" and the row is
// skipped; if it is not stored, sid is "0" and the row is listed. A server row whose id is "0"
// would equal the fallback and never be listed.
_msid = BA.ObjectToString(_row.Get((Object)("id")))+"";
anywheresoftware.b4a.keywords.Common.LogImpl("78912947","sid="+_sid,0);
anywheresoftware.b4a.keywords.Common.LogImpl("78912948","msid="+BA.ObjectToString(_row.Get((Object)("id"))),0);
// only rows not yet stored locally are listed
if ((_msid.trim()).equals(_sid.trim()) == false) { 
// Each listed row gets a new panel 70 dip tall, added with the value 1, before "addOnline" is
// loaded into it. The field assignments below then address the views of this newest panel.
_drugpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_drugpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._onlinelist._add(_drugpanel,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (1));
_drugpanel.LoadLayout("addOnline",mostCurrent.activityBA);
// All eight icons are decoded and scaled to 40 dip squares, keeping the aspect ratio, for every
// listed row, although only one is shown.
_categoryicon1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon5 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon6 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon7 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon8 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_categoryicon1.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"syr.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon2.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drop.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon3.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inject.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon4.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amp.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon5.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"powder.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon6.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"supp.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon7.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eff.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
_categoryicon8.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tabcap.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
// Cat arrives as the text "1" to "8", matching the picker index plus 1 used when saving. Any other
// value leaves the icon unset and keeps _categorytext from the previous row.
if ((_row.Get((Object)("Cat"))).equals((Object)("1"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon1.getObject());
mostCurrent._categorytext = "Syr/Susp";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("2"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon2.getObject());
mostCurrent._categorytext = "Drop";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("3"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon3.getObject());
mostCurrent._categorytext = "Amp";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("4"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon4.getObject());
mostCurrent._categorytext = "Vial";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("5"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon5.getObject());
mostCurrent._categorytext = "Powder";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("6"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon6.getObject());
mostCurrent._categorytext = "Supp";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("7"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon7.getObject());
mostCurrent._categorytext = "Eff";
 }else if((_row.Get((Object)("Cat"))).equals((Object)("8"))) { 
mostCurrent._imageviewb1.setBitmap(_categoryicon8.getObject());
mostCurrent._categorytext = "Tab/Cap";
 };
// The headline joins category, name, mg and vahed with spaces. Cat "2", EnName "X", mg "100" and
// vahed "mg" give "Drop X 100 mg".
mostCurrent._labelb1.setText(BA.ObjectToCharSequence(mostCurrent._categorytext+" "+BA.ObjectToString(_row.Get((Object)("EnName")))+" "+BA.ObjectToString(_row.Get((Object)("mg")))+" "+BA.ObjectToString(_row.Get((Object)("vahed")))));
_owner = "";
_owner = BA.ObjectToString(_row.Get((Object)("name")))+"";
// The owner is shown with a "by:" prefix only when it is longer than 2 characters. A name of 2
// characters or fewer leaves both labels empty.
if (_owner.length()>2) { 
mostCurrent._labelb2.setText(BA.ObjectToCharSequence("by:"));
mostCurrent._labelb3.setText(BA.ObjectToCharSequence(_owner));
 }else {
mostCurrent._labelb2.setText(BA.ObjectToCharSequence(""));
mostCurrent._labelb3.setText(BA.ObjectToCharSequence(""));
 };
// approved rows are shown in green
if ((_row.Get((Object)("state"))).equals((Object)("1"))) { 
mostCurrent._panelb2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (154),(int) (205),(int) (50)));
mostCurrent._panelb22.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (154),(int) (205),(int) (50)));
 };
// The server id goes into the tap target's tag; _panelb1_click reads it back and stores it with
// the imported record.
mostCurrent._panelb1.setTag(_row.Get((Object)("id")));
// These labels carry the raw row values for the import. _panelb1_click reads them by child index,
// so their order in the layout matters.
mostCurrent._labelbcatt.setText(BA.ObjectToCharSequence(_row.Get((Object)("Cat"))));
mostCurrent._labelbdos1.setText(BA.ObjectToCharSequence(_row.Get((Object)("dose1"))));
mostCurrent._labelbdos2.setText(BA.ObjectToCharSequence(_row.Get((Object)("dose2"))));
mostCurrent._labelsen1.setText(BA.ObjectToCharSequence(_row.Get((Object)("year1"))));
mostCurrent._labelsen2.setText(BA.ObjectToCharSequence(_row.Get((Object)("year2"))));
mostCurrent._labelben.setText(BA.ObjectToCharSequence(_row.Get((Object)("EnName"))));
mostCurrent._labelbmg.setText(BA.ObjectToCharSequence(_row.Get((Object)("mg"))));
mostCurrent._labelbfa.setText(BA.ObjectToCharSequence(_row.Get((Object)("FaName"))));
mostCurrent._labelbfreq.setText(BA.ObjectToCharSequence(_row.Get((Object)("freq"))));
mostCurrent._labelunit.setText(BA.ObjectToCharSequence(_row.Get((Object)("unit"))));
// The summary text is the dose range and unit: dose1 "5", dose2 "10" and unit "mg/kg" give "5-10
// mg/kg".
mostCurrent._labeldos.setText(BA.ObjectToCharSequence(BA.ObjectToString(_row.Get((Object)("dose1")))+"-"+BA.ObjectToString(_row.Get((Object)("dose2")))+" "+BA.ObjectToString(_row.Get((Object)("unit")))));
 };
 }
// The message box appears after the first successful list in a creation. The flag then suppresses
// it until _globals resets it.
if (mostCurrent._warningshown==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0631\u062f\u06cc\u0641 \u0647\u0627\u06cc \u0633\u0628\u0632 \u0645\u0648\u0631\u062f \u062a\u0627\u06cc\u06cc\u062f \u0645\u06cc \u0628\u0627\u0634\u0646\u062f\u060c \u0644\u0637\u0641\u0627 \u0631\u062f\u06cc\u0641 \u0647\u0627\u06cc \u0642\u0631\u0645\u0632 \u0631\u0627 \u0628\u0627 \u062f\u0642\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),mostCurrent.activityBA);
mostCurrent._warningshown = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 };
if ((_job._jobname).equals("postd")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("78913046",_job._getstring(),0);
// Any reply longer than 3 characters counts as accepted. The record is inserted locally from the
// form fields still on screen, using the _frequency chosen at post time; the form is then cleared,
// the checkbox unchecked, the name field hidden and the button moved back. A shorter reply, such
// as "no", is shown as-is in a message box and the form stays filled.
if (_job._getstring().length()>3) { 
mostCurrent._database._initialize(processBA);
mostCurrent._database._insertdrug(mostCurrent._textfielda2.getText(),mostCurrent._textfielda1.getText(),BA.NumberToString(mostCurrent._picker1.getSelectedIndex()+1),mostCurrent._textfielda3.getText(),mostCurrent._textfielda33.getText(),mostCurrent._edittextsenkam.getText(),mostCurrent._edittextsenbala.getText(),mostCurrent._textfielda4.getText(),mostCurrent._textfielda5.getText(),mostCurrent._spinner1.getSelectedItem(),mostCurrent._frequency);
mostCurrent._textfielda1.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda2.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda3.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda33.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda4.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda5.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda6.setText(BA.ObjectToCharSequence(""));
mostCurrent._textfielda7.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labela9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._textfielda7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttona1.SetLayoutAnimated((int) (500),mostCurrent._buttona1.getLeft(),(int) ((mostCurrent._textfielda7.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))),mostCurrent._buttona1.getWidth(),mostCurrent._buttona1.getHeight());
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_job._getstring()),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
}else {
// A failed job of either kind shows a message box, then makes the form tab active again, with
// label1 white and label2 grey.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647"),mostCurrent.activityBA);
mostCurrent._panelonline.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Activates the form tab. White marks the selected label and grey the other, and only the form is
 * visible.
 */
public static String  _label1_click() throws Exception{
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelonline.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Activates the online tab and requests the list for this device. The answer arrives in _jobdone
 * under "downdb", which hides the progress dialog and shows the list panel.
 */
public static String  _label2_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _udid = "";
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634..."));
_phone = new anywheresoftware.b4a.phone.Phone();
_udid = _getdeviceudid();
mostCurrent._downloadjob._poststring("http://www.server.example/tools/js.php","udid="+_udid);
return "";
}
/**
 * Shows a fixed text in a custom dialog holding one label with the shared typeface. The label is
 * padded 10 dip left, top and bottom and 20 dip right, and its line spacing is raised by
 * _setlabellinespacing.
 */
public static String  _label3help_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
_dialog.AddView((android.view.View)(_lbl.getObject()),(int) (10),(int) (10),android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
_lbl.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062f\u0631 \u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0627\u062d\u062f \u062f\u0642\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f\n\u062a\u0646\u0647\u0627 \u0648\u0627\u062d\u062f \u0647\u0627\u06cc \u062f\u0627\u0631\u0627\u06cc kg \u0642\u0627\u0628\u0644 \u0645\u062d\u0627\u0633\u0628\u0647 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0648\u0632\u0646 \u0647\u0633\u062a\u0646\u062f\n\u0628\u0631\u0627\u06cc \u0645\u062b\u0627\u0644 \u0648\u0627\u062d\u062f drop/kg \u062d\u062f\u0627\u0642\u0644 \u0648 \u062d\u062f\u0627\u06a9\u062b\u0631 \u062f\u0648\u0632\u06cc \u06a9\u0647 \u0648\u0627\u0631\u062f \u0645\u06cc \u06a9\u0646\u06cc\u062f \u062f\u0631 \u0648\u0632\u0646 \u0646\u0648\u0632\u0627\u062f \u0636\u0631\u0628 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\n\u0648\u0644\u06cc \u0648\u0627\u062d\u062f Drop \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0648\u062f \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0628\u0627 \u0648\u0632\u0646 \u0646\u062f\u0627\u0631\u062f \u0648 \u0645\u0646\u0638\u0648\u0631 \u0627\u0632 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0648 \u062d\u062f\u0627\u0642\u0644 \u062f\u0648\u0632 \u062a\u0639\u062f\u0627\u062f \u0642\u0637\u0631\u0647 \u0647\u0627 \u0645\u06cc \u0628\u0627\u0634\u062f\n\u0647\u0645\u0686\u0646\u06cc\u0646 \u0648\u0627\u062d\u062f Tablet \u0645\u0646\u0638\u0648\u0631 \u062a\u0639\u062f\u0627\u062f \u0642\u0631\u0635 \u0645\u06cc \u0628\u0627\u0634\u062f\n!\u062a\u0648\u062c\u0647:\n\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062f\u0648\u0632 \u062f\u0627\u0631\u0648 \u062f\u0631 \u0637\u0648\u0644 \u0631\u0648\u0632 \u062a\u0642\u0633\u06cc\u0645 \u0645\u06cc \u0634\u0648\u062f \u062d\u062f\u0627\u06a9\u062b\u0631 \u0648 \u062d\u062f\u0627\u0642\u0644 \u062f\u0648\u0632 \u0631\u0627 \u0628\u0631 \u0627\u0633\u0627\u0633 \u062f\u0648\u0632 \u0647\u0645\u0627\u0646 \u0646\u0648\u0628\u062a \u0631\u0648\u0632\u0627\u0646\u0647 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f\n\u0628\u0631\u0627\u06cc \u0645\u062b\u0627\u0644 \u0634\u0631\u0628\u062a \u0633\u0641\u06a9\u0633\u06cc\u0645  100 \u0645\u06cc\u0644\u06cc \u06af\u0631\u0645 \u0631\u0648\u0632\u0627\u0646\u0647 \u062d\u062f\u0627\u06a9\u062b\u0631 200 ml/kg \u0628\u0627\u06cc\u062f \u0645\u0635\u0631\u0641 \u0634\u062f \u06a9\u0647 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u062c\u0648\u06cc\u0632 \u0628\u0647 \u0635\u0648\u0631\u062a \u0647\u0631 12 \u0633\u0627\u0639\u062a \u060c \u062f\u0648\u0632 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0631\u0627 100 ml/kg \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0641\u0639\u0627\u062a \u062a\u06a9\u0631\u0627\u0631 \u0647\u0631 12 \u0633\u0627\u0639\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0648\u062f  "));
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
_setlabellinespacing(_lbl,(float) (1.5));
_dialog.Show("","ok","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Each drawer entry opens another activity, named through the page field's getObject.
 */
public static String  _panel3r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._sitepage.getObject());
return "";
}
public static String  _panel4r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._contactpage.getObject());
return "";
}
public static String  _panel5r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._aboutpage.getObject());
return "";
}
/**
 * Opens a web address in whichever app handles ACTION_VIEW.
 */
public static String  _panel6r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _urlintent = null;
_urlintent = new anywheresoftware.b4a.objects.IntentWrapper();
_urlintent.Initialize(_urlintent.ACTION_VIEW,"http://www.website.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(android.content.Intent)(_urlintent.getObject()));
return "";
}
/**
 * Shares a fixed text and subject as text/plain through an app that handles ACTION_SEND.
 */
public static String  _panel7r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _shareintent = null;
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
_shareintent.Initialize(_shareintent.ACTION_SEND,"");
_shareintent.SetType("text/plain");
_shareintent.PutExtra(_shareintent.EXTRA_TEXT,(Object)("\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644\nhttp://app.example/"));
_shareintent.PutExtra(_shareintent.EXTRA_SUBJECT,(Object)("\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(android.content.Intent)(_shareintent.getObject()));
return "";
}
/**
 * Import handler for a tapped online row. After a two-button confirmation and the same "lig" check
 * as saving, it copies the row's values from the tapped panel into a local record carrying the
 * server id, removes the row from the list and shows a toast. Without activation it offers the
 * _activepage activity instead.
 */
public static String  _panelb1_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelfreq = null;
anywheresoftware.b4a.objects.LabelWrapper _labelmg = null;
anywheresoftware.b4a.objects.LabelWrapper _labelenname = null;
anywheresoftware.b4a.objects.LabelWrapper _labelfaname = null;
anywheresoftware.b4a.objects.LabelWrapper _labelcat = null;
anywheresoftware.b4a.objects.LabelWrapper _labeldose1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labeldose2 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelvahed = null;
anywheresoftware.b4a.objects.LabelWrapper _labelyear1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelyear2 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelunit = null;
// Sender is the tapped view. It is wrapped as the panel whose tag and children are read below.
mostCurrent._clickedpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0628\u0647 \u0644\u06cc\u0633\u062a \u062f\u0627\u0631\u0648 \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u0648\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0628\u0644\u0647","\u062e\u06cc\u0631","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.LogImpl("79306118",BA.ObjectToString(mostCurrent._clickedpanel.getTag()),0);
mostCurrent._logmap.Initialize();
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternal(),"log")==mostCurrent.__c.True) { 
mostCurrent._logmap = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternal(),"log");
anywheresoftware.b4a.keywords.Common.LogImpl("79306123",BA.ObjectToString(mostCurrent._logmap),0);
 };
if ((mostCurrent._logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals("no")) { 
// the row's values are read from the labels of the clicked panel by index
_labelfreq = new anywheresoftware.b4a.objects.LabelWrapper();
// Children 5 to 11 and 15 to 18 are read as labels. Each index must point at the label whose text
// goes into the matching argument of _insertdrugwithserverid, so reordering views in "addOnline"
// would shift values between columns.
_labelfreq.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (11)).getObject()));
_labelmg = new anywheresoftware.b4a.objects.LabelWrapper();
_labelmg.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (10)).getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("79306129",_labelmg.getText(),0);
_labelenname = new anywheresoftware.b4a.objects.LabelWrapper();
_labelenname.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (5)).getObject()));
_labelfaname = new anywheresoftware.b4a.objects.LabelWrapper();
_labelfaname.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (6)).getObject()));
_labelcat = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcat.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (7)).getObject()));
_labeldose1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldose1.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (8)).getObject()));
_labeldose2 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldose2.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (9)).getObject()));
_labelvahed = new anywheresoftware.b4a.objects.LabelWrapper();
_labelvahed.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (15)).getObject()));
_labelyear1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelyear1.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (16)).getObject()));
_labelyear2 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelyear2.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (17)).getObject()));
_labelunit = new anywheresoftware.b4a.objects.LabelWrapper();
_labelunit.setObject((android.widget.TextView)(mostCurrent._clickedpanel.GetView((int) (18)).getObject()));
// A year1 or year2 text of "0" is stored as empty: "0" becomes "" while "3" is kept.
if (_labelyear1.getText().equals(BA.NumberToString(0))) { 
_labelyear1.setText(BA.ObjectToCharSequence(""));};
if (_labelyear2.getText().equals(BA.NumberToString(0))) { 
_labelyear2.setText(BA.ObjectToCharSequence(""));};
mostCurrent._database._initialize(processBA);
mostCurrent._database._insertdrugwithserverid(_labelenname.getText(),_labelfaname.getText(),_labelcat.getText(),_labelmg.getText(),_labelvahed.getText(),_labelyear1.getText(),_labelyear2.getText(),_labeldose1.getText(),_labeldose2.getText(),_labelunit.getText(),_labelfreq.getText(),BA.ObjectToString(mostCurrent._clickedpanel.getTag()));
// Given one label of the row, _getitemfromview returns the row's item index as text, which is
// parsed through double: "3" gives 3.0 and then 3. That item then leaves the list, so the same row
// cannot be imported twice from one list.
mostCurrent._onlinelist._removeat((int) (Double.parseDouble(mostCurrent._onlinelist._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labelfreq.getObject())))))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u067e\u0627\u06cc\u06af\u0627\u0647 \u062f\u0627\u062f\u0647 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Not activated: the same offer to open the _activepage activity as in the save handler.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence(""),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._activepage.getObject());
 };
 };
 };
return "";
}
public static String  _panelmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _picker1_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static String  _picker2_itemclick(int _position,Object _value) throws Exception{
// the last entry ("Other") shows a field for a custom frequency
if (_position==10) { 
// The field is hidden first, so the animation starts from invisible. Every other choice hides the
// field, which also drops it from the required checks in _buttona1_click.
mostCurrent._textfielda6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._textfielda6.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._textfielda6.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds a StateListDrawable from three square bitmaps and installs it as the checkbox's button
 * image. Unchecked shows only the border. Checked shows the border filled with fillcolor when text
 * is "Fill", or the text drawn inside otherwise. Disabled fills the box with textcolor.
 */
public static String  _createcheckboxstyle(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb,int _bordercolor,int _borderwidth,int _fillcolor,String _text,int _textcolor,int _size,int _padding) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sl = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdisabled = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdpressed = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _fontsize = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_sl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sl.Initialize();
_bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpdisabled = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Each bitmap is size × size pixels; with the 35 dip box from _activity_resume and density 2 that
// is 70 × 70.
_bmp1.InitializeMutable(_size,_size);
_bmp2.InitializeMutable(_size,_size);
_bmpdisabled.InitializeMutable(_size,_size);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_bmp1.getObject()));
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bdpressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bdd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rectangle is inset by padding on all sides: size 70 and padding 20 give the square from 20
// to 50.
_r.Initialize(_padding,_padding,(int) (_size-_padding),(int) (_size-_padding));
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,anywheresoftware.b4a.keywords.Common.False,_borderwidth);
_bd.Initialize((android.graphics.Bitmap)(_bmp1.getObject()));
// The canvas is pointed at the next bitmap only after the previous one has been wrapped, so each
// drawable keeps its own drawing.
_cvs.Initialize2((android.graphics.Bitmap)(_bmp2.getObject()));
if ((_text).equals("Fill")) { 
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_fillcolor,anywheresoftware.b4a.keywords.Common.True,_borderwidth);
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,anywheresoftware.b4a.keywords.Common.False,_borderwidth);
 }else {
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,anywheresoftware.b4a.keywords.Common.False,_borderwidth);
// grow the font until the text no longer fits inside the border
_fontsize = (int) (6);
// The limit is size minus twice the border and twice the padding; with size 70, border 4 and
// padding 20 it is 22 px. The loop stops at the first font size whose text height reaches the
// limit, and the step back picks the size before that.
while (_cvs.MeasureStringHeight(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_fontsize)<_size-_borderwidth*2-_padding*2) {
_fontsize = (int) (_fontsize+1);
 }
;
_fontsize = (int) (_fontsize-1);
// The text is centred horizontally at size / 2. Its baseline sits at (size + text height) / 2,
// which centres it vertically, and it is drawn in fillcolor.
_cvs.DrawText(mostCurrent.activityBA,_text,(float) (_size/(double)2),(float) ((_size+_cvs.MeasureStringHeight(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_fontsize))/(double)2),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_fontsize,_fillcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
_bdpressed.Initialize((android.graphics.Bitmap)(_bmp2.getObject()));
_cvs.Initialize2((android.graphics.Bitmap)(_bmpdisabled.getObject()));
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_textcolor,anywheresoftware.b4a.keywords.Common.True,_borderwidth);
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),_bordercolor,anywheresoftware.b4a.keywords.Common.False,_borderwidth);
_bdd.Initialize((android.graphics.Bitmap)(_bmpdisabled.getObject()));
// The first matching state wins, so disabled is listed first and beats checked; the negative
// attribute matches a box that is not enabled. The catch-all covers any state that matches none of
// these.
_sl.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bdd.getObject()));
_sl.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bdpressed.getObject()));
_sl.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sl.AddCatchAllState((android.graphics.drawable.Drawable)(_bd.getObject()));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_cb.getObject()));
// setButtonDrawable is called through JavaObject on the native checkbox to replace its box image.
_jo.RunMethod("setButtonDrawable",new Object[]{(Object)(_sl.getObject())});
return "";
}
/**
 * Calls TextView.setLineSpacing by reflection with an extra of 1 px and the given multiplier. A
 * value of 1.5 spaces lines at one and a half times their normal height plus one pixel.
 */
public static String  _setlabellinespacing(anywheresoftware.b4a.objects.LabelWrapper _Text,float _Spacing) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _p = null;
_p = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p.Target = (Object)(_Text.getObject());
_p.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(_Spacing),"java.lang.float");
return "";
}
/**
 * A lone "." typed in the dose field becomes "0.". Setting the text raises this event again with
 * "0.", which does not match, so it stops there.
 */
public static String  _textfielda4_textchanged(String _old,String _new) throws Exception{
if (_new.equals(".")) { 
mostCurrent._textfielda4.setText(BA.ObjectToCharSequence("0."));};
return "";
}
/**
 * Same leading-zero rule for the second dose field.
 */
public static String  _textfielda5_textchanged(String _old,String _new) throws Exception{
if (_new.equals(".")) { 
mostCurrent._textfielda5.setText(BA.ObjectToCharSequence("0."));};
return "";
}
}
