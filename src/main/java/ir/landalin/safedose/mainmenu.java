/*
 * Runs a drug-dose main screen on top of the BA event runtime: Android lifecycle callbacks forward
 * into processBA, which raises named events that the static underscore methods handle. On first
 * creation the screen waits until its root layout has a width, then builds a per-activity BA, runs
 * _globals to create every view wrapper, and raises activity_create and then activity_resume. One
 * shared tab list is moved into whichever of eight tab pages is selected and refilled from the db
 * object for categories 1 to 8, while a favorites list is rebuilt from two bookmark stores, and a
 * weight typed into _edittext1 turns per-kg values into doses. Static fields such as mostCurrent,
 * _logmap and the dose strings are shared by all instances, and the static handlers reach views
 * through mostCurrent, which onPause clears.
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.navdrawer.NavigationDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mainmenu extends Activity implements B4AActivity{
	/**
	 * The instance currently in front, set by onCreate and onResume and cleared by onPause; every
	 * static handler reads its views through it, so a handler that runs while it is null reaches a
	 * null reference.
	 */
	public static mainmenu mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width and handed over to afterFirstLayout; each
	 * onCreate resets it so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time flag and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by every later instance; hooks
	 * and events all pass through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to layout; it stays null until afterFirstLayout, which lets
     * onResume tell a first create apart from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem; while it is null onCreateOptionsMenu reports that there is
     * no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * With these values onCreate removes the title and sets the fullscreen flag before the content
	 * view is attached.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused, unfinished instance that onPause remembers so that the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Claimed first, because WaitForLayout and afterFirstLayout only act when this instance is
        // mostCurrent.
        mostCurrent = this;
		// The first instance in the process builds processBA and loads the handler table of this
		// class; a later instance skips this and instead finishes an older instance that is still
		// alive, so only one remains.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.safedose", "ir.landalin.safedose.mainmenu");
			processBA.loadHtSubs(this.getClass());
	        // The display density is recorded once, for all later dip conversions.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainmenu).");
				p.finish();
			}
		}
        // Events see the activity as paused until afterFirstLayout clears the flag right before it
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

		// Window features must be requested before setContentView at the step below, otherwise
		// Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Drops the link to an older instance's activity runtime until afterFirstLayout publishes
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Right after setContentView the layout has no size yet, so WaitForLayout polls; it is
        // posted here only when startFromActivity returns true, and the same runnable is also
        // handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout until it has been measured, then pins its measured width and height
	 * into its layout params and calls afterFirstLayout once; a stale run stops when the flag is
	 * already set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened, so the runnable reposts itself 5 ms
			// later instead of building views at size zero.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params keeps the root at the size it had
			// on first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's runtime and runs the create sequence; the order matters because
	 * _globals must create the view wrappers before activity_create uses them, and activity_resume
	 * must follow activity_create.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced before its first layout does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.safedose", "ir.landalin.safedose.mainmenu");
        
        // Stored as a weak reference in the shared runtime, so process-level code can reach the
        // current activity runtime without keeping it alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance's views get their ids.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first creation and CREATE with this
        // instance's objects, then the activity wrapper is reattached.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.safedose.mainmenu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before instance globals; initializeGlobals raises the "globals"
        // event, which _globals handles.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mainmenu) Create, isFirst = " + isFirst + " **");
        // Raised with isFirst, which is cleared right after, so only the first instance of the
        // process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start or finish activities; if another instance became current
		// meanwhile, this one skips the resume steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Items may have been added during activity_create, so the options menu is rebuilt; the
        // call goes through reflection, only from API 11, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
        		Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        	} catch (Exception e) {
        		e.printStackTrace();
			}
        }
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
	         // The action bar home button is enabled only when an activity_actionbarhomeclick
	         // handler exists; reflection errors are printed and then ignored.
	         if (processBA.subExists("activity_actionbarhomeclick")) {
		         Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		        		 getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
         // A hook that returns true takes over the menu entirely and the items below are not
         // added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is applied by reflection only from SDK 11 on.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each click raises the item's event name lowercased with the BA.cul locale plus
			// "_click", so an event name "Menu1" raises "menu1_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A home button press becomes activity_actionbarhomeclick; every other item goes to
        // Android's default handling.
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
    	// The hook's result is ignored and true is returned, so the menu is always shown.
    	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    	return true;
    	
    }
    /**
     * onStart and onStop only forward to the hooks of the same name.
     */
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item; it raises its event from the UI with the item title as sender
	 * and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed together with the "sv1" prefix to the list views' _initialize in _activity_create and
     * _tabstrip1_pageselected.
     */
    public static Class<?> getObject() {
		return mainmenu.class;
	}
    /**
     * Answers of subExists, looked up on the first key event and reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the first chance; a true result ends key handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above Back is consumed at once and activity_keypress runs in a later
			// message outside the key dispatch; its result can still finish the activity through
			// runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once; when the handler returns false the key falls
				// through to Android's default.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Wraps activity_keypress so it can run either now or posted; kc carries the key code for the
	 * posted form.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null or true consumes the key, false for Back finishes the activity and false for
			// other keys passes them on; since _activity_keypress returns true for Back, leaving
			// the screen is left to _doubletaptoclose.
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same hook-then-cached-handler order as onKeyDown, with no special Back path.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the one getIntent returns, so later reads see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run has no activity wrapper, so no
        // pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mainmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as its UserClosed flag; _activity_pause detaches the
        // favorites view in response.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs stop.
        mostCurrent = null;
        // Only an instance that pauses without finishing is remembered, so that a newer instance's
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current before the posted resume runs, so the identity check in ResumeMessage
        // passes.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised from a posted message rather than from inside onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds a weak reference to the instance that resumed, so a message queued for an instance
      * that has since paused or been replaced does nothing and does not keep it alive.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
        
            mainmenu mc = mostCurrent;
			// The message only acts if the instance that queued it is still the current one.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainmenu) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The runtime receives the full result including the data intent; the hook receives only
        // the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", handled by _globals, which creates fresh wrappers for every view field of
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One activity_permissionresult event per permission. The flag is true only for granted
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each result is queued through raiseEventFromDifferentThread instead of being raised
            // inline.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of the package's "main" class by reflection; any
     * failure, a missing class or method included, is rethrown unchecked and stops the create
     * sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Process-wide values, created by _process_globals and shared by every instance of this screen.
 */
public static JavaObject _stringstack = null;
public static int _positionstack = 0;
/**
 * Reloaded from the internal file "log" by several handlers; its "lig" entry, which reads as "yye"
 * when absent, picks between two icon and bookmark modes.
 */
public static Map _logmap = null;
public static CanvasWrapper.BitmapWrapper _cachedbitmap = null;
/**
 * Scratch values for the favorites row being built; every row overwrites them before its labels
 * are set, so after a rebuild they hold the last row's values.
 */
public static String _freq = "";
public static String _dose1 = "";
public static String _dose2 = "";
public static String _dosey = "";
public static String _categoryname = "";
/**
 * Instance fields: helpers and view wrappers that _globals replaces on each create; the view
 * wrappers get their Android views when layouts are loaded.
 */
public Common __c = null;
public doubletaptoclose _doubletaptoclose = null;
public CanvasWrapper.BitmapWrapper _bitmapholder = null;
public SlidingMenuWrapper _slidingmenu = null;
public TypefaceWrapper _typeface = null;
public ImageViewWrapper _topmenuimage = null;
public ButtonWrapper _menubutton = null;
public LabelWrapper _labelmaintitle = null;
public LabelWrapper _labelsubtitle = null;
public ScrollViewWrapper _scrollview1right = null;
public PanelWrapper _panel1r = null;
public PanelWrapper _panelrightmain = null;
public LabelWrapper _labelextra1 = null;
public LabelWrapper _label2r = null;
public LabelWrapper _label3r = null;
public LabelWrapper _label4r = null;
public LabelWrapper _label5r = null;
public LabelWrapper _label6r = null;
public LabelWrapper _labelextra2 = null;
public LabelWrapper _label8r = null;
public PanelWrapper _panelmain = null;
public PanelWrapper _panel1right = null;
public ImageViewWrapper _imageviewlogo = null;
public NavigationDrawer _navigationdrawer = null;
public PanelWrapper _mainmenupanel = null;
public PanelWrapper _panelrightslot = null;
public PanelWrapper _panelextra1 = null;
public PanelWrapper _panelextra2 = null;
public PanelWrapper _paneltomain = null;
public PanelWrapper _panelextra3 = null;
public PanelWrapper _paneltocal = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _paneltolistt = null;
public PanelWrapper _panel3 = null;
public PanelWrapper _panel5 = null;
public LabelWrapper _label3 = null;
public ButtonWrapper _button2 = null;
/**
 * The list builders initialize _database with processBA before they query it.
 */
public db _database = null;
/**
 * A single list shared by all eight tab pages and moved between them; _favlistview is the separate
 * list shown in _panelfav.
 */
public customlistview _tablistview = null;
public LabelWrapper _labelen = null;
public ImageViewWrapper _imageviewcat = null;
public LabelWrapper _labelfa = null;
public LabelWrapper _labelyear = null;
public LabelWrapper _labelmg = null;
public LabelWrapper _label3mg = null;
public ImageViewWrapper _imageviewfav = null;
public PanelWrapper _panelpersn = null;
public customlistview _favlistview = null;
public LabelWrapper _label4add = null;
public LabelWrapper _labeldose = null;
public LabelWrapper _labeldd1 = null;
public LabelWrapper _labelm = null;
public PanelWrapper _panelm = null;
public ImageViewWrapper _imageviewm = null;
public PanelWrapper _panelfav = null;
public EditTextWrapper _edittext1 = null;
public LabelWrapper _label2 = null;
public ImageViewWrapper _imageviewvazn = null;
public PanelWrapper _panelvazn = null;
public LabelWrapper _buttonnain = null;
public LabelWrapper _buttonlist = null;
public LabelWrapper _buttoncal = null;
public EditTextWrapper _edittext2 = null;
public TabStripViewPager _tabstrip1 = null;
public PanelWrapper _panelscrl = null;
public EditTextWrapper _edittextsearch = null;
public EditTextWrapper _edittextsearch2 = null;
public PanelWrapper _panelscrl2 = null;
public PanelWrapper _panelscrl3 = null;
public EditTextWrapper _edittextsearch3 = null;
public PanelWrapper _panelscrl4 = null;
public EditTextWrapper _edittextsearch4 = null;
public EditTextWrapper _edittextsearch5 = null;
public PanelWrapper _panelscrl5 = null;
public EditTextWrapper _edittextsearch6 = null;
public PanelWrapper _panelscrl6 = null;
public EditTextWrapper _edittextsearch7 = null;
public PanelWrapper _panelscrl7 = null;
public LabelWrapper _labeledit = null;
public CanvasWrapper.BitmapWrapper _syrupicon = null;
public CanvasWrapper.BitmapWrapper _dropicon = null;
public CanvasWrapper.BitmapWrapper _injecticon = null;
public CanvasWrapper.BitmapWrapper _ampicon = null;
public CanvasWrapper.BitmapWrapper _powdericon = null;
public CanvasWrapper.BitmapWrapper _suppicon = null;
public CanvasWrapper.BitmapWrapper _efficon = null;
public CanvasWrapper.BitmapWrapper _tabcapicon = null;
public CanvasWrapper.BitmapWrapper _buyicon = null;
public ColorDrawable _searchbackground = null;
public ImageViewWrapper _imageview1 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button1 = null;
public EditTextWrapper _edittextsearch8 = null;
public PanelWrapper _panelscrl8 = null;
/**
 * References to the app's other modules, used as StartActivity targets and for their helpers.
 */
public httputils2service _httputils2service = null;
public main _main = null;
public list _list = null;
public detail _detail = null;
public adddrug _adddrug = null;
public editdrugspg _editdrugspg = null;
public bookmark _bookmark = null;
public bookmark2 _bookmark2 = null;
public contact _contact = null;
public calculate _calculate = null;
public active _active = null;
public slider _slider = null;
public about _about = null;
public pay _pay = null;
public landalin _landalin = null;
public starter _starter = null;
public splash _splash = null;
public fav _fav = null;
public activation _activation = null;
public anim _anim = null;
/**
 * Sets up the screen once per instance in an order where each step needs the ones before: the
 * back-press helper, the favorites list, the drawer with its layouts, the tab list, the icons,
 * then the eight tab pages.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The back-press helper is set up with a fixed message text.
mostCurrent._doubletaptoclose._initialize(processBA,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0645\u062c\u062f\u062f\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f");
mostCurrent._favlistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
_initnavigationdrawer();
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
// Category icons are loaded from assets at 40 by 40 dip, so every row shows them at one size; the
// buy icon keeps its file size.
mostCurrent._syrupicon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"syr.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dropicon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drop.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._injecticon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"inject.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ampicon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"amp.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._powdericon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"powder.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._suppicon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"supp.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._efficon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eff.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tabcapicon.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tabcap.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buyicon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buy.png");
// Pages are titled Syr/Susp, Drop, Amp, Vial, Powder, Supp, Eff and Tab/Cap, the same order as
// category ids 1 to 8 in the row builders and _tabstrip1_pageselected.
mostCurrent._tabstrip1.LoadLayout("Tabtemp",BA.ObjectToCharSequence("Syr/Susp"));
// The tab list fills 100% of the activity's width and height inside page 0's _panelscrl, right
// after that page's layout has been loaded.
mostCurrent._panelscrl.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Initialize2 takes fill colour, corner radius, border width and border colour; here dark gray
// with square corners and no border.
mostCurrent._searchbackground.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._edittextsearch.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
mostCurrent._tabstrip1.LoadLayout("tabtemp2",BA.ObjectToCharSequence("Drop"));
mostCurrent._tabstrip1.LoadLayout("tabtemp3",BA.ObjectToCharSequence("Amp"));
mostCurrent._tabstrip1.LoadLayout("tabtemp4",BA.ObjectToCharSequence("Vial"));
mostCurrent._tabstrip1.LoadLayout("tabtemp5",BA.ObjectToCharSequence("Powder"));
mostCurrent._tabstrip1.LoadLayout("tabtemp6",BA.ObjectToCharSequence("Supp"));
mostCurrent._tabstrip1.LoadLayout("tabtemp7",BA.ObjectToCharSequence("Eff"));
mostCurrent._tabstrip1.LoadLayout("tabtemp8",BA.ObjectToCharSequence("Tab/Cap"));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is always consumed here and passed to _doubletaptoclose; other keys return false so Android
// handles them.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._doubletaptoclose._backpressed();
return true;
 };
return false;
}
/**
 * The favorites view is detached on pause because _activity_resume adds it to _panelfav again, and
 * Android refuses to add a view that still has a parent.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._panelfav.RemoveAllViews();
return "";
}
public static String  _activity_resume() throws Exception{
// Puts the favorites list into _panelfav at the panel's current size.
mostCurrent._panelfav.AddView((android.view.View)(mostCurrent._favlistview._asview().getObject()),(int) (0),(int) (0),mostCurrent._panelfav.getWidth(),mostCurrent._panelfav.getHeight());
// Splits _panel1 into three labels of width w = (width - 40) / 3 at x = 10, w + 20 and 2w + 30, 5
// px from the top and 20 px shorter than the panel; for a 340 px panel w is 100 and they start at
// 10, 120 and 230, leaving 10 px on the right.
mostCurrent._buttonnain.SetLayout((int) (10),(int) (5),(int)((mostCurrent._panel1.getWidth()-40)/(double)3),(int) (mostCurrent._panel1.getHeight()-20));
mostCurrent._buttonlist.SetLayout((int)((mostCurrent._panel1.getWidth()-40)/(double)3+20),(int) (5),(int)((mostCurrent._panel1.getWidth()-40)/(double)3),(int) (mostCurrent._panel1.getHeight()-20));
mostCurrent._buttoncal.SetLayout((int)((mostCurrent._panel1.getWidth()-40)/(double)3*2+30),(int) (5),(int)((mostCurrent._panel1.getWidth()-40)/(double)3),(int) (mostCurrent._panel1.getHeight()-20));
// Three 5 px bars 7 px above the panel's bottom, width w = (width - 36) / 3 at x = 9, w + 18 and
// 2w + 27; for a 336 px panel they start at 9, 118 and 227, each 100 px wide.
mostCurrent._paneltomain.SetLayout((int) (9),(int) (mostCurrent._panel1.getHeight()-7),(int)((mostCurrent._panel1.getWidth()-36)/(double)3),(int) (5));
mostCurrent._paneltocal.SetLayout((int)((mostCurrent._panel1.getWidth()-36)/(double)3+18),(int) (mostCurrent._panel1.getHeight()-7),(int)((mostCurrent._panel1.getWidth()-36)/(double)3),(int) (5));
mostCurrent._paneltolistt.SetLayout((int)((mostCurrent._panel1.getWidth()-36)/(double)3*2+27),(int) (mostCurrent._panel1.getHeight()-7),(int)((mostCurrent._panel1.getWidth()-36)/(double)3),(int) (5));
// A light gray background with 10 dip rounded corners and no border for the weight field.
mostCurrent._searchbackground.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._edittext1.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// Favorites are rebuilt on every resume, so the list reflects the bookmark files as they are now.
_loadfavorites();
mostCurrent._label2r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label3r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label4r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label5r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label6r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label8r.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// Starts from an empty map, so without a "log" file every "lig" lookup yields "yye".
_logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
_logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
if ((_logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals("no")) { 
 };
return "";
}
public static String  _button1_click() throws Exception{
// Shows a fixed information dialog and changes nothing else.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u06cc\u06a9 \u0642\u0627\u0634\u0642 \u063a\u0630\u0627 \u062e\u0648\u0631\u06cc \u0645\u0639\u0627\u062f\u0644 10 \u0645\u06cc\u0644\u06cc \u0644\u06cc\u062a\u0631\u060c\n\u06cc\u06a9 \u0642\u0627\u0634\u0642 \u0645\u0631\u0628\u0627\u062e\u0648\u0631\u06cc \u0645\u0639\u0627\u062f\u0644 5 \u0645\u06cc\u0644\u06cc \u0644\u06cc\u062a\u0631\n\u06cc\u06a9 \u0642\u0627\u0634\u0642 \u0686\u0627\u06cc \u062e\u0648\u0631\u06cc \u0645\u0639\u0627\u062f\u0644 2.5 \u0645\u06cc\u0644\u06cc \u0644\u06cc\u062a\u0631 \u0645\u06cc \u0628\u0627\u0634\u062f\n\n\u0647\u0645\u0686\u0646\u06cc\u0646 \u06cc\u06a9 \u0645\u06cc\u0644\u06cc \u0644\u06cc\u062a\u0631 \u0645\u0639\u0627\u062f\u0644 \u06cc\u06a9 \u0633\u06cc \u0633\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062f\u0627\u0646\u06cc\u062f \u061f"),mostCurrent.activityBA);
return "";
}
public static String  _button2_click() throws Exception{
// Panel 3 is first snapped to full height, then animated over 1000 ms to height 0 at the bottom
// edge so it slides shut; the controls that open it are shown again and the favorites are
// reloaded.
mostCurrent._panel3.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._panel3.SetLayoutAnimated((int) (1000),(int) (0),mostCurrent._panelmain.getHeight(),mostCurrent._panel1.getWidth(),(int) (0));
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loadfavorites();
return "";
}
public static String  _button3_click() throws Exception{
// A progress dialog that can't be cancelled; _sv1_additems hides it once category 1 is in the
// shared list.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 ..."),anywheresoftware.b4a.keywords.Common.False);
_sv1_additems((int) (1));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.BringToFront();
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._button2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// Panel 3 starts as a zero-height strip at the bottom of _panelmain and grows to fill it over 1600
// ms, so it slides up.
mostCurrent._panel3.SetLayoutAnimated((int) (0),(int) (0),mostCurrent._panelmain.getHeight(),mostCurrent._panelmain.getWidth(),(int) (0));
mostCurrent._panel3.SetLayoutAnimated((int) (1600),(int) (0),(int) (0),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The tab strip returns to page 0, the page for category 1 that was just loaded.
mostCurrent._tabstrip1.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _buttoncal_click() throws Exception{
// This activity finishes before the next screen starts, and the transition is set right after
// StartActivity, when Android takes the pending transition.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._calculate.getObject()));
mostCurrent._anim._overridetransition(mostCurrent.activityBA,"file3","file4");
return "";
}
public static String  _buttonlist_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list.getObject()));
mostCurrent._anim._overridetransition(mostCurrent.activityBA,"file3","file4");
return "";
}
/**
 * Rebuilds the favorites list with doses for the weight in the new text; empty text leaves the
 * list cleared and only hides the dialog.
 */
public static String  _edittext1_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.collections.List _topics = null;
int _iii = 0;
db._topic _tp = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
String _str = "";
String _str2 = "";
String _agerange = "";
String _amount = "";
double _w1 = 0;
String _str1 = "";
String _str3 = "";
mostCurrent._favlistview._clear();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0645\u062d\u0627\u0633\u0628\u0647"));
// A lone "." becomes "0.", which Double.parseDouble accepts, so typing the decimal point first
// does not fail.
if ((_new).equals(".")) { 
_new = "0.";
 };
if (_new.length()>0) { 
// When both bookmark files are missing a notice is shown, the dialog is hidden and the handler
// returns before any query.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u062e\u0627\u0644\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647!"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) return "";
 };
_topics = new anywheresoftware.b4a.objects.collections.List();
// Here _str comes from bookmark2 and _str2 from bookmark, and _gettopics receives bookmark's list
// first.
_str = mostCurrent._bookmark2._getbookmarks(mostCurrent.activityBA);
_str2 = mostCurrent._bookmark._getbookmarks(mostCurrent.activityBA);
// If both bookmark lists are empty, the else branch shows the same notice instead of rows.
if (_str.length()>0 || _str2.length()>0) { 
// The list view is removed and added again, so it sits in _panelfav at the panel's current size.
mostCurrent._panelfav.RemoveAllViews();
mostCurrent._panelfav.AddView((android.view.View)(mostCurrent._favlistview._asview().getObject()),(int) (0),(int) (0),mostCurrent._panelfav.getWidth(),mostCurrent._panelfav.getHeight());
_topics = mostCurrent._database._gettopics(_str2,_str);
{
final int step55 = 1;
final int limit55 = (int) (_topics.getSize()-1);
_iii = (int) (0) ;
for (;_iii <= limit55 ;_iii = _iii + step55 ) {
// The new _topic is replaced at once by the list element; only the cast element is used.
_tp = new db._topic();
_tp.Initialize();
_tp = (db._topic)(_topics.Get(_iii));
anywheresoftware.b4a.keywords.Common.LogImpl("73407903",BA.NumberToString(_iii),0);
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"");
// Each row is a 62 dip panel added to the list before its layout is loaded into it.
mostCurrent._favlistview._add(_pn,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),(int) (1));
mostCurrent._dose1 = _tp.sMin;
mostCurrent._dose2 = _tp.sMax;
mostCurrent._dosey = _tp.sDoseY;
mostCurrent._freq = _tp.sFreq;
// The view fields written after this call, _panelm, _imageviewm, _labelm and _labeldose, are those
// of this row's freshly loaded layout.
_pn.LoadLayout("maintemp",mostCurrent.activityBA);
// The row's _panelm tag carries the topic id.
mostCurrent._panelm.setTag((Object)(_tp.sID));
// Category ids 1 to 8 pick the icon and name; any other id sets no icon and keeps the category
// name of the previous row.
if (_tp.sCatID==(double)(Double.parseDouble("1"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._syrupicon.getObject()));
mostCurrent._categoryname = "Syr/Susp";
 }else if(_tp.sCatID==(double)(Double.parseDouble("2"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._dropicon.getObject()));
mostCurrent._categoryname = "Drop";
 }else if(_tp.sCatID==(double)(Double.parseDouble("3"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._injecticon.getObject()));
mostCurrent._categoryname = "Amp";
 }else if(_tp.sCatID==(double)(Double.parseDouble("4"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._ampicon.getObject()));
mostCurrent._categoryname = "Vial";
 }else if(_tp.sCatID==(double)(Double.parseDouble("5"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._powdericon.getObject()));
mostCurrent._categoryname = "Powder";
 }else if(_tp.sCatID==(double)(Double.parseDouble("6"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._suppicon.getObject()));
mostCurrent._categoryname = "Supp";
 }else if(_tp.sCatID==(double)(Double.parseDouble("7"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._efficon.getObject()));
mostCurrent._categoryname = "Eff";
 }else if(_tp.sCatID==(double)(Double.parseDouble("8"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._tabcapicon.getObject()));
mostCurrent._categoryname = "Tab/Cap";
 };
// With sYear1 "1", sYear2 "5", sMg "100" and sVahed "mg" the title reads the category name, two
// spaces, the English name, then "1 - 5 year 100 mg".
_agerange = "";
if ((_tp.sYear1).equals("") == false) { 
_agerange = _tp.sYear1+" - "+_tp.sYear2+" year";
 };
_amount = "";
if ((_tp.sMg).equals("") == false) { 
_amount = _tp.sMg+" "+_tp.sVahed;
 };
mostCurrent._labelm.setText(BA.ObjectToCharSequence(mostCurrent._categoryname+"  "+_tp.sEnName+" "+_agerange+" "+_amount));
// weight-based dose: multiply the entered weight by the per-kg values
if (_tp.sunit.contains("kg")) { 
// A non-empty _dosey text is shown in place of a computed dose.
if ((mostCurrent._dosey).equals("") == false && (mostCurrent._dosey).equals("<null>") == false) { 
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(mostCurrent._dosey+" "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("73407973",mostCurrent._labeldose.getText(),0);
 }else {
// Digits are converted first; text that still isn't a number, such as "1..2", makes parseDouble
// throw out of this handler.
_w1 = (double)(Double.parseDouble(_toenglishdigits(_new)));
// Dose is weight times the per-kg value, with at least 1 integer digit and at most 2 decimals. For
// weight 12 and _dose1 0.5 this gives "6".
_str1 = anywheresoftware.b4a.keywords.Common.NumberFormat(_w1*(double)(Double.parseDouble(mostCurrent._dose1)),(int) (1),(int) (2));
if (mostCurrent._dose2.length()>0) { 
_w1 = (double)(Double.parseDouble(_toenglishdigits(_new)));
_str3 = anywheresoftware.b4a.keywords.Common.NumberFormat(_w1*(double)(Double.parseDouble(mostCurrent._dose2)),(int) (1),(int) (2));
// The unit is cut before its "/": "mg/kg" shows as "mg". A kg unit without "/" makes substring
// throw. For weight 12, _dose1 0.5 and _dose2 0.75 the label reads "6 - 9  mg every " followed by
// _freq.
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(_str1+" - "+_str3+"  "+_tp.sunit.substring((int) (0),_tp.sunit.indexOf("/"))+" every "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("73407966",mostCurrent._labeldose.getText(),0);
 }else {
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(_str1+" "+_tp.sunit.substring((int) (0),_tp.sunit.indexOf("/"))+" every "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("73407969",mostCurrent._labeldose.getText(),0);
 };
 };
 }else {
if (mostCurrent._dose2.length()>0) { 
// Fixed doses are shown as stored and ignore the weight; dose1 "5", dose2 "10", unit "ml" and freq
// "8h" read "5 - 10  ml every 8h".
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(mostCurrent._dose1+" - "+mostCurrent._dose2+"  "+_tp.sunit+" every "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("73407982",mostCurrent._labeldose.getText(),0);
 }else {
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(mostCurrent._dose1+"  "+_tp.sunit+" every "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("73407985",mostCurrent._labeldose.getText(),0);
 };
 };
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u062e\u0627\u0644\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647!"),mostCurrent.activityBA);
 };
 };
// Every path that reaches the end hides the dialog, the empty-text case included.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _edittextsearch_textchanged(String _old,String _new) throws Exception{
// Non-empty text filters category 1 through _searchitems and an emptied field reloads the whole
// category; the seven handlers below map field N to category N the same way.
if (_new.length()>0) { 
_searchitems((int) (1),_new);
 }else {
_sv1_additems((int) (1));
 };
return "";
}
public static String  _edittextsearch2_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (2),_new);
 }else {
_sv1_additems((int) (2));
 };
return "";
}
public static String  _edittextsearch3_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (3),_new);
 }else {
_sv1_additems((int) (3));
 };
return "";
}
public static String  _edittextsearch4_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (4),_new);
 }else {
_sv1_additems((int) (4));
 };
return "";
}
public static String  _edittextsearch5_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (5),_new);
 }else {
_sv1_additems((int) (5));
 };
return "";
}
public static String  _edittextsearch6_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (6),_new);
 }else {
_sv1_additems((int) (6));
 };
return "";
}
public static String  _edittextsearch7_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (7),_new);
 }else {
_sv1_additems((int) (7));
 };
return "";
}
public static String  _edittextsearch8_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
_searchitems((int) (8),_new);
 }else {
_sv1_additems((int) (8));
 };
return "";
}
// Replaces Persian digits with ASCII digits.
public static String  _toenglishdigits(String _fa) throws Exception{
// For each d from 0 to 9, every occurrence of the literal's character at index d is replaced by
// the text of d, so a string made of the characters at indices 1 and 2 becomes "12"; ASCII digits
// and other characters are left as they are.
int _digit = 0;
{
final int step1 = 1;
final int limit1 = (int) (9);
_digit = (int) (0) ;
for (;_digit <= limit1 ;_digit = _digit + step1 ) {
_fa = _fa.replace("\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".substring(_digit,(int) (_digit+1)),BA.NumberToString(_digit));
 }
};
return _fa;
}
// Draws the bitmap into the image view, scaled to fit and centered.
public static String  _drawbitmapcentered(anywheresoftware.b4a.objects.ImageViewWrapper _iv,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _middle = 0;
int _centerx = 0;
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_iv.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// A bitmap wider in proportion than the view fills the width with equal bands above and below; for
// a 200 by 200 view and a 400 by 200 bitmap, middle = (200 - 200 * 0.5) / 2 = 50, giving the
// rectangle 0,50 to 200,150, while a 100 by 200 bitmap takes the other branch with centerx = 50
// and rectangle 50,0 to 150,200.
if ((double)(_bm.getWidth()/(double)_bm.getHeight())>(double)(_iv.getWidth()/(double)_iv.getHeight())) { 
_middle = (int) ((_iv.getHeight()-_iv.getWidth()*((double)_bm.getHeight()/_bm.getWidth()))/(double)2);
_rect.Initialize((int) (0),_middle,_iv.getWidth(),(int) (_iv.getHeight()-_middle));
 }else {
_centerx = (int) ((_iv.getWidth()-_iv.getHeight()*((double)_bm.getWidth()/_bm.getHeight()))/(double)2);
_rect.Initialize(_centerx,(int) (0),(int) (_iv.getWidth()-_centerx),_iv.getHeight());
 };
// A null source rectangle draws the whole bitmap into the target, and Invalidate makes the view
// redraw with it.
_cvs.DrawBitmap((android.graphics.Bitmap)(_bm.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
_iv.Invalidate();
return "";
}
/**
 * Runs once per create through initializeGlobals, before activity_create, and replaces every
 * instance wrapper with a new one so no view from an earlier instance is reused; the typeface
 * comes from BYekan.ttf in bold.
 */
public static String  _globals() throws Exception{
mostCurrent._doubletaptoclose = new doubletaptoclose();
mostCurrent._bitmapholder = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._typeface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("BYekan.ttf"),android.graphics.Typeface.BOLD)));
mostCurrent._topmenuimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menubutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelmaintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelsubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelextra1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelextra2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1right = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageviewlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._mainmenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightslot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelextra1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelextra2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltomain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelextra3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltocal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltolistt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._database = new ir.landalin.safedose.db();
mostCurrent._tablistview = new ir.landalin.safedose.customlistview();
mostCurrent._labelen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewcat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelfa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelyear = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelmg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3mg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewfav = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelpersn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._favlistview = new ir.landalin.safedose.customlistview();
mostCurrent._label4add = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldd1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageviewm = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelfav = new anywheresoftware.b4a.objects.PanelWrapper();
// The static dose strings are cleared through mostCurrent each time a new instance is set up.
mostCurrent._freq = "";
mostCurrent._dose1 = "";
mostCurrent._dose2 = "";
mostCurrent._dosey = "";
mostCurrent._categoryname = "";
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewvazn = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelvazn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonnain = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonlist = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttoncal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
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
mostCurrent._syrupicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._dropicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._injecticon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._ampicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._powdericon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._suppicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._efficon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._tabcapicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._buyicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._searchbackground = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittextsearch8 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelscrl8 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _imagetopmenu_click() throws Exception{
// Opens the drawer from the right edge, the side chosen in _initnavigationdrawer.
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
public static String  _imageview1_click() throws Exception{
// Same opening sequence as _button3_click: load category 1, slide panel 3 up over 1600 ms, hide
// the opening controls and return to page 0.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 ..."),anywheresoftware.b4a.keywords.Common.False);
_sv1_additems((int) (1));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.BringToFront();
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._button2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._panel3.SetLayoutAnimated((int) (0),(int) (0),mostCurrent._panelmain.getHeight(),mostCurrent._panelmain.getWidth(),(int) (0));
mostCurrent._panel3.SetLayoutAnimated((int) (1600),(int) (0),(int) (0),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabstrip1.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 ..."),anywheresoftware.b4a.keywords.Common.False);
_sv1_additems((int) (1));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.BringToFront();
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._button2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._panel3.SetLayoutAnimated((int) (0),(int) (0),mostCurrent._panelmain.getHeight(),mostCurrent._panelmain.getWidth(),(int) (0));
mostCurrent._panel3.SetLayoutAnimated((int) (1600),(int) (0),(int) (0),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabstrip1.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label4_click() throws Exception{
// Shows _panelvazn; tapping the panel itself hides it again in _panelvazn_click.
mostCurrent._panelvazn.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label4add_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 ..."),anywheresoftware.b4a.keywords.Common.False);
_sv1_additems((int) (1));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.BringToFront();
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._button2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._panel3.SetLayoutAnimated((int) (0),(int) (0),mostCurrent._panelmain.getHeight(),mostCurrent._panelmain.getWidth(),(int) (0));
mostCurrent._panel3.SetLayoutAnimated((int) (1600),(int) (0),(int) (0),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabstrip1.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _labeladdi_click() throws Exception{
// Opens the add screen without finishing this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._adddrug.getObject()));
return "";
}
/**
 * Rebuilds the favorites list without a weight. kg-based rows show _dosey or a prompt in place of
 * a dose.
 */
public static String  _loadfavorites() throws Exception{
anywheresoftware.b4a.objects.collections.List _topics = null;
int _iii = 0;
db._topic _tp = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
String _str = "";
String _str2 = "";
String _agerange = "";
String _amount = "";
mostCurrent._favlistview._clear();
// Either bookmark file is enough, as in _edittext1_textchanged. When both are missing, no rows are
// added and the empty hint is shown by the final check.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark") || anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2")) { 
// Here _str comes from bookmark and _str2 from bookmark2, and _gettopics receives them in that
// order.
_str = mostCurrent._bookmark._getbookmarks(mostCurrent.activityBA);
_str2 = mostCurrent._bookmark2._getbookmarks(mostCurrent.activityBA);
if (_str.length()<=0 && _str2.length()<=0) { 
mostCurrent._label4add.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label4add.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_topics = new anywheresoftware.b4a.objects.collections.List();
// The database helper is set up before the query.
mostCurrent._database._initialize(processBA);
_topics = mostCurrent._database._gettopics(_str,_str2);
{
final int step18 = 1;
final int limit18 = (int) (_topics.getSize()-1);
_iii = (int) (0) ;
for (;_iii <= limit18 ;_iii = _iii + step18 ) {
_tp = new db._topic();
_tp.Initialize();
_tp = (db._topic)(_topics.Get(_iii));
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"");
mostCurrent._favlistview._add(_pn,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),(int) (1));
mostCurrent._dose1 = _tp.sMin;
mostCurrent._dose2 = _tp.sMax;
mostCurrent._dosey = _tp.sDoseY;
mostCurrent._freq = _tp.sFreq;
// As in _edittext1_textchanged, the writes below go to the views of the layout just loaded for
// this row.
_pn.LoadLayout("maintemp",mostCurrent.activityBA);
mostCurrent._panelm.setTag((Object)(_tp.sID));
if (_tp.sCatID==(double)(Double.parseDouble("1"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._syrupicon.getObject()));
mostCurrent._categoryname = "Syr/Susp";
 }else if(_tp.sCatID==(double)(Double.parseDouble("2"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._dropicon.getObject()));
mostCurrent._categoryname = "Drop";
 }else if(_tp.sCatID==(double)(Double.parseDouble("3"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._injecticon.getObject()));
mostCurrent._categoryname = "Amp";
 }else if(_tp.sCatID==(double)(Double.parseDouble("4"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._ampicon.getObject()));
mostCurrent._categoryname = "Vial";
 }else if(_tp.sCatID==(double)(Double.parseDouble("5"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._powdericon.getObject()));
mostCurrent._categoryname = "Powder";
 }else if(_tp.sCatID==(double)(Double.parseDouble("6"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._suppicon.getObject()));
mostCurrent._categoryname = "Supp";
 }else if(_tp.sCatID==(double)(Double.parseDouble("7"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._efficon.getObject()));
mostCurrent._categoryname = "Eff";
 }else if(_tp.sCatID==(double)(Double.parseDouble("8"))) { 
mostCurrent._imageviewm.setBitmap((android.graphics.Bitmap)(mostCurrent._tabcapicon.getObject()));
mostCurrent._categoryname = "Tab/Cap";
 };
// Cleared for rows without sYear1 so that a range does not carry over from the previous row.
if ((_tp.sYear1).equals("") == false) { 
_agerange = _tp.sYear1+" - "+_tp.sYear2+" year";
 }else {
_agerange = "";
 };
_amount = "";
if ((_tp.sMg).equals("") == false) { 
_amount = _tp.sMg+" "+_tp.sVahed;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("72031694",mostCurrent._dosey,0);
mostCurrent._labelm.setText(BA.ObjectToCharSequence(mostCurrent._categoryname+"  "+_tp.sEnName+" "+_agerange+" "+_amount));
// weight-based dose cannot be shown until a weight is entered
if (_tp.sunit.contains("kg")) { 
// A non-empty _dosey text replaces the "weight=?" prompt.
if ((mostCurrent._dosey).equals("") == false && (mostCurrent._dosey).equals("<null>") == false) { 
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(mostCurrent._dosey+" "+mostCurrent._freq));
 }else {
mostCurrent._labeldose.setText(BA.ObjectToCharSequence("weight=?"));
 };
 }else {
if (mostCurrent._dose2.length()>0) { 
// Fixed ranges and single doses use the same text format as _edittext1_textchanged.
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(mostCurrent._dose1+" - "+mostCurrent._dose2+"  "+_tp.sunit+" every "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("72031708",mostCurrent._labeldose.getText(),0);
 }else {
mostCurrent._labeldose.setText(BA.ObjectToCharSequence(mostCurrent._dose1+"  "+_tp.sunit+" every "+mostCurrent._freq));
anywheresoftware.b4a.keywords.Common.LogImpl("72031711",mostCurrent._labeldose.getText(),0);
 };
 };
 }
};
 };
 };
// The empty-bookmark case and an empty query result both end here with the hint shown and raised
// above the list; otherwise the hint is hidden.
if (mostCurrent._favlistview._getsize()<1) { 
mostCurrent._label4add.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label4add.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4add.BringToFront();
 }else {
mostCurrent._label4add.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._label4add.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Fills the shared tab list with the topics of category _cat that match _ss; rows are 65 dip
 * "favTemp" layouts, followed by a blank 300 dip row, and unlike _sv1_additems no progress dialog
 * is hidden.
 */
public static String  _searchitems(int _cat,String _ss) throws Exception{
anywheresoftware.b4a.objects.collections.List _topics = null;
int _iii = 0;
db._topic _tp = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
mostCurrent._tablistview._clear();
anywheresoftware.b4a.keywords.Common.LogImpl("72752515","AddItems"+BA.NumberToString(_cat),0);
mostCurrent._database._initialize(processBA);
_topics = new anywheresoftware.b4a.objects.collections.List();
_topics = mostCurrent._database._findtextincat(BA.NumberToString(_cat),_ss);
{
final int step7 = 1;
final int limit7 = (int) (_topics.getSize()-1);
_iii = (int) (0) ;
for (;_iii <= limit7 ;_iii = _iii + step7 ) {
_tp = new db._topic();
_tp.Initialize();
_tp = (db._topic)(_topics.Get(_iii));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._tablistview._add(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (1));
_p.LoadLayout("favTemp",mostCurrent.activityBA);
mostCurrent._labelen.setText(BA.ObjectToCharSequence(_tp.sEnName));
mostCurrent._labelfa.setText(BA.ObjectToCharSequence(_tp.sFaName));
// Rows without an amount hide both amount labels; each row has its own loaded views, so only that
// row changes.
if (_tp.sMeghdar.length()>0) { 
mostCurrent._labelmg.setText(BA.ObjectToCharSequence(_tp.sMeghdar));
 }else {
mostCurrent._labelmg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3mg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("72752540",BA.NumberToString(_tp.sID),0);
// _imageviewfav is visible only for ids kept in the first bookmark store.
if (mostCurrent._bookmark._isbookmarked(mostCurrent.activityBA,BA.NumberToString(_tp.sID))) { 
mostCurrent._imageviewfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Concatenating with "" turns a null sMin into "null", so the year label is set even then.
if ((""+_tp.sMin).length()>0) { 
mostCurrent._labelyear.setText(BA.ObjectToCharSequence(_tp.sMin+"-"+_tp.sMax+" year"));
 };
// The tag defaults to 0 and becomes 1 for topics with sedit 1, which also shows the edit label;
// _panelpersn_click compares the tag of the row's first child view with 1.
mostCurrent._imageviewcat.setTag((Object)(0));
if (_tp.sedit==1) { 
mostCurrent._labeledit.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewcat.setTag((Object)(1));
 };
_logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
_logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
// When "lig" is anything but "no", the "yye" default included, ids below 4 get the syrup icon and
// the rest the buy icon; when it is "no", the icon follows category ids 1 to 8.
if ((_logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals("no") == false) { 
if (_tp.sID<4) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._syrupicon.getObject()));
 }else {
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._buyicon.getObject()));
 };
 }else {
if (_tp.sCatID==(double)(Double.parseDouble("1"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._syrupicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("2"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._dropicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("3"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._injecticon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("4"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._ampicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("5"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._powdericon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("6"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._suppicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("7"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._efficon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("8"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._tabcapicon.getObject()));
 };
 };
mostCurrent._labelfa.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// The tag of the tapped panel, which _panelpersn_click reads, is the topic id.
mostCurrent._panelpersn.setTag((Object)(_tp.sID));
 }
};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// A trailing blank 300 dip row, added with 0 where data rows pass 1.
mostCurrent._tablistview._add(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (0));
return "";
}
public static String  _panel3_click() throws Exception{
return "";
}
public static String  _panel3r_click() throws Exception{
// The drawer handlers below start other screens without finishing this one.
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
anywheresoftware.b4a.objects.IntentWrapper _im = null;
_im = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens a fixed web address with ACTION_VIEW.
_im.Initialize("android.intent.action.VIEW","http://www.health-tools.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_im.getObject()));
return "";
}
public static String  _panel7r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the share chooser for plain text with a fixed text and subject.
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644\nhttp://kids-dosage.example/");
_i.PutExtra("android.intent.extra.SUBJECT","\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062d\u0627\u0633\u0628\u0647 \u06cc \u062f\u0648\u0632 \u0627\u06cc\u0645\u0646 \u062f\u0627\u0631\u0648 \u0647\u0627\u06cc \u0627\u0637\u0641\u0627\u0644");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _panel9r_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._adddrug.getObject()));
return "";
}
public static String  _panelmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Toggles the bookmark of the tapped row; the sender's tag is the topic id set by the list
 * builders, and the tag of the row's first child picks the path: with "lig" equal to "no", tag 1
 * rows use bookmark2 and the rest bookmark, otherwise tag 1 rows and ids above 3 get a dialog that
 * can open _active, and ids 1 to 3 toggle in bookmark.
 */
public static String  _panelpersn_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pns = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ivc = null;
int _result = 0;
_pns = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the panel that raised the click, not the last row built, so the tapped row's own tag
// is used.
_pns.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("73276803",BA.ObjectToString(_pns.getTag()),0);
// The log map is read again on each tap, so a change to the "log" file takes effect without
// restarting.
_logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
_logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
anywheresoftware.b4a.keywords.Common.LogImpl("73276807",BA.ObjectToString(_logmap),0);
 };
_ivc = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivc.setObject((android.widget.ImageView)(_pns.GetView((int) (0)).getObject()));
if ((_logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals("no")) { 
// tag 1 marks items kept in the second bookmark list
if ((_ivc.getTag()).equals((Object)(1))) { 
if (mostCurrent._bookmark2._isbookmarked(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()))) {
mostCurrent._bookmark2._removebookmark(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
// The row's child view at index 6 fades over 1000 ms: out when the id is removed, in when it is
// added.
_pns.GetView((int) (6)).SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._bookmark2._addbookmark(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_pns.GetView((int) (6)).SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (mostCurrent._bookmark._isbookmarked(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()))) {
mostCurrent._bookmark._removebookmark(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_pns.GetView((int) (6)).SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._bookmark._addbookmark(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_pns.GetView((int) (6)).SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else if ((_ivc.getTag()).equals((Object)(1))) { 
// The dialog has only an "Ok" button; a positive answer opens _active and any other dismissal does
// nothing.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence(""),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._active.getObject()));
 };
 }else if (BA.ObjectToNumber(_pns.getTag())>3) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062a\u0645\u0627\u0645 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence(""),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._active.getObject()));
 };
 }else {
if (mostCurrent._bookmark._isbookmarked(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()))) {
mostCurrent._bookmark._removebookmark(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_pns.GetView((int) (6)).SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._bookmark._addbookmark(mostCurrent.activityBA,BA.ObjectToString(_pns.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_pns.GetView((int) (6)).SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _panelvazn_click() throws Exception{
mostCurrent._panelvazn.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide objects created once; _logmap must exist before _activity_resume, _searchitems,
// _sv1_additems and _panelpersn_click call Initialize on it.
_stringstack = new anywheresoftware.b4j.object.JavaObject();
_positionstack = 0;
_logmap = new anywheresoftware.b4a.objects.collections.Map();
_cachedbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _initnavigationdrawer() throws Exception{
// The drawer wraps the activity's own view, takes 75% of the screen width and slides in from the
// right.
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
// An alpha of 150 out of 255 lets the content show through the drawer.
mostCurrent._navigationdrawer.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (236),(int) (239),(int) (241)));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM",mostCurrent.activityBA);
// Runs after "RightM" is loaded into the navigation panel and matches _panelrightmain to the
// drawer's width.
mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
// A 10 dip strip on the right edge is where a drag opens the drawer.
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._mainmenupanel.Initialize(mostCurrent.activityBA,"");
// The main content panel fills the drawer's content panel and is sent to the back before the
// "MainMenu" layout loads into it.
mostCurrent._navigationdrawer.getContentPanel().AddView((android.view.View)(mostCurrent._mainmenupanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._mainmenupanel.SendToBack();
mostCurrent._mainmenupanel.LoadLayout("MainMenu",mostCurrent.activityBA);
mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll",mostCurrent.activityBA);
mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._mainmenupanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (234),(int) (234)));
return "";
}
/**
 * Loads every topic of category _cat into the shared tab list as 65 dip "favTemp" rows with names,
 * amount, year range, icon, bookmark mark and tags, adds a blank 300 dip row, then hides the
 * progress dialog.
 */
public static String  _sv1_additems(int _cat) throws Exception{
anywheresoftware.b4a.objects.collections.List _topics = null;
int _iii = 0;
db._topic _tp = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
mostCurrent._tablistview._clear();
mostCurrent._database._initialize(processBA);
_topics = new anywheresoftware.b4a.objects.collections.List();
_topics = mostCurrent._database._gettopics2cat(BA.NumberToString(_cat));
{
final int step7 = 1;
final int limit7 = (int) (_topics.getSize()-1);
_iii = (int) (0) ;
for (;_iii <= limit7 ;_iii = _iii + step7 ) {
_tp = new db._topic();
_tp.Initialize();
_tp = (db._topic)(_topics.Get(_iii));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._tablistview._add(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),(int) (1));
_p.LoadLayout("favTemp",mostCurrent.activityBA);
mostCurrent._labelen.setText(BA.ObjectToCharSequence(_tp.sEnName));
mostCurrent._labelfa.setText(BA.ObjectToCharSequence(_tp.sFaName));
if (_tp.sMeghdar.length()>0) { 
mostCurrent._labelmg.setText(BA.ObjectToCharSequence(_tp.sMeghdar));
 }else {
mostCurrent._labelmg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3mg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((""+_tp.sMin).length()>0) { 
mostCurrent._labelyear.setText(BA.ObjectToCharSequence(_tp.sMin+"-"+_tp.sMax+" year"));
 };
_logmap.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log")) { 
_logmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"log");
 };
// The tag starts at 0 and is overwritten with sedit at the end of the row, which is the value
// _panelpersn_click compares with 1.
mostCurrent._imageviewcat.setTag((Object)(0));
if ((_logmap.GetDefault((Object)("lig"),(Object)("yye"))).equals("no") == false) { 
if (_tp.sID<4) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._syrupicon.getObject()));
 }else {
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._buyicon.getObject()));
 };
 }else {
if (_tp.sCatID==(double)(Double.parseDouble("1"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._syrupicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("2"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._dropicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("3"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._injecticon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("4"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._ampicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("5"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._powdericon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("6"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._suppicon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("7"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._efficon.getObject()));
 }else if(_tp.sCatID==(double)(Double.parseDouble("8"))) { 
mostCurrent._imageviewcat.setBitmap((android.graphics.Bitmap)(mostCurrent._tabcapicon.getObject()));
 };
 };
mostCurrent._labelfa.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("72687048",BA.NumberToString(_tp.sID),0);
if (mostCurrent._bookmark._isbookmarked(mostCurrent.activityBA,BA.NumberToString(_tp.sID))) { 
mostCurrent._imageviewfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._panelpersn.setTag((Object)(_tp.sID));
// The last write to this row's tag, so sedit is what the row keeps.
mostCurrent._imageviewcat.setTag((Object)(_tp.sedit));
 }
};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._tablistview._add(_p,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (0));
// Hides the dialog opened by the handlers that slide panel 3 in.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Moves the one shared tab list into the selected page and refills it: position p uses
 * _panelscrl(p+1) and _edittextsearch(p+1), with the plain names for p = 0, and loads category p +
 * 1, so p = 2 gives _panelscrl3, _edittextsearch3 and category 3, the Amp page.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
mostCurrent._searchbackground.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("73735554",BA.NumberToString(_position),0);
if (_position==0) { 
// The list is initialized again and the page panel emptied before the view is added, so the list
// sits in one page at a time.
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl.RemoveAllViews();
mostCurrent._panelscrl.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==1) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl2.RemoveAllViews();
mostCurrent._panelscrl2.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==2) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl3.RemoveAllViews();
mostCurrent._panelscrl3.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch3.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==3) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl4.RemoveAllViews();
mostCurrent._panelscrl4.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch4.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==4) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl5.RemoveAllViews();
mostCurrent._panelscrl5.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch5.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==5) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl6.RemoveAllViews();
mostCurrent._panelscrl6.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch6.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==6) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl7.RemoveAllViews();
mostCurrent._panelscrl7.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch7.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 }else if(_position==7) { 
mostCurrent._tablistview._initialize(mostCurrent.activityBA,mainmenu.getObject(),"sv1");
mostCurrent._panelscrl8.RemoveAllViews();
mostCurrent._panelscrl8.AddView((android.view.View)(mostCurrent._tablistview._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._edittextsearch8.setBackground((android.graphics.drawable.Drawable)(mostCurrent._searchbackground.getObject()));
 };
// Runs for every position, including ones outside 0 to 7 for which no panel was moved.
_sv1_additems((int) (_position+1));
return "";
}
}
