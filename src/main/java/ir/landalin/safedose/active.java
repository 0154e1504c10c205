/*
 * Hosts an Android activation and purchase screen and connects each Android lifecycle, key, menu
 * and permission callback to events raised through processBA. onCreate builds the root BALayout,
 * and WaitForLayout polls until that layout has a width. afterFirstLayout then creates activityBA,
 * runs the globals and raises activity_create followed by activity_resume. Static state such as
 * mostCurrent, processBA, isFirst, previousOne, the endpoint strings, _offline and _bazarsupport
 * is shared by every instance, so the event subs reach their views through mostCurrent. Each HTTP
 * job is named when the screen is created, and _jobdone branches on that name to activate the
 * device, show the price or continue the purchase.
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the B4A runtime can add menu items through addMenuItem. The static
 * fields declared here outlive any single instance of this class.
 */
public class active extends Activity implements B4AActivity {
	/**
	 * The instance currently on screen. onCreate and onResume set it and onPause clears it.
	 * Deferred runnables check it so that they do nothing for a stale instance.
	 */
	public static active mostCurrent;
	/**
	 * onCreate resets this to false, and WaitForLayout sets it to true once it sees a non-zero
	 * width. This stops afterFirstLayout from running twice for one instance.
	 */
	static boolean afterFirstLayout;
    /**
     * Stays true until the first activity_create in this process has been raised. It is passed to
     * the create sub as firstTime and also decides whether SHELL is raised.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * A process-wide BA created only by the first onCreate. Later instances reuse it, so its
	 * loaded subs and hooks survive when the activity is recreated.
	 */
	public static BA processBA;
	/**
	 * A per-instance BA bound to the layout. It stays null until afterFirstLayout, and onResume
	 * uses that to tell a first create apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read in insertion order by onCreateOptionsMenu. It stays null if
     * no item is ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate to set the FLAG_FULLSCREEN window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * A weak reference to an instance that was paused without finishing. A later onCreate finishes
	 * it so that only one copy stays alive, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: create the shared BA, load its subs from this class and
		// record the display density used for dip scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.safedose", "ir.landalin.safedose.active");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (active).");
				p.finish();
			}
		}
        // The shared BA stays marked paused until afterFirstLayout clears the flag after
        // activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView further down; Android rejects
		// requestFeature once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Drops the shared link to the previous activity BA. afterFirstLayout installs the link to
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here with a 5 ms delay.
        // Otherwise wl is only passed to the helper and this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms on the main handler until the root layout has a non-zero width.
	 * It then pins the layout params to the measured size and calls afterFirstLayout on the
	 * current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have paused while polling (onPause nulls mostCurrent), in which
			// case the wait is abandoned.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so it tries again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout params before any views
			// are loaded into the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after layout. It builds activityBA and the activity wrapper, runs the
	 * process and activity globals, and raises activity_create and then activity_resume. It
	 * returns early if another instance became current while the layout was being awaited.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.safedose", "ir.landalin.safedose.active");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: SHELL is raised for the first create in the process, and CREATE hands
        // the BAs and the wrapper over before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.safedose.active", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are delegated by reflection to main. Activity globals come next because
        // _activity_create uses the httpjobs, wrappers and typeface that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (active) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after create has been raised, so firstTime is true exactly once per
		// process.
		isFirst = false;
		// Resume is raised only if this is still the current instance after the create sub has
		// run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (active) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called by reflection so the menu is
        // rebuilt with any items added during create, and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    

}
    /**
     * Creates the list on first use and appends in call order; duplicates are kept.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	/**
	 * Enables the action bar home button only when a home-click sub exists, then lets a hook take
	 * over. Otherwise it adds each collected item and returns false, meaning no menu, when none
	 * were collected.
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
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and later, items flagged addToBar are shown in the action bar if
                    // there is room; reflection keeps older API levels working.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Each item raises <eventname>_click when tapped. The name is lower-cased with BA.cul
            // so it matches the sub names processBA looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true; 
	}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) { 
        // The action bar home button raises activity_actionbarhomeclick. Other items fall through
        // to the default handling, while collected items are handled by their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else {
            return super.onOptionsItemSelected(item); 
        }
        
        
} 
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
    // The hook's result is ignored, and true is returned so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
} 
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so screens without the sub pay no event
       // cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name and raises <name>_click from the UI thread, using the
	 * item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
     * The class handle passed to httpjob initialization and StartActivity, so job callbacks land
     * in this activity's subs.
     */
    public static Class<?> getObject() {
		return active.class;
	}
	/**
	 * Cached sub-existence lookups. Each is null until the first key event of its kind and holds
	 * the lookup result afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, Back is consumed immediately and the keypress sub runs later from a
			// posted HandleKeyDelayed. Other keys call the sub directly and fall back to the
			// default handling only when it returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
		
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key, and a false result for
	 * Back finishes the activity. For example, when the sub returns False for KEYCODE_BACK,
	 * finish() runs and true is returned, while False for any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Same pattern as onKeyDown without deferral: a hook, then activity_keyup, where a null or
        // true result consumes the key.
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
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored before afterFirstLayout has built _activity and for an instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing flag, and the same value is passed to
        // activity_pause.
        BA.LogInfo("** Activity (active) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        // Only an instance that is not finishing, such as one being recreated or sent to the
        // background, is remembered, so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the record so that a new instance does not try to finish one that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers activity_resume until this lifecycle call has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume if a different instance is current, or none
     * is, by the time it runs.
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
            BA.LogInfo("** Activity (active) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA first; the hook then receives only the two codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which is _globals, each time a new instance finishes its first
	 * layout.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Looks up <package>.main and invokes its static initializeProcessGlobals. Any failure, including
 * a missing class or method, is rethrown as an unchecked exception.
 */
public  static void initializeProcessGlobals()  {
	
	    try {
            Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
	
			cls.getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises activity_permissionresult once per permission, with its name and a flag that is true
    // only for PERMISSION_GRANTED. Empty arrays raise nothing.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

public static anywheresoftware.b4j.object.JavaObject javaObject = null; 
/**
 * Set in the postbazarr branch of _jobdone just before the pay activity is started.
 */
public static String _paymentdata = ""; 
/**
 * The four endpoint strings are filled once per process by _process_globals and read by the click,
 * billing and job subs.
 */
public static String paydomain = ""; 
public static String checkdomain = ""; 
public static String payprefix = ""; 
public static String paiddomain = ""; 
public anywheresoftware.b4a.keywords.Common common;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper typeface;
/**
 * Each request kind has its own httpjob. _activity_create gives each one the name that _jobdone
 * dispatches on.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob downdbJob;
public anywheresoftware.b4a.samples.httputils2.httpjob postdJob;
public anywheresoftware.b4a.samples.httputils2.httpjob cknetJob;
public anywheresoftware.b4a.samples.httputils2.httpjob spareJob;
public anywheresoftware.b4a.samples.httputils2.httpjob ckpaiddJob;
public anywheresoftware.b4a.samples.httputils2.httpjob ckpaidd2Job;
public anywheresoftware.b4a.samples.httputils2.httpjob gheyyJob;
public anywheresoftware.b4a.samples.httputils2.httpjob postbazarrJob;
public static String _pay_url = ""; 
public static String _onlineext = ""; 
public static boolean _onlineexton = false; 
public anywheresoftware.b4a.samples.httputils2.httpjob bazarpaiddJob;
public anywheresoftware.b4a.samples.httputils2.httpjob ckpaidbazarrJob;
public static String _pay_request_url = ""; 
public static String _product_sku = ""; 
/**
 * True while checkbox1 is ticked; it makes _button1_click send the ckpaidd2 check instead of the
 * email path.
 */
public static boolean _offline = false; 
/**
 * Set by the billing-supported callback and read in the postbazarr branch to decide whether
 * RequestPayment is attempted.
 */
public static boolean _bazarsupport = false; 
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1;
public anywheresoftware.b4a.objects.PanelWrapper _paneltopmenu;
public anywheresoftware.b4a.objects.ButtonWrapper _button2;
public anywheresoftware.b4a.objects.LabelWrapper _label3;
public anywheresoftware.b4a.objects.ButtonWrapper _button1;
public anywheresoftware.b4a.objects.LabelWrapper _label2;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextcode;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttell;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1;
public anywheresoftware.b4a.objects.LabelWrapper _label4qw;
public anywheresoftware.b4a.samples.httputils2.httpjob payRequestJob;
public anywheresoftware.b4a.objects.LabelWrapper _label4;
/**
 * Receives the device-id payload in RequestPayment.
 */
public anywheresoftware.b4a.inappbilling3.BillingManager3 billingManager;
public anywheresoftware.b4a.samples.httputils2.httputils2service httpService;
public ir.landalin.safedose.main _main;
public ir.landalin.safedose.mainmenu _mainmenu;
public ir.landalin.safedose.list _list;
public ir.landalin.safedose.detail _detail;
public ir.landalin.safedose.adddrug _adddrug;
public ir.landalin.safedose.editdrugspg _editdrugspg;
public ir.landalin.safedose.bookmark _bookmark;
public ir.landalin.safedose.bookmark2 _bookmark2;
public ir.landalin.safedose.contact _contact;
public ir.landalin.safedose.calculate _calculate;
public ir.landalin.safedose.slider _slider;
public ir.landalin.safedose.about _about;
public ir.landalin.safedose.pay _pay;
public ir.landalin.safedose.landalin _landalin;
public ir.landalin.safedose.starter _starter;
public ir.landalin.safedose.splash _splash;
public ir.landalin.safedose.fav _fav;
public ir.landalin.safedose.activation _activation;
public ir.landalin.safedose.anim _anim;

/**
 * Loads the active layout and names the httpjobs so that _jobdone can tell their replies apart. It
 * then sizes the image, styles the inputs with the shared typeface and rounded background, and
 * hides the code field until the checkbox is ticked.
 */
public static String _activity_create(boolean firstTime) throws Exception {
    mostCurrent._activity.LoadLayout("active", mostCurrent.activityBA);
    mostCurrent.downdbJob._initialize(processBA, "downdb", getObject());
    mostCurrent.postdJob._initialize(processBA, "postd", getObject());
    mostCurrent.cknetJob._initialize(processBA, "cknet", getObject());
    mostCurrent.gheyyJob._initialize(processBA, "gheyy", getObject());
    mostCurrent.postbazarrJob._initialize(processBA, "postbazarr", getObject());
    mostCurrent.ckpaiddJob._initialize(processBA, "ckpaidd", getObject());
    mostCurrent.ckpaidd2Job._initialize(processBA, "ckpaidd2", getObject());
    mostCurrent.bazarpaiddJob._initialize(processBA, "bazarpaidd", getObject());
    mostCurrent.ckpaidbazarrJob._initialize(processBA, "ckpaidbazarr", getObject());
    // The image is a square 22% of the screen width, centred horizontally (39% + 22%/2 = 50%) and
    // placed 5 dip below the top panel.
    mostCurrent._imageview1.SetLayout(Common.PerXToCurrent(39.0F, mostCurrent.activityBA),
            mostCurrent._paneltopmenu.getHeight() + Common.DipToCurrent(5),
            Common.PerXToCurrent(22.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(22.0F, mostCurrent.activityBA));
    mostCurrent._edittextcode.setColor(Colors.White);
    mostCurrent._edittextemail.setColor(Colors.White);
    mostCurrent._edittexttell.setColor(Colors.White);
    mostCurrent._checkbox1.setTypeface(mostCurrent.typeface.getObject());
    mostCurrent._edittextcode.setVisible(false);
    // White rounded background with a cyan border for the input fields
    ColorDrawable background = new ColorDrawable();
    background.Initialize2(Colors.White, Common.DipToCurrent(10), Common.DipToCurrent(0), Colors.Cyan);
    mostCurrent._edittextcode.setBackground(background.getObject());
    mostCurrent._edittextemail.setBackground(background.getObject());
    mostCurrent._edittexttell.setBackground(background.getObject());
    mostCurrent._label2.setTypeface(mostCurrent.typeface.getObject());
    mostCurrent._label3.setTypeface(mostCurrent.typeface.getObject());
    mostCurrent._button1.setTypeface(mostCurrent.typeface.getObject());
    mostCurrent._label4qw.setTypeface(mostCurrent.typeface.getObject());
    // Ask the server for the current price; the answer arrives in _jobdone ("gheyy")
    mostCurrent.gheyyJob._poststring("http://shop.example/android-app-pay", "gheymat=1");
    return "";
}

/**
 * Only records availability; it is read later in the postbazarr branch of _jobdone.
 */
public static String _bazarpayy_billingsupported(boolean supported, String message) throws Exception {
    _bazarsupport = supported;
    return "";
}

/**
 * On success, the purchase is reported to paiddomain with the device id as the bazarpaidd job, and
 * _jobdone counts a reply shorter than 10 chars as activation. On failure, a long toast is shown.
 */
public static String _bazarpayy_purchasecompleted(boolean success, BillingManager3.Prchase product) throws Exception {
    if (success) {
        mostCurrent.bazarpaiddJob._poststring(paiddomain, "&udid=" + getUdid() + "&paid=111111111111111");
    } else {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0646\u0628\u0648\u062f\u0647 \u0627\u0633\u062a \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),
                true);
    }
    return "";
}

/**
 * Offline mode shows a non-cancelable progress dialog and posts the device id as ckpaidd2.
 * Otherwise, a passing validateEmail posts it as ckpaidbazarr, and a failing one shows a message
 * box. Replies are handled in _jobdone, which hides the dialog first.
 */
public static String _button1_click() throws Exception {
    if (_offline) {
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."),
                false);
        mostCurrent.ckpaidd2Job._poststring(checkdomain, "udid=" + getUdid());
        Common.LogImpl("", "ck pay", 0);
    } else if (validateEmail(mostCurrent._edittextemail.getText())) {
        mostCurrent.ckpaidbazarrJob._poststring(checkdomain, "udid=" + getUdid());
    } else {
        Common.Msgbox(BA.ObjectToCharSequence("\u0627\u0628\u0631\u0627\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0628\u0647\u062a\u0631 \u062e\u0631\u06cc\u062f \u0628\u0627\u06cc\u062f \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),
                BA.ObjectToCharSequence("\u0627\u06cc\u0645\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),
                mostCurrent.activityBA);
    }
    return "";
}

/**
 * Ticked switches to offline mode, which shows only the code field and relabels button1. Unticked
 * restores the email and phone fields at 70% width from a 15% left edge (15 + 70 + 15 = 100, so
 * they are centred), 40 dip tall, then fades them in over 1500 ms and hides the code field again.
 */
public static String _checkbox1_checkedchange(boolean checked) throws Exception {
    if (checked) {
        _offline = true;
        mostCurrent._edittextcode.setVisible(true);
        mostCurrent._edittextemail.setVisible(false);
        mostCurrent._edittexttell.setVisible(false);
        mostCurrent._label2.setVisible(false);
        mostCurrent._label3.setVisible(false);
        mostCurrent._button1.setText(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc"));
    } else {
        _offline = false;
        mostCurrent._edittextemail.setWidth(Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        mostCurrent._edittexttell.setWidth(Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        mostCurrent._edittextemail.SetLayout(Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                mostCurrent._edittextemail.getTop(), Common.PerXToCurrent(70.0F, mostCurrent.activityBA),
                Common.DipToCurrent(40));
        mostCurrent._edittexttell.SetLayout(Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                mostCurrent._edittexttell.getTop(), Common.PerXToCurrent(70.0F, mostCurrent.activityBA),
                Common.DipToCurrent(40));
        ColorDrawable background = new ColorDrawable();
        background.Initialize2(Colors.White, Common.DipToCurrent(10), Common.DipToCurrent(0), Colors.Cyan);
        mostCurrent._edittextcode.setBackground(background.getObject());
        mostCurrent._edittextemail.setBackground(background.getObject());
        mostCurrent._edittexttell.setBackground(background.getObject());
        mostCurrent._edittextemail.setWidth(Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        mostCurrent._edittexttell.setWidth(Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        mostCurrent._label2.setVisible(true);
        mostCurrent._label3.setVisible(true);
        mostCurrent._button1.setText(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc"));
        mostCurrent._edittextcode.setVisible(false);
        mostCurrent._edittextemail.SetVisibleAnimated(1500, true);
        mostCurrent._edittexttell.SetVisibleAnimated(1500, true);
    }
    return "";
}

// Device identifier: the build serial, else the Android id, else the phone's device id.
public static String getUdid() throws Exception {
    new Phone();
    Reflection reflection = new Reflection();
    new Phone.PhoneId();
    String id;
    // SDK_INT is read by reflection. Below API 9, where Build.SERIAL does not exist, android_id is
    // used directly.
    if ((int) BA.ObjectToNumber(reflection.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
        id = Phone.GetSettings("android_id");
    } else {
        id = BA.ObjectToString(reflection.GetStaticField("android.os.Build", "SERIAL"));
        // A serial equal to "unknown", in any letter case, falls back to android_id.
        if (id.toLowerCase().equals("unknown")) {
            id = Phone.GetSettings("android_id");
        }
    }
    // A null or empty result falls back to the telephony device id.
    return id == null || id.toLowerCase().equals("") ? Phone.PhoneId.GetDeviceId() : id;
}

/**
 * Runs for each new instance through initializeGlobals. It loads the bold BYekan typeface from
 * assets, creates fresh httpjobs, view wrappers and the billing manager, and resets the per-screen
 * strings and flags, including _offline and _bazarsupport.
 */
public static String _globals() throws Exception {
    mostCurrent.typeface = new TypefaceWrapper();
    Typeface font = TypefaceWrapper.LoadFromAssets("BYekan.ttf");
    mostCurrent.typeface.setObject(TypefaceWrapper.CreateNew(font, Typeface.BOLD));
    mostCurrent.downdbJob = new httpjob();
    mostCurrent.postdJob = new httpjob();
    mostCurrent.cknetJob = new httpjob();
    mostCurrent.spareJob = new httpjob();
    mostCurrent.ckpaiddJob = new httpjob();
    mostCurrent.ckpaidd2Job = new httpjob();
    mostCurrent.gheyyJob = new httpjob();
    mostCurrent.postbazarrJob = new httpjob();
    mostCurrent.bazarpaiddJob = new httpjob();
    mostCurrent.ckpaidbazarrJob = new httpjob();
    mostCurrent._imageview1 = new ImageViewWrapper();
    mostCurrent._paneltopmenu = new PanelWrapper();
    mostCurrent._button2 = new ButtonWrapper();
    mostCurrent._label3 = new LabelWrapper();
    mostCurrent._button1 = new ButtonWrapper();
    mostCurrent._label2 = new LabelWrapper();
    mostCurrent._edittextcode = new EditTextWrapper();
    mostCurrent._edittextemail = new EditTextWrapper();
    mostCurrent._edittexttell = new EditTextWrapper();
    mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
    _pay_url = "";
    _onlineext = "";
    _onlineexton = false;
    mostCurrent._label4qw = new LabelWrapper();
    _pay_request_url = "";
    mostCurrent.payRequestJob = new httpjob();
    _product_sku = "";
    _offline = false;
    mostCurrent._label4 = new LabelWrapper();
    mostCurrent.billingManager = new BillingManager3();
    _bazarsupport = false;
    return "";
}

/**
 * Returns whether Regex.Find matches anywhere in the given text, logging either the matched part
 * or a warning.
 */
public static boolean validateEmail(String email) throws Exception {
    new Regex.MatcherWrapper();
    Regex.MatcherWrapper matcher = Regex.Matcher("", email);
    if (matcher.Find()) {
        Common.LogImpl("", matcher.getMatch(), 0);
        return true;
    }
    Common.LogImpl("", "Oops, please double check your email address", 0);
    return false;
}

/**
 * The callback for every httpjob initialized with this class. It hides any progress dialog first,
 * then dispatches on the job name, and a failed job of any name shows a network-error message box.
 * Reply length is the only test applied to the server's answer: over 20 chars for ckpaidbazarr and
 * ckpaidd2, under 10 for bazarpaidd, over 12 for veriff and over 10 for postbazarr.
 */
public static String _jobdone(httpjob job) throws Exception {
    Common.ProgressDialogHide();
    new JSONParser();
    new Map();
    new Map();
    if (job._success) {
        if (job._jobname.equals("ckpaidbazarr")) {
            // A reply longer than 20 chars counts as activation. A shorter reply sends the email,
            // phone, device id and device description to paiddomain as postbazarr.
            if (job._getstring().length() > 20) {
                Common.ProgressDialogShow2(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc ..."),
                        false);
                Map map = new Map();
                map.Initialize();
                map.Put("", "");
                // Each success branch writes the same "log" map to internal storage before
                // finishing this screen and starting slider.
                File.WriteMap(File.getDirInternal(), "log", map);
                Common.ProgressDialogHide();
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),
                        false);
                mostCurrent._activity.Finish();
                Common.StartActivity(processBA, slider.getObject());
            } else {
                new Phone();
                // Builds a description such as "Maker: Model / product / sdk:28" from the Phone
                // properties.
                String device = Phone.getManufacturer() + ": " + Phone.getModel() + " / " + Phone.getProduct()
                        + " / sdk:" + BA.NumberToString(Phone.getSdkVersion());
                mostCurrent.postbazarrJob._poststring(paiddomain,
                        "email=" + mostCurrent._edittextemail.getText().replace("", "ymail") + "&tell="
                        + mostCurrent._edittexttell.getText() + "&udid=" + getUdid() + "&device=" + device);
            }
        }
        if (job._jobname.equals("bazarpaidd")) {
            Common.LogImpl("", "job= " + job._getstring(), 0);
            // There is no else branch, so a reply of 10 chars or more leaves the screen unchanged,
            // apart from the log line and the progress dialog already being hidden.
            if (job._getstring().length() < 10) {
                Common.ProgressDialogShow2(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc ..."),
                        false);
                Map map = new Map();
                map.Initialize();
                map.Put("", "");
                File.WriteMap(File.getDirInternal(), "log", map);
                Common.ProgressDialogHide();
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),
                        false);
                mostCurrent._activity.Finish();
                Common.StartActivity(processBA, slider.getObject());
            }
        }
        if (job._jobname.equals("gheyy")) {
            // The whole reply body becomes the text of _label4.
            mostCurrent._label4.setText(BA.ObjectToCharSequence(""
                    + job._getstring() + ""));
        }
        if (job._jobname.equals("ckpaidd2")) {
            // A reply over 20 chars activates the device. A shorter one shows a long toast and
            // logs the failed check.
            if (job._getstring().length() > 20) {
                Common.ProgressDialogShow2(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc ..."),
                        false);
                Map map = new Map();
                map.Initialize();
                map.Put("", "");
                File.WriteMap(File.getDirInternal(), "log", map);
                Common.ProgressDialogHide();
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),
                        false);
                mostCurrent._activity.Finish();
                Common.StartActivity(processBA, slider.getObject());
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),
                        true);
                Common.LogImpl("", "ck pay  = false", 0);
            }
        }
        if (job._jobname.equals("veriff")) {
            // Follows the same success path with a 12-char threshold; a shorter reply shows a long
            // toast.
            if (job._getstring().length() > 12) {
                Common.ProgressDialogShow2(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc ..."),
                        false);
                Map map = new Map();
                map.Initialize();
                map.Put("", "");
                File.WriteMap(File.getDirInternal(), "log", map);
                Common.ProgressDialogHide();
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f."),
                        false);
                mostCurrent._activity.Finish();
                Common.StartActivity(processBA, slider.getObject());
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0646\u0628\u0648\u062f\u0647 \u0627\u0633\u062a \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),
                        true);
            }
        }
        if (job._jobname.equals("postbazarr")) {
            Common.ProgressDialogHide();
            // For a reply over 10 chars, an in-app purchase is requested with the device id when
            // billing is supported; otherwise a message box is shown. For a shorter reply,
            // _paymentdata is built from payprefix, the form fields and the device description,
            // and the pay activity is opened.
            if (job._getstring().length() > 10) {
                if (_bazarsupport) {
                    mostCurrent.billingManager.RequestPayment(processBA, "", "inapp",
                            getUdid());
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0632 \u0646\u0635\u0628 \u0628\u0648\u062f\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u0627\u0632\u0627\u0631 \u0628\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u06cc\u062f"),
                            BA.ObjectToCharSequence(""), mostCurrent.activityBA);
                }
            } else {
                new Phone();
                String device = Phone.getManufacturer() + ": " + Phone.getModel() + " / " + Phone.getProduct()
                        + " / sdk:" + BA.NumberToString(Phone.getSdkVersion());
                _paymentdata = payprefix + mostCurrent._edittextemail.getText().replace("", "ymail") + "&tell="
                        + mostCurrent._edittexttell.getText() + "&udid=" + getUdid() + "&device=" + device;
                Common.StartActivity(processBA, pay.getObject());
            }
        }
    } else {
        // Any unsuccessful job ends here, whatever its name, and no branch above runs for it.
        Common.ProgressDialogHide();
        Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f"),
                BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647"),
                mostCurrent.activityBA);
    }
    return "";
}

/**
 * Tapping label3 only shows an informational message box with an empty title.
 */
public static String _label3_click() throws Exception {
    Common.Msgbox(BA.ObjectToCharSequence("\u062f\u0631 \u0635\u0648\u0631\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0648 \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648 \u0632\u062f\u0646 \u062f\u06a9\u0645\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc\u060c \u06a9\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f"),
            BA.ObjectToCharSequence(""), mostCurrent.activityBA);
    return "";
}

/**
 * Runs once per process. It resets the payment data and fills the four endpoint strings through
 * BA.__b, which the button, billing and job subs then post to.
 */
public static String _process_globals() throws Exception {
    javaObject = new JavaObject();
    _paymentdata = "";
    paydomain = BA.__b(new byte[]{}, 485462);
    checkdomain = BA.__b(new byte[]{},
            476677);
    payprefix = BA.__b(new byte[]{}, 632054);
    paiddomain = BA.__b(new byte[]{}, 929345);
    return "";
}
}
